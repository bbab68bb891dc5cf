/*
 * Holds one record as a plain mutable bean whose fields are all strings: each getter returns its
 * field, and each setter stores its argument as given. The one exception is setRegistrationdate,
 * which cuts its input at the first capital T before storing it. Nothing is parsed or validated,
 * so ages, years, dates, phone numbers and identifiers stay as whatever text the caller supplied.
 * The fields have no links between them, so values that could be derived from one another, such as
 * the registration date and year, can be set separately and can disagree.
 */
package com.velvoro.model;

/**
 * No constructor is declared, so the class gets Java's default no-argument constructor and every
 * field starts as null. A getter returns null until its setter has been called. Unlike IoDetails,
 * null is never turned into an empty string here. equals and hashCode are not overridden, so two
 * instances holding the same values are still different keys in a set or map.
 */
public class FirDataIcjs {


    /**
     * Kept as text and never checked for uniqueness. Equality of records still goes by object
     * identity, not by this value.
     */
    private String id;
    private String category;
    private String fullname;
    private String iocode;
    private String address;
    private String iodetail;
    private String district;
    private String firserialnumber;
    private String firregnum;
    /**
     * This is the only field whose setter changes the value before storing it. It keeps only the
     * text before the first capital T, so getRegistrationdate never returns anything from that T
     * onward.
     */
    private String registrationdate;
    private String firstatus;
    private String policestation;

    private String fircontent;
    private String actsection;
    private String chargsheetedornot;
    private String firunoccured;
    private String disposalnature;
    /**
     * Stored verbatim, unlike registrationdate, so a time portion here is kept in full.
     */
    private String timestamp;
    /**
     * Set on its own and never derived from registrationdate. The code keeps no check that the two
     * agree.
     */
    private String registrationyear;
    private String version;
    private String firrecordsyncon;
    private String categorysyncon;
    private String recordsyncon;
    private String state;
    private String email;
    /**
     * Phone numbers are plain strings, so leading zeros and symbols such as plus signs survive
     * unchanged.
     */
    private String mobile1;
    private String nationality;
    /**
     * Independent of mobile1. Nothing requires either one to be set, or the two to differ.
     */
    private String mobile2;
    private String gender;
    private String majorhead;
    private String minorhead;
    private String actiontaken;
    private String casegist;
    private String castecategory;
    private String categoryinfo1;
    private String categoryinfo2;
    private String castetribe;
    private String crimeconused;
    private String crimedtlsrno;
    private String crimeoccurrenceplace;
    private String crimedtlsyncon;
    private String crimemethod;
    private String crimemotive;
    /**
     * Held separately from age and yearofbirth. None of the three is computed from, or checked
     * against, the others.
     */
    private String dateofbirth;
    private String crimeprepdate;
    private String educationqualification;
    private String firtype;
    private String incomegroup;
    private String injurydetails;
    private String juvenile;
    private String languagedialect;
    private String livingstatus;
    /**
     * Text, not a number. A caller that needs arithmetic must parse it and handle non-numeric or
     * null values itself.
     */
    private String age;
    private String anyphisicalevidence;
    /**
     * Stored unmasked and unformatted, exactly as passed to the setter.
     */
    private String addharnumber;
    private String alias1;
    private String alias2;
    private String maritalstatus;
    private String nationalidtype;
    private String occupation;
    private String physicalfeature;
    private String relationtype;
    private String relativename;
    private String religion;
    private String subcategory;

    /**
     * Another free-text field. A blank or non-numeric year is accepted as it is.
     */
    private String yearofbirth;



    /**
     * This and every getter after it return the field directly, with no default. Expect null for
     * anything never set.
     */
    public String getActiontaken() {
        return actiontaken;
    }

    public String getActsection() {
        return actsection;
    }

