/*
 * Carries one registered case and lets Android pass it between components as a Parcel.
 * writeToParcel writes eleven string fields in a fixed order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in exactly that order. Any field added to
 * one must be added at the same position in the other. created_on, petioner, respondent, section
 * and actname are left out of the parcel and come back null after a round trip. The no-argument
 * constructor leaves every field null, to be filled through setters or direct assignment.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisteredCaseListModel implements Parcelable {

    /**
     * createFromParcel delegates to the public Parcel constructor, and newArray returns an array
     * whose slots start null.
     */
    public static final Creator<RegisteredCaseListModel> CREATOR = new Creator<RegisteredCaseListModel>() {
        @Override
        public RegisteredCaseListModel createFromParcel(Parcel in) {
            return new RegisteredCaseListModel(in);
        }

        @Override
        public RegisteredCaseListModel[] newArray(int size) {
            return new RegisteredCaseListModel[size];
        }
    };
    public String created_on;
    /**
     * Private, unlike most fields here, so petioner and respondent can be set only through their
     * setters.
     */
    private String petioner;
    private String respondent;
    public String section;
    public String registrationyear;
    public String casenumber;
    public String judgename;
    public String eprocId;
    public String totalalllength;
    public String dateofregistration;
    public String registrationnumber;
    public String courtdesc;
    public String created_by;
    /**
     * Kept as text; the row sequence is never parsed as a number here.
     */
    public String rowSeq;
    public String casetype;
    public String actname;

    /**
     * Values arrive without names, so position decides the field. The first string read becomes
     * registrationyear and the eleventh becomes casetype, matching writeToParcel.
     */
    public RegisteredCaseListModel(Parcel in) {
        registrationyear = in.readString();
        casenumber = in.readString();
        judgename = in.readString();
        eprocId = in.readString();

        totalalllength = in.readString();
        dateofregistration = in.readString();
        registrationnumber = in.readString();
        courtdesc = in.readString();
        created_by = in.readString();
        rowSeq = in.readString();
        casetype = in.readString();
    }

    /**
     * Leaves every field null; writing such an object to a Parcel sends eleven nulls, which read
     * back as nulls.
     */
    public RegisteredCaseListModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActname() {
        return actname;
    }

    public String getCasenumber() {
        return casenumber;
    }

    public String getCasetype() {
        return casetype;
    }

    public String getCourtdesc() {
        return courtdesc;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDateofregistration() {
        return dateofregistration;
    }

    public String getEprocId() {
        return eprocId;
    }

    public String getJudgename() {
        return judgename;
    }

    public String getPetioner() {
        return petioner;
    }


    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public String getRegistrationyear() {
        return registrationyear;
    }

    public String getRespondent() {
        return respondent;
    }

    public String getRowSeq() {
        return rowSeq;
    }

    public String getSection() {
        return section;
    }

    public String getTotalalllength() {
        return totalalllength;
    }

    public void setActname(String actname) {
        this.actname = actname;
    }

    public void setCasenumber(String casenumber) {
        this.casenumber = casenumber;
    }

    public void setCasetype(String casetype) {
        this.casetype = casetype;
    }

    public void setCourtdesc(String courtdesc) {
        this.courtdesc = courtdesc;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDateofregistration(String dateofregistration) {
        this.dateofregistration = dateofregistration;
    }

    public void setEprocId(String eprocId) {
        this.eprocId = eprocId;
    }

    public void setJudgename(String judgename) {
        this.judgename = judgename;
    }

    public void setPetioner(String petioner) {
        this.petioner = petioner;
    }


    public void setRegistrationnumber(String registrationnumber) {
        this.registrationnumber = registrationnumber;
    }

    public void setRegistrationyear(String registrationyear) {
        this.registrationyear = registrationyear;
    }

    public void setRespondent(String respondent) {
        this.respondent = respondent;
    }

    public void setRowSeq(String rowSeq) {
        this.rowSeq = rowSeq;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTotalalllength(String totalalllength) {
        this.totalalllength = totalalllength;
    }

    /**
     * flags has no effect, and null fields are written as null strings that the constructor reads
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registrationyear);
        dest.writeString(casenumber);
        dest.writeString(judgename);
        dest.writeString(eprocId);
        dest.writeString(totalalllength);
        dest.writeString(dateofregistration);
        dest.writeString(registrationnumber);
        dest.writeString(courtdesc);
        dest.writeString(created_by);
         // rowSeq and casetype must stay the last two writes, since the Parcel constructor reads
         // them last.
         dest.writeString(rowSeq);
         dest.writeString(casetype);


    }
}
