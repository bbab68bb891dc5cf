/*
 * Flat record of strings for a final-arguments activity entry: activity type, court, PS, witness
 * and defence-witness values, remarks, date and witness name. The fields are public, so they can
 * be set directly as well as through the setters, and the setters store values unchanged. toString
 * renders all eight fields.
 */
package com.velvoro.model;

public class FinalArgumentsReportToSave {
    /**
     * Fields are public and untyped beyond String, so no null check, trimming or number parsing
     * takes place when they are assigned.
     */
    public String activityType;
    public String courtName;                // Court Name
    public String ps;                       // PS Name
    /**
     * These witness values are held as text, so any numeric meaning depends on whoever fills them
     * in.
     */
    public String witnessExamined;		// public witness to be examined
    public String defenceWitnessExamined;			// defence witness to be examined
    public String remarks;
    public String actDate;
    public String witnessName;

    public String getActDate() {
        return actDate;
    }

    public void setActDate(String actDate) {
        this.actDate = actDate;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getWitnessExamined() {
        return witnessExamined;
    }

    public void setWitnessExamined(String witnessExamined) {
        this.witnessExamined = witnessExamined;
    }

    public String getDefenceWitnessExamined() {
        return defenceWitnessExamined;
    }

    public void setDefenceWitnessExamined(String defenceWitnessExamined) {
        this.defenceWitnessExamined = defenceWitnessExamined;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Lists the fields in a different order from their declaration: actDate and witnessName come
     * before remarks. A null field prints as the text null inside quotes, for example
     * courtName='null'.
     */
    @Override
    public String toString() {
        return "com.velvoro.model.FinalArgumentsReportToSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", witnessExamined='" + witnessExamined + '\'' +
                ", defenceWitnessExamined='" + defenceWitnessExamined + '\'' +
                ", actDate='" + actDate + '\'' +
                ", witnessName='" + witnessName + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
