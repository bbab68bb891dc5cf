/*
 * Carries one court case record as forty-three String fields and moves it between Android
 * components through a Parcel. writeToParcel and the protected Parcel constructor handle the
 * fields in one fixed sequence, and CREATOR calls that constructor when the platform unparcels an
 * instance, so the two sequences must stay identical. Getters and setters only read and replace
 * single fields; nothing in the class parses, checks or links any value to another.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor. Code
 * outside this package that does not subclass the class cannot call new on it at all and builds
 * instances through CREATOR instead.
 */
public class CourtCases implements Parcelable {
    /**
     * Declaration order has no effect on the parcel layout. Only the sequence in writeToParcel and
     * the Parcel constructor decides it, which is why advocate is declared first yet travels
     * third.
     */
    private String advocate;
    private String actsection;
    private String casecategory;
    private String casenumber;
    private String courtcasenumber;
    /**
     * Dates and years, like decisiondate here, are kept as raw Strings. Whatever format arrives
     * passes through untouched, and no comparison or date arithmetic happens in this class.
     */
    private String decisiondate;
    private String decisionjudgename;
    private String desigcodencname;
    private String dispnaturencname;
    /**
     * nextlistiningdate leads the parcel sequence: it is the first value written and the first
     * read back.
     */
    private String nextlistiningdate;
    private String filingnum;
    private String policestcodencname;
    private String courtnum;
    private String establishmentname;
    private String partyemail;
    private String partycaste;
    private String naturenameinnc;
    private String pendingdisposed;
    private String ncdistrictname;
    private String establishmentcode;
    private String firyear;
    private String filingyear;
    private String purposeprevncname;
    private String respondantname;
    private String filingdate;
    private String registrationyear;
    private String gender;
    private String registrationnum;
    private String registrationcasetypencname;
    private String registrationdate;
    private String purposenextncname;
    private String purposetodayncname;
    private String firno;
    private String firdate;
    private String lastlistiningdate;
    private String ncstatename;
    private String partyname;
    private String policestcodenc;
    private String judgenameinest;
    private String registrationcasetypenameinest;
    private String version;
    private String firstlistiningdate;
    /**
     * uidnumber closes the parcel sequence and is written after version. A new field appended here
     * must also be appended after it in both writeToParcel and the Parcel constructor.
     */
    private String uidnumber;

    /**
     * Reads values by position, with no tags or names, so each readString takes whatever string
     * sits next in the parcel. If this order drifted from writeToParcel, no error would be raised:
     * every value is a String, so values would just land in the wrong fields. For example,
     * swapping the first two lines would put filingnum's text into nextlistiningdate.
     */
    protected CourtCases(Parcel in) {
        // Parcel.readString returns null where writeString was given null. A field that was null
        // before parcelling therefore comes back as null, not as an empty string.
        nextlistiningdate = in.readString();
        filingnum = in.readString();
        advocate = in.readString();
        policestcodencname = in.readString();
        courtnum = in.readString();
        establishmentname = in.readString();
        partyemail = in.readString();
        decisionjudgename = in.readString();
        partycaste = in.readString();
        naturenameinnc = in.readString();
        dispnaturencname = in.readString();
        pendingdisposed = in.readString();
        ncdistrictname = in.readString();
        establishmentcode = in.readString();
        firyear = in.readString();
        filingyear = in.readString();
        purposeprevncname = in.readString();
        respondantname = in.readString();
        desigcodencname = in.readString();
        filingdate = in.readString();
        registrationyear = in.readString();
        gender = in.readString();
        registrationnum = in.readString();
        registrationcasetypencname = in.readString();
        registrationdate = in.readString();
        purposenextncname = in.readString();
        // actsection is declared second but read twenty-seventh. Keep this position in step with
        // its writeString call, not with the declarations.
        actsection = in.readString();
        casenumber = in.readString();
        courtcasenumber = in.readString();
        decisiondate = in.readString();
        purposetodayncname = in.readString();
        firno = in.readString();
        firdate = in.readString();
        lastlistiningdate = in.readString();
        ncstatename = in.readString();
        partyname = in.readString();
        casecategory = in.readString();
        firstlistiningdate = in.readString();
        policestcodenc = in.readString();
        judgenameinest = in.readString();
        registrationcasetypenameinest = in.readString();
        version = in.readString();
        // Reading stops after uidnumber, the forty-third value, matching the forty-three writes.
        uidnumber = in.readString();
    }

