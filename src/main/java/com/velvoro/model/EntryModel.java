/*
 * Holds one entry of case activity as a flat mutable bean. It stores identifying strings such as
 * district, ps, firNo, firYear, cnrNum and courtCode, plus an activity type and date, per-stage
 * counts and remarks, several name lists and a pending/dispose flag. Each setter stores its
 * argument as given, with no parsing, validation, trimming or copying, so dates and counts stay
 * text and lists are shared with whoever set them. The class defines no equals, hashCode or
 * toString, so instances compare by identity.
 */
package com.velvoro.model;

import java.util.List;

public class EntryModel {
    /**
     * A single String kept apart from accusedNamesList. Nothing updates one when the other
     * changes, so a caller that fills both must keep them consistent.
     */
    public String accusedNameStatus;
    /**
     * Every List field here stays null until its setter runs and is held by reference. Adding to
     * the list a caller passed in also changes what this entry returns.
     */
    public List<String> accusedNamesList;
    /**
     * The underscore name carries into getAcquital_convicted and setAcquital_convicted, so tools
     * that map bean properties see the property as acquital_convicted.
     */
    public String acquital_convicted;
    public String actSection;
    /**
     * activityDate, adjournmentRequestDate and nextHearingDate are plain Strings with no enforced
     * format. Sorting them as text matches date order only if every writer uses the same
     * zero-padded, year-first layout.
     */
    public String activityDate;
    public String activityType;
    public String adjournmentRequestDate;
    /**
     * caseRefNum and caseRefType are separate strings; nothing here checks that a number belongs
     * to the given type.
     */
    public String caseRefNum;
    public String caseRefType;
    public String cnrNum;
    public String courtCode;
    public String district;
    /**
     * firNo and firYear are stored separately, so a key built from this entry needs both values
     * together.
     */
    public String firNo;
    public String firYear;
    /**
     * Name lists sit beside String count fields such as noOfChargesheetedWitnessExamined, but
     * nothing derives one from the other. For example, a list of three names stored with a count
     * of "2" is kept exactly as set.
     */
    public List<String> listOfAccusedInJudgementDelivered;
    public List<String> listOfChargesheetedWitnessExamined;
    public List<String> listOfChargesheetedWitnessNames;
    public List<String> listOfDefenceWitnessName;
    public List<String> listOfWitnessExaminedNameInFinalArgs;
    public String nextHearingDate;
    /**
     * noOfAccusedChargedFramed and noOfAccusedInChargedFramed are two distinct fields with their
     * own accessors, and writing one leaves the other unchanged.
     */
    public String noOfAccusedChargedFramed;
    public String noOfAccusedDisCharged;
    public String noOfAccusedInBailOpposed;
    public String noOfAccusedInChargedFramed;
    /**
     * Private, unlike the neighbouring fields, so code outside the class reaches it only through
     * getNoOfAccusedInJudgementDelivered and setNoOfAccusedInJudgementDelivered.
     */
    private String noOfAccusedInJudgementDelivered;
    /**
     * Counts are held as text, so null, an empty string or a non-numeric value is stored as is.
     * Any caller that adds counts must parse them and handle those cases.
     */
    public String noOfChargesheetWitness;
    public String noOfChargesheetedWitnessExamined;
    public String noOfWitnessExaminedInFinalArguments;
    public String ps;
    public String psType;
    /**
     * Reason and remarks fields are free text with no length or content checks in this class.
     */
    public String reasonForAdjournment;
    public String reasonForDischarged;
    public String remarksInBailOpposed;
    public String remarksInFinalArguments;
    public String remarksInJudgementDelivered;
    public String remarksInWitness;
    /**
     * status is an open String kept separately from statusPendingDispose, and setting one never
     * updates the other.
     */
    public String status;
    /**
     * A primitive, so it reads false until set. Its getter uses the is prefix, which gives bean
     * tools the property name statusPendingDispose.
     */
    public boolean statusPendingDispose;

