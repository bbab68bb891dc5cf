/*
 * Holds one flat, mutable record of case-activity data: identifiers, codes, dates, remarks,
 * counts, name-status strings and person lists, nearly all kept as text. Callers fill it through
 * the setters and read it through the getters; nothing validates, parses or copies the values. To
 * pass it between Android components, writeToParcel writes the fields in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same sequence.
 * Nullable Integer counts carry a presence byte before their value. activityName,
 * sub_activity_name and examinationTypeList are not part of the parcel format, while toString
 * renders every field.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The class defines no equals or hashCode, so two instances with identical field values are still
 * unequal and hash differently in sets and maps. Every setter simply stores its argument, so an
 * instance may hold any mix of null, empty and filled fields, and readers must handle null for
 * each reference field. The only state is the fields below, and nothing here synchronizes access
 * to them.
 */
public class ActivityDetails implements Parcelable {
    /**
     * This and every other plain String field is moved with writeString and readString, which
     * carry a null value through as null. A field that was never set therefore stays null after a
     * parcel round trip, rather than turning into an empty string.
     */
    private String refNo;
    private String psType;
    private String distCode;
    private String appearedNotExamNameStatus;
    private String courtfirno;
    private String courtps;
    private String activityType;
    /**
     * This is a primitive int, so an instance that never had it set reports 0, which cannot be
     * told apart from an explicit 0. In the parcel it goes as a plain int right after
     * activityType, and the reader must take it with readInt at the same spot.
     */
    private int subActivityType;
    private String courtCode;
    private String psCode;
    private String firYear;
    private String firNo;
    private String firyear1;
    private String actSection;
    private String cnrNum;
    private String other;
    private String activityDate;
    private String courtName;
    private String grounds;
    private String accussedName;
    private String brieffacts;
    /**
     * distHead and caseStage are primitive ints like subActivityType, so each defaults to 0. In
     * the parcel they sit as two consecutive ints between brieffacts and stage, and the Parcel
     * constructor reads them back with readInt at that exact position.
     */
    private int distHead;
    private int caseStage;
    private String stage;
    private String eprocid;
    private String caseTypeId;
    /**
     * activityName and sub_activity_name have accessors and appear in toString, but writeToParcel
     * never writes them and the Parcel constructor never assigns them. An instance rebuilt from a
     * parcel therefore holds null for both, whatever the sender had set.
     */
    private String activityName;
    private String sub_activity_name;
    private String psName;
    private String srNo;
    private String nameCount;
    private String distDesc;
    private String section;
    private String accusedId;
    /**
     * These two counts are stored as text. Nothing in this class parses or range-checks them, so a
     * caller that needs a number must convert the value itself and deal with null, empty or
     * non-numeric content.
     */
    private String noOfaAccusedChargeFrame;
    private String noOfAccusedDisCharge;
    private String remarks;
    private String accusedAdd;
    private String addAccusedAdd;
    private String numberofAccused;
    private String accusedNameStatus;
    private String courtCaseNo;
    private String ccNum;
    private String ccDate;
    private String firNonCase;
    private String firDate;
    private String courtRegDate;
    private String chargedFramed;
    private String witnessAppeared;
    private String witnessAppearedNotExam;
    private String witnessExamined;
    private String witnessNotExamined;
    private String additionalWitnessExamined;
    private String judgementFlag;
    private String enteredBy;
    private String enteredOn;
    private String clientIp;
    private String updatedOn;
    private String activityDesc;
    private String activityBy;
    /**
     * noOfCharge and noOfDischarge are also counts held as strings, and they have the same lack of
     * parsing or checking as the accused counts above.
     */
    private String noOfCharge;
    private String noOfDischarge;
    private String stateCode;
    private String divisionCode;
    private String talukaCode;
    private String officeId;
    private String witnessDefExamined;
    private String writtenArgFilled;
    private String defNameStatus;
    private String filledArgument;
    private String judgementType;
    private String fromDate;
    private String toDate;
    private String witnessName;
    private String nameStatus;
    private String nameStatusAdd;
    private String addPersonList;
    private String defwitnessExamined;
    private String acqConFlag;
    private String personreturnlistadd;
    private String adjournmentReqDate;
    private String reason;
    private String nextHearingDate;
    private String userId;
    private String personList;
    private String personreturnlist;
    /**
     * These five counts are boxed Integers, so null ("not given") stays distinct from 0.
     * Parcel.writeInt takes a primitive, so writeToParcel guards each of them with a presence byte
     * instead of writing it directly. A plain writeInt would unbox a null value and throw
     * NullPointerException.
     */
    private Integer defenceWit;
    private Integer witnessGivenUp;
    private Integer hostileWitness;
    private Integer witnessAddedByCourt;
    private Integer defenceWitExam;
    /**
     * examinationTypeList is shown by toString but has no write or read in the parcel code. After
     * an instance crosses a Parcel, the list is null on the receiving side, even if the sender
     * filled it.
     */
    private List<Integer> examinationTypeList;
    private String  nameStatusNew;
    private String   witnessAddedByCourtNameStatus;
    private String   givenUpNameStatus;
    private String    examinedNameStatus;
    private String   hostileNameStatus;
    /**
     * These five lists are declared in one statement but are parceled one by one, in this declared
     * order. They use writeStringList and createStringArrayList, so a null list comes back as null
     * and a non-null list comes back as a new ArrayList with the same strings, whatever List
     * implementation was set.
     */
    private List<String> givenUpPersonList, byCourtPersonList, personListEx, hostilePersonList, personLists;



