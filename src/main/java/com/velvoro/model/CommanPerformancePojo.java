/*
 * Carries one performance activity entry in 25 private fields, 16 of them String and 9 boxed
 * Integer, each reached only through a getter and setter that add no checks. Because the numeric
 * fields are Integer rather than int, each starts as null and can be set back to null, which lets
 * a caller leave a value unspecified.
 */
package com.velvoro.model;

public class CommanPerformancePojo {
    private String userId;
    /**
     * Assigning any Integer getter's result to an int, or using it in arithmetic, unboxes it and
     * throws NullPointerException when the field was never set, so check for null first.
     */
    private Integer subActivityType;
    /**
     * psCode is an Integer here, while CaseTrack and Court keep psCode as a String, so copying
     * between them needs an explicit conversion.
     */
    private Integer psCode;
    private Integer officeId;
    private String actSection;
    private Integer activityType;
    private Integer distCode;
    private Integer firNo;
    /**
     * firYear holds the year as an Integer and firyear1 below holds a String. The setters never
     * copy one into the other, so both must be set if both are read.
     */
    private Integer firYear;
    /**
     * activityDate is stored as free text with no format check, so the date format is left to the
     * callers.
     */
    private String activityDate;
    private String other;
    private String cnrNum;
    private String clientIp;

    private String psType;
    private String refNo;
    /**
     * caseType is a String and caseTypeId an Integer; they are independent fields, and setting one
     * leaves the other as it was.
     */
    private String caseType;
    private String cnr_csnum;
    private String cnr_csname;
    private String firyear1;
    private String court_ps;
    private String eprocId;
    private Integer caseTypeId;
    private Integer courtCode;
    /**
     * stage is a String here, while CaseStage has an int id and a String description, so code
     * moving a value from CaseStage must choose which one to store.
     */
    private String stage;
    private String court_fir;


    public String getActSection() {
        return actSection;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public String getCaseType() {
        return caseType;
    }

    public Integer getCaseTypeId() {
        return caseTypeId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCnrNum() {
        return cnrNum;
    }

    public String getCnr_csname() {
        return cnr_csname;
    }

    public String getCnr_csnum() {
        return cnr_csnum;
    }

    public Integer getCourtCode() {
        return courtCode;
    }

    public String getCourt_fir() {
        return court_fir;
    }

    public String getCourt_ps() {
        return court_ps;
    }

    public Integer getDistCode() {
        return distCode;
    }

    public String getEprocId() {
        return eprocId;
    }

    public Integer getFirNo() {
        return firNo;
    }

    public Integer getFirYear() {
        return firYear;
    }

    public String getFiryear1() {
        return firyear1;
    }

    public Integer getOfficeId() {
        return officeId;
    }

    public String getOther() {
        return other;
    }

    public Integer getPsCode() {
        return psCode;
    }

    public String getPsType() {
        return psType;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getStage() {
        return stage;
    }

    public Integer getSubActivityType() {
        return subActivityType;
    }

    public String getUserId() {
        return userId;
    }

    public void setActSection(String actSection) {
        this.actSection = actSection;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCaseTypeId(Integer caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCnrNum(String cnrNum) {
        this.cnrNum = cnrNum;
    }

    public void setCnr_csname(String cnr_csname) {
        this.cnr_csname = cnr_csname;
    }

    public void setCnr_csnum(String cnr_csnum) {
        this.cnr_csnum = cnr_csnum;
    }

    public void setCourtCode(Integer courtCode) {
        this.courtCode = courtCode;
    }

    public void setCourt_fir(String court_fir) {
        this.court_fir = court_fir;
    }

    public void setCourt_ps(String court_ps) {
        this.court_ps = court_ps;
    }

    public void setDistCode(Integer distCode) {
        this.distCode = distCode;
    }

    public void setEprocId(String eprocId) {
        this.eprocId = eprocId;
    }

    public void setFirNo(Integer firNo) {
        this.firNo = firNo;
    }

    public void setFirYear(Integer firYear) {
        this.firYear = firYear;
    }

    public void setFiryear1(String firyear1) {
        this.firyear1 = firyear1;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPsCode(Integer psCode) {
        this.psCode = psCode;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setSubActivityType(Integer subActivityType) {
        this.subActivityType = subActivityType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
