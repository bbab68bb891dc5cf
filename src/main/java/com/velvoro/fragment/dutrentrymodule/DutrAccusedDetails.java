/*
 * Holds four accused-related values for a DUTR entry as plain strings, read and written through
 * paired getters and setters with no validation or conversion, so each field is null until its
 * setter runs and keeps exactly the text the caller stored.
 */
package com.velvoro.fragment.dutrentrymodule;

public class DutrAccusedDetails {
    /**
     * Counts are kept as String, so any parsing to a number is left to whoever reads them.
     */
    private String noOfAccused;
    private String noOfAccusedChargedFramed;
    private String noOfAccusedDischarged;
    private String reasonForDischarged;

    public String getNoOfAccused() {
        return noOfAccused;
    }

    public String getNoOfAccusedChargedFramed() {
        return noOfAccusedChargedFramed;
    }

    public String getNoOfAccusedDischarged() {
        return noOfAccusedDischarged;
    }

    public String getReasonForDischarged() {
        return reasonForDischarged;
    }

    public void setNoOfAccused(String noOfAccused) {
        this.noOfAccused = noOfAccused;
    }

    public void setNoOfAccusedChargedFramed(String noOfAccusedChargedFramed) {
        this.noOfAccusedChargedFramed = noOfAccusedChargedFramed;
    }

    public void setNoOfAccusedDischarged(String noOfAccusedDischarged) {
        this.noOfAccusedDischarged = noOfAccusedDischarged;
    }

    public void setReasonForDischarged(String reasonForDischarged) {
        this.reasonForDischarged = reasonForDischarged;
    }
}
