/*
 * Gathers the values for one re-reply request in a mutable bean: ids, remarks, facts, officer
 * names, user and role data, and either a single document object or a list of them. Getters and
 * setters only read and write their own fields. toString renders every field on one line.
 */
package com.velvoro.model;

import java.util.List;

public class RereplyParams {
    public String markedTo;
    /**
     * facts and toOfficer have package access, so code outside this package reaches them only
     * through their getters and setters.
     */
    String facts;
    String toOfficer;
    public String remarks;
    public String userId;
    public Integer row_seq;
    /**
     * Primitive int, so an unset role id reads as 0.
     */
    public int roleId;
    private String createdBy;
    /**
     * caseDocs and caseDocsList are separate slots, and setting one does not fill the other.
     */
    public ManualCaseDocuments caseDocs;

  private String stateDesc;

    public List<ManualCaseDocuments> getCaseDocsList() {
        return caseDocsList;
    }

    public void setCaseDocsList(List<ManualCaseDocuments> caseDocsList) {
        this.caseDocsList = caseDocsList;
    }

    public List<ManualCaseDocuments> caseDocsList;
    private String userName;

    public String getEprocid() {
        return eprocid;
    }

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public String eprocid;

    public ManualCaseDocuments getCaseDocs() {
        return caseDocs;
    }

    public void setCaseDocs(ManualCaseDocuments caseDocs) {
        this.caseDocs = caseDocs;
    }


    public String getMarkedTo() {
        return markedTo;
    }

    public void setMarkedTo(String markedTo) {
        this.markedTo = markedTo;
    }


    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getFacts() {
        return facts;
    }



    public void setFacts(String facts) {
        this.facts = facts;
    }

    public String getToOfficer() {
        return toOfficer;
    }

    public void setToOfficer(String toOfficer) {
        this.toOfficer = toOfficer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Unboxes row_seq to int, so callers must first set a non-null value through setRow_seq, or
     * this throws NullPointerException.
     */
    public int getRow_seq() {
        return row_seq;
    }

    public void setRow_seq(Integer row_seq) {
        this.row_seq = row_seq;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Concatenation goes through String.valueOf, so unset fields print as null, and caseDocs and
     * caseDocsList show their own toString output.
     */
    @Override
    public String toString() {
        return "RereplyParams{" +
                "remarks='" + remarks + '\'' +
                ", userId='" + userId + '\'' +
                ", row_seq=" + row_seq +
                ", roleId=" + roleId +
                ", createdBy='" + createdBy + '\'' +
                ", stateDesc='" + stateDesc + '\'' +
                ", userName='" + userName + '\'' +
                ", eprocid='" + eprocid + '\'' +
                ", facts='" + facts + '\'' +
                ", toOfficer='" + toOfficer + '\'' +
                ", markedTo='" + markedTo + '\'' +
                ", caseDocs=" + caseDocs +
                ", caseDocsList=" + caseDocsList +
                '}';
    }
}
