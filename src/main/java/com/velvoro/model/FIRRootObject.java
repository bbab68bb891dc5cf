/*
 * Holds one FIR record, including charge-sheet entries, victims, accused persons, arrests,
 * witnesses, complainants, act sections, IO details, motive, method and plain text fields. Setters
 * for String fields run the value through nulltoempty, so a String set that way is never null or
 * the text "null". List and object setters store exactly what they are given. Getters return the
 * stored reference unchanged, and any field whose setter was never called is still null.
 */
package com.velvoro.model;

import java.util.List;

public class FIRRootObject {
    private List<ChargeSheeted> chargeSheeted;
    private String placeOfOccurence;
    private List<VictimDetail> victim;
    private IoDetails ioDetails;
    private List<ActSection> actSections;
    private String firRegNum;
    private String minorHead;
    private String majorHead;
    private String generalDiaryNumber;
    private List<PropertiesOfInterest> propertiesOfInterest;
    private String generalDairyEntryDate;
    private Motive motive;
    private List<Witness> witnesses;
    private List<Complainant> complainant;


    private String firDate;
    private List<AccusedList> accusedList;
    private List<ArrestDetail> arrestDetail;

    private String firContent;

    private Method method;

// Setter Methods

    public void setChargeSheeted(List<ChargeSheeted> chargeSheeted) {
        // List and object setters keep the caller's reference; a null argument is stored as null
        // and the list is not copied.
        this.chargeSheeted = chargeSheeted;
    }

    public void setPlaceOfOccurence(String placeOfOccurence) {
        // Normalised through nulltoempty; for example, both setPlaceOfOccurence(null) and
        // setPlaceOfOccurence("null") store "".
        this.placeOfOccurence = nulltoempty(placeOfOccurence);
    }

    public void setVictim(List<VictimDetail> victim) {
        this.victim = victim;
    }

    public void setIoDetails(IoDetails ioDetails) {
        this.ioDetails = ioDetails;
    }

    public void setActSections(List<ActSection> actSections) {
        this.actSections = actSections;
    }

    public void setFirRegNum(String firRegNum) {
        // The same normalisation applies to every String setter below, so getters for these fields
        // return "" instead of null once a setter has run.
        this.firRegNum = nulltoempty(firRegNum);
    }

    public void setMinorHead(String minorHead) {
        this.minorHead = nulltoempty(minorHead);
    }

    public void setMajorHead(String majorHead) {
        this.majorHead = nulltoempty(majorHead);
    }

    public void setGeneralDiaryNumber(String generalDiaryNumber) {
        this.generalDiaryNumber = nulltoempty(generalDiaryNumber);
    }

    public void setPropertiesOfInterest(List<PropertiesOfInterest> propertiesOfInterest) {
        this.propertiesOfInterest = propertiesOfInterest;
    }

    public void setGeneralDairyEntryDate(String generalDairyEntryDate) {
        this.generalDairyEntryDate = nulltoempty(generalDairyEntryDate);
    }

    public void setMotive(Motive motive) {
        this.motive = motive;
    }

    public void setWitnesses(List<Witness> witnesses) {
        this.witnesses = witnesses;
    }

    public void setComplainant(List<Complainant> complainant) {
        this.complainant = complainant;
    }

    public void setFirDate(String firDate) {
        this.firDate = nulltoempty(firDate);
    }

    public void setAccusedList(List<AccusedList> accusedList) {
        this.accusedList = accusedList;
    }

    public void setArrestDetail(List<ArrestDetail> arrestDetail) {
        this.arrestDetail = arrestDetail;
    }

    public void setFirContent(String firContent) {
        this.firContent = nulltoempty(firContent);
    }

    public void setMethod(Method method) {
        this.method = method;
    }

// Getter Methods

    public List<ChargeSheeted> getChargeSheeted() {
        return chargeSheeted;
    }

    public String getPlaceOfOccurence() {
        return placeOfOccurence;
    }

    public List<VictimDetail> getVictim() {
        return victim;
    }

    public IoDetails getIoDetails() {
        return ioDetails;
    }

    public List<ActSection> getActSections() {
        return actSections;
    }

    public String getFirRegNum() {
        return firRegNum;
    }

    public String getMinorHead() {
        return minorHead;
    }

    public String getMajorHead() {
        return majorHead;
    }

    public String getGeneralDiaryNumber() {
        return generalDiaryNumber;
    }

    public List<PropertiesOfInterest> getPropertiesOfInterest() {
        return propertiesOfInterest;
    }

    public String getGeneralDairyEntryDate() {
        return generalDairyEntryDate;
    }

    public Motive getMotive() {
        return motive;
    }

    public List<Witness> getWitnesses() {
        return witnesses;
    }

    public List<Complainant> getComplainant() {
        return complainant;
    }


    public String getFirDate() {
        return firDate;
    }

    public List<AccusedList> getAccusedList() {
        return accusedList;
    }

    public List<ArrestDetail> getArrestDetail() {
        return arrestDetail;
    }

    public String getFirContent() {
        return firContent;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Returns "" for null, for the exact four-letter text "null" and for ""; any other string
     * comes back unchanged. equals is case-sensitive, so "NULL" or " null" are kept. Testing for
     * null first avoids calling equals on a null reference.
     */
    public String nulltoempty(String message) {
        return (message == null || message.equals("null") || message.equals("")) ? "" : message;
    }
}
