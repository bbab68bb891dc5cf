/*
 * Plain holder for one hearing entry, with four public string fields and no accessors.
 */
package com.velvoro.model;

public class CaseHearing {
	
	public String desgname;
	public String business_date;
	public String hearing_date;
	public String purpose_of_listing;
	/**
	 * Prints every field, with unset ones shown as null.
	 */
	public String toString()
	{
		return "CaseHearing [desgname=" + desgname + ", business_date="
				+ business_date + ", hearing_date=" + hearing_date
				+ ", purpose_of_listing=" + purpose_of_listing + "]";
	}
	
	

}
