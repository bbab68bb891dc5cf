/*
 * Carries one row of a district and office table in which every column, counts included, is a
 * String passed in and out unchanged. With no equals, hashCode or toString, two rows holding the
 * same values compare unequal and print in Object's default form.
 */
package com.velvoro.model;

public class DivisionDistrictModel {

	/**
	 * Count-like columns are text, so a caller summing them must parse each value and deal with
	 * null or non-numeric input itself.
	 */
	private String case_disposal;
	private String case_reg;

	private String district;
	private String draft_chargesheet;
	private String dutr_entry;
	private String legalOpinion;

	private String office;
	private String sr_no;
	private String state;
	/**
	 * Stored as given; nothing here checks that it equals the sum of the count columns.
	 */
	private String total;

	
	public String getCase_disposal() {
		return case_disposal;
	}


	public String getCase_reg() {
		return case_reg;
	}


	public String getDistrict() {
		return district;
	}


	public String getDraft_chargesheet() {
		return draft_chargesheet;
	}


	public String getDutr_entry() {
		return dutr_entry;
	}


	public String getLegalOpinion() {
		return legalOpinion;
	}


	public String getOffice() {
		return office;
	}


	public String getSr_no() {
		return sr_no;
	}


	public String getState() {
		return state;
	}


	public String getTotal() {
		return total;
	}


	public void setCase_disposal(String case_disposal) {
		this.case_disposal = case_disposal;
	}


	public void setCase_reg(String case_reg) {
		this.case_reg = case_reg;
	}


	public void setDistrict(String district) {
		this.district = district;
	}


	public void setDraft_chargesheet(String draft_chargesheet) {
		this.draft_chargesheet = draft_chargesheet;
	}


	public void setDutr_entry(String dutr_entry) {
		this.dutr_entry = dutr_entry;
	}


	public void setLegalOpinion(String legalOpinion) {
		this.legalOpinion = legalOpinion;
	}


	public void setOffice(String office) {
		this.office = office;
	}


	public void setSr_no(String sr_no) {
		this.sr_no = sr_no;
	}


	public void setState(String state) {
		this.state = state;
	}


	public void setTotal(String total) {
		this.total = total;
	}

	
}
