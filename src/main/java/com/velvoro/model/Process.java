/*
 * Holds a process id, date and title as strings, set and read without any checks.
 */
package com.velvoro.model;

public class Process {
    private String process_date;
    private String process_id;
    private String process_title;

    public String getProcess_date() {
        return this.process_date;
    }

    public String getProcess_id() {
        return this.process_id;
    }

    public String getProcess_title() {
        return this.process_title;
    }

    public void setProcess_date(String process_date) {
        this.process_date = process_date;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public void setProcess_title(String process_title) {
        this.process_title = process_title;
    }

    @Override
    public String toString() {
        // Prints all three fields in id, date, title order; unset ones print as null, as in
        // Process [process_id=null, process_date=null, process_title=null].
        return "Process [process_id=" + this.process_id + ", process_date=" + this.process_date + ", process_title=" + this.process_title + "]";
    }
}
