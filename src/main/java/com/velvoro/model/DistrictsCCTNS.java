/*
 * Pairs a public int district code, which is 0 until set, with a description that toString returns
 * and that is null until set.
 */
package com.velvoro.model;

public class DistrictsCCTNS {
    public int distCode;
    public String distDesc;

    

    public int getDistCode() {
        return this.distCode;
    }

    public String getDistDesc() {
        return this.distDesc;
    }

    public void setDistCode(int distCode) {
        this.distCode = distCode;
    }

    public void setDistDesc(String distDesc) {
        this.distDesc = distDesc;
    }

    public String toString() {
        return this.distDesc;
    }
}
