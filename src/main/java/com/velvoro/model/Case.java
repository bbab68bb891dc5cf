/*
 * Holds one case listing: case number, cause title, cino, establishment code, advocate names,
 * purpose, serial number, time slot and urgency flag. The setters store values unchanged, with no
 * null or "null" conversion. Every field starts as null, including the Integer serial number.
 */
package com.velvoro.model;

public class Case {

    private String case_number;
    private String cause_title;
    private String cino;
    private String est_code;
    private String main_advocate_names;
    private String purpose_name;
    /**
     * A boxed Integer, so the serial number may be null, and unboxing it without a check can throw
     * a NullPointerException.
     */
    private Integer sr_no;
    private String time_slot;
    /**
     * The urgency flag is held as free text rather than a boolean; this class puts no limit on
     * which values are allowed.
     */
    private String urgent;

    public String getCase_number() {
        return case_number;
    }

    public String getCause_title() {
        return cause_title;
    }

    public String getCino() {
        return cino;
    }

    public String getEst_code() {
        return est_code;
    }

    public String getMain_advocate_names() {
        return main_advocate_names;
    }

    public String getPurpose_name() {
        return purpose_name;
    }

    public Integer getSr_no() {
        return sr_no;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setCase_number(String case_number) {
        this.case_number = case_number;
    }

    public void setCause_title(String cause_title) {
        this.cause_title = cause_title;
    }

    public void setCino(String cino) {
        this.cino = cino;
    }

    public void setEst_code(String est_code) {
        this.est_code = est_code;
    }

    public void setMain_advocate_names(String main_advocate_names) {
        this.main_advocate_names = main_advocate_names;
    }

    public void setPurpose_name(String purpose_name) {
        this.purpose_name = purpose_name;
    }

    public void setSr_no(Integer sr_no) {
        this.sr_no = sr_no;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }
}
