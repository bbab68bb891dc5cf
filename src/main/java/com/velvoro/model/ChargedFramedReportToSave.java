/*
 * Holds the fields of a charge-framing activity report in eight public strings, with plain getters
 * and setters and a toString that lists them all. Unlike ChargeSheeted and Complainant, the
 * setters store values as given, so null stays null and the text "null" stays as text.
 */
package com.velvoro.model;

public class ChargedFramedReportToSave {

    public String activityType;
    public String courtName;
    public String ps;
    /**
     * noOfAccused, chargedAccused and discharged are strings, not numbers. Any arithmetic on them
     * needs parsing first, and nothing here checks that they are numeric or consistent with one
     * another.
     */
    public String noOfAccused;
    public String chargedAccused;
    public String discharged;
    public String activityDate;
    public String reasonForDischarged;

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getChargedAccused() {
        return chargedAccused;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getDischarged() {
        return discharged;
    }

    public String getNoOfAccused() {
        return noOfAccused;
    }

    public String getPs() {
        return ps;
    }

    public String getReasonForDischarged() {
        return reasonForDischarged;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setChargedAccused(String chargedAccused) {
        this.chargedAccused = chargedAccused;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setDischarged(String discharged) {
        this.discharged = discharged;
    }

    public void setNoOfAccused(String noOfAccused) {
        this.noOfAccused = noOfAccused;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setReasonForDischarged(String reasonForDischarged) {
        this.reasonForDischarged = reasonForDischarged;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and cannot be told apart
     * from the text "null" in this output.
     */
    @Override
    public String toString() {
        return "com.velvoro.model.ChargedFramedReportToSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", noOfAccused='" + noOfAccused + '\'' +
                ", chargedAccused='" + chargedAccused + '\'' +
                ", discharged='" + discharged + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", reasonForDischarged='" + reasonForDischarged + '\'' +
                '}';
    }
}
