/*
 * Carries dashboard figures between Android components through a Parcel: eight int counters and
 * type codes, plus Strings for dates, names, further counts and the recv/sent pairs. The protected
 * Parcel constructor and writeToParcel walk the fields in one fixed sequence, and CREATOR calls
 * that constructor when the platform unparcels an instance. Fields are public and are read or
 * changed directly, with no accessors.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so there is no no-argument constructor.
 */
public class DashboardDetails implements Parcelable {
    public int activityType;
    public int legalOpinionDutrCount;
    public int legaldutrCount;
    public int miscellaneousCount;
    public int miscdutrCount;
    public int otherActivityCount;
    public int otherdutrCount;
    public String activityDesc;
    public int count;
    public String enteredBy;


    public String fromDate;
    public String toDate;

    /**
     * These counts are Strings, unlike the int counters above. They can be null or non-numeric and
     * are parcelled with writeString rather than writeInt.
     */
    public String draftchCount;
    public String courtregCount;
    public String adjourCount;
    public String bailoppCount;
    public String finalargueCount;
    public String judgementCount;
    public String witexamCount;
    public String chframedCount;
    public String fcCount;
    public String ncCount;
    public String pjCount;
    public String legalopCount;
    public String caseDispCount;
    public String totalHCount;

    public String recvDisp;
    public String sentDisp;
    public String recvDfc;
    public String sentDfc;
    public String recvLo;
    public String sentLo;

    /**
     * Reads by position with mixed types: ints and Strings interleave around activityDesc and
     * count. If one side is reordered, string data is read as ints or the reverse, and every later
     * field is corrupted.
     */
    protected DashboardDetails(Parcel in) {
        activityType = in.readInt();
        legalOpinionDutrCount = in.readInt();
        legaldutrCount = in.readInt();
        miscellaneousCount = in.readInt();
        miscdutrCount = in.readInt();
        otherActivityCount = in.readInt();
        otherdutrCount = in.readInt();
        activityDesc = in.readString();
        // count is an int read between two Strings, so its place here must match writeInt(count)
        // in writeToParcel.
        count = in.readInt();
        enteredBy = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        draftchCount = in.readString();
        courtregCount = in.readString();
        adjourCount = in.readString();
        bailoppCount = in.readString();
        finalargueCount = in.readString();
        judgementCount = in.readString();
        witexamCount = in.readString();
        chframedCount = in.readString();
        fcCount = in.readString();
        ncCount = in.readString();
        pjCount = in.readString();
        legalopCount = in.readString();
        caseDispCount = in.readString();
        totalHCount = in.readString();
        recvDisp = in.readString();
        sentDisp = in.readString();
        recvDfc = in.readString();
        sentDfc = in.readString();
        recvLo = in.readString();
        sentLo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is never read, so the output is the same for every flag value.
        dest.writeInt(activityType);
        dest.writeInt(legalOpinionDutrCount);
        dest.writeInt(legaldutrCount);
        dest.writeInt(miscellaneousCount);
        dest.writeInt(miscdutrCount);
        dest.writeInt(otherActivityCount);
        dest.writeInt(otherdutrCount);
        dest.writeString(activityDesc);
        dest.writeInt(count);
        dest.writeString(enteredBy);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(draftchCount);
        dest.writeString(courtregCount);
        dest.writeString(adjourCount);
        dest.writeString(bailoppCount);
        dest.writeString(finalargueCount);
        dest.writeString(judgementCount);
        dest.writeString(witexamCount);
        dest.writeString(chframedCount);
        dest.writeString(fcCount);
        dest.writeString(ncCount);
        dest.writeString(pjCount);
        dest.writeString(legalopCount);
        dest.writeString(caseDispCount);
        dest.writeString(totalHCount);

        // Same order as the Parcel constructor reads them
        dest.writeString(recvDisp);
        dest.writeString(sentDisp);
        dest.writeString(recvDfc);
        dest.writeString(sentDfc);
        dest.writeString(recvLo);
        dest.writeString(sentLo);
    }

    /**
     * The platform finds this field by its exact name, CREATOR, when unparceling. newArray returns
     * an array of the requested size with every slot null.
     */
    public static final Creator<DashboardDetails> CREATOR = new Creator<DashboardDetails>() {
        @Override
        public DashboardDetails createFromParcel(Parcel in) {
            return new DashboardDetails(in);
        }

        @Override
        public DashboardDetails[] newArray(int size) {
            return new DashboardDetails[size];
        }
    };
}
