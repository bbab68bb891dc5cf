/*
 * Extends CommanPerformancePojo with a flag, a status string, an accused count, a list of person
 * strings, remarks and a serial number. All of these are exposed through plain accessors.
 */
package com.velvoro.model;

import java.util.List;

public class JudgementPojo extends CommanPerformancePojo{

  /**
   * A boxed Integer that starts as null. Code that reads it as an int must set it first or handle
   * null.
   */
  private Integer acqConFlag;
    private String nameStatus;
    /**
     * Not tied to personList, so the count and the list size can differ. Nothing here keeps them
     * in sync.
     */
    private Integer numberofAccused;
    /**
     * The setter stores the given list reference and the getter returns that same reference.
     * Changes made through either side are visible to the other, and the field is null until set.
     */
    private List<String> personList;
    private String remarks;
    private Integer srno;

    public Integer getAcqConFlag() {
        return acqConFlag;
    }

    public String getNameStatus() {
        return nameStatus;
    }

    public Integer getNumberofAccused() {
        return numberofAccused;
    }

    public List<String> getPersonList() {
        return personList;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSrno() {
        return srno;
    }

    public void setAcqConFlag(Integer acqConFlag) {
        this.acqConFlag = acqConFlag;
    }

    public void setNameStatus(String nameStatus) {
        this.nameStatus = nameStatus;
    }

    public void setNumberofAccused(Integer numberofAccused) {
        this.numberofAccused = numberofAccused;
    }

    /**
     * A null list is accepted and stored as it is.
     */
    public void setPersonList(List<String> personList) {
        this.personList = personList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

}
