/*
 * Holds one tracked case record in 53 public fields: 52 strings and a list of Docs, with getters
 * and setters for many of them. Every accessor only assigns or returns its field, so nothing is
 * checked, trimmed or converted, and values keep whatever form they were given. Because all fields
 * are public, code may read or write them directly without going through the accessors.
 */
package com.velvoro.model;

import java.util.List;

public class CaseTrack {

    public String rowseq;
    public String actSection;
    public String cnr;
    public String createdBy;
    /**
     * dairyDate and dairyNo have accessors, while diaryno and diaryyear further down do not. They
     * are separate fields, so a value set through setDairyNo is not seen in diaryno.
     */
    public String dairyDate;
    public String dairyNo;
    /**
     * data is a single free-form string with plain accessors; nothing in this class parses it.
     */
    public String data;
    public String diaryfir;
    public String districtCd12;
    public String districtDesc;
    public String divisionDesc;
    public String divisionId;
    public String docName;
    /**
     * docSize has no getter or setter, unlike docName and docType, so it is reachable only as a
     * public field.
     */
    public String docSize;
    public String docType;
    /**
     * Stays null until setDocs is called or the field is assigned.
     */
    public List<Docs> docs;
    public String eprocid;
    public String firdate;
    public String firno;
    /**
     * io_name has accessors; ioName further down is a separate field with none, and the two are
     * never synced.
     */
    public String io_name;
    public String legal_opin_mode;
    public String listreply;
    public String markedName;
    public String markedTo;
    public String nameOfDeptMarkedby;
    public String nameOfDeptmaredto;
    public String policeCd;
    public String policeDesc;
    public String ppuserID;
    public String psCode;
    public String recordCreatedon;
    public String reprowseq;
    public String stateDesc;
    public String status;
    public String statusDesc;
    public String subject;
    public String talukaDesc;
    public String talukaId;
    /**
     * enteredon, remarks, offremarks and ps have no accessors and are reached only as public
     * fields.
     */
    public String enteredon;
    public String remarks;
    public String offremarks;
    public String ps;

    /**
     * In this group only caseTypeDesc and casetypeid have getters and setters, defined at the end
     * of the class. firNum and firYear are separate from firno and firdate, and markedBy is
     * separate from markedName and nameOfDeptMarkedby; no code copies values between them.
     */
    public String firNum;
    public String firYear;
    public String markedBy;
    public String ioName;
    public String caseTypeDesc;
    public String casetypeid;
    public String complainantName;
    public String briefFacts;
    public String diaryno;
    public String diaryyear;
    public String deptname;

    /**
     * Getters run alphabetically from getActSection to getTalukaId, then setters in the same
     * order, with the caseTypeDesc and casetypeid pairs added at the end.
     */
    public String getActSection() {
        return actSection;
    }

    public String getCnr() {
        return cnr;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDairyDate() {
        return dairyDate;
    }

    public String getDairyNo() {
        return dairyNo;
    }

    public String getData() {
        return data;
    }

    public String getDiaryfir() {
        return diaryfir;
    }

    public String getDistrictCd12() {
        return districtCd12;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public String getDivisionDesc() {
        return divisionDesc;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocType() {
        return docType;
    }

    public List<Docs> getDocs() {
        return docs;
    }

    public String getEprocid() {
        return eprocid;
    }

    public String getFirdate() {
        return firdate;
    }

    public String getFirno() {
        return firno;
    }

    public String getIo_name() {
        return io_name;
    }

    public String getLegal_opin_mode() {
        return legal_opin_mode;
    }

    public String getListreply() {
        return listreply;
    }

    public String getMarkedName() {
        return markedName;
    }

    public String getMarkedTo() {
        return markedTo;
    }

    public String getNameOfDeptMarkedby() {
        return nameOfDeptMarkedby;
    }

    public String getNameOfDeptmaredto() {
        return nameOfDeptmaredto;
    }

    public String getPoliceCd() {
        return policeCd;
    }

    public String getPoliceDesc() {
        return policeDesc;
    }

    public String getPpuserID() {
        return ppuserID;
    }

    public String getPsCode() {
        return psCode;
    }

    public String getRecordCreatedon() {
        return recordCreatedon;
    }

    public String getReprowseq() {
        return reprowseq;
    }

    public String getRowseq() {
        return rowseq;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSubject() {
        return subject;
    }

    public String getTalukaDesc() {
        return talukaDesc;
    }

    public String getTalukaId() {
        return talukaId;
    }

    public void setActSection(String actSection) {
        this.actSection = actSection;
    }

    public void setCnr(String cnr) {
        this.cnr = cnr;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDairyDate(String dairyDate) {
        this.dairyDate = dairyDate;
    }

    public void setDairyNo(String dairyNo) {
        this.dairyNo = dairyNo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDiaryfir(String diaryfir) {
        this.diaryfir = diaryfir;
    }

    public void setDistrictCd12(String districtCd12) {
        this.districtCd12 = districtCd12;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public void setDivisionDesc(String divisionDesc) {
        this.divisionDesc = divisionDesc;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * visible through getDocs.
     */
    public void setDocs(List<Docs> docs) {
        this.docs = docs;
    }

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public void setFirdate(String firdate) {
        this.firdate = firdate;
    }

    public void setFirno(String firno) {
        this.firno = firno;
    }

    public void setIo_name(String io_name) {
        this.io_name = io_name;
    }

    public void setLegal_opin_mode(String legal_opin_mode) {
        this.legal_opin_mode = legal_opin_mode;
    }

    public void setListreply(String listreply) {
        this.listreply = listreply;
    }

    public void setMarkedName(String markedName) {
        this.markedName = markedName;
    }

    public void setMarkedTo(String markedTo) {
        this.markedTo = markedTo;
    }

    public void setNameOfDeptMarkedby(String nameOfDeptMarkedby) {
        this.nameOfDeptMarkedby = nameOfDeptMarkedby;
    }

    public void setNameOfDeptmaredto(String nameOfDeptmaredto) {
        this.nameOfDeptmaredto = nameOfDeptmaredto;
    }

    public void setPoliceCd(String policeCd) {
        this.policeCd = policeCd;
    }

    public void setPoliceDesc(String policeDesc) {
        this.policeDesc = policeDesc;
    }

    public void setPpuserID(String ppuserID) {
        this.ppuserID = ppuserID;
    }

    public void setPsCode(String psCode) {
        this.psCode = psCode;
    }

    public void setRecordCreatedon(String recordCreatedon) {
        this.recordCreatedon = recordCreatedon;
    }

    public void setReprowseq(String reprowseq) {
        this.reprowseq = reprowseq;
    }

    public void setRowseq(String rowseq) {
        this.rowseq = rowseq;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTalukaDesc(String talukaDesc) {
        this.talukaDesc = talukaDesc;
    }

    public void setTalukaId(String talukaId) {
        this.talukaId = talukaId;
    }

    /**
     * caseTypeDesc here is a plain string, not a CaseType object, so it carries only the
     * description and not the id.
     */
    public String getCaseTypeDesc() {
        return caseTypeDesc;
    }

    public void setCaseTypeDesc(String caseTypeDesc) {
        this.caseTypeDesc = caseTypeDesc;
    }

    /**
     * casetypeid is kept as a string here, while CaseType holds its id as an int. Moving a value
     * between them needs an explicit conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getCasetypeid() {
        return casetypeid;
    }

    public void setCasetypeid(String casetypeid) {
        this.casetypeid = casetypeid;
    }
}
