package com.velvoro.model;

/**
 * One accused person's name as ListOfDailyActivity lists it; the list's rows show {@link #toString()}.
 */
public class AccusedName {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