    /**
     * Flattens the record for the platform. The flags argument is never read, so the output does
     * not vary with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor relies on. A field added to
        // the class must be written and read at the same position, or the new value and every
        // value after it shift by one slot.
        dest.writeString(nextlistiningdate);
        dest.writeString(filingnum);
        dest.writeString(advocate);
        dest.writeString(policestcodencname);
        dest.writeString(courtnum);
        dest.writeString(establishmentname);
        dest.writeString(partyemail);
        dest.writeString(decisionjudgename);
        dest.writeString(partycaste);
        dest.writeString(naturenameinnc);
        dest.writeString(dispnaturencname);
        dest.writeString(pendingdisposed);
        dest.writeString(ncdistrictname);
        dest.writeString(establishmentcode);
        dest.writeString(firyear);
        dest.writeString(filingyear);
        dest.writeString(purposeprevncname);
        dest.writeString(respondantname);
        dest.writeString(desigcodencname);
        dest.writeString(filingdate);
        dest.writeString(registrationyear);
        dest.writeString(gender);
        dest.writeString(registrationnum);
        dest.writeString(registrationcasetypencname);
        dest.writeString(registrationdate);
        dest.writeString(purposenextncname);
        // Position twenty-seven, matching the read of actsection in the Parcel constructor.
        dest.writeString(actsection);
        dest.writeString(casenumber);
        dest.writeString(courtcasenumber);
        dest.writeString(decisiondate);
        dest.writeString(purposetodayncname);
        dest.writeString(firno);
        dest.writeString(firdate);
        dest.writeString(lastlistiningdate);
        dest.writeString(ncstatename);
        dest.writeString(partyname);
        dest.writeString(casecategory);
        dest.writeString(firstlistiningdate);
        dest.writeString(policestcodenc);
        dest.writeString(judgenameinest);
        dest.writeString(registrationcasetypenameinest);
        dest.writeString(version);
        // Null fields are written too, so every instance fills all forty-three slots regardless of
        // how many fields hold text.
        dest.writeString(uidnumber);
    }

    /**
     * Returns 0 because the class writes only Strings and holds no file descriptors, which is what
     * the CONTENTS_FILE_DESCRIPTOR bit would report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by its exact name, CREATOR, when unparceling. Renaming it or
     * making it non-static stops CourtCases from being read back from an Intent or Bundle.
     */
    public static final Creator<CourtCases> CREATOR = new Creator<CourtCases>() {
        @Override
        public CourtCases createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which this anonymous class can reach
            // because it is nested inside CourtCases.
            return new CourtCases(in);
        }

