/*
 * Holds one court's number, desgname, est_code and judge name. Equality covers all four fields,
 * and the court displays as its judge name.
 */
package com.velvoro.model;

import java.util.Objects;

public class Courts {
    private String court_no;
    private String desgname;
    private String est_code;
    private String judge_name;

    public String getCourt_no() {
        return this.court_no;
    }

    public String getDesgname() {
        return this.desgname;
    }

    public String getEst_code() {
        return this.est_code;
    }

    public String getJudge_name() {
        return this.judge_name;
    }

    public void setCourt_no(String court_no) {
        this.court_no = court_no;
    }

    public void setDesgname(String desgname) {
        this.desgname = desgname;
    }

    public void setEst_code(String est_code) {
        this.est_code = est_code;
    }

    public void setJudge_name(String judge_name) {
        this.judge_name = judge_name;
    }

    /**
     * Two instances are equal only when all four fields match, with null matching null through
     * Objects.equals. hashCode hashes the same four fields, so equal objects share a hash and work
     * as map keys.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Courts)) {
            return false;
        }
        Courts other = (Courts) o;
        if (!Objects.equals(getEst_code(), other.getEst_code()) || !Objects.equals(getCourt_no(), other.getCourt_no()) || !Objects.equals(getDesgname(), other.getDesgname()) || !Objects.equals(getJudge_name(), other.getJudge_name())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Objects.hash(getEst_code(), getCourt_no(), getDesgname(), getJudge_name());
    }

    /**
     * Returns judge_name alone, so two different courts with the same judge display identically.
     */
    public String toString() {
        return this.judge_name;
    }
}
