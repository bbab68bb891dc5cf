/*
 * Holds charge sheet details in eight public strings. Every setter passes its value through
 * nulltoempty, so a value stored that way is never null.
 */
package com.velvoro.model;

/**
 * POJO Class for saving ChargeSheeted details
 */

public class ChargeSheeted {

    /**
     * Public fields can be assigned directly, which skips nulltoempty. A getter can therefore
     * still return null if its field was set that way or never set.
     */
    public String accusedStatus;
    public String accusedStatusCd;
    public String caseBriefFacts;
    public String chargeSheetDate;
    public String chargeSheetNum;
    public String chargeSheetSrNo;
    public String finalRepSrNo;
    public String isChargeSheeted;

    public String getAccusedStatus() {
        return accusedStatus;
    }

    public String getAccusedStatusCd() {
        return accusedStatusCd;
    }

    public String getCaseBriefFacts() {
        return caseBriefFacts;
    }

    public String getChargeSheetDate() {
        return chargeSheetDate;
    }

    public String getChargeSheetNum() {
        return chargeSheetNum;
    }

    public String getChargeSheetSrNo() {
        return chargeSheetSrNo;
    }

    public String getFinalRepSrNo() {
        return finalRepSrNo;
    }

    public String getIsChargeSheeted() {
        return isChargeSheeted;
    }

    public void setAccusedStatus(String accusedStatus) {
        this.accusedStatus = nulltoempty(accusedStatus);
    }

    public void setAccusedStatusCd(String accusedStatusCd) {
        this.accusedStatusCd = nulltoempty(accusedStatusCd);
    }

    public void setCaseBriefFacts(String caseBriefFacts) {
        this.caseBriefFacts = nulltoempty(caseBriefFacts);
    }

    public void setChargeSheetDate(String chargeSheetDate) {
        this.chargeSheetDate = nulltoempty(chargeSheetDate);
    }

    public void setChargeSheetNum(String chargeSheetNum) {
        this.chargeSheetNum = nulltoempty(chargeSheetNum);
    }

    public void setChargeSheetSrNo(String chargeSheetSrNo) {
        this.chargeSheetSrNo = nulltoempty(chargeSheetSrNo);
    }

    public void setFinalRepSrNo(String finalRepSrNo) {
        this.finalRepSrNo = nulltoempty(finalRepSrNo);
    }

    public void setIsChargeSheeted(String isChargeSheeted) {
        this.isChargeSheeted = nulltoempty(isChargeSheeted);
    }

    /**
     * Maps null, the exact text "null" and the empty string to the empty string, and returns
     * anything else unchanged. For example, "null" becomes "", while " null" with a leading space
     * and "NULL" are kept as given, because the test is an exact, case-sensitive match.
     */
    public String nulltoempty(String s) {

        if (s == null || s.equals("null") || s.equals("")) {

            s = "";
        }
        return s;
    }
}
