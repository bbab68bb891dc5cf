/*
 * Holds one witness's identity, relationship, statement and examination details, together with the
 * court case number and hearing they belong to. Every setter normalizes its argument with the
 * class's own nulltoempty, turning null or the text "null" into "". The fields are also public, so
 * direct assignment skips that normalization, and any field that was never set reads back as null.
 */
package com.velvoro.model;

public class Witness {
    /**
     * Public like the other fields: code that writes witnessExaminStatus directly, rather than
     * through setWitnessExaminStatus, can store null or "null".
     */
    public String witnessExaminStatus;

    public String witnessAddress;

    public String witnessMobileNum;

    public String caseHearDt;

    public String hearingSrno;

    /**
     * Returns the field as it is; the getters do no conversion, so the empty-string rule holds
     * only for values that came in through a setter.
     */
    public String getWitnessMobileNum() {
        return witnessMobileNum;
    }

    public void setWitnessMobileNum(String witnessMobileNum) {
        this.witnessMobileNum = nulltoempty(witnessMobileNum);
    }

    public String witnessGender;

    public String witnessRelName;

    public String witnessReligion;

    public String witnessRelative;

    public String witnessDob;

    public String witnessSrNo;

    public String witnessAge;

    public String witnessName;

    public String witnessStatment;

    public String witnExaminRemk;

    public String courtCaseNum;

    public String getCaseHearDt() {
        return caseHearDt;
    }

    public void setCaseHearDt(String caseHearDt) {
        // For example, setCaseHearDt("null") stores "", and a later getCaseHearDt() returns ""
        // rather than null.
        this.caseHearDt = nulltoempty(caseHearDt);
    }

    public String getCourtCaseNum() {
        return courtCaseNum;
    }

    public void setCourtCaseNum(String courtCaseNum) {
        this.courtCaseNum = nulltoempty(courtCaseNum);
    }

    public String getHearingSrno() {
        return hearingSrno;
    }

    public void setHearingSrno(String hearingSrno) {
        this.hearingSrno = nulltoempty(hearingSrno);
    }

    public String getWitnExaminRemk() {
        return witnExaminRemk;
    }

    public void setWitnExaminRemk(String witnExaminRemk) {
        this.witnExaminRemk = nulltoempty(witnExaminRemk);
    }

    public String getWitnessAddress() {
        return witnessAddress;
    }

    public void setWitnessAddress(String witnessAddress) {
        this.witnessAddress = nulltoempty(witnessAddress);
    }

    public String getWitnessAge() {
        return witnessAge;
    }

    public void setWitnessAge(String witnessAge) {
        this.witnessAge = nulltoempty(witnessAge);
    }

    public String getWitnessDob() {
        return witnessDob;
    }

    public void setWitnessDob(String witnessDob) {
        this.witnessDob = nulltoempty(witnessDob);
    }

    public String getWitnessExaminStatus() {
        return witnessExaminStatus;
    }

    public void setWitnessExaminStatus(String witnessExaminStatus) {
        this.witnessExaminStatus = nulltoempty(witnessExaminStatus);
    }

    public String getWitnessGender() {
        return witnessGender;
    }

    public void setWitnessGender(String witnessGender) {
        this.witnessGender = nulltoempty(witnessGender);
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = nulltoempty(witnessName);
    }

    public String getWitnessRelName() {
        return witnessRelName;
    }

    public void setWitnessRelName(String witnessRelName) {
        this.witnessRelName = nulltoempty(witnessRelName);
    }

    public String getWitnessRelative() {
        return witnessRelative;
    }

    public void setWitnessRelative(String witnessRelative) {
        this.witnessRelative = nulltoempty(witnessRelative);
    }

    public String getWitnessReligion() {
        return witnessReligion;
    }

    public void setWitnessReligion(String witnessReligion) {
        this.witnessReligion = nulltoempty(witnessReligion);
    }

    public String getWitnessSrNo() {
        return witnessSrNo;
    }

    public void setWitnessSrNo(String witnessSrNo) {
        this.witnessSrNo = nulltoempty(witnessSrNo);
    }

    public String getWitnessStatment() {
        return witnessStatment;
    }

    public void setWitnessStatment(String witnessStatment) {
        this.witnessStatment = nulltoempty(witnessStatment);
    }
    /**
     * Same rule as VictimDetail's helper, in a separate copy: it returns s unless it is null,
     * exactly "null" or exactly "", and returns "" for those three cases. The match is
     * case-sensitive and untrimmed, so "Null" is kept as it is.
     */
    public  String nulltoempty(String s)
    {
        // Testing for null before the equals calls keeps a null argument from throwing a
        // NullPointerException.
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
