/*
 * Records one transfer of a case: its date and the court descriptions it moved from and to, all
 * kept as strings with getters and setters.
 */
package com.velvoro.model;

public class Transfer {

  private String transfer_date;

  private String from_court_no_desgname;

  private String to_court_no_desgname;


  public String getFrom_court_no_desgname() {
    return from_court_no_desgname;
  }

  public String getTo_court_no_desgname() {
    return to_court_no_desgname;
  }

  public String getTransfer_date() {
    return transfer_date;
  }

  public void setFrom_court_no_desgname(String from_court_no_desgname) {
    this.from_court_no_desgname = from_court_no_desgname;
  }

  public void setTo_court_no_desgname(String to_court_no_desgname) {
    this.to_court_no_desgname = to_court_no_desgname;
  }

  public void setTransfer_date(String transfer_date) {
    this.transfer_date = transfer_date;
  }


  /**
   * Concatenation writes an unset field as "null". For example, with only transfer_date set to
   * "d", this returns "Transfer [transfer_date=d, from_court_no_desgname=null,
   * to_court_no_desgname=null]".
   */
  @Override
  public String toString() {
    return "Transfer [transfer_date=" + transfer_date + ", from_court_no_desgname="
        + from_court_no_desgname + ", to_court_no_desgname=" + to_court_no_desgname + "]";
  }


}
