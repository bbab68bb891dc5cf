/*
 * Carries one message list entry as four settable values: a serial number, a title, a timestamp
 * and a new-message flag, all stored as given with no parsing.
 */
package com.velvoro.model;

public class MessageCenter {
    private String date_time;
    private String is_new_msg;
    /**
     * Primitive int, so an entry whose serial was never set reads as 0.
     */
    private int sr_no;
    private String tittle;

    public String getDate_time() {
        return this.date_time;
    }

    public String getIs_new_msg() {
        return this.is_new_msg;
    }

    public int getSr_no() {
        return this.sr_no;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setIs_new_msg(String is_new_msg) {
        this.is_new_msg = is_new_msg;
    }

    public void setSr_no(int sr_no) {
        this.sr_no = sr_no;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
