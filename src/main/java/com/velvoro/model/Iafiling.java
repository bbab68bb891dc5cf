/*
 * Holds four string values as a simple bean. toString formats them for logging or debugging, and
 * no validation or conversion takes place.
 */
package com.velvoro.model;

public class Iafiling {

    /**
     * The filing date is plain text, so its format is whatever the caller provides.
     */
    private String date_of_filing;
    private String ia_number;
    private String ia_pend_disp;
    private String ia_pet_name;

    public String getDate_of_filing() {
        return date_of_filing;
    }

    public String getIa_number() {
        return ia_number;
    }

    public String getIa_pend_disp() {
        return ia_pend_disp;
    }

    public String getIa_pet_name() {
        return ia_pet_name;
    }

    public void setDate_of_filing(String date_of_filing) {
        this.date_of_filing = date_of_filing;
    }

    public void setIa_number(String ia_number) {
        this.ia_number = ia_number;
    }

    public void setIa_pend_disp(String ia_pend_disp) {
        this.ia_pend_disp = ia_pend_disp;
    }

    public void setIa_pet_name(String ia_pet_name) {
        this.ia_pet_name = ia_pet_name;
    }

    /**
     * The fields are printed in a different order from their declarations: number, name, status,
     * then date. A null field is printed as the word null.
     */
    @Override
    public String toString() {
        return "Iafiling [" +
                "ia_number=" + ia_number +
                ", ia_pet_name=" + ia_pet_name +
                ", ia_pend_disp=" + ia_pend_disp +
                ", date_of_filing=" + date_of_filing +
                "]";
    }
}
