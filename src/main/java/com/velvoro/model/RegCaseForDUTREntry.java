/*
 * Holds one registered case entry as a mutable bean of strings, a primitive int row number and a
 * boxed court code, with getters and setters that each read or write a single field. Some names
 * come in two spellings that are separate fields: eprocid and eprocId, firyear and firYear. Each
 * accessor pair sees only its own field. act is reached through two pairs, getAct/setAct and
 * getActSection/setActSection, which share it, while section is a different field.
 */
package com.velvoro.model;

public class RegCaseForDUTREntry {
    private String caseYear;
    private String policestationname;
    private String firnumber;
    private String reg_no;
    /**
     * Primitive int, so an entry that never had setRowSeq called reports 0 rather than null,
     * unlike courtCode.
     */
    private int rowSeq;
    private String casenumber;
    private String eprocid;
    private String judgename;
    private String act;
    private String section;
    private String punishment;
    private String regcasetype;
    /**
     * Boxed, so getCourtCode returns null until setCourtCode runs, and unboxing it to int without
     * a check would throw NullPointerException.
     */
    private Integer courtCode;
    private String version;
    /**
     * Read by getFirYear and written by setFirYear, while setFiryear and getFiryear use the
     * lowercase firyear field. For example, calling setFiryear with a year leaves getFirYear
     * returning null.
     */
    private String firYear;
    private String caseType;
    private String eprocId;
    private String createdDate;
    private String pscode;
    private String actName;
    public void setCourtdesc(String courtdesc) {
    }

    public String getPolicestationname() {
        return policestationname;
    }

    public String getFirnumber() {
        return firnumber;
    }

    /**
     * Returns the lowercase eprocid field, which only setEprocid writes; a value passed to
     * setEprocId is not seen here.
     */
    public String getEprocid() {
        return eprocid;
    }

    public String getCaseYear() {
        return caseYear;
    }

    public String getReg_no() {
        return reg_no;
    }


    public String getAct() {
        return act;
    }

    public String getAssignedCourtname() {
        return assignedCourtname;
    }

    /**
     * Returns act, the same field getAct returns; it does not combine act with section.
     */
    public String getActSection() {
        return act;
    }

    /**
     * Writes the same field as setAct, so whichever of the two runs last decides the value both
     * getters return.
     */
    public void setActSection(String act) {
        this.act = act;
    }

    public void setAssignedCourtname(String assignedCourtname) {
        this.assignedCourtname = assignedCourtname;
    }

    /**
     * Declared after the methods that use it, which Java allows anywhere in a class body, so
     * moving field declarations does not change behaviour.
     */
    private String assignedCourtname;

    public String getJudgename() {
        return judgename;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setJudgename(String judgename) {
        this.judgename = judgename;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getRegcasetype() {
        return regcasetype;
    }

    public void setRegcasetype(String regcasetype) {
        this.regcasetype = regcasetype;
    }

    public void setFiryear(String firyear) {
        this.firyear = firyear;
    }

    private String firyear;
    private String designationname;

    public String getPscode() {
        return pscode;
    }

    public String getDesignationname() {
        return designationname;
    }

    public int getRowSeq() {
        return rowSeq;
    }

    public String getCasenumber() {
        return casenumber;
    }

    /**
     * assignedSrno is a String, so whatever number it holds is kept as text and never parsed or
     * checked here.
     */
    public String getAssignedSrno() {
        return assignedSrno;
    }

    public void setAssignedSrno(String assignedSrno) {
        this.assignedSrno = assignedSrno;
    }

    private String assignedSrno;

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public void setDesignationname(String designationname) {
        this.designationname = designationname;
    }

    public String getFiryear() {
        return firyear;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getEprocId() {
        return eprocId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setFirYear(String firYear) {
        this.firYear = firYear;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setEprocId(String eprocId) {
        this.eprocId = eprocId;
    }

    public void setFirnumber(String firnumber) {
        this.firnumber = firnumber;
    }

    public void setPolicestationname(String policestationname) {
        this.policestationname = policestationname;
    }

    public void setCasenumber(String casenumber) {
        this.casenumber = casenumber;
    }


    public void setCourtCode(Integer courtCode) {
        this.courtCode = courtCode;
    }
    public void setCaseYear(String caseYear) {
        this.caseYear = caseYear;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public void setRowSeq(int rowSeq) {
        this.rowSeq = rowSeq;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
    public void setPscode(String pscode) {
        this.pscode = pscode;
    }

    /**
     * Returns the boxed value exactly as stored, including null when setCourtCode was never called
     * or was given null.
     */
    public Integer getCourtCode() {
        return courtCode;
    }

    public String getFirYear() {
        return firYear;
    }
}
