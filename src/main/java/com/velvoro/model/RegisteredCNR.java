/*
 * Holds a large flat record as public String fields that callers read and assign directly. Only
 * casenumber also has a getter and setter, and they touch that same field. Every value, including
 * numeric-looking ones such as age, pincode, rowseq or courtcode and date-like ones such as
 * disposaldate, is kept as text and is never parsed or checked here. toString returns only the
 * case number, so anything that prints the object shows that one field.
 */
package com.velvoro.model;

public class RegisteredCNR {
    public String remarks;
    public String addres;
    public String moduleflag;
    public String dspldatetext;
    public String clientIp;
    public String advocatename;
    public String courtcode;
    public String firsrno;
    public String briefFacts;
    public String mappedTo;
    public String judgename;
    public String actname;
    /**
     * Java names are case-sensitive, so rowseq and rowSeq are two separate fields, and writing one
     * leaves the other unchanged.
     */
    public String rowseq;
    public String toOfficer;
    public String caseYear;
    public String markedBy;
    public String disposedDate;
    public String registrationyear;
    public String partytype;
    public String recordcreatedOn;
    /**
     * Separate from the lowercase eprocid field, so writer and reader must use the same spelling
     * to see a value.
     */
    public String eprocId;
    /**
     * firYear, firyear and yearOffir are three distinct fields.
     */
    public String firYear;
    public String typeYesOrNo;
    public String docupload;
    public String version;
    public String dateofregistration;
    public String stateCd;
    public String doc_phy_locn;
    public String toDate;
    public String created_by;
    public String mobile;
    public String district;
    public String regcasetype;
    public String natureofdisposed;
    public String gender;
    public String groundfenosfileLoc;
    public String filecasetype;
    public String docContent;
    public String recordCreatedBy;
    public String lokadalatfile;
    public String discharged;
    public String dateofdecision;
    public String uidnumber;
    public String pincode;
    public String groundfenos;
    public String designationname;
    public String allowfloc;
    public String stateDesc;
    public String totalalllength;
    public String age;
    public String registrationnumber;
    public String purposename;
    /**
     * remark is a different field from remarks, so a value stored in one is not visible through
     * the other.
     */
    public String remark;
    public String other;
    public String otherfileLoc;
    public String casecategory;
    public String groundfcofile;
    public String flagId;
    public String withdrawn;
    public String ps_cd;
    public String lokadalatfloc;
    public String allow;
    public String groundfap;
    public String groundfrefile;
    /**
     * Distinct from recordCreatedBy, which differs only in letter case, and from recordcreatedOn.
     */
    public String recordcreatedby;
    public String groundForFirst;
    public String timestamp;
    public String comm_id;
    public String groundFirstConFileLoc;
    public String groundfdifileLoc;
    public String flag;
    public String groundfapfile;
    public String allowfile;
    public String partycategory;
    public String dismissedfloc;
    public String groundfre;
    public String groundForSecond;
    public String casetype;
    public String relativename;
    public String pendingdisposed;
    public String fromDate;
    public String relation;
    public String districtDesc;
    public String groundfdi;
    public String policeCd;
    public String groundfenosfile;
    public String groundForSecondCon;
    public String pannumber;
    public String cnrno;
    public String dismissed;
    public String disconn;
    public String grounSecondConFileLoc;
    public String groundfdifile;
    public String groundfco;
    public String groundfaqfileLoc;
    public String eprocid;
    public String groundfaqfile;
    public String partyname;
    public String yearOffir;
    public String casenumber;
    public String groundForFirstCon;
    public String courtdesc;
    public String groundfrefileLoc;
    /**
     * disposaltypedesc and disposalTypeDesc are separate fields, as are districtCd and
     * districtcode, and stateCd and statecode.
     */
    public String disposaltypedesc;
    public String punishment;
    public String otherfile;
    public String disposalTypeDesc;
    public String firRegNum;
    public String rowSeq;
    public String state;
    public String section;
    public String groundfapfileLoc;
    public String establishmentcode;
    public String statecode;
    public String withdrawnfloc;
    public String groundfcofileLoc;
    public String establishmentname;
    public String dateoffiling;
    public String districtcode;
    public String disposaldate;
    public String otherdetail;
    public String disposaltypecd;
    public String lokadalat;
    public String dismissedfile;
    public String deptname;
    public String otherdetailfileLoc;
    public String natures;
    public String withdrawnfile;
    public String districtCd;
    public String typeOfDisposal;
    public String regId;
    public String firnumber;
    public String firtype;
    public String firyear;
    public String fitforappeal;
    public String fromOfficer;
    public String groundfaq;
    public String policestationname;
    public String psDesc;

    /**
     * Reads the same public field that callers can also assign directly, so the setter and a
     * direct write are interchangeable.
     */
    public String getCasenumber() {
        return casenumber;
    }

    public void setCasenumber(String casenumber) {
        this.casenumber = casenumber;
    }

    /**
     * Returns casenumber unchanged, so an object whose case number was never set gives null rather
     * than text, and string concatenation would then show the word null.
     */
    @Override
    public String toString() {
        return casenumber;
    }
}
