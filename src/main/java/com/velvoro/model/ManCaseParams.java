/*
 * Groups nine values as a mutable bean: a user id, state code, department id and frdtype as
 * Strings, and office, district, designation, division and taluka as boxed Integers. Each setter
 * stores its argument unchanged, with no validation or defaulting, so every field is null until
 * set.
 */
package com.velvoro.model;

public class ManCaseParams {

	private String userId;
	/**
	 * A String, unlike the Integer stateCd of LegalOpinionRequest, so moving a value between them
	 * needs a conversion such as Integer.valueOf.
	 */
	private String stateCode;
	private Integer officeid;
	/**
	 * Spelled distictcd, so its accessors are getDistictcd and setDistictcd, and JavaBeans
	 * property binding uses exactly that name.
	 */
	private Integer distictcd;
	private Integer designation_code;
	private String dept_id;
	private Integer division;
	private Integer taluka;
	private String frdtype;
	
	public String getUserId() {
		return userId;
	}
	public String getStateCode() {
		return stateCode;
	}
	public Integer getOfficeid() {
		return officeid;
	}
	public Integer getDistictcd() {
		return distictcd;
	}
	public Integer getDesignation_code() {
		return designation_code;
	}
	public String getDept_id() {
		return dept_id;
	}
	public Integer getDivision() {
		return division;
	}
	public Integer getTaluka() {
		return taluka;
	}
	public String getFrdtype() {
		return frdtype;
	}
	public void setFrdtype(String frdtype) {
		this.frdtype = frdtype;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public void setOfficeid(Integer officeid) {
		this.officeid = officeid;
	}
	public void setDistictcd(Integer distictcd) {
		this.distictcd = distictcd;
	}
	public void setDesignation_code(Integer designation_code) {
		this.designation_code = designation_code;
	}
	public void setDept_id(String dept_id) {
		this.dept_id = dept_id;
	}
	public void setDivision(Integer division) {
		this.division = division;
	}
	public void setTaluka(Integer taluka) {
		this.taluka = taluka;
	}
	
}
