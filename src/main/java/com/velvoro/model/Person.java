/*
 * Carries names of an accused person and of witnesses, together with entry metadata and two
 * optional integers, and moves between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same nine values in the same order, and Android uses the static
 * CREATOR to rebuild instances from a parcel. Any added field must be written and read at the same
 * position in both methods, or every later value is read from the wrong slot.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Person implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling; without it a Person
     * cannot be read back from a Parcel.
     */
    public static final Parcelable.Creator<Person> CREATOR = new PersonCreator();

    private String accusedName;
    private Integer activityType;
    private String addWitnessName;
    private String appearedNotExamName;
    private String clientIp;
    private String enteredBy;
    private String enteredOn;
    private Integer tableId;
    private String witnessName;


    static class PersonCreator implements Creator<Person> {
        PersonCreator() {
        }

        @Override
        public Person createFromParcel(Parcel parcel) {
            return new Person(parcel);
        }

        @Override
        public Person[] newArray(int size) {
            // Used when Android rebuilds an array of Person; the slots start as null.
            return new Person[size];
        }
    }

    /**
     * Reads four strings, then two flagged integers, then three strings, matching writeToParcel
     * exactly.
     */
    protected Person(Parcel parcel) {
        this.accusedName = parcel.readString();
        this.enteredBy = parcel.readString();
        this.enteredOn = parcel.readString();
        this.clientIp = parcel.readString();
        // A leading byte flags whether the nullable Integer follows
        if (parcel.readByte() == 0) {
            this.activityType = null;
        } else {
            this.activityType = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.tableId = null;
        } else {
            this.tableId = parcel.readInt();
        }
        this.witnessName = parcel.readString();
        this.addWitnessName = parcel.readString();
        this.appearedNotExamName = parcel.readString();
    }

    /**
     * Leaves every field null, including both Integer fields.
     */
    public Person() {
    }

    @Override
    public int describeContents() {
        // A value of 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getAccusedName() {
        return this.accusedName;
    }

    public Integer getActivityType() {
        return this.activityType;
    }

    public String getAddWitnessName() {
        return this.addWitnessName;
    }

    public String getAppearedNotExamName() {
        return this.appearedNotExamName;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public String getEnteredBy() {
        return this.enteredBy;
    }

    public String getEnteredOn() {
        return this.enteredOn;
    }

    public Integer getTableId() {
        return this.tableId;
    }

    public String getWitnessName() {
        return this.witnessName;
    }

    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setAddWitnessName(String addWitnessName) {
        this.addWitnessName = addWitnessName;
    }

    public void setAppearedNotExamName(String appearedNotExamName) {
        this.appearedNotExamName = appearedNotExamName;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setEnteredOn(String enteredOn) {
        this.enteredOn = enteredOn;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accusedName);
        parcel.writeString(this.enteredBy);
        parcel.writeString(this.enteredOn);
        parcel.writeString(this.clientIp);
        // A plain writeInt cannot carry null, so a flag byte of 0 stands for null and 1 means an
        // int follows. For example, activityType 5 is written as byte 1 then int 5, and null as
        // byte 0 alone.
        if (this.activityType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.activityType);
        }
        if (this.tableId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.tableId);
        }
        parcel.writeString(this.witnessName);
        parcel.writeString(this.addWitnessName);
        parcel.writeString(this.appearedNotExamName);
    }
}
