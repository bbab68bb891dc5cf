/*
 * Holds one complainant's details in ten public strings. Every setter routes its value through
 * nulltoempty, so a value stored that way is never null.
 */
package com.velvoro.model;

/**
 * POJO Class for saving Complainant details
 */

public class Complainant {

    /**
     * Direct assignment to these public fields skips nulltoempty, so a getter can still return
     * null for a field set that way or never set.
     */
    public String complAddress;
    /**
     * complAge and complDob are separate strings with no link between them. Setting a date of
     * birth does not update the age, and neither is checked for format or range.
     */
    public String complAge;
    public String complDob;
    public String complGender;
    public String complMobile;
    public String complName;
    public String complRelationType;
    public String complRelativeName;
    public String complReligion;
    public String complSrNo;

    public String getComplAddress() {
        return complAddress;
    }

    public String getComplAge() {
        return complAge;
    }

    public String getComplDob() {
        return complDob;
    }

    public String getComplGender() {
        return complGender;
    }

    public String getComplMobile() {
        return complMobile;
    }

    public String getComplName() {
        return complName;
    }

    public String getComplRelationType() {
        return complRelationType;
    }

    public String getComplRelativeName() {
        return complRelativeName;
    }

    public String getComplReligion() {
        return complReligion;
    }

    public String getComplSrNo() {
        return complSrNo;
    }

    public void setComplAddress(String complAddress) {
        this.complAddress = nulltoempty(complAddress);
    }

    public void setComplAge(String complAge) {
        this.complAge = nulltoempty(complAge);
    }

    public void setComplDob(String complDob) {
        this.complDob = nulltoempty(complDob);
    }

    public void setComplGender(String complGender) {
        this.complGender = nulltoempty(complGender);
    }

    public void setComplMobile(String complMobile) {
        this.complMobile = nulltoempty(complMobile);
    }

    public void setComplName(String complName) {
        this.complName = nulltoempty(complName);
    }

    public void setComplRelationType(String complRelationType) {
        this.complRelationType = nulltoempty(complRelationType);
    }

    public void setComplRelativeName(String complRelativeName) {
        this.complRelativeName = nulltoempty(complRelativeName);
    }

    public void setComplReligion(String complReligion) {
        this.complReligion = nulltoempty(complReligion);
    }

    public void setComplSrNo(String complSrNo) {
        this.complSrNo = nulltoempty(complSrNo);
    }

    /**
     * Same rule as in ChargeSheeted: returns "" for null, for the exact text "null" and for "",
     * and otherwise returns the argument unchanged. For example, setComplMobile(null) and
     * setComplMobile("null") both store "", while setComplMobile(" ") keeps the single space
     * because nothing is trimmed.
     */
    public String nulltoempty(String s) {

        if(s == null || s.equals("null") || s.equals("")){

            s="";

        }
        return s;
    }
}
