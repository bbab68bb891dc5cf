/*
 * Carries one record's case details as plain strings and lets Android pass the record between
 * components as a Parcel. writeToParcel flattens fifteen string fields in a fixed order. CREATOR
 * rebuilds an object through the Parcel constructor, which reads those fields back in the same
 * order. The two lists must stay in step, because Parcel strings carry no names and a swap would
 * silently put each value in the wrong field. rowseq and the three department-name fields are not
 * written, so they come back null after a round trip.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one received or sent record. Code outside this package and its subclasses
 * gets instances through CREATOR, or holding only an eproc id through the public constructor.
 */
public class ReceivedSentModel implements Parcelable {

    /**
     * Android calls createFromParcel when unpacking, and it delegates to the protected Parcel
     * constructor, so the read order is defined in one place.
     */
    public static final Creator<ReceivedSentModel> CREATOR = new Creator<ReceivedSentModel>() {
        @Override
        public ReceivedSentModel createFromParcel(Parcel in) {
            return new ReceivedSentModel(in);
        }

        @Override
        public ReceivedSentModel[] newArray(int size) {
            // Returns an array of the requested size whose slots all start out null.
            return new ReceivedSentModel[size];
        }
    };
    /**
     * These public fields can be assigned directly, but only some have setters. ioName,
     * markedName, fir_date, caseTypeDesc, stateDesc, fromOfficer, fir_num and eprocid are set only
     * by direct assignment or by a constructor.
     */
    public String eprocid, ioName, psDesc, complName, districtDesc;
    public String fir_num, subject, firnodate, dairyNo, dairyDate, markedName, fir_date, caseTypeDesc, stateDesc, fromOfficer;
    /**
     * Boxed Integer that stays null until setRowseq is called, and getRowseq returns it boxed, so
     * callers that unbox it must check for null first.
     */
    private Integer rowseq;
    private String nameOfDept;
    private String nameOfDeptmaredto;
    private String nameOfDeptMarkedby;
    private String legal_opin_mode;

    /**
     * Every other field stays null, so parceling such an object sends fourteen nulls and the id.
     * writeString accepts null, and the reader gets null back.
     */
    public ReceivedSentModel(String eprocid) {
        this.eprocid = eprocid;
    }

    /**
     * Each readString consumes the next value, so a value's position decides which field it lands
     * in, not the field name. For example, subject is always the first value and fromOfficer the
     * fifteenth.
     */
    protected ReceivedSentModel(Parcel in) {
        subject = in.readString();
        eprocid = in.readString();

        fir_num = in.readString();
        stateDesc = in.readString();
        firnodate = in.readString();
        complName = in.readString();
        ioName = in.readString();
        districtDesc = in.readString();


        dairyNo = in.readString();
        dairyDate = in.readString();

        markedName = in.readString();
        fir_date = in.readString();
        psDesc = in.readString();
        caseTypeDesc = in.readString();

        fromOfficer = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, since every written value is a
        // string.
        return 0;
    }

    public String getCaseTypeDesc() {

        return caseTypeDesc;
    }

    public String getComplName() {
        return complName;
    }

    public String getDairyDate() {
        return dairyDate;
    }

    public String getDairyNo() {
        return dairyNo;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public String getEprocid() {
        return eprocid;
    }

    public String getFir_date() {
        return fir_date;
    }

    public String getFir_num() {
        return fir_num;
    }


    public String getFirnodate() {
        return firnodate;
    }

    public String getFromOfficer() {
        return fromOfficer;
    }

    public String getIoName() {
        return ioName;
    }

    public String getMarkedName() {
        return markedName;
    }

    public String getNameOfDept() {
        return nameOfDept;
    }

    public String getNameOfDeptMarkedby() {
        return nameOfDeptMarkedby;
    }

    public String getNameOfDeptmaredto() {
        return nameOfDeptmaredto;
    }

    /**
     * getPs and setPs read and write psDesc; there is no accessor named after psDesc itself.
     */
    public String getPs() {
        return psDesc;
    }

    public Integer getRowseq() {
        return rowseq;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getSubject() {
        return subject;
    }

    public void setComplName(String complName) {
        this.complName = complName;
    }

    public void setDairyDate(String dairyDate) {
        this.dairyDate = dairyDate;
    }

    public void setDairyNo(String dairyNo) {
        this.dairyNo = dairyNo;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public void setFirnodate(String firnodate) {
        this.firnodate = firnodate;
    }

    public void setNameOfDept(String nameOfDept) {
        this.nameOfDept = nameOfDept;
    }

    public void setNameOfDeptMarkedby(String nameOfDeptMarkedby) {
        this.nameOfDeptMarkedby = nameOfDeptMarkedby;
    }

    public void setNameOfDeptmaredto(String nameOfDeptmaredto) {
        this.nameOfDeptmaredto = nameOfDeptmaredto;
    }

    public void setPs(String psDesc) {
        this.psDesc = psDesc;
    }

    public void setRowseq(Integer rowseq) {
        this.rowseq = rowseq;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Every field is written the same way whatever flags holds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Same order as the Parcel constructor reads
        dest.writeString(subject);
        dest.writeString(eprocid);
        dest.writeString(fir_num);
        dest.writeString(stateDesc);
        dest.writeString(firnodate);
        dest.writeString(complName);
        dest.writeString(ioName);
        dest.writeString(districtDesc);

        dest.writeString(dairyNo);
        dest.writeString(dairyDate);
        dest.writeString(markedName);
        dest.writeString(fir_date);
        dest.writeString(psDesc);
        dest.writeString(caseTypeDesc);
        dest.writeString(fromOfficer);

    }
}
