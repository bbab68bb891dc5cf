/*
 * Holds one arrest or surrender record as strings: who was arrested, a relative's name and type,
 * the police station, the magistrate, dates and action codes. Each setter runs its value through
 * nulltoempty, so a field written by a setter holds "" rather than null or the text "null". A
 * field never set stays null. Several values come in pairs, such as relativeType with
 * relativeTypeCd and arreSurrPs with arrSurrPsCd; these are stored independently, and setting one
 * never updates its partner.
 */
package com.velvoro.model;

public class ArrestDetail
{
	private String arrSurrPsCd;
	private String arreSurrPs;
	private String arrestAction;
	private String arrestActionTakenCd;
	private String arrestByPisCd;
	private String arrestSurrSrNo;
	private String arrestSurrenderDate;
	private String arrestYear;
	private String fullName;
	private String injuryDetails;
	private String isarrestSurrender;
	private String relativeName;
	private String relativeType;
	private String relativeTypeCd;
	private String surrendInCourtCd;
	private String surrendMagistrate;
	
	/**
	 * The no-argument constructor leaves every field null; only the setters apply the empty-string
	 * normalization.
	 */
	public ArrestDetail() {
	}

	public String getArrSurrPsCd() {
		return arrSurrPsCd;
	}

	public String getArreSurrPs() {
		return arreSurrPs;
	}

	public String getArrestAction() {
		return arrestAction;
	}

	public String getArrestActionTakenCd() {
		return arrestActionTakenCd;
	}

	public String getArrestByPisCd() {
		return arrestByPisCd;
	}

	public String getArrestSurrSrNo() {
		return arrestSurrSrNo;
	}

	public String getArrestSurrenderDate() {
		return arrestSurrenderDate;
	}
	public String getArrestYear() {
		return arrestYear;
	}
	public String getFullName() {
		return fullName;
	}
	public String getInjuryDetails() {
		return injuryDetails;
	}

	public String getIsarrestSurrender() {
		return isarrestSurrender;
	}

	public String getRelativeName() {
		return relativeName;
	}

	public String getRelativeType() {
		return relativeType;
	}

	public String getRelativeTypeCd() {
		return relativeTypeCd;
	}

	public String getSurrendInCourtCd() {
		return surrendInCourtCd;
	}

	public String getSurrendMagistrate() {
		return surrendMagistrate;
	}
	/**
	 * Returns "" when str is null, equals "null" or is empty, and otherwise returns str unchanged.
	 * For example, "2019" stays "2019" and "null" becomes "".
	 */
	public String nulltoempty(String str)
	{
		if(str==null || str.equals("null") || str.equals(""))
		{
			str="";
		}
		return str;
	}
	
	/**
	 * Every setter below stores the normalized value, so callers may pass raw values that can be
	 * null.
	 */
	public void setArrSurrPsCd(String arrSurrPsCd) {
		this.arrSurrPsCd =nulltoempty( arrSurrPsCd);
	}
	public void setArreSurrPs(String arreSurrPs) {
		this.arreSurrPs =nulltoempty( arreSurrPs);
	}
	public void setArrestAction(String arrestAction) {
		this.arrestAction = nulltoempty(arrestAction);
	}
	public void setArrestActionTakenCd(String arrestActionTakenCd) {
		this.arrestActionTakenCd = nulltoempty(arrestActionTakenCd);
	}
	public void setArrestByPisCd(String arrestByPisCd) {
		this.arrestByPisCd = nulltoempty(arrestByPisCd);
	}

	public void setArrestSurrSrNo(String arrestSurrSrNo) {
		this.arrestSurrSrNo = nulltoempty(arrestSurrSrNo);
	}
	public void setArrestSurrenderDate(String arrestSurrenderDate) {
		this.arrestSurrenderDate =nulltoempty( arrestSurrenderDate);
	}
	public void setArrestYear(String arrestYear) {
		this.arrestYear = nulltoempty(arrestYear);
	}

	public void setFullName(String fullName) {
		this.fullName = nulltoempty(fullName);
	}

	public void setInjuryDetails(String injuryDetails) {
		this.injuryDetails = nulltoempty(injuryDetails);
	}

	public void setIsarrestSurrender(String isarrestSurrender) {
		this.isarrestSurrender = nulltoempty(isarrestSurrender);
	}
	public void setRelativeName(String relativeName) {
		this.relativeName =nulltoempty( relativeName);
	}

	public void setRelativeType(String relativeType) {
		this.relativeType = nulltoempty(relativeType);
	}
	
	public void setRelativeTypeCd(String relativeTypeCd) {
		this.relativeTypeCd = nulltoempty(relativeTypeCd);
	}
	
	public void setSurrendInCourtCd(String surrendInCourtCd) {
		this.surrendInCourtCd = nulltoempty(surrendInCourtCd);
	}
	public void setSurrendMagistrate(String surrendMagistrate) {
		this.surrendMagistrate =nulltoempty( surrendMagistrate);
	}
}
