package com.velvoro.model;

/**
 * Plain holder of a state's organisation flags and entry details. Nothing is checked on set: the
 * flags and eneteredOn are free strings, and any field may be null.
 */
public class StateOrg
{

    private String districtFlag;
    private String divisionFlag;
    private String eneteredBy;
    private String eneteredOn;
    private String stateFlag;
    /**
     * Boxed Integer, so unlike a primitive it stays null until set. Unboxing it to int before then
     * throws NullPointerException.
     */
    private Integer statecd;
    private String talukaFlag;

    /**
     * 
     * @return
     *     The districtFlag
     */
    public String getDistrictFlag() {
        return districtFlag;
    }

    /**
     *
     * @return
     *     The divisionFlag
     */
    public String getDivisionFlag() {
        return divisionFlag;
    }

    /**
     * 
     * @return
     *     The eneteredBy
     */
    public String getEneteredBy() {
        return eneteredBy;
    }

    /**
     * 
     * @return
     *     The eneteredOn
     */
    public String getEneteredOn() {
        return eneteredOn;
    }

    /**
     * 
     * @return
     *     The stateFlag
     */
    public String getStateFlag() {
        return stateFlag;
    }

    /**
     * 
     * @return
     *     The statecd
     */
    public Integer getStatecd() {
        return statecd;
    }

    /**
     * 
     * @return
     *     The talukaFlag
     */
    public String getTalukaFlag() {
        return talukaFlag;
    }

    /**
     * 
     * @param districtFlag
     *     The districtFlag
     */
    public void setDistrictFlag(String districtFlag) {
        this.districtFlag = districtFlag;
    }

    /**
     *
     * @param divisionFlag
     *     The divisionFlag
     */
    public void setDivisionFlag(String divisionFlag) {
        this.divisionFlag = divisionFlag;
    }

    /**
     * 
     * @param eneteredBy
     *     The eneteredBy
     */
    public void setEneteredBy(String eneteredBy) {
        this.eneteredBy = eneteredBy;
    }

    /**
     * 
     * @param eneteredOn
     *     The eneteredOn
     */
    public void setEneteredOn(String eneteredOn) {
        this.eneteredOn = eneteredOn;
    }

    /**
     * 
     * @param stateFlag
     *     The stateFlag
     */
    public void setStateFlag(String stateFlag) {
        this.stateFlag = stateFlag;
    }

    /**
     * 
     * @param statecd
     *     The statecd
     */
    public void setStatecd(Integer statecd) {
        this.statecd = statecd;
    }

    /**
     * 
     * @param talukaFlag
     *     The talukaFlag
     */
    public void setTalukaFlag(String talukaFlag) {
        this.talukaFlag = talukaFlag;
    }

}
