/*
 * Holds the values of one witness-examination activity entry as plain strings: activity type and
 * date, court, ps, chargesheet witness counts or names, non-appearing witnesses, witness name and
 * remarks. Unlike Witness, the setters store their arguments unchanged, so null and empty strings
 * are kept exactly as given. Every field is public as well as having accessors.
 */
package com.velvoro.model;

public class WitnessExaminationReportToSave {

    public  String activityType;


    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    /**
     * Declared between accessors rather than with the other fields; field order does not affect
     * behaviour here.
     */
    public  String activityDate;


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

    public  String courtName;

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public  String ps;

    public String getChargesheetwitness() {
        return chargesheetwitness;
    }

    public void setChargesheetwitness(String chargesheetwitness) {
        this.chargesheetwitness = chargesheetwitness;
    }

    public  String chargesheetwitness;



    public String getChargesheetwitnessexamined() {
        return chargesheetwitnessexamined;
    }

    public void setChargesheetwitnessexamined(String chargesheetwitnessexamined) {
        this.chargesheetwitnessexamined = chargesheetwitnessexamined;
    }

    public  String chargesheetwitnessexamined;


    public String getWitnessNotAppeared() {
        return witnessNotAppeared;
    }

    public void setWitnessNotAppeared(String witnessNotAppeared) {
        this.witnessNotAppeared = witnessNotAppeared;
    }

    public  String witnessNotAppeared;


    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public  String witnessName;


    public String getRemarks() {
        return Remarks;
    }

    /**
     * The field is named Remarks with a capital R while the parameter is remarks, so the this
     * prefix is not what separates them; the assignment targets the field because the two names
     * differ in case.
     */
    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public  String Remarks;



    @Override
    public String toString() {
        // Lists the fields in a fixed order that differs from their declaration order, with
        // activityDate near the end. A null field prints as null inside the quotes.
        return "com.velvoro.model.WitnessExaminationReportToSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", chargesheetwitness='" + chargesheetwitness + '\'' +
                ", chargesheetwitnessexamined='" + chargesheetwitnessexamined + '\'' +
                ", witnessNotAppeared='" + witnessNotAppeared + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", witnessName='" + witnessName + '\'' +
                ", Remarks='" + Remarks + '\'' +
                '}';
    }
}
