/*
 * Holds a motive code and description. Both the two-argument constructor and the setters pass
 * values through nulltoempty, but the fields are public, so a direct assignment skips that step.
 */
package com.velvoro.model;

public class Motive {
    public String crimeMotive;
    public String crimeMotiveCd;

    /**
     * Leaves both fields null.
     */
    public Motive() {
    }

    public Motive(String crimeMotiveCd, String crimeMotive) {
        this.crimeMotiveCd = nulltoempty(crimeMotiveCd);
        this.crimeMotive = nulltoempty(crimeMotive);
    }

    public String getCrimeMotive() {
        return this.crimeMotive;
    }

    public String getCrimeMotiveCd() {
        return this.crimeMotiveCd;
    }

    /**
     * Returns "" for null, "null" or "", and the value itself otherwise, printing a line to
     * standard output in each branch.
     */
    public String nulltoempty(String value) {
        if (value == null || value.equals("null") || value.equals("")) {
            System.out.println("11111111111111111111");
            return "";
        }
        System.out.println("222222222222222222222");
        return value;
    }

    public void setCrimeMotive(String crimeMotive) {
        this.crimeMotive = nulltoempty(crimeMotive);
    }

    public void setCrimeMotiveCd(String crimeMotiveCd) {
        this.crimeMotiveCd = nulltoempty(crimeMotiveCd);
    }
}
