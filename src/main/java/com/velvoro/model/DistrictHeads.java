/*
 * Wraps an id and a description. The public accessors use distHead names while the private fields
 * keep the deprtment names, and toString returns the same description as getDistHead.
 */
package com.velvoro.model;

public class DistrictHeads {
    private String deprtmentDesc;
    /**
     * Primitive int, so an unset id reads as 0, not null.
     */
    private int deprtmentId;

    

    public String getDistHead() {
        return this.deprtmentDesc;
    }

    public int getDistHeadId() {
        return this.deprtmentId;
    }

    public void setDistHead(String deprtmentDesc) {
        this.deprtmentDesc = deprtmentDesc;
    }

    public void setDistHeadId(int deprtmentId) {
        this.deprtmentId = deprtmentId;
    }

    public String toString() {
        return this.deprtmentDesc;
    }
}
