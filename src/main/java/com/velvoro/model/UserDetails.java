/*
 * Holds one user's account, role, office and jurisdiction details as strings, and lets Android
 * pass them between components as a Parcelable. writeToParcel flattens all thirty-six string
 * fields into a Parcel in one fixed order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the write list and the read
 * list must always change together. Most fields are public and also have getters and setters,
 * while the two forwarding fields are private and reachable only through their accessors. toString
 * renders every field except the two forwarding ones.
 */
package com.velvoro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable obliges the class to supply describeContents, writeToParcel and a public
 * static CREATOR. Together these let a Parcel round-trip an instance.
 */
public class UserDetails implements Parcelable {

    /**
     * Returns the one shared CREATOR object. The framework also reaches the same field directly
     * when it unparcels a UserDetails.
     */
    public static Creator<UserDetails> getCREATOR() {
        return CREATOR;
    }

    public String getFullofficeadd() {
        return fullofficeadd;
    }

    public String getEnteredon() {
        return enteredon;
    }

    /**
     * Leaves every field null; callers fill it through setters or the public fields.
     * Parcel.writeString accepts null and readString gives null back, so a partly filled instance
     * still survives a parcel round trip unchanged.
     */
    public UserDetails() {

    }

    /**
     * These fields are public, so code can assign them directly without the setters. Nothing here
     * checks or normalizes their values, and a null or empty string is stored as given.
     */
    public String userId;
    public String loginId;
    public String userName;
    public String userMobileNo;
    public String activeStatus;
    public String firstLoginFlag;
    public String roleId;
    public String roleDesc;
    public String officeId;
    public String officeDesc;
    public String designation;
    public String passwordExpire;
    public String userPwd;
    public String loginDate;
    public String emailID;
    public String enteredon;
    public String officeAdd;
    public String stateCd;
    public String stateDesc;
    public String districtCd;
    public String districtDesc;
    public String deptid;
    public String deptDesc;
    public String userType;
    public String designationDesc;
    public String divisionCd;
    public String divisionDesc;
    public String talukaCd;
    public String policeDesc;
    public String policeCd;
    public String approle;
    public String talukaDesc;
    public String fullofficeadd;
    public String userimage;

    public String getInternal_forwarding() {
        return internal_forwarding;
    }

    public String getExternal_forwarding() {
        return external_forwarding;
    }

    /**
     * Unlike the fields above, these two are private and are changed only through their setters.
     * They are the last two values written to and read from the Parcel.
     */
    private String internal_forwarding;
    private  String external_forwarding;

    public void setInternal_forwarding(String internal_forwarding) {
        this.internal_forwarding = internal_forwarding;
    }

    public void setExternal_forwarding(String external_forwarding) {
        this.external_forwarding = external_forwarding;
    }

    public void setFullofficeadd(String fullofficeadd) {
        this.fullofficeadd = fullofficeadd;
    }

