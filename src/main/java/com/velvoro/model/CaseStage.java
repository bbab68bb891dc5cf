/*
 * Pairs an integer stage id with its description.
 */
package com.velvoro.model;

public class CaseStage {

    private int stageid;

    private String stageDesc;

    public String getCaseStage()
    {
        return stageDesc;
    }
    public int getCasestageid()
    {
        return stageid;
    }

    public void setCaseStage(String stageDesc)
    {
        this.stageDesc =stageDesc;

    }
    public void setCasestageid(int stageid)
    {
        this.stageid =stageid;

    }
    /**
     * Returns only the description, so the object's text form is that description, or null until
     * setCaseStage is called; the id stays 0 until set.
     */
    @Override

    public String toString()
    {
        return stageDesc;
    }
}
