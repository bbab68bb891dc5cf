/*
 * Stores five string values. Every setter passes its argument through nulltoempty first, so a set
 * field never holds null or the text "null".
 */
package com.velvoro.model;

public class IoDetails {

    private String assignedIoCd;
    private String ioMobileNumber;
    private String ioName;
    private String personCode;
    private String policeStationStaffCd;

    public String getAssignedIoCd() {
        return assignedIoCd;
    }

    public String getIoMobileNumber() {
        return ioMobileNumber;
    }

    public String getIoName() {
        return ioName;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getPoliceStationStaffCd() {
        return policeStationStaffCd;
    }

    /**
     * Returns the argument only if it is non-null, not equal to "null" and not empty. Otherwise it
     * returns "". For example, null becomes "" and "null" becomes "". "NULL" and " " are kept,
     * because the comparisons are exact and case-sensitive and nothing is trimmed.
     */
    public String nulltoempty(String value){

        if(value!=null && !value.equals("null") && !value.equals("")){
            return value;

        }else{
            return "";
        }
    }

    /**
     * The normalization happens only here in the setters. A getter called before its setter still
     * returns null, since the fields start out null.
     */
    public void setAssignedIoCd(String assignedIoCd) {


        this.assignedIoCd = nulltoempty(assignedIoCd);
    }

    public void setIoMobileNumber(String ioMobileNumber) {
        this.ioMobileNumber = nulltoempty(ioMobileNumber);
    }

    public void setIoName(String ioName) {
        this.ioName = nulltoempty(ioName);
    }

    public void setPersonCode(String personCode) {
        this.personCode = nulltoempty(personCode);
    }

    public void setPoliceStationStaffCd(String policeStationStaffCd) {
        this.policeStationStaffCd = nulltoempty(policeStationStaffCd);
    }

}
