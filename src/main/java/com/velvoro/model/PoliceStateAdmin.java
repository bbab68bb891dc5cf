/*
 * Holds an officer rank code and its description; toString returns the description, so text
 * rendering of the object shows only that label, or null when it is unset.
 */
package com.velvoro.model;

public class PoliceStateAdmin {
    private String officerDesc;
    private Integer officerRankcd;

    public String getOfficerDesc() {
        return this.officerDesc;
    }

    public Integer getOfficerRankcd() {
        return this.officerRankcd;
    }

    public void setOfficerDesc(String officerDesc) {
        this.officerDesc = officerDesc;
    }

    public void setOfficerRankcd(Integer officerRankcd) {
        this.officerRankcd = officerRankcd;
    }

    @Override
    public String toString() {
        return this.officerDesc;
    }
}
