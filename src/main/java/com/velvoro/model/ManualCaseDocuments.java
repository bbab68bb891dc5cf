/*
 * Holds one document record as a mutable bean of nullable fields plus one int, filled through
 * setters and read through getters, with no validation or normalisation on any path. Two accessor
 * pairs share the single createdBy field. By contrast, eproc_id and eprocid are two independent
 * fields, so writing one never changes the other. toString prints every field.
 */
package com.velvoro.model;

public class ManualCaseDocuments {
    private String client_ip;
    private Integer comm_id;
    /**
     * Backs both the getCreatedBy/setCreatedBy pair and the getCreatedeBy/setCreatedeBy pair, so
     * whichever setter runs last wins.
     */
    private String createdBy;
    private String docContent;
    private Integer doc_id;
    private String doc_org_name;
    private String doc_phy_locn;
    private Long doc_size;
    private String doc_type;
    private String docdesc;
    /**
     * Primitive, so an unset value reads as 0 rather than null, unlike the boxed Integer fields
     * such as doc_id and row_seq.
     */
    private int docdesctype;
    private String enteredBy;
    /**
     * Stored separately from eprocid below, so callers must set whichever one the reader of this
     * object expects.
     */
    private String eproc_id;
    private String eprocid;
    private String markedTo;
    private Integer row_seq;
    private String stateDesc;
    private String userRoleId;

    public String getClient_ip() {
        return this.client_ip;
    }

    public Integer getComm_id() {
        return this.comm_id;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    /**
     * Second getter name over createdBy, returning exactly what getCreatedBy returns.
     */
    public String getCreatedeBy() {
        return this.createdBy;
    }

    public String getDocContent() {
        return this.docContent;
    }

    public Integer getDoc_id() {
        return this.doc_id;
    }

    public String getDoc_org_name() {
        return this.doc_org_name;
    }

    public String getDoc_phy_locn() {
        return this.doc_phy_locn;
    }

    public Long getDoc_size() {
        return this.doc_size;
    }

    public String getDoc_type() {
        return this.doc_type;
    }

    public String getDocdesc() {
        return this.docdesc;
    }

    public int getDocdesctype() {
        return this.docdesctype;
    }

    public String getEnteredBy() {
        return this.enteredBy;
    }

    public String getEproc_id() {
        return this.eproc_id;
    }

    public String getEprocid() {
        return this.eprocid;
    }

    public String getMarkedTo() {
        return this.markedTo;
    }

    public Integer getRow_seq() {
        return this.row_seq;
    }

    public String getStateDesc() {
        return this.stateDesc;
    }

    public String getUserRoleId() {
        return this.userRoleId;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    public void setComm_id(Integer comm_id) {
        this.comm_id = comm_id;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Writes the same field as setCreatedBy, so calling either one replaces the value seen through
     * both getters.
     */
    public void setCreatedeBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public void setDoc_id(Integer doc_id) {
        this.doc_id = doc_id;
    }

    public void setDoc_org_name(String doc_org_name) {
        this.doc_org_name = doc_org_name;
    }

    public void setDoc_phy_locn(String doc_phy_locn) {
        this.doc_phy_locn = doc_phy_locn;
    }

    public void setDoc_size(Long doc_size) {
        this.doc_size = doc_size;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setDocdesc(String docdesc) {
        this.docdesc = docdesc;
    }

    public void setDocdesctype(int docdesctype) {
        this.docdesctype = docdesctype;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setEproc_id(String eproc_id) {
        this.eproc_id = eproc_id;
    }

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public void setMarkedTo(String markedTo) {
        this.markedTo = markedTo;
    }

    public void setRow_seq(Integer row_seq) {
        this.row_seq = row_seq;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order unrelated to declaration order. String fields are quoted
        // and numeric ones are not, and a null value prints as the word null: doc_id unset gives
        // doc_id=null, while docdesctype unset gives docdesctype=0. docContent is printed in full,
        // so a large content string makes the whole line large.
        return "ManualCaseDocuments{docContent='" + this.docContent + "', markedTo='" + this.markedTo + "', enteredBy='" + this.enteredBy + "', client_ip='" + this.client_ip + "', eproc_id='" + this.eproc_id + "', stateDesc='" + this.stateDesc + "', eprocid='" + this.eprocid + "', docdesctype=" + this.docdesctype + ", createdBy='" + this.createdBy + "', doc_phy_locn='" + this.doc_phy_locn + "', row_seq=" + this.row_seq + ", comm_id=" + this.comm_id + ", doc_size=" + this.doc_size + ", doc_type='" + this.doc_type + "', doc_org_name='" + this.doc_org_name + "', userRoleId='" + this.userRoleId + "', docdesc='" + this.docdesc + "', doc_id=" + this.doc_id + '}';
    }
}