    public String getAddharnumber() {
        return addharnumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAlias1() {
        return alias1;
    }

    public String getAlias2() {
        return alias2;
    }

    public String getAnyphisicalevidence() {
        return anyphisicalevidence;
    }

    public String getCasegist() {
        return casegist;
    }

    public String getCastecategory() {
        return castecategory;
    }

    public String getCastetribe() {
        return castetribe;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryinfo1() {
        return categoryinfo1;
    }

    public String getCategoryinfo2() {
        return categoryinfo2;
    }

    public String getCategorysyncon() {
        return categorysyncon;
    }

    public String getChargsheetedornot() {
        return chargsheetedornot;
    }

    public String getCrimeconused() {
        return crimeconused;
    }

    public String getCrimedtlsrno() {
        return crimedtlsrno;
    }

    public String getCrimedtlsyncon() {
        return crimedtlsyncon;
    }

    public String getCrimemethod() {
        return crimemethod;
    }

    public String getCrimemotive() {
        return crimemotive;
    }

    public String getCrimeoccurrenceplace() {
        return crimeoccurrenceplace;
    }

    public String getCrimeprepdate() {
        return crimeprepdate;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public String getDisposalnature() {
        return disposalnature;
    }

    public String getDistrict() {
        return district;
    }

    public String getEducationqualification() {
        return educationqualification;
    }

    public String getEmail() {
        return email;
    }

    public String getFircontent() {
        return fircontent;
    }

    public String getFirrecordsyncon() {
        return firrecordsyncon;
    }

    public String getFirregnum() {
        return firregnum;
    }

    public String getFirserialnumber() {
        return firserialnumber;
    }

    public String getFirstatus() {
        return firstatus;
    }

    public String getFirtype() {
        return firtype;
    }

    public String getFirunoccured() {
        return firunoccured;
    }

    public String getFullname() {
        return fullname;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the raw id, which may be null on a freshly created instance.
     */
    public String getId() {
        return id;
    }

    public String getIncomegroup() {
        return incomegroup;
    }

    public String getInjurydetails() {
        return injurydetails;
    }

    public String getIocode() {
        return iocode;
    }

    public String getIodetail() {
        return iodetail;
    }

    public String getJuvenile() {
        return juvenile;
    }

    public String getLanguagedialect() {
        return languagedialect;
    }

    public String getLivingstatus() {
        return livingstatus;
    }

    public String getMajorhead() {
        return majorhead;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public String getMinorhead() {
        return minorhead;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getNationalidtype() {
        return nationalidtype;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPhysicalfeature() {
        return physicalfeature;
    }

    public String getPolicestation() {
        return policestation;
    }

    public String getRecordsyncon() {
        return recordsyncon;
    }

    /**
     * Returns the shortened form stored by setRegistrationdate, not the string the caller
     * originally passed in.
     */
    public String getRegistrationdate() {
        return registrationdate;
    }

    /**
     * Independent of getRegistrationdate, since the year is never extracted from the stored date.
     */
    public String getRegistrationyear() {
        return registrationyear;
    }

    public String getRelationtype() {
        return relationtype;
    }

    public String getRelativename() {
        return relativename;
    }

    public String getReligion() {
        return religion;
    }

    public String getState() {
        return state;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getYearofbirth() {
        return yearofbirth;
    }

    /**
     * This setter and the others below it simply assign the argument, so null and empty strings
     * are stored as they are.
     */
    public void setActiontaken(String actiontaken) {
        this.actiontaken = actiontaken;
    }

    public void setActsection(String actsection) {
        this.actsection = actsection;
    }

    public void setAddharnumber(String addharnumber) {
        this.addharnumber = addharnumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlias1(String alias1) {
        this.alias1 = alias1;
    }

    public void setAlias2(String alias2) {
        this.alias2 = alias2;
    }

    public void setAnyphisicalevidence(String anyphisicalevidence) {
        this.anyphisicalevidence = anyphisicalevidence;
    }

    public void setCasegist(String casegist) {
        this.casegist = casegist;
    }

    public void setCastecategory(String castecategory) {
        this.castecategory = castecategory;
    }

    public void setCastetribe(String castetribe) {
        this.castetribe = castetribe;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryinfo1(String categoryinfo1) {
        this.categoryinfo1 = categoryinfo1;
    }

    public void setCategoryinfo2(String categoryinfo2) {
        this.categoryinfo2 = categoryinfo2;
    }

    public void setCategorysyncon(String categorysyncon) {
        this.categorysyncon = categorysyncon;
    }

    public void setChargsheetedornot(String chargsheetedornot) {
        this.chargsheetedornot = chargsheetedornot;
    }

    public void setCrimeconused(String crimeconused) {
        this.crimeconused = crimeconused;
    }

    public void setCrimedtlsrno(String crimedtlsrno) {
        this.crimedtlsrno = crimedtlsrno;
    }

    public void setCrimedtlsyncon(String crimedtlsyncon) {
        this.crimedtlsyncon = crimedtlsyncon;
    }

    public void setCrimemethod(String crimemethod) {
        this.crimemethod = crimemethod;
    }

    public void setCrimemotive(String crimemotive) {
        this.crimemotive = crimemotive;
    }

    public void setCrimeoccurrenceplace(String crimeoccurrenceplace) {
        this.crimeoccurrenceplace = crimeoccurrenceplace;
    }

    public void setCrimeprepdate(String crimeprepdate) {
        this.crimeprepdate = crimeprepdate;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setDisposalnature(String disposalnature) {
        this.disposalnature = disposalnature;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEducationqualification(String educationqualification) {
        this.educationqualification = educationqualification;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFircontent(String fircontent) {
        this.fircontent = fircontent;
    }

    public void setFirrecordsyncon(String firrecordsyncon) {
        this.firrecordsyncon = firrecordsyncon;
    }

    public void setFirregnum(String firregnum) {
        this.firregnum = firregnum;
    }

    public void setFirserialnumber(String firserialnumber) {
        this.firserialnumber = firserialnumber;
    }

    public void setFirstatus(String firstatus) {
        this.firstatus = firstatus;
    }

    public void setFirtype(String firtype) {
        this.firtype = firtype;
    }

    public void setFirunoccured(String firunoccured) {
        this.firunoccured = firunoccured;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomegroup(String incomegroup) {
        this.incomegroup = incomegroup;
    }

    public void setInjurydetails(String injurydetails) {
        this.injurydetails = injurydetails;
    }

    public void setIocode(String iocode) {
        this.iocode = iocode;
    }

    public void setIodetail(String iodetail) {
        this.iodetail = iodetail;
    }

    public void setJuvenile(String juvenile) {
        this.juvenile = juvenile;
    }

    public void setLanguagedialect(String languagedialect) {
        this.languagedialect = languagedialect;
    }

    public void setLivingstatus(String livingstatus) {
        this.livingstatus = livingstatus;
    }

    public void setMajorhead(String majorhead) {
        this.majorhead = majorhead;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public void setMinorhead(String minorhead) {
        this.minorhead = minorhead;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setNationalidtype(String nationalidtype) {
        this.nationalidtype = nationalidtype;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPhysicalfeature(String physicalfeature) {
        this.physicalfeature = physicalfeature;
    }

    public void setPolicestation(String policestation) {
        this.policestation = policestation;
    }

    public void setRecordsyncon(String recordsyncon) {
        this.recordsyncon = recordsyncon;
    }

    /**
     * split uses a regular expression, but "T" has no special meaning there, so it matches a
     * literal uppercase T only; a lowercase t is not split on. Input with no T is stored
     * unchanged, and an empty string stays empty. Input starting with T yields an empty string,
     * because split keeps the leading empty element. Input made only of T characters gives an
     * empty array, so the [0] access throws ArrayIndexOutOfBoundsException. A null argument throws
     * NullPointerException before anything is stored.
     */
    public void setRegistrationdate(String registrationdate) {
        // keep only the date part of an ISO timestamp
        this.registrationdate = registrationdate.split("T")[0];
    }

    public void setRegistrationyear(String registrationyear) {
        this.registrationyear = registrationyear;
    }

    public void setRelationtype(String relationtype) {
        this.relationtype = relationtype;
    }

    public void setRelativename(String relativename) {
        this.relativename = relativename;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    /**
     * Plain assignment. No date or time part is removed here, unlike in setRegistrationdate.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Last setter. It accepts any text, including null, with no range or format check.
     */
    public void setYearofbirth(String yearofbirth) {
        this.yearofbirth = yearofbirth;
    }

}
