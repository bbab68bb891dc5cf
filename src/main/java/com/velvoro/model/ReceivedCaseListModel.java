/*
 * Carries one received-case list row as eleven strings covering case and registration numbers,
 * dates, court, department and disposal details, and passes between Android components as a
 * Parcelable. The only constructor reads from a Parcel and is protected, so outside the package
 * and its subclasses new instances come through CREATOR. Values are otherwise reached through the
 * public fields or the read-only getters.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivedCaseListModel implements Parcelable {
    /**
     * Android finds this field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ReceivedCaseListModel> CREATOR = new ReceivedCaseListModelCreator();

    public String casenumber;
    public String courtdesc;
    public String dateofdecision;
    public String dateoffilling;
    public String dateofregistration;
    public String deptname;
    public String disposalTypeDesc;
    public String eprocId;

    public String registrationnumber;
    public String registrationyear;
    public String rowSeq;


    static class ReceivedCaseListModelCreator implements Creator<ReceivedCaseListModel> {
        ReceivedCaseListModelCreator() {
        }

        @Override
        public ReceivedCaseListModel createFromParcel(Parcel parcel) {
            return new ReceivedCaseListModel(parcel);
        }

        @Override
        public ReceivedCaseListModel[] newArray(int size) {
            return new ReceivedCaseListModel[size];
        }
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, starting with
     * registrationyear rather than following declaration order. Swapping any two reads would
     * silently place values in the wrong fields, since all are strings and no type mismatch would
     * show.
     */
    protected ReceivedCaseListModel(Parcel parcel) {
        this.registrationyear = parcel.readString();
        this.dateoffilling = parcel.readString();
        this.casenumber = parcel.readString();
        this.deptname = parcel.readString();
        this.eprocId = parcel.readString();
        this.disposalTypeDesc = parcel.readString();
        this.dateofregistration = parcel.readString();
        this.registrationnumber = parcel.readString();
        this.courtdesc = parcel.readString();
        this.dateofdecision = parcel.readString();
        this.rowSeq = parcel.readString();
    }

    @Override
    public int describeContents() {
        // A value of 0 signals that no file descriptors are included.
        return 0;
    }

    public String getCasenumber() {
        return this.casenumber;
    }

    public String getCourtdesc() {
        return this.courtdesc;
    }

    public String getDateofdecision() {
        return this.dateofdecision;
    }

    public String getDateoffilling() {
        return this.dateoffilling;
    }

    public String getDateofregistration() {
        return this.dateofregistration;
    }

    public String getDeptname() {
        return this.deptname;
    }

    public String getDisposalTypeDesc() {
        return this.disposalTypeDesc;
    }

    public String getEprocId() {
        return this.eprocId;
    }

    public String getRegistrationnumber() {
        return this.registrationnumber;
    }

    public String getRegistrationyear() {
        return this.registrationyear;
    }

    public String getRowSeq() {
        return this.rowSeq;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must stay identical to the Parcel constructor's reads, and a new field
        // must be added at the same position in both.
        parcel.writeString(this.registrationyear);
        parcel.writeString(this.dateoffilling);
        parcel.writeString(this.casenumber);
        parcel.writeString(this.deptname);
        parcel.writeString(this.eprocId);
        parcel.writeString(this.disposalTypeDesc);
        parcel.writeString(this.dateofregistration);
        parcel.writeString(this.registrationnumber);
        parcel.writeString(this.courtdesc);
        parcel.writeString(this.dateofdecision);
        parcel.writeString(this.rowSeq);
    }
}
