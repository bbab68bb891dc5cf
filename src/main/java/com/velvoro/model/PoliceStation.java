/*
 * Represents a police station by code, district code and description, and travels between Android
 * components as a Parcelable whose write and read sides both use the order psCode, districtCode,
 * psDesc.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliceStation implements Parcelable {
    public static final Parcelable.Creator<PoliceStation> CREATOR = new PoliceStationCreator();

    public int psCode;
    /**
     * Has no accessors but is still parcelled, so it survives a round trip only because both sides
     * include it.
     */
    public String districtCode;
    public String psDesc;


    static class PoliceStationCreator implements Creator<PoliceStation> {
        PoliceStationCreator() {
        }

        @Override
        public PoliceStation createFromParcel(Parcel parcel) {
            return new PoliceStation(parcel);
        }

        @Override
        public PoliceStation[] newArray(int size) {
            return new PoliceStation[size];
        }
    }

    public PoliceStation(Parcel parcel) {
        this.psCode = parcel.readInt();
        this.districtCode = parcel.readString();
        this.psDesc = parcel.readString();
    }

    public PoliceStation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPsCode() {
        return this.psCode;
    }

    public String getPsDesc() {
        return this.psDesc;
    }

    public void setPsCode(int psCode) {
        this.psCode = psCode;
    }

    public void setPsDesc(String psDesc) {
        this.psDesc = psDesc;
    }

    @Override
    public String toString() {
        // Returns psDesc alone, so text rendering of a station shows only its description.
        return this.psDesc;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.psCode);
        parcel.writeString(this.districtCode);
        parcel.writeString(this.psDesc);
    }
}
