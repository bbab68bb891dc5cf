package com.velvoro.model;

/**
 * Holder for one sub-activity. Every value except subActivityId is a string, stored as given with
 * no checks.
 */
public class SubActivityType
{

    private String activeStatus;
    private String activityDesc;
    /**
     * Kept as a String even though subActivityId is an int. Convert one side before comparing the
     * two.
     */
    private String activityId;
    private String clientIP;
    private String enteredBy;
    private String enteredOn;
    private String stateCode;
    private String subActivityDesc;
    /**
     * Primitive int, so it reads 0 rather than null when never set. That 0 cannot be told apart
     * from a real id of 0.
     */
    private int subActivityId;

    /**
     * 
     * @return
     *     The activeStatus
     */
    public String getActiveStatus() {
        return activeStatus;
    }

    /**
     * 
     * @return
     *     The activityDesc
     */
    public String getActivityDesc() {
        return activityDesc;
    }

    /**
     * 
     * @return
     *     The activityId
     */
    public String getActivityId() {
        return activityId;
    }

    /**
     * 
     * @return
     *     The clientIP
     */
    public String getClientIP() {
        return clientIP;
    }

    /**
     * 
     * @return
     *     The enteredBy
     */
    public String getEnteredBy() {
        return enteredBy;
    }

    /**
     * 
     * @return
     *     The enteredOn
     */
    public String getEnteredOn() {
        return enteredOn;
    }

    /**
     * 
     * @return
     *     The stateCode
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     * 
     * @return
     *     The subActivityDesc
     */
    public String getSubActivityDesc() {
        return subActivityDesc;
    }

    /**
     * 
     * @return
     *     The subActivityId
     */
    public int getSubActivityId() {
        return subActivityId;
    }

    /**
     * 
     * @param activeStatus
     *     The activeStatus
     */
    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    /**
     * 
     * @param activityDesc
     *     The activityDesc
     */
    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    /**
     * 
     * @param activityId
     *     The activityId
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * 
     * @param clientIP
     *     The clientIP
     */
    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    /**
     * 
     * @param enteredBy
     *     The enteredBy
     */
    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    /**
     * 
     * @param enteredOn
     *     The enteredOn
     */
    public void setEnteredOn(String enteredOn) {
        this.enteredOn = enteredOn;
    }

    /**
     * 
     * @param stateCode
     *     The stateCode
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * 
     * @param subActivityDesc
     *     The subActivityDesc
     */
    public void setSubActivityDesc(String subActivityDesc) {
        this.subActivityDesc = subActivityDesc;
    }

    /**
     * 
     * @param subActivityId
     *     The subActivityId
     */
    public void setSubActivityId(int subActivityId) {
        this.subActivityId = subActivityId;
    }

    /**
     * The string form is the description alone, so list displays show subActivityDesc, or null if
     * it was never set.
     */
    @Override
    public String toString()
    {
        return subActivityDesc;
    }

}
