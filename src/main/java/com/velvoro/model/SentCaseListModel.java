/*
 * Represents one row of a case list as eleven strings that travel between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor handle the fields in the same fixed
 * order, and CREATOR invokes that constructor on the receiving side. Every field has a getter, and
 * rowSeq is the only field with a setter.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SentCaseListModel implements Parcelable {

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<SentCaseListModel> CREATOR = new Creator<SentCaseListModel>() {
        @Override
        public SentCaseListModel createFromParcel(Parcel in) {
            return new SentCaseListModel(in);
        }

        @Override
        public SentCaseListModel[] newArray(int size) {
            return new SentCaseListModel[size];
        }
    };
    public String registrationyear;
    public String dateoffilling;
    public String casenumber;
    public String deptname;
    public String eprocId;
    public String disposalTypeDesc;
    public String dateofregistration;
    public String registrationnumber;
    public String courtdesc;
    public String dateofdecision;
    public String rowSeq;

    /**
     * The order of these reads must mirror writeToParcel; swapping two lines on only one side
     * silently exchanges their values, because every field is a string.
     */
    protected SentCaseListModel(Parcel in) {
        registrationyear = in.readString();
        dateoffilling = in.readString();
        casenumber = in.readString();
        deptname = in.readString();
        eprocId = in.readString();
        disposalTypeDesc = in.readString();
        dateofregistration = in.readString();
        registrationnumber = in.readString();
        courtdesc = in.readString();
        dateofdecision = in.readString();
        rowSeq = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. rowSeq is written last, so a value set through setRowSeq before this call
     * is carried over.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registrationyear);
        dest.writeString(dateoffilling);
        dest.writeString(casenumber);
        dest.writeString(deptname);
        dest.writeString(eprocId);
        dest.writeString(disposalTypeDesc);
        dest.writeString(dateofregistration);
        dest.writeString(registrationnumber);
        dest.writeString(courtdesc);
        dest.writeString(dateofdecision);
        dest.writeString(rowSeq);
    }

    public String getCasenumber() {
        return casenumber;
    }

    public String getCourtdesc() {
        return courtdesc;
    }

    public String getDateofdecision() {
        return dateofdecision;
    }

    public String getDateoffilling() {
        return dateoffilling;
    }

    public String getDateofregistration() {
        return dateofregistration;
    }

    public String getDeptname() {
        return deptname;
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

    public String getRowSeq() {
        return rowSeq;
    }

    /**
     * Lets a caller renumber a row after it was built or unparcelled; no other field has a setter,
     * although all of the fields are public.
     */
    public void setRowSeq(String rowSeq) {
        this.rowSeq = rowSeq;
    }
}
