/*
 * Pairs an activity id with its description, and uses the description as the printed form.
 */
package com.velvoro.model;

public class ActivityType {
    private String activityDesc;

    private int activityId;

    public String getActivityDesc() {
        return activityDesc;
    }

    /**
     * Boxes the primitive int field, so the result is never null and is 0 when no id was set.
     */
    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Returns only the description, which is null if none was set.
     */
    @Override
    public String toString() {
        return activityDesc;
    }
}
