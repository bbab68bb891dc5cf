/*
 * Holds a division with two Integer ids, divisionCd and divisionid, that the class never relates
 * to each other, plus a description that toString returns, or null if unset.
 */
package com.velvoro.model;

public class Division{

	private Integer divisionCd;
	private String divisionDesc;
	private Integer divisionid;
	public Integer getDivisionCd() {
		return divisionCd;
	}
	public String getDivisionDesc() {
		return divisionDesc;
	}
	public Integer getDivisionid() {
		return divisionid;
	}
	public void setDivisionCd(Integer divisionCd) {
		this.divisionCd = divisionCd;
	}
	public void setDivisionDesc(String divisionDesc) {
		this.divisionDesc = divisionDesc;
	}
	public void setDivisionid(Integer divisionid) {
		this.divisionid = divisionid;
	}

	@Override
	public String toString(){
		return this.divisionDesc;
	}

}
