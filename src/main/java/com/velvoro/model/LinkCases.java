/*
 * Pairs a filing number with a case number as two independent Strings; toString prints both in
 * brackets, showing "null" for either one that was never set.
 */
package com.velvoro.model;

public class LinkCases {

	private String filing_number; 
	private String case_number;
	
	
	public String getCase_number() {
		return case_number;
	}
	public String getFiling_number() {
		return filing_number;
	}
	public void setCase_number(String case_number) {
		this.case_number = case_number;
	}
	public void setFiling_number(String filing_number) {
		this.filing_number = filing_number;
	}
	
	
	
	@Override
	public String toString() {
		return "LinkCases [filing_number=" + filing_number + ", case_number=" + case_number + "]";
	}
	
}
