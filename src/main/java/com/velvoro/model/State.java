/*
 * Pairs a state code with its name using getters and setters. toString returns only the name, so a
 * widget that renders items through toString shows the name, and an unset name yields null.
 */
package com.velvoro.model;

public class State
{

    private Integer state_code;
    private String state_name;


    /**
     *
     * @return
     * The state_code
     */
    public Integer getState_code() {
        return state_code;
    }

    /**
     *
     * @return
     * The state_name
     */
    public String getState_name() {
        return state_name;
    }

    /**
     *
     * @param state_code
     * The state_code
     */
    public void setState_code(Integer state_code) {
        this.state_code = state_code;
    }

    /**
     *
     * @param state_name
     * The state_name
     */
    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    @Override
    public String toString()
    {
        return state_name;
    }
}
