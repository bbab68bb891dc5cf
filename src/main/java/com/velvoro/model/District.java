/*
 * Holds a district with two parallel sets of fields, distCode/distDesc and dist_code/dist_name,
 * plus state_code. Each set has its own accessors, and nothing copies one set into the other.
 */
package com.velvoro.model;

public class District {
    /**
     * These fields are public, so code can assign them directly and bypass the setters.
     */
    public String distCode;
    public String distDesc;
    public String dist_code;
    public String dist_name;
    public String state_code;

    public String getDistCode() {
        return this.distCode;
    }

    public String getDistDesc() {
        return this.distDesc;
    }

    public String getDist_code() {
        return this.dist_code;
    }

    public String getDist_name() {
        return this.dist_name;
    }

    public String getState_code() {
        return this.state_code;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public void setDistDesc(String distDesc) {
        this.distDesc = distDesc;
    }

    public void setDist_code(String dist_code) {
        this.dist_code = dist_code;
    }

    public void setDist_name(String dist_name) {
        this.dist_name = dist_name;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    /**
     * Reads dist_name, so an object filled only through setDistDesc prints as null.
     */
    public String toString() {
        return this.dist_name;
    }
}
