/*
 * Collects the values of one adjournment-application report: activity type, court, ps, request
 * date, next hearing date and reason. The fields are public and also have getters and setters, so
 * code can write them either way, and neither path changes the value.
 */
package com.velvoro.model;

public class AppForAdjReportoSave {

    public String activityType;
    public String courtName;
    public String ps;
    public String adjournmentreqDate;
    public String nextHearingDate;
    public String reason;

    public String getActivityType() {
        return activityType;
    }

    public String getAdjournmentreqDate() {
        return adjournmentreqDate;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getNextHearingDate() {
        return nextHearingDate;
    }

    public String getPs() {
        return ps;
    }

    public String getReason() {
        return reason;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAdjournmentreqDate(String adjournmentreqDate) {
        this.adjournmentreqDate = adjournmentreqDate;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setNextHearingDate(String nextHearingDate) {
        this.nextHearingDate = nextHearingDate;
    }

    public void setPs(String ps) {

        this.ps = ps;

    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Lists all six fields in declaration order, each quoted with single quotes. A null field
     * prints as 'null', so a missing value can't be told apart from the text "null" in this
     * output.
     */
    @Override
    public String toString() {
        return "com.velvoro.model.AppForAdjReportoSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", adjournmentreqDate='" + adjournmentreqDate + '\'' +
                ", nextHearingDate='" + nextHearingDate + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
