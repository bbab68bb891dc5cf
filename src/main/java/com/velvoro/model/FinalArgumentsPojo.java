/*
 * Carries the final-arguments stage for Android components: counts of public and defence witnesses
 * to be examined, a name-status string for each, remarks, and two lists of witness name and status
 * entries. It is Parcelable, and the Parcel constructor and writeToParcel must handle the same
 * seven fields in the same order.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinalArgumentsPojo implements Parcelable {
    /**
     * Primitive int counts default to 0 and cannot be null, so unlike the Integer counts in
     * ExaminationPojo they go through the parcel as plain ints with no flag byte.
     */
    private int noOfWitnessExamined;		// public witness to be examined
    private int noOfWitnessDefense;			// defence witness to be examined
    private String witnessExaminedNameStatus; // Witness Examined in CS Name Status
    private String remarks;
    private String witnessDefenceNameStatus; // Defence Witness to Be Exam
    private List<String> witnessExaminedNameList;//witness Name and status
    private List<String> witnessExaminedDefenceList;//witness Name and status


    /**
     * Leaves both counts at 0 and every reference field null until the setters are called.
     */
    public FinalArgumentsPojo() {
    }

    /**
     * The read order matches writeToParcel. remarks is read after witnessDefenceNameStatus even
     * though it is declared before it, because that is the position where it is written.
     */
    protected FinalArgumentsPojo(Parcel in) {
        noOfWitnessExamined = in.readInt();
        noOfWitnessDefense = in.readInt();
        witnessExaminedNameStatus = in.readString();
        witnessDefenceNameStatus = in.readString();
        remarks=in.readString();
        // createStringArrayList returns null when a null list was written, and otherwise returns a
        // new ArrayList.
        witnessExaminedNameList=in.createStringArrayList();
        witnessExaminedDefenceList=in.createStringArrayList();
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding the object; newArray returns an
     * array whose slots are null.
     */
    public static final Creator<FinalArgumentsPojo> CREATOR = new Creator<FinalArgumentsPojo>() {
        @Override
        public FinalArgumentsPojo createFromParcel(Parcel in) {
            return new FinalArgumentsPojo(in);
        }

        @Override
        public FinalArgumentsPojo[] newArray(int size) {
            return new FinalArgumentsPojo[size];
        }
    };

    public int getNoOfWitnessExamined() {
        return noOfWitnessExamined;
    }

    public void setNoOfWitnessExamined(int noOfWitnessExamined) {
        this.noOfWitnessExamined = noOfWitnessExamined;
    }

    public int getNoOfWitnessDefense() {
        return noOfWitnessDefense;
    }

    public void setNoOfWitnessDefense(int noOfWitnessDefense) {
        this.noOfWitnessDefense = noOfWitnessDefense;
    }

    public String getWitnessExaminedNameStatus() {
        return witnessExaminedNameStatus;
    }

    public void setWitnessExaminedNameStatus(String witnessExaminedNameStatus) {
        this.witnessExaminedNameStatus = witnessExaminedNameStatus;
    }

    public String getWitnessDefenceNameStatus() {
        return witnessDefenceNameStatus;
    }

    public void setWitnessDefenceNameStatus(String witnessDefenceNameStatus) {
        this.witnessDefenceNameStatus = witnessDefenceNameStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getWitnessExaminedNameList() {
        return witnessExaminedNameList;
    }

    public void setWitnessExaminedNameList(List<String> witnessExaminedNameList) {
        this.witnessExaminedNameList = witnessExaminedNameList;
    }

    public List<String> getWitnessExaminedDefenceList() {
        return witnessExaminedDefenceList;
    }

    public void setWitnessExaminedDefenceList(List<String> witnessExaminedDefenceList) {
        this.witnessExaminedDefenceList = witnessExaminedDefenceList;
    }

    /**
     * Returns 0 because no file descriptors are among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire format shared with the Parcel constructor: two ints, then two status
     * strings, then remarks, then the two lists. Adding a field means adding it at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(noOfWitnessExamined);
        dest.writeInt(noOfWitnessDefense);
        dest.writeString(witnessExaminedNameStatus);
        dest.writeString(witnessDefenceNameStatus);
        dest.writeString(remarks);
        dest.writeStringList(witnessExaminedNameList);
        dest.writeStringList(witnessExaminedDefenceList);
    }
}
