/*
 * Holds one victim's personal, relationship, statement and injury details as strings. Every setter
 * passes its argument through nulltoempty, so a value stored by a setter is never null and never
 * the literal text "null"; it becomes "". A field that is never set stays null, because the fields
 * start uninitialized and the getters return them as they are.
 */
package com.velvoro.model;

public class VictimDetail {

    /**
     * The fields are private, so the setters are the only way to write them, and all of them apply
     * nulltoempty.
     */
    private String victimName;
    private String victimTypeCd;
    private String victimAge;
    private String victimDob;
    private String victimMobile;
    private String victimGender;
    private String victimRelativeType;
    private String victimRelativeName;
    private String victimAddress;
    private String victimFirStatm;
    private String isvictimComplainent;
    private String isVictimJuvenile;
    private String victimInjuryTypeCd;
    private String victimInjuryDesc;
    private String victimSrNo;
    private String victimReligion;

    public String getIsVictimJuvenile() {
        return isVictimJuvenile;
    }

    public void setIsVictimJuvenile(String isVictimJuvenile) {
        // For example, setIsVictimJuvenile(null) and setIsVictimJuvenile("null") both store "",
        // while "Y" is stored unchanged.
        this.isVictimJuvenile = nulltoempty(isVictimJuvenile);
    }

    public String getIsvictimComplainent() {
        return isvictimComplainent;
    }

    public void setIsvictimComplainent(String isvictimComplainent) {
        this.isvictimComplainent = nulltoempty(isvictimComplainent);
    }

    public String getVictimAddress() {
        return victimAddress;
    }

    public void setVictimAddress(String victimAddress) {
        this.victimAddress = nulltoempty(victimAddress);
    }

    public String getVictimAge() {
        return victimAge;
    }

    public void setVictimAge(String victimAge) {
        this.victimAge = nulltoempty(victimAge);
    }

    public String getVictimDob() {
        return victimDob;
    }

    public void setVictimDob(String victimDob) {
        this.victimDob = nulltoempty(victimDob);
    }

    public String getVictimFirStatm() {
        return victimFirStatm;
    }

    public void setVictimFirStatm(String victimFirStatm) {
        this.victimFirStatm = nulltoempty(victimFirStatm);
    }

    public String getVictimGender() {
        return victimGender;
    }

    public void setVictimGender(String victimGender) {
        this.victimGender = nulltoempty(victimGender);
    }

    public String getVictimInjuryDesc() {
        return victimInjuryDesc;
    }

    public void setVictimInjuryDesc(String victimInjuryDesc) {
        this.victimInjuryDesc = nulltoempty(victimInjuryDesc);
    }

    public String getVictimInjuryTypeCd() {
        return victimInjuryTypeCd;
    }

    public void setVictimInjuryTypeCd(String victimInjuryTypeCd) {
        this.victimInjuryTypeCd = nulltoempty(victimInjuryTypeCd);
    }

    public String getVictimMobile() {
        return victimMobile;
    }

    public void setVictimMobile(String victimMobile) {
        this.victimMobile = nulltoempty(victimMobile);
    }

    public String getVictimName() {
        return victimName;
    }

    public void setVictimName(String victimName) {
        this.victimName = nulltoempty(victimName);
    }

    public String getVictimRelativeName() {
        return victimRelativeName;
    }

    public void setVictimRelativeName(String victimRelativeName) {
        this.victimRelativeName = nulltoempty(victimRelativeName);
    }

    public String getVictimRelativeType() {
        return victimRelativeType;
    }

    public void setVictimRelativeType(String victimRelativeType) {
        this.victimRelativeType = nulltoempty(victimRelativeType);
    }

    public String getVictimReligion() {
        return victimReligion;
    }

    public void setVictimReligion(String victimReligion) {
        this.victimReligion = nulltoempty(victimReligion);
    }

    public String getVictimSrNo() {
        return victimSrNo;
    }

    public void setVictimSrNo(String victimSrNo) {
        this.victimSrNo = nulltoempty(victimSrNo);
    }

    public String getVictimTypeCd() {
        return victimTypeCd;
    }

    public void setVictimTypeCd(String victimTypeCd) {
        this.victimTypeCd = nulltoempty(victimTypeCd);
    }




    /**
     * Returns s unless it is null, exactly "null" or exactly "", in which case it returns "". The
     * comparison is case-sensitive and nothing is trimmed, so "NULL" and " " pass through as they
     * are.
     */
    public  String nulltoempty(String s)
    {
        // The null check comes first, so that s.equals is never called on a null reference, which
        // would throw a NullPointerException.
        if(s!=null && !s.equals("null") && !s.equals(""))
        {
            return s;
        }
        else
        {
            return "";
        }
    }
}
