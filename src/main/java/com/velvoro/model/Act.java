/*
 * Plain holder pairing an act name with a section, printed together by toString.
 */
package com.velvoro.model;

public class Act 
{
	public String actname;
	public String section;

	@Override
	public String toString() 
	{
		return "Act [actname=" + actname + ", section=" + section + "]";
	}
}
