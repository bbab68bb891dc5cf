/*
 * Describes a court with a name, a police station code and description, and a serial number, and
 * lets Android pass it between components as a Parcelable.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Court implements Parcelable {
    /**
     * Reads courtName, psCode, psDesc and then srno, the same order writeToParcel writes them, so
     * both methods must change together if a field is added or moved.
     */
    protected Court(Parcel in) {
        courtName = in.readString();
        psCode = in.readString();
        psDesc = in.readString();
        srno = in.readInt();
    }

    public Court() {
    }

    public static final Creator<Court> CREATOR = new Creator<Court>() {
        @Override
        public Court createFromParcel(Parcel in) {

            return new Court(in);
        }

        @Override
        public Court[] newArray(int size) {
            return new Court[size];
        }
    };

    public String courtName;

    /**
     * psCode and psDesc have no accessors and are reached only as public fields.
     */
    public String psCode;
    public String psDesc;
    public int srno;


    public String getCourtName()
    {
        return courtName;
    }
    public int getSrno()
    {
        return srno;
    }

    public void setCourtName(String courtName)
    {
        this.courtName =courtName;

    }
    public void setSrno(int srno)
    {
        this.srno =srno;

    }
    /**
     * Returns courtName alone, so srno and the station fields never appear in the text form.
     */
    @Override

    public String toString()
    {
        return courtName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courtName);
        dest.writeString(psCode);
        dest.writeString(psDesc);
        dest.writeInt(srno);
    }
}
