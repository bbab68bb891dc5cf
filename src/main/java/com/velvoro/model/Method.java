/*
 * Holds four string values describing a crime method, each passed through nulltoempty on the way
 * in, so once set the getters return either real text or an empty string.
 */
package com.velvoro.model;

public class Method {
    private String crimeDetailSrNo;
    private String crimeMethodSrNo;
    private String crimeMethodType;
    private String crimeModusMethod;

    public String getCrimeDetailSrNo() {
        return this.crimeDetailSrNo;
    }

    public String getCrimeMethodSrNo() {
        return this.crimeMethodSrNo;
    }

    public String getCrimeMethodType() {
        return this.crimeMethodType;
    }

    public String getCrimeModusMethod() {
        return this.crimeModusMethod;
    }

    /**
     * Maps null, the literal text "null" and the empty string to "", leaving any other value
     * untouched; for example "null" becomes "" but " " stays as a space.
     */
    public String nulltoempty(String value) {
        return (value == null || value.equals("null") || value.equals("")) ? "" : value;
    }

    public void setCrimeDetailSrNo(String crimeDetailSrNo) {
        this.crimeDetailSrNo = nulltoempty(crimeDetailSrNo);
    }

    public void setCrimeMethodSrNo(String crimeMethodSrNo) {
        this.crimeMethodSrNo = nulltoempty(crimeMethodSrNo);
    }

    public void setCrimeMethodType(String crimeMethodType) {
        this.crimeMethodType = nulltoempty(crimeMethodType);
    }

    public void setCrimeModusMethod(String crimeModusMethod) {
        this.crimeModusMethod = nulltoempty(crimeModusMethod);
    }
}