    public String getAccusedNameStatus() {
        return this.accusedNameStatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * alter this entry.
     */
    public List<String> getAccusedNamesList() {
        return this.accusedNamesList;
    }

    public String getAcquital_convicted() {
        return this.acquital_convicted;
    }

    public String getActSection() {
        return this.actSection;
    }

    public String getActivityDate() {
        return this.activityDate;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public String getAdjournmentRequestDate() {
        return this.adjournmentRequestDate;
    }

    public String getCaseRefNum() {
        return this.caseRefNum;
    }

    public String getCaseRefType() {
        return this.caseRefType;
    }

    public String getCnrNum() {
        return this.cnrNum;
    }

    public String getCourtCode() {
        return this.courtCode;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getFirNo() {
        return this.firNo;
    }

    public String getFirYear() {
        return this.firYear;
    }

    public List<String> getListOfAccusedInJudgementDelivered() {
        return this.listOfAccusedInJudgementDelivered;
    }

    public List<String> getListOfChargesheetedWitnessExamined() {
        return this.listOfChargesheetedWitnessExamined;
    }

    public List<String> getListOfChargesheetedWitnessNames() {
        return this.listOfChargesheetedWitnessNames;
    }

    public List<String> getListOfDefenceWitnessName() {
        return this.listOfDefenceWitnessName;
    }

    public List<String> getListOfWitnessExaminedNameInFinalArgs() {
        return this.listOfWitnessExaminedNameInFinalArgs;
    }

    public String getNextHearingDate() {
        return this.nextHearingDate;
    }

    public String getNoOfAccusedChargedFramed() {
        return this.noOfAccusedChargedFramed;
    }

    public String getNoOfAccusedDisCharged() {
        return this.noOfAccusedDisCharged;
    }

    public String getNoOfAccusedInBailOpposed() {
        return this.noOfAccusedInBailOpposed;
    }

    public String getNoOfAccusedInChargedFramed() {
        return this.noOfAccusedInChargedFramed;
    }

    /**
     * The only read path for the private count field; it returns null until the setter runs.
     */
    public String getNoOfAccusedInJudgementDelivered() {
        return this.noOfAccusedInJudgementDelivered;
    }

    public String getNoOfChargesheetWitness() {
        return this.noOfChargesheetWitness;
    }

    public String getNoOfChargesheetedWitnessExamined() {
        return this.noOfChargesheetedWitnessExamined;
    }

    public String getNoOfWitnessExaminedInFinalArguments() {
        return this.noOfWitnessExaminedInFinalArguments;
    }

    public String getPs() {
        return this.ps;
    }

    public String getPsType() {
        return this.psType;
    }

    public String getReasonForAdjournment() {
        return this.reasonForAdjournment;
    }

    public String getReasonForDischarged() {
        return this.reasonForDischarged;
    }

    public String getRemarksInBailOpposed() {
        return this.remarksInBailOpposed;
    }

    public String getRemarksInFinalArguments() {
        return this.remarksInFinalArguments;
    }

    public String getRemarksInJudgementDelivered() {
        return this.remarksInJudgementDelivered;
    }

    public String getRemarksInWitness() {
        return this.remarksInWitness;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isStatusPendingDispose() {
        return this.statusPendingDispose;
    }

    public void setAccusedNameStatus(String accusedNameStatus) {
        this.accusedNameStatus = accusedNameStatus;
    }

    /**
     * Keeps the caller's list reference without copying, and passing null clears the names list.
     */
    public void setAccusedNamesList(List<String> accusedNamesList) {
        this.accusedNamesList = accusedNamesList;
    }

    public void setAcquital_convicted(String acquital_convicted) {
        this.acquital_convicted = acquital_convicted;
    }

    public void setActSection(String actSection) {
        this.actSection = actSection;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAdjournmentRequestDate(String adjournmentRequestDate) {
        this.adjournmentRequestDate = adjournmentRequestDate;
    }

    public void setCaseRefNum(String caseRefNum) {
        this.caseRefNum = caseRefNum;
    }

    public void setCaseRefType(String caseRefType) {
        this.caseRefType = caseRefType;
    }

    public void setCnrNum(String cnrNum) {
        this.cnrNum = cnrNum;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFirNo(String firNo) {
        this.firNo = firNo;
    }

    public void setFirYear(String firYear) {
        this.firYear = firYear;
    }

    public void setListOfAccusedInJudgementDelivered(List<String> listOfAccusedInJudgementDelivered) {
        this.listOfAccusedInJudgementDelivered = listOfAccusedInJudgementDelivered;
    }

    public void setListOfChargesheetedWitnessExamined(List<String> listOfChargesheetedWitnessExamined) {
        this.listOfChargesheetedWitnessExamined = listOfChargesheetedWitnessExamined;
    }

    public void setListOfChargesheetedWitnessNames(List<String> listOfChargesheetedWitnessNames) {
        this.listOfChargesheetedWitnessNames = listOfChargesheetedWitnessNames;
    }

    public void setListOfDefenceWitnessName(List<String> listOfDefenceWitnessName) {
        this.listOfDefenceWitnessName = listOfDefenceWitnessName;
    }

    public void setListOfWitnessExaminedNameInFinalArgs(List<String> listOfWitnessExaminedNameInFinalArgs) {
        this.listOfWitnessExaminedNameInFinalArgs = listOfWitnessExaminedNameInFinalArgs;
    }

    public void setNextHearingDate(String nextHearingDate) {
        this.nextHearingDate = nextHearingDate;
    }

    public void setNoOfAccusedChargedFramed(String noOfAccusedChargedFramed) {
        this.noOfAccusedChargedFramed = noOfAccusedChargedFramed;
    }

    public void setNoOfAccusedDisCharged(String noOfAccusedDisCharged) {
        this.noOfAccusedDisCharged = noOfAccusedDisCharged;
    }

    public void setNoOfAccusedInBailOpposed(String noOfAccusedInBailOpposed) {
        this.noOfAccusedInBailOpposed = noOfAccusedInBailOpposed;
    }

    public void setNoOfAccusedInChargedFramed(String noOfAccusedInChargedFramed) {
        this.noOfAccusedInChargedFramed = noOfAccusedInChargedFramed;
    }

    public void setNoOfAccusedInJudgementDelivered(String noOfAccusedInJudgementDelivered) {
        this.noOfAccusedInJudgementDelivered = noOfAccusedInJudgementDelivered;
    }

    public void setNoOfChargesheetWitness(String noOfChargesheetWitness) {
        this.noOfChargesheetWitness = noOfChargesheetWitness;
    }

    public void setNoOfChargesheetedWitnessExamined(String noOfChargesheetedWitnessExamined) {
        this.noOfChargesheetedWitnessExamined = noOfChargesheetedWitnessExamined;
    }

    public void setNoOfWitnessExaminedInFinalArguments(String noOfWitnessExaminedInFinalArguments) {
        this.noOfWitnessExaminedInFinalArguments = noOfWitnessExaminedInFinalArguments;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public void setReasonForAdjournment(String reasonForAdjournment) {
        this.reasonForAdjournment = reasonForAdjournment;
    }

    public void setReasonForDischarged(String reasonForDischarged) {
        this.reasonForDischarged = reasonForDischarged;
    }

    public void setRemarksInBailOpposed(String remarksInBailOpposed) {
        this.remarksInBailOpposed = remarksInBailOpposed;
    }

    public void setRemarksInFinalArguments(String remarksInFinalArguments) {
        this.remarksInFinalArguments = remarksInFinalArguments;
    }

    public void setRemarksInJudgementDelivered(String remarksInJudgementDelivered) {
        this.remarksInJudgementDelivered = remarksInJudgementDelivered;
    }

    public void setRemarksInWitness(String remarksInWitness) {
        this.remarksInWitness = remarksInWitness;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusPendingDispose(boolean statusPendingDispose) {
        this.statusPendingDispose = statusPendingDispose;
    }
}
