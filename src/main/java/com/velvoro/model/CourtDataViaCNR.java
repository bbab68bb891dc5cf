/*
 * Holds one record of nineteen String fields, each with a getter and a setter, and no other
 * behavior.
 */
package com.velvoro.model;

/**
 * No equals, hashCode or toString override exists. Two instances with identical fields therefore
 * compare unequal, and printing one shows the default class-name-and-hash form.
 */
public class CourtDataViaCNR {

    private String actSection;
    private String activityDate;
    private String activityType;
    private String caseType;
    private String cnrNum;
    private String courtCode;
    private String courtName;
    /**
     * courtfirno and courtps are independent of firNo and psName; nothing here copies one into the
     * other.
     */
    private String courtfirno;
    private String courtps;
    private String distCode;
    private String eprocid;
    private String firDate;
    private String firNo;
    private String firYear;
    /**
     * firyear1 is a separate field from firYear. The two pairs of accessors never read or write
     * each other's value.
     */
    private String firyear1;
    private String psCode;
    private String psName;
    private String psType;
    private String refNo;

    /**
     * Getters return the stored String unchanged, and a field that was never set stays null.
     */
    public String getActSection() {
        return this.actSection;
    }

    public String getActivityDate() {
        return this.activityDate;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public String getCaseType() {
        return this.caseType;
    }

    public String getCnrNum() {
        return this.cnrNum;
    }

    public String getCourtCode() {
        return this.courtCode;
    }

    public String getCourtName() {
        return this.courtName;
    }

    public String getCourtfirno() {
        return this.courtfirno;
    }

    public String getCourtps() {
        return this.courtps;
    }

    public String getDistCode() {
        return this.distCode;
    }

    public String getEprocid() {
        return this.eprocid;
    }

    public String getFirDate() {
        return this.firDate;
    }

    public String getFirNo() {
        return this.firNo;
    }

    public String getFirYear() {
        return this.firYear;
    }

    public String getFiryear1() {
        return this.firyear1;
    }

    public String getPsCode() {
        return this.psCode;
    }

    public String getPsName() {
        return this.psName;
    }

    public String getPsType() {
        return this.psType;
    }

    public String getRefNo() {
        return this.refNo;
    }

    /**
     * Setters store values as given, with no checks. Null, empty or oddly formatted values, such
     * as an activityDate in any format, are all accepted.
     */
    public void setActSection(String actSection) {
        this.actSection = actSection;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCnrNum(String cnrNum) {
        this.cnrNum = cnrNum;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public void setCourtfirno(String courtfirno) {
        this.courtfirno = courtfirno;
    }

    public void setCourtps(String courtps) {
        this.courtps = courtps;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public void setFirDate(String firDate) {
        this.firDate = firDate;
    }

    public void setFirNo(String firNo) {
        this.firNo = firNo;
    }

    public void setFirYear(String firYear) {
        this.firYear = firYear;
    }

    public void setFiryear1(String firyear1) {
        this.firyear1 = firyear1;
    }

    public void setPsCode(String psCode) {
        this.psCode = psCode;
    }

    /**
     * psName, psCode and psType are set separately; setting one never fills in the others.
     */
    public void setPsName(String psName) {
        this.psName = psName;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
