/*
 * Holds one bail-opposed entry: a serial number, a count of accused, an accused-name status,
 * remarks and a list of Person entries. It can travel inside an Android Parcel. writeToParcel and
 * the Parcel constructor must read and write the same fields in the same order: srno,
 * numberofAccused, accusedNameStatus, remarks, then personList. Only these five fields go through
 * the parcel.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BailOpposedPojo extends CommanPerformancePojo implements Parcelable {

    /**
     * Android uses this factory to rebuild instances and arrays from a Parcel; it hands each
     * Parcel to the protected constructor.
     */
    public static final Creator<BailOpposedPojo> CREATOR = new Creator<BailOpposedPojo>() {
        @Override
        public BailOpposedPojo createFromParcel(Parcel in) {
            return new BailOpposedPojo(in);
        }

        @Override
        public BailOpposedPojo[] newArray(int size) {
            return new BailOpposedPojo[size];
        }
    };
    private String accusedNameStatus;
    private Integer numberofAccused;
    private List<Person> personList;
    private String remarks;
    private Integer srno;

    public BailOpposedPojo() {
        super();
    }

    /**
     * Each Integer is preceded by a flag byte, where 0 means null and anything else means an int
     * follows. Changing the read order here without changing writeToParcel would misread every
     * later field.
     */
    protected BailOpposedPojo(Parcel in) {
        if (in.readByte() == 0) {
            srno = null;
        } else {
            srno = in.readInt();
        }
        if (in.readByte() == 0) {
            numberofAccused = null;
        } else {
            numberofAccused = in.readInt();
        }
        accusedNameStatus = in.readString();
        remarks = in.readString();
        // The Person entries are rebuilt with Person.CREATOR, matching writeTypedList in
        // writeToParcel.
        personList = in.createTypedArrayList(Person.CREATOR);
    }

    public String getAccusedNameStatus() {
        return accusedNameStatus;
    }

    public Integer getNumberofAccused() {
        return numberofAccused;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSrno() {
        return srno;
    }

    public void setAccusedNameStatus(String accusedNameStatus) {
        this.accusedNameStatus = accusedNameStatus;
    }

    public void setNumberofAccused(Integer numberofAccused) {
        this.numberofAccused = numberofAccused;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (srno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(srno);
        }
        if (numberofAccused == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberofAccused);
        }
        dest.writeString(accusedNameStatus);
        dest.writeString(remarks);
        dest.writeTypedList(personList);
    }
}
