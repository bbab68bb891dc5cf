/*
 * Carries accused counts, remarks and a serial number alongside whatever CommanPerformancePojo
 * supplies. It adds only plain getters and setters for its own fields.
 */
package com.velvoro.model;

public class FramePojo extends CommanPerformancePojo {


    /**
     * The counts are boxed Integers that start as null. Unboxing one into an int before it is set
     * throws NullPointerException.
     */
    private Integer noOfAccusedDisCharge;
    private Integer noOfaAccusedChargeFrame;
    private Integer numberofAccused;
    private String remarks;
    private Integer srno;

    public Integer getNoOfAccusedDisCharge() {
        return noOfAccusedDisCharge;
    }

    public Integer getNoOfaAccusedChargeFrame() {
        return noOfaAccusedChargeFrame;
    }

    public Integer getNumberofAccused() {
        return numberofAccused;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSrno() {
        return srno;
    }

    public void setNoOfAccusedDisCharge(Integer noOfAccusedDisCharge) {
        this.noOfAccusedDisCharge = noOfAccusedDisCharge;
    }

    public void setNoOfaAccusedChargeFrame(Integer noOfaAccusedChargeFrame) {
        this.noOfaAccusedChargeFrame = noOfaAccusedChargeFrame;
    }

    /**
     * Stored on its own. No code here checks it against the discharge or charge-frame counts.
     */
    public void setNumberofAccused(Integer numberofAccused) {
        this.numberofAccused = numberofAccused;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

}