        @Override
        public CourtCases[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for example three
            // nulls for size 3. Parcel's typed-array readers then fill the slots.
            return new CourtCases[size];
        }
    };

    /**
     * Getters return the stored String as is. The value is null when the parcel carried null for
     * that field or a setter stored null.
     */
    public String getActsection() {
        return actsection;
    }

    public String getAdvocate() {
        return advocate;
    }

    public String getCasecategory() {
        return casecategory;
    }

    public String getCasenumber() {
        return casenumber;
    }

    public String getCourtcasenumber() {
        return courtcasenumber;
    }

    public String getCourtnum() {
        return courtnum;
    }

    public String getDecisiondate() {
        return decisiondate;
    }

    public String getDecisionjudgename() {
        return decisionjudgename;
    }

    public String getDesigcodencname() {
        return desigcodencname;
    }

    public String getDispnaturencname() {
        return dispnaturencname;
    }

    public String getEstablishmentcode() {
        return establishmentcode;
    }

    public String getEstablishmentname() {
        return establishmentname;
    }

    public String getFilingdate() {
        return filingdate;
    }

    public String getFilingnum() {
        return filingnum;
    }

    public String getFilingyear() {
        return filingyear;
    }

    public String getFirdate() {
        return firdate;
    }

    public String getFirno() {
        return firno;
    }

    public String getFirstlistiningdate() {
        return firstlistiningdate;
    }

    public String getFiryear() {
        return firyear;
    }

    public String getGender() {
        return gender;
    }

    public String getJudgenameinest() {
        return judgenameinest;
    }

    public String getLastlistiningdate() {
        return lastlistiningdate;
    }

    public String getNaturenameinnc() {
        return naturenameinnc;
    }

    public String getNcdistrictname() {
        return ncdistrictname;
    }

    public String getNcstatename() {
        return ncstatename;
    }

    public String getNextlistiningdate() {
        return nextlistiningdate;
    }

    public String getPartycaste() {
        return partycaste;
    }

    public String getPartyemail() {
        return partyemail;
    }

    public String getPartyname() {
        return partyname;
    }

    public String getPendingdisposed() {
        return pendingdisposed;
    }

    public String getPolicestcodenc() {
        return policestcodenc;
    }

    public String getPolicestcodencname() {
        return policestcodencname;
    }

    public String getPurposenextncname() {
        return purposenextncname;
    }

    public String getPurposeprevncname() {
        return purposeprevncname;
    }

    public String getPurposetodayncname() {
        return purposetodayncname;
    }

    public String getRegistrationcasetypenameinest() {
        return registrationcasetypenameinest;
    }

    public String getRegistrationcasetypencname() {
        return registrationcasetypencname;
    }

    public String getRegistrationdate() {
        return registrationdate;
    }

    public String getRegistrationnum() {
        return registrationnum;
    }

    public String getRegistrationyear() {
        return registrationyear;
    }

    public String getRespondantname() {
        return respondantname;
    }

    public String getUidnumber() {
        return uidnumber;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter replaces exactly one field, with no validation or trimming, and touches no other
     * field. An empty string or null is stored exactly as given and written back the same way by
     * writeToParcel.
     */
    public void setActsection(String actsection) {
        this.actsection = actsection;
    }

    public void setAdvocate(String advocate) {
        this.advocate = advocate;
    }

    public void setCasecategory(String casecategory) {
        this.casecategory = casecategory;
    }

    public void setCasenumber(String casenumber) {
        this.casenumber = casenumber;
    }

    public void setCourtcasenumber(String courtcasenumber) {
        this.courtcasenumber = courtcasenumber;
    }

    public void setCourtnum(String courtnum) {
        this.courtnum = courtnum;
    }

    public void setDecisiondate(String decisiondate) {
        this.decisiondate = decisiondate;
    }

    public void setDecisionjudgename(String decisionjudgename) {
        this.decisionjudgename = decisionjudgename;
    }

    public void setDesigcodencname(String desigcodencname) {
        this.desigcodencname = desigcodencname;
    }

    public void setDispnaturencname(String dispnaturencname) {
        this.dispnaturencname = dispnaturencname;
    }

    public void setEstablishmentcode(String establishmentcode) {
        this.establishmentcode = establishmentcode;
    }

    public void setEstablishmentname(String establishmentname) {
        this.establishmentname = establishmentname;
    }

    public void setFilingdate(String filingdate) {
        this.filingdate = filingdate;
    }

    public void setFilingnum(String filingnum) {
        this.filingnum = filingnum;
    }

    public void setFilingyear(String filingyear) {
        this.filingyear = filingyear;
    }

    public void setFirdate(String firdate) {
        this.firdate = firdate;
    }

    public void setFirno(String firno) {
        this.firno = firno;
    }

    public void setFirstlistiningdate(String firstlistiningdate) {
        this.firstlistiningdate = firstlistiningdate;
    }

    public void setFiryear(String firyear) {
        this.firyear = firyear;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJudgenameinest(String judgenameinest) {
        this.judgenameinest = judgenameinest;
    }

    /**
     * Listing dates are independent fields. Setting lastlistiningdate does not update
     * nextlistiningdate or firstlistiningdate, and nothing here keeps them in any order.
     */
    public void setLastlistiningdate(String lastlistiningdate) {
        this.lastlistiningdate = lastlistiningdate;
    }

    public void setNaturenameinnc(String naturenameinnc) {
        this.naturenameinnc = naturenameinnc;
    }

    public void setNcdistrictname(String ncdistrictname) {
        this.ncdistrictname = ncdistrictname;
    }

    public void setNcstatename(String ncstatename) {
        this.ncstatename = ncstatename;
    }

    public void setNextlistiningdate(String nextlistiningdate) {
        this.nextlistiningdate = nextlistiningdate;
    }

    public void setPartycaste(String partycaste) {
        this.partycaste = partycaste;
    }

    public void setPartyemail(String partyemail) {
        this.partyemail = partyemail;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    /**
     * pendingdisposed is a free String rather than a boolean or enum, so any value passed in is
     * accepted.
     */
    public void setPendingdisposed(String pendingdisposed) {
        this.pendingdisposed = pendingdisposed;
    }

    public void setPolicestcodenc(String policestcodenc) {
        this.policestcodenc = policestcodenc;
    }

    public void setPolicestcodencname(String policestcodencname) {
        this.policestcodencname = policestcodencname;
    }

    public void setPurposenextncname(String purposenextncname) {
        this.purposenextncname = purposenextncname;
    }

    public void setPurposeprevncname(String purposeprevncname) {
        this.purposeprevncname = purposeprevncname;
    }

    public void setPurposetodayncname(String purposetodayncname) {
        this.purposetodayncname = purposetodayncname;
    }

    public void setRegistrationcasetypenameinest(String registrationcasetypenameinest) {
        this.registrationcasetypenameinest = registrationcasetypenameinest;
    }

    public void setRegistrationcasetypencname(String registrationcasetypencname) {
        this.registrationcasetypencname = registrationcasetypencname;
    }

    public void setRegistrationdate(String registrationdate) {
        this.registrationdate = registrationdate;
    }

    public void setRegistrationnum(String registrationnum) {
        this.registrationnum = registrationnum;
    }

    public void setRegistrationyear(String registrationyear) {
        this.registrationyear = registrationyear;
    }

    public void setRespondantname(String respondantname) {
        this.respondantname = respondantname;
    }

    public void setUidnumber(String uidnumber) {
        this.uidnumber = uidnumber;
    }

    /**
     * version is an ordinary field here. Its value has no effect on how the parcel is read or
     * written.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
