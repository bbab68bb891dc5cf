/*
 * Holds one row of case-disposal data in nine public string fields and lets Android move it
 * between components as a Parcelable. The Parcel constructor and writeToParcel read and write the
 * fields in one fixed order. CREATOR is the static hook the platform calls to rebuild single
 * instances and arrays from a Parcel.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseDisposalListModel implements Parcelable {
    public String registrationyear;
    public String dateoffiling;
    public String casenumber;
    public String eprocId;
    public String disposalTypeDesc;
    public String dateofregistration;
    public String registrationnumber;
    public String courtdesc;
    public String rowseq;

    /**
     * This is the only declared constructor. Each readString must sit at the same position as its
     * writeString in writeToParcel, so adding, removing or reordering a field here needs the same
     * change there, or every later field is read into the wrong slot.
     */
    protected CaseDisposalListModel(Parcel in) {
        registrationyear = in.readString();
        dateoffiling = in.readString();
        casenumber = in.readString();
        eprocId = in.readString();
        disposalTypeDesc = in.readString();
        dateofregistration = in.readString();
        registrationnumber = in.readString();
        courtdesc = in.readString();
        rowseq = in.readString();
    }

    /**
     * Parcelable requires a static field named CREATOR; newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<CaseDisposalListModel> CREATOR = new Creator<CaseDisposalListModel>() {
        @Override
        public CaseDisposalListModel createFromParcel(Parcel in) {
            return new CaseDisposalListModel(in);
        }

        @Override
        public CaseDisposalListModel[] newArray(int size) {
            return new CaseDisposalListModel[size];
        }
    };

    public String getCasenumber() {
        return casenumber;
    }

    public String getCourtdesc() {
        return courtdesc;
    }

    public String getDateoffilling() {
        return dateoffiling;
    }

    public String getDateofregistration() {
        return dateofregistration;
    }

    public String getDisposalTypeDesc() {
        return disposalTypeDesc;
    }

    public String getEprocId() {
        return eprocId;
    }

    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public String getRegistrationyear() {
        return registrationyear;
    }

    public String getRowseq() {
        return rowseq;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registrationyear);
        dest.writeString(dateoffiling);
        dest.writeString(casenumber);
        dest.writeString(eprocId);
        dest.writeString(disposalTypeDesc);
        dest.writeString(dateofregistration);
        dest.writeString(registrationnumber);
        dest.writeString(courtdesc);
        dest.writeString(rowseq);

    }

}
