/*
 * Holds one witness-examination record for Android: nullable witness counts, name-status strings,
 * a reason, remarks and several lists of person entries, on top of whatever CommanPerformancePojo
 * carries. As a Parcelable it can be flattened by writeToParcel and rebuilt through CREATOR and
 * the protected Parcel constructor. Those two methods form one wire format, so they must touch the
 * same fields in the same order. Each Integer count is sent as a presence byte, followed by the
 * int only when present, so null survives the round trip as null rather than turning into 0. The
 * examinationTypeList field is not part of that format.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExaminationPojo extends CommanPerformancePojo implements Parcelable {

    /**
     * Nullable on purpose: the presence byte written before it lets a missing value come back as
     * null after parcelling.
     */
    private Integer srno;
    /**
     * Kept only in memory; neither writeToParcel nor the Parcel constructor touches it, so an
     * instance rebuilt through CREATOR has this field null.
     */
    private List<Integer> examinationTypeList;

    /**
     * Witness counts, all nullable Integers; each goes through the parcel as a flag byte plus an
     * int and is read back in declaration order.
     */
    private Integer noOfChargesheetWitness;
    private Integer noOfChargesheetWitnessExamined;
    private Integer noOfChargesheetWitnessAppearedButNotExamined;
    private Integer noOfWitnessNotAppeared;
    private Integer defenceWit;
    private Integer witnessGivenUp;
    private Integer hostileWitness;
    private Integer witnessAddedByCourt;
    private Integer defenceWitExam;

    /**
     * Name-status text per witness category; writeString and readString carry null as null, so no
     * flag byte is needed here.
     */
    private String nameStatusNew;
    private String witnessAddedByCourtNameStatus;
    private String givenUpNameStatus;
    private String examinedNameStatus;
    private String hostileNameStatus;
    private String appearedNotExamNameStatus;

    private String reason;

    /**
     * Person-entry lists; writeStringList and createStringArrayList keep a null list null, and a
     * non-null list returns as a new ArrayList of the same strings.
     */
    private List<String> addPersonList;
    private List<String> addPersonListNotEx;
    private List<String> givenUpPersonList;
    private List<String> byCourtPersonList;
    private List<String> personListEx;
    private List<String> hostilePersonList;

    /**
     * personLists and personList differ only by one letter and are separate fields; each has its
     * own slot in the parcel.
     */
    private List<String> personLists;
    private String nameStatus;
    private String nameStatusAdd;
    private String remarks;
    private List<String> personList;

    /**
     * No-argument constructor leaves every field null, for callers that fill the object through
     * setters.
     */
    public ExaminationPojo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel has no field names, so
     * any mismatch in order shifts every later value into the wrong field.
     */
    protected ExaminationPojo(Parcel in) {
        // The flag byte says whether an int follows: 0 means the value was null and nothing else
        // was written; any other value means the next four bytes are the int.
        if (in.readByte() == 0) {
            srno = null;
        } else {
            srno = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfChargesheetWitness = null;
        } else {
            noOfChargesheetWitness = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfChargesheetWitnessExamined = null;
        } else {
            noOfChargesheetWitnessExamined = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfChargesheetWitnessAppearedButNotExamined = null;
        } else {
            noOfChargesheetWitnessAppearedButNotExamined = in.readInt();
        }
        if (in.readByte() == 0) {
            noOfWitnessNotAppeared = null;
        } else {
            noOfWitnessNotAppeared = in.readInt();
        }
        if (in.readByte() == 0) {
            defenceWit = null;
        } else {
            defenceWit = in.readInt();
        }
        if (in.readByte() == 0) {
            witnessGivenUp = null;
        } else {
            witnessGivenUp = in.readInt();
        }
        if (in.readByte() == 0) {
            hostileWitness = null;
        } else {
            hostileWitness = in.readInt();
        }
        if (in.readByte() == 0) {
            witnessAddedByCourt = null;
        } else {
            witnessAddedByCourt = in.readInt();
        }
        if (in.readByte() == 0) {
            defenceWitExam = null;
        } else {
            defenceWitExam = in.readInt();
        }
        // The string and list section begins here; its order is the order of writes in
        // writeToParcel, not the order the fields are declared.
        nameStatusNew = in.readString();
        witnessAddedByCourtNameStatus = in.readString();
        givenUpNameStatus = in.readString();
        examinedNameStatus = in.readString();
        hostileNameStatus = in.readString();
        reason = in.readString();
        // Lists and strings are interleaved on the wire: five lists, then three strings, then
        // three more lists.
        givenUpPersonList = in.createStringArrayList();
        byCourtPersonList = in.createStringArrayList();
        personListEx = in.createStringArrayList();
        hostilePersonList = in.createStringArrayList();
        personLists = in.createStringArrayList();
        nameStatus = in.readString();
        nameStatusAdd = in.readString();
        remarks = in.readString();
        personList = in.createStringArrayList();
        addPersonList = in.createStringArrayList();
        addPersonListNotEx = in.createStringArrayList();
        // appearedNotExamNameStatus is read last, even though it is declared with the other status
        // strings, because writeToParcel writes it last.
        appearedNotExamNameStatus = in.readString();
    }

    public Integer getSrno() {
        return srno;
    }

    public void setSrno(Integer srno) {
        this.srno = srno;
    }

    public List<Integer> getExaminationTypeList() {
        return examinationTypeList;
    }

    public void setExaminationTypeList(List<Integer> examinationTypeList) {
        this.examinationTypeList = examinationTypeList;
    }

    public Integer getNoOfChargesheetWitness() {
        return noOfChargesheetWitness;
    }

    public void setNoOfChargesheetWitness(Integer noOfChargesheetWitness) {
        this.noOfChargesheetWitness = noOfChargesheetWitness;
    }

    public Integer getNoOfChargesheetWitnessExamined() {
        return noOfChargesheetWitnessExamined;
    }

    public void setNoOfChargesheetWitnessExamined(Integer noOfChargesheetWitnessExamined) {
        this.noOfChargesheetWitnessExamined = noOfChargesheetWitnessExamined;
    }

    public Integer getNoOfChargesheetWitnessAppearedButNotExamined() {
        return noOfChargesheetWitnessAppearedButNotExamined;
    }

    public void setNoOfChargesheetWitnessAppearedButNotExamined(Integer noOfChargesheetWitnessAppearedButNotExamined) {
        this.noOfChargesheetWitnessAppearedButNotExamined = noOfChargesheetWitnessAppearedButNotExamined;
    }

    public Integer getNoOfWitnessNotAppeared() {
        return noOfWitnessNotAppeared;
    }

    public void setNoOfWitnessNotAppeared(Integer noOfWitnessNotAppeared) {
        this.noOfWitnessNotAppeared = noOfWitnessNotAppeared;
    }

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

    public String getAppearedNotExamNameStatus() {
        return appearedNotExamNameStatus;
    }

    public void setAppearedNotExamNameStatus(String appearedNotExamNameStatus) {
        this.appearedNotExamNameStatus = appearedNotExamNameStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getGivenUpPersonList() {
        return givenUpPersonList;
    }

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getPersonList() {
        return personList;
    }

    public void setPersonList(List<String> personList) {
        this.personList = personList;
    }

    public List<String> getAddPersonList() {
        return addPersonList;
    }

    public void setAddPersonList(List<String> addPersonList) {
        this.addPersonList = addPersonList;
    }

    public List<String> getAddPersonListNotEx() {
        return addPersonListNotEx;
    }

    public void setAddPersonListNotEx(List<String> addPersonListNotEx) {
        this.addPersonListNotEx = addPersonListNotEx;
    }

    /**
     * Android locates this field by the name CREATOR to rebuild instances; createFromParcel hands
     * the Parcel to the protected constructor, and newArray only allocates a typed array whose
     * slots are null.
     */
    public static final Creator<ExaminationPojo> CREATOR = new Creator<ExaminationPojo>() {
        @Override
        public ExaminationPojo createFromParcel(Parcel in) {
            return new ExaminationPojo(in);
        }

        @Override
        public ExaminationPojo[] newArray(int size) {
            return new ExaminationPojo[size];
        }
    };

    /**
     * Returns 0 because the object holds only numbers, strings and string lists and carries no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence the Parcel constructor reads: ten flagged Integers, then strings
     * and lists in a fixed order. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, srno = 5 writes byte 1 and then int 5, while srno = null writes only byte
        // 0. The reader relies on that flag to know whether an int follows.
        if (srno == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(srno);
        }
        if (noOfChargesheetWitness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfChargesheetWitness);
        }
        if (noOfChargesheetWitnessExamined == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfChargesheetWitnessExamined);
        }
        if (noOfChargesheetWitnessAppearedButNotExamined == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfChargesheetWitnessAppearedButNotExamined);
        }
        if (noOfWitnessNotAppeared == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfWitnessNotAppeared);
        }
        if (defenceWit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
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
        // Strings can be written directly, since writeString accepts null.
        dest.writeString(nameStatusNew);
        dest.writeString(witnessAddedByCourtNameStatus);
        dest.writeString(givenUpNameStatus);
        dest.writeString(examinedNameStatus);
        dest.writeString(hostileNameStatus);
        dest.writeString(reason);
        // writeStringList also accepts a null list and records it so the reader gets null back.
        dest.writeStringList(givenUpPersonList);
        dest.writeStringList(byCourtPersonList);
        dest.writeStringList(personListEx);
        dest.writeStringList(hostilePersonList);
        dest.writeStringList(personLists);
        dest.writeString(nameStatus);
        dest.writeString(nameStatusAdd);
        dest.writeString(remarks);
        dest.writeStringList(personList);
        dest.writeStringList(addPersonList);
        dest.writeStringList(addPersonListNotEx);
        // Written last to match the final read in the Parcel constructor.
        dest.writeString(appearedNotExamNameStatus);
    }
}
