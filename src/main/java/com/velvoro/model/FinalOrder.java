/*
 * Holds one final order as three strings (number, date and details) with getters and setters;
 * toString renders them in the order number, date, details.
 */
package com.velvoro.model;

public class FinalOrder {
	private String order_date;
	private String order_details;
	private String order_no;
	public String getOrder_date() {
		return order_date;
	}
	public String getOrder_details() {
		return order_details;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}
	public void setOrder_details(String order_details) {
		this.order_details = order_details;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	
	@Override
	public String toString() {
		return "FinalOrder [order_no=" + order_no + ", order_date=" + order_date+", order_details=" + order_details+"]";
	}
		
}
