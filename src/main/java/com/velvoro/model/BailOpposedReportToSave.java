/*
 * Gathers the values for one bail-opposed report: activity type and date, court, ps, the reference
 * number, the number of accused and remarks. Remarks is private and the other fields are public,
 * and all of them have getters and setters that store values unchanged.
 */
package com.velvoro.model;

public class BailOpposedReportToSave {

    public String activityDate;
    public String activityType;
    public String cnrNorefno;
    public String courtName;
    /**
     * The number of accused is kept as text, not as an integer, so no numeric check happens here.
     */
    public String noOfAccused;
    public String ps;

    private String remarks;

    public String getActivityDate() {
        return activityDate;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCnrNorefno() {
        return cnrNorefno;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getNoOfAccused() {
        return noOfAccused;
    }

    public String getPs() {
        return ps;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCnrNorefno(String cnrNorefno) {
        this.cnrNorefno = cnrNorefno;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setNoOfAccused(String noOfAccused) {
        this.noOfAccused = noOfAccused;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Prints six fields in a fixed order that differs from the declaration order; remarks is not
     * included. A null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "com.velvoro.model.BailOpposedReportToSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", noOfAccused='" + noOfAccused + '\'' +
                ", cnrNorefno='" + cnrNorefno + '\'' +
                ", activityDate='" + activityDate + '\'' +
                '}';
    }
}
