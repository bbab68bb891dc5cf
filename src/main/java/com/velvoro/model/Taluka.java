package com.velvoro.model;

/**
 * Name and code pair. talukaCd is a boxed Integer and stays null until set, so unboxing it before
 * then throws NullPointerException.
 */
public class Taluka
{

    private Integer talukaCd;
    private String talukaDesc;

    /**
     *
     * @return
     * The talukaCd
     */
    public Integer getTalukaCd() {
        return talukaCd;
    }

    /**
     *
     * @return
     * The talukaDesc
     */
    public String getTalukaDesc() {
        return talukaDesc;
    }

    /**
     *
     * @param talukaCd
     * The talukaCd
     */
    public void setTalukaCd(Integer talukaCd) {
        this.talukaCd = talukaCd;
    }

    /**
     *
     * @param talukaDesc
     * The talukaDesc
     */
    public void setTalukaDesc(String talukaDesc) {
        this.talukaDesc = talukaDesc;
    }

    /**
     * Display text is talukaDesc only.
     */
    @Override
    public String toString()
    {
        return talukaDesc;
    }
}