    public void setEnteredon(String enteredon) {
        this.enteredon = enteredon;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getFirstLoginFlag() {
        return firstLoginFlag;
    }

    public void setFirstLoginFlag(String firstLoginFlag) {
        this.firstLoginFlag = firstLoginFlag;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeDesc() {
        return officeDesc;
    }

    public void setOfficeDesc(String officeDesc) {
        this.officeDesc = officeDesc;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPasswordExpire() {
        return passwordExpire;
    }

    public void setPasswordExpire(String passwordExpire) {
        this.passwordExpire = passwordExpire;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getOfficeAdd() {
        return officeAdd;
    }

    public void setOfficeAdd(String officeAdd) {
        this.officeAdd = officeAdd;
    }

    public String getStateCd() {
        return stateCd;
    }

    public void setStateCd(String stateCd) {
        this.stateCd = stateCd;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getDistrictCd() {
        return districtCd;
    }

    public void setDistrictCd(String districtCd) {
        this.districtCd = districtCd;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDesignationDesc() {
        return designationDesc;
    }

    public void setDesignationDesc(String designationDesc) {
        this.designationDesc = designationDesc;
    }

    public String getDivisionCd() {
        return divisionCd;
    }

    public void setDivisionCd(String divisionCd) {
        this.divisionCd = divisionCd;
    }

    public String getDivisionDesc() {
        return divisionDesc;
    }

    public void setDivisionDesc(String divisionDesc) {
        this.divisionDesc = divisionDesc;
    }

    public String getTalukaCd() {
        return talukaCd;
    }

    public void setTalukaCd(String talukaCd) {
        this.talukaCd = talukaCd;
    }

    public String getPoliceDesc() {
        return policeDesc;
    }

    public void setPoliceDesc(String policeDesc) {
        this.policeDesc = policeDesc;
    }

    public String getPoliceCd() {
        return policeCd;
    }

    public void setPoliceCd(String policeCd) {
        this.policeCd = policeCd;
    }

    public String getApprole() {
        return approle;
    }

    public void setApprole(String approle) {
        this.approle = approle;
    }

    public String getTalukaDesc() {
        return talukaDesc;
    }

    public void setTalukaDesc(String talukaDesc) {
        this.talukaDesc = talukaDesc;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors or other special
     * objects; it consists only of strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, because every field is written the same way. The sequence of
     * writeString calls is the wire format, and the Parcel constructor must mirror it one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Position one of thirty-six; the matching read at the start of the Parcel constructor
        // must also assign userId.
        dest.writeString(userId);
        dest.writeString(loginId);
        dest.writeString(userName);
        dest.writeString(userMobileNo);
        dest.writeString(activeStatus);
        dest.writeString(firstLoginFlag);
        dest.writeString(roleId);
        dest.writeString(roleDesc);
        dest.writeString(officeId);
        dest.writeString(officeDesc);
        dest.writeString(designation);
        dest.writeString(passwordExpire);
        dest.writeString(userPwd);
        dest.writeString(loginDate);
        dest.writeString(emailID);
        dest.writeString(enteredon);
        dest.writeString(officeAdd);
        dest.writeString(stateCd);
        dest.writeString(stateDesc);
        dest.writeString(districtCd);
        dest.writeString(districtDesc);
        dest.writeString(deptid);
        dest.writeString(deptDesc);
        dest.writeString(userType);
        dest.writeString(designationDesc);
        dest.writeString(divisionCd);
        dest.writeString(divisionDesc);
        dest.writeString(talukaCd);
        dest.writeString(policeDesc);
        dest.writeString(policeCd);
        dest.writeString(approle);
        dest.writeString(talukaDesc);
        dest.writeString(fullofficeadd);
        dest.writeString(userimage);
        // The forwarding pair is appended after userimage. A new field added here must go at the
        // same position in the constructor's reads, for example just after external_forwarding in
        // both places, or every value that follows it is assigned to the wrong field.
        dest.writeString(internal_forwarding);
        dest.writeString(external_forwarding);


    }

    // Must read fields in the same order writeToParcel writes them
    protected UserDetails(Parcel in) {

        // Each readString consumes the next string in the Parcel. If two reads are swapped, for
        // example loginId before userId, the two values silently trade places, because all the
        // values are strings and no error is raised.
        userId = in.readString();
        loginId = in.readString();
        userName = in.readString();
        userMobileNo = in.readString();
        activeStatus = in.readString();
        firstLoginFlag = in.readString();
        roleId = in.readString();
        roleDesc = in.readString();
        officeId = in.readString();
        officeDesc = in.readString();
        designation = in.readString();
        passwordExpire = in.readString();
        userPwd = in.readString();
        loginDate = in.readString();
        emailID = in.readString();
        enteredon = in.readString();
        officeAdd = in.readString();
        stateCd = in.readString();
        stateDesc = in.readString();
        districtCd = in.readString();
        districtDesc = in.readString();
        deptid = in.readString();
        deptDesc = in.readString();
        userType = in.readString();
        designationDesc = in.readString();
        divisionCd = in.readString();
        divisionDesc = in.readString();
        talukaCd = in.readString();
        policeDesc = in.readString();
        policeCd = in.readString();
        approle = in.readString();
        talukaDesc = in.readString();
        fullofficeadd = in.readString();
        userimage = in.readString();

        // These must stay as the final two reads so that they line up with the final two
        // writeString calls.
        internal_forwarding =    in.readString();
        external_forwarding =    in.readString();

    }

    /**
     * Android locates this public static final field named CREATOR by reflection when it unparcels
     * a UserDetails, so renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which restores all thirty-six fields
            // in write order.
            return new UserDetails(in);
        }

        @Override
        public UserDetails[] newArray(int size) {
            // Returns an array of the requested length filled with nulls. The Parcel fills it when
            // it reads a typed array of UserDetails.
            return new UserDetails[size];
        }
    };

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null inside the
        // quotes. internal_forwarding and external_forwarding are not part of the output.
        return "com.velvoro.model.UserDetails{" +
                "userId='" + userId + '\'' +
                ", loginId='" + loginId + '\'' +
                ", userName='" + userName + '\'' +
                ", userMobileNo='" + userMobileNo + '\'' +
                ", activeStatus='" + activeStatus + '\'' +
                ", firstLoginFlag='" + firstLoginFlag + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleDesc='" + roleDesc + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeDesc='" + officeDesc + '\'' +
                ", designation='" + designation + '\'' +
                ", passwordExpire='" + passwordExpire + '\'' +
                ", userPwd='" + userPwd + '\'' +
                ", loginDate='" + loginDate + '\'' +
                ", emailID='" + emailID + '\'' +
                ", enteredon='" + enteredon + '\'' +
                ", officeAdd='" + officeAdd + '\'' +
                ", stateCd='" + stateCd + '\'' +
                ", stateDesc='" + stateDesc + '\'' +
                ", districtCd='" + districtCd + '\'' +
                ", districtDesc='" + districtDesc + '\'' +
                ", deptid='" + deptid + '\'' +
                ", deptDesc='" + deptDesc + '\'' +
                ", userType='" + userType + '\'' +
                ", designationDesc='" + designationDesc + '\'' +
                ", divisionCd='" + divisionCd + '\'' +
                ", divisionDesc='" + divisionDesc + '\'' +
                ", talukaCd='" + talukaCd + '\'' +
                ", policeDesc='" + policeDesc + '\'' +
                ", policeCd='" + policeCd + '\'' +
                ", approle='" + approle + '\'' +
                ", talukaDesc='" + talukaDesc + '\'' +
                ", fullofficeadd='" + fullofficeadd + '\'' +
                ", userimage='" + userimage + '\'' +
                '}';
    }
}
