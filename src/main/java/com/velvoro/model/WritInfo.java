/*
 * Pairs an appellate case number with an appellate authority as two private strings, and prints
 * both in toString.
 */
package com.velvoro.model;

public class WritInfo {
    private String appellate_case_number;
    private String appellate_authority;

    public String getAppellate_case_number() {
        return appellate_case_number;
    }

    public String getAppellate_authority() {
        return appellate_authority;
    }

    public void setAppellate_case_number(String appellate_case_number) {
        this.appellate_case_number = appellate_case_number;
    }

    public void setAppellate_authority(String appellate_authority) {
        this.appellate_authority = appellate_authority;
    }

    /**
     * A null field prints as the text null after its label.
     */
    @Override
    public String toString() {
        return "WritInfo [appellate_case_number=" + appellate_case_number
                + ", appellate_authority=" + appellate_authority + "]";
    }
}
