/*
 * Holds case history details in seven public string fields. Each has a getter and a setter that
 * only store or return the value, with no checks, so null and empty strings pass through as given.
 */
package com.velvoro.model;

public class CaseHistory {
    /**
     * The fields are public, so callers may set them directly, and the setters add nothing beyond
     * assignment. No toString, equals or hashCode is defined, so two objects with equal fields
     * still compare unequal.
     */
    public String case_type;
    public String case_reg_date;
    public String case_reg_num;
    public String cnr_num;
    public String next_hrng_date;
    public String court_num_judge;
    public String resp_adv;
    public String getCase_reg_date() {
        return case_reg_date;
    }

    public String getCase_reg_num() {
        return case_reg_num;
    }

    public String getCase_type() {
        return case_type;
    }

    public String getCnr_num() {
        return cnr_num;
    }

    public String getCourt_num_judge() {
        return court_num_judge;
    }

    public String getNext_hrng_date() {
        return next_hrng_date;
    }

    public String getResp_adv() {
        return resp_adv;
    }

    public void setCase_reg_date(String case_reg_date) {
        this.case_reg_date = case_reg_date;
    }

    public void setCase_reg_num(String case_reg_num) {
        this.case_reg_num = case_reg_num;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public void setCnr_num(String cnr_num) {
        this.cnr_num = cnr_num;
    }

    public void setCourt_num_judge(String court_num_judge) {
        this.court_num_judge = court_num_judge;
    }

    public void setNext_hrng_date(String next_hrng_date) {
        this.next_hrng_date = next_hrng_date;
    }

    public void setResp_adv(String resp_adv) {
        this.resp_adv = resp_adv;
    }
}
