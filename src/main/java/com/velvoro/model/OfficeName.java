/*
 * Describes an office together with a role and a user, as a plain bean whose toString returns only
 * the office title. Several values have two accessor names over one field, while roleId and
 * role_id are separate fields that are set and read independently.
 */
package com.velvoro.model;

public class OfficeName {
    private Integer designation;
    private String officeDesc;
    private Integer officeId;
    /**
     * Public, unlike its neighbours, so it can be read or written without the accessors.
     */
    public String officeName;
    private String officeTitle;
    private String roleDesc;
    private Integer roleId;
    /**
     * Independent of roleId, so setting one leaves the other unchanged.
     */
    private Integer role_id;
    private String user_id;
    private String user_name;

    public Integer getDesignation() {
        return this.designation;
    }

    public String getOfficeDesc() {
        return this.officeDesc;
    }

    public Integer getOfficeId() {
        return this.officeId;
    }

    public String getOfficeName() {
        return this.officeName;
    }

    public String getOfficeTitle() {
        return this.officeTitle;
    }

    public String getRoleDesc() {
        return this.roleDesc;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public Integer getRole_id() {
        return this.role_id;
    }

    /**
     * Reads the same field as getUser_name, so the two always agree.
     */
    public String getUserName() {
        return this.user_name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setDesignation(Integer designation) {
        this.designation = designation;
    }

    public void setOfficeDesc(String officeDesc) {
        this.officeDesc = officeDesc;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOfficeTitle(String officeTitle) {
        this.officeTitle = officeTitle;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public void setRole_id(Integer role_id) {
        this.role_id = role_id;
    }

    /**
     * Writes user_name, the field also written by setUser_name.
     */
    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Returns only officeTitle, or null if it was never set, so any code that turns this
        // object into text through toString shows the title and nothing else.
        return this.officeTitle;
    }
}
