/*
 * Pairs a user id and name with role details; the snake_case accessors read and write camelCase
 * fields, and toString yields the user name alone.
 */
package com.velvoro.model;

public class OfficerName {
    private String roleDesc;
    private Integer roleId;
    /**
     * Kept apart from roleId, with each having its own accessor pair.
     */
    private Integer role_id;
    private String userId;
    private String userName;

    public String getRoleDesc() {
        return this.roleDesc;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public Integer getRole_id() {
        return this.role_id;
    }

    public String getUser_id() {
        return this.userId;
    }

    public String getUser_name() {
        return this.userName;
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

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Returns null when no user name has been set.
        return this.userName;
    }
}
