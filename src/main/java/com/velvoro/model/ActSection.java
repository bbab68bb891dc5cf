/*
 * Holds an act's text with its code and a section code. Each setter turns null, "" or the text
 * "null" into "" through nulltoempty, so set fields are never null.
 */
package com.velvoro.model;

public class ActSection {
    private String act;
    private String actCD;
    private String sectionCD;

    public String getAct()
    {
        return act;
    }

    public String getActCD()
    {
        return actCD;
    }

    public String getSectionCD()
    {
        return sectionCD;
    }

    /**
     * Returns "" for null, "null" or ""; any other input is returned unchanged.
     */
    public String nulltoempty(String str)
    {
        if(str==null || str.equals("null") || str.equals(""))
        {
            str="";
        }
        return str;
    }

    public void setAct(String act) {
        this.act =nulltoempty( act);
    }

    public void setActCD(String actCD) {
        this.actCD =nulltoempty( actCD);
    }

    public void setSectionCD(String sectionCD) {
        this.sectionCD =nulltoempty( sectionCD);
    }
}
