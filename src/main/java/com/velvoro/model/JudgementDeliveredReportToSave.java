/*
 * Carries seven report values as strings. The fields are declared public, so callers can read or
 * write them directly as well as through the accessors, and toString renders all of them.
 */
package com.velvoro.model;

public class JudgementDeliveredReportToSave {
    /**
     * Because these fields are public, direct assignment and the setters have the same effect.
     * Neither one validates or normalizes the value.
     */
    public String activityType,courtName,ps,accusedNumber,actDate,accusedName,remarks;

    public String getAccusedName() {
        return accusedName;
    }

    public String getAccusedNumber() {
        return accusedNumber;
    }

    public String getActDate() {
        return actDate;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCourtName() {
        return courtName;
    }

    public String getPs() {
        return ps;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    public void setAccusedNumber(String accusedNumber) {
        this.accusedNumber = accusedNumber;
    }

    public void setActDate(String actDate) {
        this.actDate = actDate;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Prints each value wrapped in single quotes, with the fully qualified class name as a prefix.
     * A null field shows as 'null', which cannot be told apart from the string "null".
     */
    @Override
    public String toString() {
        return "com.velvoro.model.JudgementDeliveredReportToSave{" +
                "activityType='" + activityType + '\'' +
                ", courtName='" + courtName + '\'' +
                ", ps='" + ps + '\'' +
                ", accusedNumber='" + accusedNumber + '\'' +
                ", actDate='" + actDate + '\'' +
                ", accusedName='" + accusedName + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
