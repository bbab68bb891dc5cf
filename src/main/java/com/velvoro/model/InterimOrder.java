/*
 * Keeps an order's number, date and details as three strings. It offers plain accessors and a
 * toString for display.
 */
package com.velvoro.model;

public class InterimOrder {

    /**
     * Declared in one statement. All three fields start as null, and each is just text.
     */
    private String order_no,order_date,order_details;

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

    /**
     * Concatenates the fields in number, date, details order. A null field appears as the literal
     * text null.
     */
    @Override
    public String toString() {
        return "FinalOrder [" +
                "order_no=" + order_no +
                ", order_date=" + order_date +
                ", order_details=" + order_details +
                "]";
    }
}
