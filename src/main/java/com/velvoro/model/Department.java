/*
 * Holds a department's description and two Integer codes, and displays as its description.
 */
package com.velvoro.model;

public class Department {
    private String deprtmentDesc;
    /**
     * Integer rather than int, so an unset id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer deprtmentId;
    private Integer statecd;

    public String getDeprtmentDesc() {
        return this.deprtmentDesc;
    }

    public Integer getDeprtmentId() {
        return this.deprtmentId;
    }

    public Integer getStatecd() {
        return this.statecd;
    }

    public void setDeprtmentDesc(String deprtmentDesc) {
        this.deprtmentDesc = deprtmentDesc;
    }

    public void setDeprtmentId(Integer deprtmentId) {
        this.deprtmentId = deprtmentId;
    }

    public void setStatecd(Integer statecd) {
        this.statecd = statecd;
    }

    public String toString() {
        return this.deprtmentDesc;
    }
}
