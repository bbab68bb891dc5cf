/*
 * Pairs an integer case type id with its description.
 */
package com.velvoro.model;

public class CaseType {

private int caseTypeId;


    private String caseTypeDesc;


    public String getCaseTypeDesc()
    {
        return caseTypeDesc;
    }
    public int getCaseTypeId()
    {
        return caseTypeId;
    }

    public void setCaseTypeDesc(String caseTypeDesc)
    {
        this.caseTypeDesc =caseTypeDesc;

    }
    public void setCaseTypeId(int caseTypeId)
    {
        this.caseTypeId =caseTypeId;

    }
    /**
     * Returns only the description, so the object's text form is that description, or null before
     * setCaseTypeDesc is called; the id stays 0 until set.
     */
    @Override

    public String toString()
    {
        return caseTypeDesc;
    }
}
