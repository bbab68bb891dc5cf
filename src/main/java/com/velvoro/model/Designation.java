/*
 * Holds one designation row as a mutable bean, with text and boxed Integer fields for its
 * department, division and taluka, entry details and a total. Each field is read and written
 * through a plain accessor pair with no validation. Its toString yields only designationDesc, so
 * lists or logs that print the object show that label alone.
 */
package com.velvoro.model;

public class Designation {

	/**
	 * Four String fields are declared on one line. deptid is text here while designationId,
	 * divisionid and talukaid are Integer, so callers pass the department id as a string.
	 */
	private String activeStatus,clientIP,deptDesc,deptid;
	private String designationDesc;
	/**
	 * Boxed Integer, so an id that was never set reads as null rather than 0.
	 */
	private Integer designationId;
	private String divisiondesc;
	private Integer divisionid;
	private String enteredBy,enteredOn;
	/**
	 * Stored as text. Because the field name itself starts with get, its accessors are named
	 * getGetAlltotal and setGetAlltotal.
	 */
	private String getAlltotal;
	private String talukadesc;
	private Integer talukaid;
	public String getActiveStatus() {
		return activeStatus;
	}
	public String getClientIP() {
		return clientIP;
	}
	public String getDeptDesc() {
		return deptDesc;
	}
	public String getDeptid() {
		return deptid;
	}
	public String getDesignationDesc() {
		return designationDesc;
	}
	public Integer getDesignationId() {
		return designationId;
	}
	public String getDivisiondesc() {
		return divisiondesc;
	}
	public Integer getDivisionid() {
		return divisionid;
	}
	public String getEnteredBy() {
		return enteredBy;
	}
	public String getEnteredOn() {
		return enteredOn;
	}
	public String getGetAlltotal() {
		return getAlltotal;
	}
	public String getTalukadesc() {
		return talukadesc;
	}
	public Integer getTalukaid() {
		return talukaid;
	}
	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}
	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}
	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
	}
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public void setDesignationDesc(String designationDesc) {
		this.designationDesc = designationDesc;
	}
	public void setDesignationId(Integer designationId) {
		this.designationId = designationId;
	}
	public void setDivisiondesc(String divisiondesc) {
		this.divisiondesc = divisiondesc;
	}
	public void setDivisionid(Integer divisionid) {
		this.divisionid = divisionid;
	}
	public void setEnteredBy(String enteredBy) {
		this.enteredBy = enteredBy;
	}
	public void setEnteredOn(String enteredOn) {
		this.enteredOn = enteredOn;
	}
	public void setGetAlltotal(String getAlltotal) {
		this.getAlltotal = getAlltotal;
	}
	public void setTalukadesc(String talukadesc) {
		this.talukadesc = talukadesc;
	}
	public void setTalukaid(Integer talukaid) {
		this.talukaid = talukaid;
	}
	/**
	 * Returns null while no description is set, and string concatenation then prints "null".
	 */
	@Override
	public String toString(){
		return this.designationDesc;
	}



	
}
