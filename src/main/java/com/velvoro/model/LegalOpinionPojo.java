/*
 * Adds text details and two numeric ids to CommanPerformancePojo. Each field has a plain getter
 * and setter with no cross-checks between them.
 */
package com.velvoro.model;

public class LegalOpinionPojo extends CommanPerformancePojo {

    private String accussedName;
    private String brieffacts;
    private String caseStage;
    /**
     * A primitive int, so an unset id reads as 0 rather than null. The caseStage text that sits
     * beside it still defaults to null.
     */
    private int casestageid;
    private String distHead;
    /**
     * Like casestageid, this is 0 until set. Nothing links it to the distHead string.
     */
    private int distHeadId;
    private String grounds;
    private String remarks;
    private String witnessName;

    public String getAccussedName() {
        return accussedName;
    }

    public String getBrieffacts() {
        return brieffacts;
    }

    public String getCaseStage() {
        return caseStage;
    }

    public int getCasestageid() {
        return casestageid;
    }

    public String getDistHead() {
        return distHead;
    }

    public int getDistHeadId() {
        return distHeadId;
    }

    public String getGrounds() {
        return grounds;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setAccussedName(String accussedName) {
        this.accussedName = accussedName;
    }

    public void setBrieffacts(String brieffacts) {
        this.brieffacts = brieffacts;
    }

    public void setCaseStage(String caseStage) {
        this.caseStage = caseStage;
    }

    /**
     * Assigns the id without checking that it matches caseStage. Any int is accepted, including 0
     * and negative values.
     */
    public void setCasestageid(int casestageid) {
        this.casestageid = casestageid;
    }

    public void setDistHead(String distHead) {
        this.distHead = distHead;
    }

    /**
     * Plain assignment. Callers that set distHead and distHeadId separately must keep the two
     * consistent themselves.
     */
    public void setDistHeadId(int distHeadId) {
        this.distHeadId = distHeadId;
    }

    public void setGrounds(String grounds) {
        this.grounds = grounds;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

}
