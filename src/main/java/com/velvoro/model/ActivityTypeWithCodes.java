/*
 * Holds six string values, one per activity kind named by its fields. The setters store their
 * arguments as given, with no conversion of null or the text "null", and any value left unset
 * stays null.
 */
package com.velvoro.model;

public class ActivityTypeWithCodes {

    /**
     * All six fields are independent and nothing in this class fills them. A caller must set each
     * one it needs to read back.
     */
    private String applicationforAdjournment;
    private String bailOpposed;
    private String chargedFrameDischarged;
    private String finalArguments;
    private String judgementDelivered;
    private String witnessExamination;

    public String getApplicationforAdjournment() {
        return applicationforAdjournment;
    }

    public String getBailOpposed() {
        return bailOpposed;
    }

    public String getChargedFrameDischarged() {
        return chargedFrameDischarged;
    }

    public String getFinalArguments() {
        return finalArguments;
    }

    public String getJudgementDelivered() {
        return judgementDelivered;
    }

    public String getWitnessExamination() {
        return witnessExamination;
    }

    public void setApplicationforAdjournment(String applicationforAdjournment) {
        this.applicationforAdjournment = applicationforAdjournment;
    }

    public void setBailOpposed(String bailOpposed) {
        this.bailOpposed = bailOpposed;
    }

    public void setChargedFrameDischarged(String chargedFrameDischarged) {
        this.chargedFrameDischarged = chargedFrameDischarged;
    }

    public void setFinalArguments(String finalArguments) {
        this.finalArguments = finalArguments;
    }

    public void setJudgementDelivered(String judgementDelivered) {
        this.judgementDelivered = judgementDelivered;
    }

    public void setWitnessExamination(String witnessExamination) {
        this.witnessExamination = witnessExamination;
    }
}