    /**
     * Builds an empty record: every reference field is null and the three int fields are 0. The
     * only other constructor takes a Parcel. It is protected, so code outside the package and
     * subclasses gets parceled copies through CREATOR.
     */
    public ActivityDetails() {
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getPsType() {
        return psType;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getAppearedNotExamNameStatus() {
        return appearedNotExamNameStatus;
    }

    public void setAppearedNotExamNameStatus(String appearedNotExamNameStatus) {
        this.appearedNotExamNameStatus = appearedNotExamNameStatus;
    }

    public String getCourtfirno() {
        return courtfirno;
    }

    public void setCourtfirno(String courtfirno) {
        this.courtfirno = courtfirno;
    }

    public String getCourtps() {
        return courtps;
    }

    public void setCourtps(String courtps) {
        this.courtps = courtps;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getSubActivityType() {
        return subActivityType;
    }

    public void setSubActivityType(int subActivityType) {
        this.subActivityType = subActivityType;
    }

    public String getCourtCode() {
        return courtCode;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public String getPsCode() {
        return psCode;
    }

    public void setPsCode(String psCode) {
        this.psCode = psCode;
    }

    public String getFirYear() {
        return firYear;
    }

    public void setFirYear(String firYear) {
        this.firYear = firYear;
    }

    public String getFirNo() {
        return firNo;
    }

    public void setFirNo(String firNo) {
        this.firNo = firNo;
    }

    public String getFiryear1() {
        return firyear1;
    }

    public void setFiryear1(String firyear1) {
        this.firyear1 = firyear1;
    }

    public String getActSection() {
        return actSection;
    }

    public void setActSection(String actSection) {
        this.actSection = actSection;
    }

    public String getCnrNum() {
        return cnrNum;
    }

    public void setCnrNum(String cnrNum) {
        this.cnrNum = cnrNum;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getGrounds() {
        return grounds;
    }

    public void setGrounds(String grounds) {
        this.grounds = grounds;
    }

    public String getAccussedName() {
        return accussedName;
    }

    public void setAccussedName(String accussedName) {
        this.accussedName = accussedName;
    }

    public String getBrieffacts() {
        return brieffacts;
    }

    public void setBrieffacts(String brieffacts) {
        this.brieffacts = brieffacts;
    }

    public int getDistHead() {
        return distHead;
    }

    public void setDistHead(int distHead) {
        this.distHead = distHead;
    }

    public int getCaseStage() {
        return caseStage;
    }

    public void setCaseStage(int caseStage) {
        this.caseStage = caseStage;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getEprocid() {
        return eprocid;
    }

    public void setEprocid(String eprocid) {
        this.eprocid = eprocid;
    }

    public String getCaseTypeId() {
        return caseTypeId;
    }

    public void setCaseTypeId(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * This accessor pair reads and writes the field sub_activity_name, but the accessors are
     * spelled Sub_Activity_name. When renaming or searching for this property, look for both
     * spellings.
     */
    public String getSub_Activity_name() {
        return sub_activity_name;
    }

    public void setSub_Activity_name(String sub_activity_name) {
        this.sub_activity_name = sub_activity_name;
    }

    public String getPsName() {
        return psName;
    }

    public void setPsName(String psName) {
        this.psName = psName;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getNameCount() {
        return nameCount;
    }

    public void setNameCount(String nameCount) {
        this.nameCount = nameCount;
    }

    public String getDistDesc() {
        return distDesc;
    }

    public void setDistDesc(String distDesc) {
        this.distDesc = distDesc;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getAccusedId() {
        return accusedId;
    }

    public void setAccusedId(String accusedId) {
        this.accusedId = accusedId;
    }

    public String getNoOfaAccusedChargeFrame() {
        return noOfaAccusedChargeFrame;
    }

    public void setNoOfaAccusedChargeFrame(String noOfaAccusedChargeFrame) {
        this.noOfaAccusedChargeFrame = noOfaAccusedChargeFrame;
    }

    public String getNoOfAccusedDisCharge() {
        return noOfAccusedDisCharge;
    }

    public void setNoOfAccusedDisCharge(String noOfAccusedDisCharge) {
        this.noOfAccusedDisCharge = noOfAccusedDisCharge;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAccusedAdd() {
        return accusedAdd;
    }

    public void setAccusedAdd(String accusedAdd) {
        this.accusedAdd = accusedAdd;
    }

    public String getAddAccusedAdd() {
        return addAccusedAdd;
    }

    public void setAddAccusedAdd(String addAccusedAdd) {
        this.addAccusedAdd = addAccusedAdd;
    }

    public String getNumberofAccused() {
        return numberofAccused;
    }

    public void setNumberofAccused(String numberofAccused) {
        this.numberofAccused = numberofAccused;
    }

    public String getAccusedNameStatus() {
        return accusedNameStatus;
    }

    public void setAccusedNameStatus(String accusedNameStatus) {
        this.accusedNameStatus = accusedNameStatus;
    }

    public String getCourtCaseNo() {
        return courtCaseNo;
    }

    public void setCourtCaseNo(String courtCaseNo) {
        this.courtCaseNo = courtCaseNo;
    }

    public String getCcNum() {
        return ccNum;
    }

    public void setCcNum(String ccNum) {
        this.ccNum = ccNum;
    }

    public String getCcDate() {
        return ccDate;
    }

    public void setCcDate(String ccDate) {
        this.ccDate = ccDate;
    }

    public String getFirNonCase() {
        return firNonCase;
    }

    public void setFirNonCase(String firNonCase) {
        this.firNonCase = firNonCase;
    }

    public String getFirDate() {
        return firDate;
    }

    public void setFirDate(String firDate) {
        this.firDate = firDate;
    }

    public String getCourtRegDate() {
        return courtRegDate;
    }

    public void setCourtRegDate(String courtRegDate) {
        this.courtRegDate = courtRegDate;
    }

    public String getChargedFramed() {
        return chargedFramed;
    }

    public void setChargedFramed(String chargedFramed) {
        this.chargedFramed = chargedFramed;
    }

    public String getWitnessAppeared() {
        return witnessAppeared;
    }

    public void setWitnessAppeared(String witnessAppeared) {
        this.witnessAppeared = witnessAppeared;
    }

    public String getWitnessAppearedNotExam() {
        return witnessAppearedNotExam;
    }

    public void setWitnessAppearedNotExam(String witnessAppearedNotExam) {
        this.witnessAppearedNotExam = witnessAppearedNotExam;
    }

    public String getWitnessExamined() {
        return witnessExamined;
    }

    public void setWitnessExamined(String witnessExamined) {
        this.witnessExamined = witnessExamined;
    }

    public String getWitnessNotExamined() {
        return witnessNotExamined;
    }

    public void setWitnessNotExamined(String witnessNotExamined) {
        this.witnessNotExamined = witnessNotExamined;
    }

    public String getAdditionalWitnessExamined() {
        return additionalWitnessExamined;
    }

    public void setAdditionalWitnessExamined(String additionalWitnessExamined) {
        this.additionalWitnessExamined = additionalWitnessExamined;
    }

    public String getJudgementFlag() {
        return judgementFlag;
    }

    public void setJudgementFlag(String judgementFlag) {
        this.judgementFlag = judgementFlag;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public String getEnteredOn() {
        return enteredOn;
    }

    public void setEnteredOn(String enteredOn) {
        this.enteredOn = enteredOn;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityBy() {
        return activityBy;
    }

    public void setActivityBy(String activityBy) {
        this.activityBy = activityBy;
    }

    public String getNoOfCharge() {
        return noOfCharge;
    }

    public void setNoOfCharge(String noOfCharge) {
        this.noOfCharge = noOfCharge;
    }

    public String getNoOfDischarge() {
        return noOfDischarge;
    }

    public void setNoOfDischarge(String noOfDischarge) {
        this.noOfDischarge = noOfDischarge;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getTalukaCode() {
        return talukaCode;
    }

    public void setTalukaCode(String talukaCode) {
        this.talukaCode = talukaCode;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getWitnessDefExamined() {
        return witnessDefExamined;
    }

    public void setWitnessDefExamined(String witnessDefExamined) {
        this.witnessDefExamined = witnessDefExamined;
    }

    public String getWrittenArgFilled() {
        return writtenArgFilled;
    }

    public void setWrittenArgFilled(String writtenArgFilled) {
        this.writtenArgFilled = writtenArgFilled;
    }

    public String getDefNameStatus() {
        return defNameStatus;
    }

    public void setDefNameStatus(String defNameStatus) {
        this.defNameStatus = defNameStatus;
    }

    public String getFilledArgument() {
        return filledArgument;
    }

    public void setFilledArgument(String filledArgument) {
        this.filledArgument = filledArgument;
    }

    public String getJudgementType() {
        return judgementType;
    }

    public void setJudgementType(String judgementType) {
        this.judgementType = judgementType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public String getNameStatus() {
        return nameStatus;
    }

    public void setNameStatus(String nameStatus) {
        this.nameStatus = nameStatus;
    }

    public String getNameStatusAdd() {
        return nameStatusAdd;
    }

    public void setNameStatusAdd(String nameStatusAdd) {
        this.nameStatusAdd = nameStatusAdd;
    }

    public String getAddPersonList() {
        return addPersonList;
    }

    public void setAddPersonList(String addPersonList) {
        this.addPersonList = addPersonList;
    }

    public String getDefwitnessExamined() {
        return defwitnessExamined;
    }

    public void setDefwitnessExamined(String defwitnessExamined) {
        this.defwitnessExamined = defwitnessExamined;
    }

    public String getAcqConFlag() {
        return acqConFlag;
    }

    public void setAcqConFlag(String acqConFlag) {
        this.acqConFlag = acqConFlag;
    }

    public String getPersonreturnlistadd() {
        return personreturnlistadd;
    }

    public void setPersonreturnlistadd(String personreturnlistadd) {
        this.personreturnlistadd = personreturnlistadd;
    }

    public String getAdjournmentReqDate() {
        return adjournmentReqDate;
    }

    public void setAdjournmentReqDate(String adjournmentReqDate) {
        this.adjournmentReqDate = adjournmentReqDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNextHearingDate() {
        return nextHearingDate;
    }

    public void setNextHearingDate(String nextHearingDate) {
        this.nextHearingDate = nextHearingDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPersonList() {
        return personList;
    }

    public void setPersonList(String personList) {
        this.personList = personList;
    }

    public String getPersonreturnlist() {
        return personreturnlist;
    }

    public void setPersonreturnlist(String personreturnlist) {
        this.personreturnlist = personreturnlist;
    }

    /**
     * This and the other boxed count getters can return null. Assigning the result to an int
     * unboxes it, which throws NullPointerException when the count was never set or arrived as
     * absent from a parcel.
     */
    public Integer getDefenceWit() {
        return defenceWit;
    }

    public void setDefenceWit(Integer defenceWit) {
        this.defenceWit = defenceWit;
    }

    public Integer getWitnessGivenUp() {
        return witnessGivenUp;
    }

    public void setWitnessGivenUp(Integer witnessGivenUp) {
        this.witnessGivenUp = witnessGivenUp;
    }

    public Integer getHostileWitness() {
        return hostileWitness;
    }

    public void setHostileWitness(Integer hostileWitness) {
        this.hostileWitness = hostileWitness;
    }

    public Integer getWitnessAddedByCourt() {
        return witnessAddedByCourt;
    }

    public void setWitnessAddedByCourt(Integer witnessAddedByCourt) {
        this.witnessAddedByCourt = witnessAddedByCourt;
    }

    public Integer getDefenceWitExam() {
        return defenceWitExam;
    }

    public void setDefenceWitExam(Integer defenceWitExam) {
        this.defenceWitExam = defenceWitExam;
    }

    /**
     * Returns the stored list reference itself, not a copy, so any change made through the
     * returned list changes this object's state directly.
     */
    public List<Integer> getExaminationTypeList() {
        return examinationTypeList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up in
     * this object and in its toString output.
     */
    public void setExaminationTypeList(List<Integer> examinationTypeList) {
        this.examinationTypeList = examinationTypeList;
    }

    public String getNameStatusNew() {
        return nameStatusNew;
    }

    public void setNameStatusNew(String nameStatusNew) {
        this.nameStatusNew = nameStatusNew;
    }

    public String getWitnessAddedByCourtNameStatus() {
        return witnessAddedByCourtNameStatus;
    }

    public void setWitnessAddedByCourtNameStatus(String witnessAddedByCourtNameStatus) {
        this.witnessAddedByCourtNameStatus = witnessAddedByCourtNameStatus;
    }

    public String getGivenUpNameStatus() {
        return givenUpNameStatus;
    }

    public void setGivenUpNameStatus(String givenUpNameStatus) {
        this.givenUpNameStatus = givenUpNameStatus;
    }

    public String getExaminedNameStatus() {
        return examinedNameStatus;
    }

    public void setExaminedNameStatus(String examinedNameStatus) {
        this.examinedNameStatus = examinedNameStatus;
    }

    public String getHostileNameStatus() {
        return hostileNameStatus;
    }

    public void setHostileNameStatus(String hostileNameStatus) {
        this.hostileNameStatus = hostileNameStatus;
    }

    public List<String> getGivenUpPersonList() {
        return givenUpPersonList;
    }

    /**
     * This setter and the other list setters store the given reference, so the list a caller keeps
     * stays shared with this object. writeToParcel sends whatever the list holds at the moment it
     * runs, not what it held when it was set.
     */
    public void setGivenUpPersonList(List<String> givenUpPersonList) {
        this.givenUpPersonList = givenUpPersonList;
    }

    public List<String> getByCourtPersonList() {
        return byCourtPersonList;
    }

    public void setByCourtPersonList(List<String> byCourtPersonList) {
        this.byCourtPersonList = byCourtPersonList;
    }

    public List<String> getPersonListEx() {
        return personListEx;
    }

    public void setPersonListEx(List<String> personListEx) {
        this.personListEx = personListEx;
    }

    public List<String> getHostilePersonList() {
        return hostilePersonList;
    }

    public void setHostilePersonList(List<String> hostilePersonList) {
        this.hostilePersonList = hostilePersonList;
    }

    public List<String> getPersonLists() {
        return personLists;
    }

    public void setPersonLists(List<String> personLists) {
        this.personLists = personLists;
    }



    /**
     * Returns 0 because the contents are only strings, ints, bytes and string lists. None of these
     * is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit does not apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields back to back with no names or tags, so the Parcel constructor must read
     * the same types in the same order. Adding, removing, reordering or retyping one write without
     * the matching read shifts every later value into the wrong field. The result is then corrupt
     * data or a read past the end, not an error at the faulty field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the field declaration order, except for the fields left out of
        // the parcel and the Integer counts, which are moved into their own guarded block after
        // the last plain string.
        dest.writeString(this.refNo);
        dest.writeString(this.psType);
        dest.writeString(this.distCode);
        dest.writeString(this.appearedNotExamNameStatus);
        dest.writeString(this.courtfirno);
        dest.writeString(this.courtps);
        dest.writeString(this.activityType);
        // subActivityType is written as an int, not a string. Changing its type here without
        // changing the readInt in the constructor would make the reader interpret the next bytes
        // wrongly.
        dest.writeInt(this.subActivityType);
        dest.writeString(this.courtCode);
        dest.writeString(this.psCode);
        dest.writeString(this.firYear);
        dest.writeString(this.firNo);
        dest.writeString(this.firyear1);
        dest.writeString(this.actSection);
        dest.writeString(this.cnrNum);
        dest.writeString(this.other);
        dest.writeString(this.activityDate);
        dest.writeString(this.courtName);
        dest.writeString(this.grounds);
        dest.writeString(this.accussedName);
        dest.writeString(this.brieffacts);
        // distHead and caseStage go out as two ints between the brieffacts string and the stage
        // string, matching the two readInt calls in the constructor.
        dest.writeInt(this.distHead);
        dest.writeInt(this.caseStage);
        dest.writeString(this.stage);
        dest.writeString(this.eprocid);
        dest.writeString(this.caseTypeId);
        // psName follows caseTypeId directly. activityName and sub_activity_name, declared between
        // them, are skipped, and the reader skips them at the same point.
        dest.writeString(this.psName);
        dest.writeString(this.srNo);
        dest.writeString(this.nameCount);
        dest.writeString(this.distDesc);
        dest.writeString(this.section);
        dest.writeString(this.accusedId);
        dest.writeString(this.noOfaAccusedChargeFrame);
        dest.writeString(this.noOfAccusedDisCharge);
        dest.writeString(this.remarks);
        dest.writeString(this.accusedAdd);
        dest.writeString(this.addAccusedAdd);
        dest.writeString(this.numberofAccused);
        dest.writeString(this.accusedNameStatus);
        dest.writeString(this.courtCaseNo);
        dest.writeString(this.ccNum);
        dest.writeString(this.ccDate);
        dest.writeString(this.firNonCase);
        dest.writeString(this.firDate);
        dest.writeString(this.courtRegDate);
        dest.writeString(this.chargedFramed);
        dest.writeString(this.witnessAppeared);
        dest.writeString(this.witnessAppearedNotExam);
        dest.writeString(this.witnessExamined);
        dest.writeString(this.witnessNotExamined);
        dest.writeString(this.additionalWitnessExamined);
        dest.writeString(this.judgementFlag);
        dest.writeString(this.enteredBy);
        dest.writeString(this.enteredOn);
        dest.writeString(this.clientIp);
        dest.writeString(this.updatedOn);
        dest.writeString(this.activityDesc);
        dest.writeString(this.activityBy);
        dest.writeString(this.noOfCharge);
        dest.writeString(this.noOfDischarge);
        dest.writeString(this.stateCode);
        dest.writeString(this.divisionCode);
        dest.writeString(this.talukaCode);
        dest.writeString(this.officeId);
        dest.writeString(this.witnessDefExamined);
        dest.writeString(this.writtenArgFilled);
        dest.writeString(this.defNameStatus);
        dest.writeString(this.filledArgument);
        dest.writeString(this.judgementType);
        dest.writeString(this.fromDate);
        dest.writeString(this.toDate);
        dest.writeString(this.witnessName);
        dest.writeString(this.nameStatus);
        dest.writeString(this.nameStatusAdd);
        dest.writeString(this.addPersonList);
        dest.writeString(this.defwitnessExamined);
        dest.writeString(this.acqConFlag);
        dest.writeString(this.personreturnlistadd);
        dest.writeString(this.adjournmentReqDate);
        dest.writeString(this.reason);
        dest.writeString(this.nextHearingDate);
        dest.writeString(this.userId);
        dest.writeString(this.personList);
        // personreturnlist is the last plain string before the count block. The reader switches to
        // presence-byte handling at exactly this position.
        dest.writeString(this.personreturnlist);
        // nullable counts: presence byte, then the value
        if (defenceWit == null) {
            // Example: with defenceWit = 3, the parcel gets byte 1 and then int 3. With defenceWit
            // = null, it gets only byte 0. Five absent counts therefore cost five bytes, and no
            // int is written for any of them.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // This writeInt unboxes defenceWit. It runs only in the non-null branch, so a null
            // count never reaches it.
            dest.writeInt(defenceWit);
        }
        if (witnessGivenUp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(witnessGivenUp);
        }
        if (hostileWitness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hostileWitness);
        }
        if (witnessAddedByCourt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(witnessAddedByCourt);
        }
        if (defenceWitExam == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(defenceWitExam);
        }

        // The five name-status strings come after all five guarded counts. The reader must finish
        // every presence check before it reads the first of these strings.
        dest.writeString(this.nameStatusNew);
        dest.writeString(this.witnessAddedByCourtNameStatus);
        dest.writeString(this.givenUpNameStatus);
        dest.writeString(this.examinedNameStatus);
        dest.writeString(this.hostileNameStatus);
        // writeStringList writes the list size, or -1 for a null list, followed by each string.
        // That is what lets createStringArrayList on the other side tell an absent list from an
        // empty one. examinationTypeList is not among these writes.
        dest.writeStringList(this.givenUpPersonList);
        dest.writeStringList(this.byCourtPersonList);
        dest.writeStringList(this.personListEx);
        dest.writeStringList(this.hostilePersonList);
        dest.writeStringList(this.personLists);

    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * CREATOR calls it. Fields with no matching read (activityName, sub_activity_name,
     * examinationTypeList) keep their default of null.
     */
    protected ActivityDetails(Parcel in) {
        // Each readString takes the next string from the parcel's current position. The meaning of
        // each value depends entirely on its position in the sequence, not on any name.
        this.refNo = in.readString();
        this.psType = in.readString();
        this.distCode = in.readString();
        this.appearedNotExamNameStatus = in.readString();
        this.courtfirno = in.readString();
        this.courtps = in.readString();
        this.activityType = in.readString();
        // subActivityType is read as an int at the same position where writeToParcel wrote it as
        // an int, between activityType and courtCode.
        this.subActivityType = in.readInt();
        this.courtCode = in.readString();
        this.psCode = in.readString();
        this.firYear = in.readString();
        this.firNo = in.readString();
        this.firyear1 = in.readString();
        this.actSection = in.readString();
        this.cnrNum = in.readString();
        this.other = in.readString();
        this.activityDate = in.readString();
        this.courtName = in.readString();
        this.grounds = in.readString();
        this.accussedName = in.readString();
        this.brieffacts = in.readString();
        // These two readInt calls consume the two ints written after brieffacts, so distHead and
        // caseStage get their values back before stage is read as a string.
        this.distHead = in.readInt();
        this.caseStage = in.readInt();
        this.stage = in.readString();
        this.eprocid = in.readString();
        this.caseTypeId = in.readString();
        // psName is read immediately after caseTypeId. This matches the writer, which skipped
        // activityName and sub_activity_name, so both fields remain null on the new instance.
        this.psName = in.readString();
        this.srNo = in.readString();
        this.nameCount = in.readString();
        this.distDesc = in.readString();
        this.section = in.readString();
        this.accusedId = in.readString();
        this.noOfaAccusedChargeFrame = in.readString();
        this.noOfAccusedDisCharge = in.readString();
        this.remarks = in.readString();
        this.accusedAdd = in.readString();
        this.addAccusedAdd = in.readString();
        this.numberofAccused = in.readString();
        this.accusedNameStatus = in.readString();
        this.courtCaseNo = in.readString();
        this.ccNum = in.readString();
        this.ccDate = in.readString();
        this.firNonCase = in.readString();
        this.firDate = in.readString();
        this.courtRegDate = in.readString();
        this.chargedFramed = in.readString();
        this.witnessAppeared = in.readString();
        this.witnessAppearedNotExam = in.readString();
        this.witnessExamined = in.readString();
        this.witnessNotExamined = in.readString();
        this.additionalWitnessExamined = in.readString();
        this.judgementFlag = in.readString();
        this.enteredBy = in.readString();
        this.enteredOn = in.readString();
        this.clientIp = in.readString();
        this.updatedOn = in.readString();
        this.activityDesc = in.readString();
        this.activityBy = in.readString();
        this.noOfCharge = in.readString();
        this.noOfDischarge = in.readString();
        this.stateCode = in.readString();
        this.divisionCode = in.readString();
        this.talukaCode = in.readString();
        this.officeId = in.readString();
        this.witnessDefExamined = in.readString();
        this.writtenArgFilled = in.readString();
        this.defNameStatus = in.readString();
        this.filledArgument = in.readString();
        this.judgementType = in.readString();
        this.fromDate = in.readString();
        this.toDate = in.readString();
        this.witnessName = in.readString();
        this.nameStatus = in.readString();
        this.nameStatusAdd = in.readString();
        this.addPersonList = in.readString();
        this.defwitnessExamined = in.readString();
        this.acqConFlag = in.readString();
        this.personreturnlistadd = in.readString();
        this.adjournmentReqDate = in.readString();
        this.reason = in.readString();
        this.nextHearingDate = in.readString();
        this.userId = in.readString();
        this.personList = in.readString();
        this.personreturnlist = in.readString();
        // A presence byte of 0 sets the count to null and reads no int. Any other byte means the
        // next int is the value. Example: the bytes 1 then 7 give defenceWit = 7. A single 0 gives
        // null, and the next byte read belongs to witnessGivenUp.
        if (in.readByte() == 0) {
            this.defenceWit = null;
        } else {
            this.defenceWit = in.readInt();
        }
        if (in.readByte() == 0) {
            this.witnessGivenUp = null;
        } else {
            this.witnessGivenUp = in.readInt();
        }
        if (in.readByte() == 0) {
            this.hostileWitness = null;
        } else {
            this.hostileWitness = in.readInt();
        }
        if (in.readByte() == 0) {
            this.witnessAddedByCourt = null;
        } else {
            this.witnessAddedByCourt = in.readInt();
        }
        if (in.readByte() == 0) {
            this.defenceWitExam = null;
        } else {
            this.defenceWitExam = in.readInt();
        }

        // The name-status strings are read only after all five count blocks, matching the writer.
        // Moving them above the count block would make the presence bytes be read as string data.
        this.nameStatusNew=in.readString();
        this.witnessAddedByCourtNameStatus=in.readString();
        this.givenUpNameStatus=in.readString();
        this.examinedNameStatus=in.readString();
        this.hostileNameStatus=in.readString();
        // createStringArrayList returns null when the writer recorded -1 for a null list.
        // Otherwise it returns a fresh ArrayList, so the receiver never shares the sender's list
        // object or keeps its implementation type.
        this.givenUpPersonList =in.createStringArrayList();
        this.byCourtPersonList =in.createStringArrayList();
        this.personListEx =in.createStringArrayList();
        this.hostilePersonList =in.createStringArrayList();
        this.personLists =in.createStringArrayList();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when unparceling.
     * Renaming it, or dropping static or public, stops instances from being rebuilt from a Parcel.
     */
    public static final Creator<ActivityDetails> CREATOR = new Creator<ActivityDetails>() {
        @Override
        public ActivityDetails createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the parcel from its current
            // position. The parcel must therefore be positioned at the first refNo string that
            // writeToParcel produced.
            return new ActivityDetails(source);
        }

        @Override
        public ActivityDetails[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The framework fills it
            // when unparceling arrays of this type; this method does not create any
            // ActivityDetails objects.
            return new ActivityDetails[size];
        }
    };

    /**
     * Lists every field, including the three that do not travel through a Parcel. Comparing
     * toString output before and after a round trip will therefore show differences in
     * activityName, sub_activity_name and examinationTypeList even when nothing else changed.
     */
    @Override
    public String toString() {
        // String concatenation prints a null reference as the word null. A null string field
        // therefore shows as 'null' in quotes, the same as a field holding that literal text.
        // Integer counts and lists print unquoted, and lists use their own toString, for example
        // [a, b].
        return "ActivityDetails{" +
                "refNo='" + refNo + '\'' +
                ", psType='" + psType + '\'' +
                ", distCode='" + distCode + '\'' +
                ", appearedNotExamNameStatus='" + appearedNotExamNameStatus + '\'' +
                ", courtfirno='" + courtfirno + '\'' +
                ", courtps='" + courtps + '\'' +
                ", activityType='" + activityType + '\'' +
                ", subActivityType=" + subActivityType +
                ", courtCode='" + courtCode + '\'' +
                ", psCode='" + psCode + '\'' +
                ", firYear='" + firYear + '\'' +
                ", firNo='" + firNo + '\'' +
                ", firyear1='" + firyear1 + '\'' +
                ", actSection='" + actSection + '\'' +
                ", cnrNum='" + cnrNum + '\'' +
                ", other='" + other + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", courtName='" + courtName + '\'' +
                ", grounds='" + grounds + '\'' +
                ", accussedName='" + accussedName + '\'' +
                ", brieffacts='" + brieffacts + '\'' +
                ", distHead=" + distHead +
                ", caseStage=" + caseStage +
                ", stage='" + stage + '\'' +
                ", eprocid='" + eprocid + '\'' +
                ", caseTypeId='" + caseTypeId + '\'' +
                ", activityName='" + activityName + '\'' +
                ", sub_activity_name='" + sub_activity_name + '\'' +
                ", psName='" + psName + '\'' +
                ", srNo='" + srNo + '\'' +
                ", nameCount='" + nameCount + '\'' +
                ", distDesc='" + distDesc + '\'' +
                ", section='" + section + '\'' +
                ", accusedId='" + accusedId + '\'' +
                ", noOfaAccusedChargeFrame='" + noOfaAccusedChargeFrame + '\'' +
                ", noOfAccusedDisCharge='" + noOfAccusedDisCharge + '\'' +
                ", remarks='" + remarks + '\'' +
                ", accusedAdd='" + accusedAdd + '\'' +
                ", addAccusedAdd='" + addAccusedAdd + '\'' +
                ", numberofAccused='" + numberofAccused + '\'' +
                ", accusedNameStatus='" + accusedNameStatus + '\'' +
                ", courtCaseNo='" + courtCaseNo + '\'' +
                ", ccNum='" + ccNum + '\'' +
                ", ccDate='" + ccDate + '\'' +
                ", firNonCase='" + firNonCase + '\'' +
                ", firDate='" + firDate + '\'' +
                ", courtRegDate='" + courtRegDate + '\'' +
                ", chargedFramed='" + chargedFramed + '\'' +
                ", witnessAppeared='" + witnessAppeared + '\'' +
                ", witnessAppearedNotExam='" + witnessAppearedNotExam + '\'' +
                ", witnessExamined='" + witnessExamined + '\'' +
                ", witnessNotExamined='" + witnessNotExamined + '\'' +
                ", additionalWitnessExamined='" + additionalWitnessExamined + '\'' +
                ", judgementFlag='" + judgementFlag + '\'' +
                ", enteredBy='" + enteredBy + '\'' +
                ", enteredOn='" + enteredOn + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", updatedOn='" + updatedOn + '\'' +
                ", activityDesc='" + activityDesc + '\'' +
                ", activityBy='" + activityBy + '\'' +
                ", noOfCharge='" + noOfCharge + '\'' +
                ", noOfDischarge='" + noOfDischarge + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", talukaCode='" + talukaCode + '\'' +
                ", officeId='" + officeId + '\'' +
                ", witnessDefExamined='" + witnessDefExamined + '\'' +
                ", writtenArgFilled='" + writtenArgFilled + '\'' +
                ", defNameStatus='" + defNameStatus + '\'' +
                ", filledArgument='" + filledArgument + '\'' +
                ", judgementType='" + judgementType + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", witnessName='" + witnessName + '\'' +
                ", nameStatus='" + nameStatus + '\'' +
                ", nameStatusAdd='" + nameStatusAdd + '\'' +
                ", addPersonList='" + addPersonList + '\'' +
                ", defwitnessExamined='" + defwitnessExamined + '\'' +
                ", acqConFlag='" + acqConFlag + '\'' +
                ", personreturnlistadd='" + personreturnlistadd + '\'' +
                ", adjournmentReqDate='" + adjournmentReqDate + '\'' +
                ", reason='" + reason + '\'' +
                ", nextHearingDate='" + nextHearingDate + '\'' +
                ", userId='" + userId + '\'' +
                ", personList='" + personList + '\'' +
                ", personreturnlist='" + personreturnlist + '\'' +
                ", defenceWit=" + defenceWit +
                ", witnessGivenUp=" + witnessGivenUp +
                ", hostileWitness=" + hostileWitness +
                ", witnessAddedByCourt=" + witnessAddedByCourt +
                ", defenceWitExam=" + defenceWitExam +
                ", examinationTypeList=" + examinationTypeList +
                ", nameStatusNew='" + nameStatusNew + '\'' +
                ", witnessAddedByCourtNameStatus='" + witnessAddedByCourtNameStatus + '\'' +
                ", givenUpNameStatus='" + givenUpNameStatus + '\'' +
                ", examinedNameStatus='" + examinedNameStatus + '\'' +
                ", hostileNameStatus='" + hostileNameStatus + '\'' +
                ", givenUpPersonList=" + givenUpPersonList +
                ", byCourtPersonList=" + byCourtPersonList +
                ", personListEx=" + personListEx +
                ", hostilePersonList=" + hostilePersonList +
                ", personLists=" + personLists +
                '}';
    }
}
