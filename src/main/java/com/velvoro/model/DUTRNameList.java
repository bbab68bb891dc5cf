/*
 * Holds six String name fields with plain accessors and no logic linking them.
 */
package com.velvoro.model;

public class DUTRNameList {

    private String accusedName;
    private String name;
    private String witnessExaminedName;
    /**
     * witnessFlag is stored as a String, not a boolean. Nothing in this class reads it or uses it
     * to choose among the witness name fields.
     */
    private String witnessFlag;
    private String witnessName;
    private String witnessNotExaminedName;

    public String getAccusedName() {
        return this.accusedName;
    }

    public String getName() {
        return this.name;
    }

    public String getWitnessExaminedName() {
        return this.witnessExaminedName;
    }

    public String getWitnessFlag() {
        return this.witnessFlag;
    }

    public String getWitnessName() {
        return this.witnessName;
    }

    public String getWitnessNotExaminedName() {
        return this.witnessNotExaminedName;
    }

    /**
     * Setters store values unchecked, and any field left unset returns null from its getter.
     */
    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWitnessExaminedName(String witnessExaminedName) {
        this.witnessExaminedName = witnessExaminedName;
    }

    public void setWitnessFlag(String witnessFlag) {
        this.witnessFlag = witnessFlag;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public void setWitnessNotExaminedName(String witnessNotExaminedName) {
        this.witnessNotExaminedName = witnessNotExaminedName;
    }
}
