/*
 * Describes a seized or otherwise relevant property: its type and nature codes, description,
 * registration number, value and ownership, and where, when and from whom it was seized. Every
 * setter routes its argument through nulltoempty, so values set that way are never null. All
 * fields are public and start as null, however, so a field that was never set, or was assigned
 * directly, can still hold null or the text "null".
 */
package com.velvoro.model;

public class PropertiesOfInterest {
    /**
     * Public like every field here, so a direct write bypasses the normalisation the setters
     * apply.
     */
    public String belongTo;
    public String isSeizedFromHome;
    public String name;
    public String propBelongToCd;
    public String propRegNum;
    public String propSeizedDetail;
    public String propSubTypeCd;
    public String property;
    public String propertyDesc;
    public String propertyNature;
    public String propertyNatureCd;
    public String propertyTypeCd;
    public String seizedPersonSrNo;
    public String seizedPropSrNo;
    public String seizureCity;
    public String seizureDate;
    public String seizureDistrictCd;
    public String seizureNum;
    public String seizurePlace;
    public String seizurePsCd;
    public String seizureStateCd;
    /**
     * Stored as text, so no number format is imposed on it here.
     */
    public String value;

    /**
     * Returns null if neither setBelongTo nor a direct assignment ever ran, since only the setters
     * normalise.
     */
    public String getBelongTo() {
        return this.belongTo;
    }

    public String getIsSeizedFromHome() {
        return this.isSeizedFromHome;
    }

    public String getName() {
        return this.name;
    }

    public String getPropBelongToCd() {
        return this.propBelongToCd;
    }

    public String getPropRegNum() {
        return this.propRegNum;
    }

    public String getPropSeizedDetail() {
        return this.propSeizedDetail;
    }

    public String getPropSubTypeCd() {
        return this.propSubTypeCd;
    }

    public String getProperty() {
        return this.property;
    }

    public String getPropertyDesc() {
        return this.propertyDesc;
    }

    public String getPropertyNature() {
        return this.propertyNature;
    }

    public String getPropertyNatureCd() {
        return this.propertyNatureCd;
    }

    public String getPropertyTypeCd() {
        return this.propertyTypeCd;
    }

    public String getSeizedPersonSrNo() {
        return this.seizedPersonSrNo;
    }

    public String getSeizedPropSrNo() {
        return this.seizedPropSrNo;
    }

    public String getSeizureCity() {
        return this.seizureCity;
    }

    public String getSeizureDate() {
        return this.seizureDate;
    }

    public String getSeizureDistrictCd() {
        return this.seizureDistrictCd;
    }

    public String getSeizureNum() {
        return this.seizureNum;
    }

    public String getSeizurePlace() {
        return this.seizurePlace;
    }

    public String getSeizurePsCd() {
        return this.seizurePsCd;
    }

    public String getSeizureStateCd() {
        return this.seizureStateCd;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Treats null, the four-letter text "null" and "" alike by returning "". Every other input,
     * including whitespace such as " ", comes back unchanged. The "null" case covers values that
     * arrive as that literal text; for example, a seizure date of "null" is stored as "" by
     * setSeizureDate.
     */
    public String nulltoempty(String input) {
        return (input == null || input.equals("null") || input.equals("")) ? "" : input;
    }

    /**
     * Like each setter below, stores the normalised value, so setBelongTo(null) leaves belongTo as
     * "" rather than null.
     */
    public void setBelongTo(String belongTo) {
        this.belongTo = nulltoempty(belongTo);
    }

    public void setIsSeizedFromHome(String isSeizedFromHome) {
        this.isSeizedFromHome = nulltoempty(isSeizedFromHome);
    }

    public void setName(String name) {
        this.name = nulltoempty(name);
    }

    public void setPropBelongToCd(String propBelongToCd) {
        this.propBelongToCd = nulltoempty(propBelongToCd);
    }

    public void setPropRegNum(String propRegNum) {
        this.propRegNum = nulltoempty(propRegNum);
    }

    public void setPropSeizedDetail(String propSeizedDetail) {
        this.propSeizedDetail = nulltoempty(propSeizedDetail);
    }

    public void setPropSubTypeCd(String propSubTypeCd) {
        this.propSubTypeCd = nulltoempty(propSubTypeCd);
    }

    public void setProperty(String property) {
        this.property = nulltoempty(property);
    }

    public void setPropertyDesc(String propertyDesc) {
        this.propertyDesc = nulltoempty(propertyDesc);
    }

    public void setPropertyNature(String propertyNature) {
        this.propertyNature = nulltoempty(propertyNature);
    }

    public void setPropertyNatureCd(String propertyNatureCd) {
        this.propertyNatureCd = nulltoempty(propertyNatureCd);
    }

    public void setPropertyTypeCd(String propertyTypeCd) {
        this.propertyTypeCd = nulltoempty(propertyTypeCd);
    }

    public void setSeizedPersonSrNo(String seizedPersonSrNo) {
        this.seizedPersonSrNo = nulltoempty(seizedPersonSrNo);
    }

    public void setSeizedPropSrNo(String seizedPropSrNo) {
        this.seizedPropSrNo = nulltoempty(seizedPropSrNo);
    }

    public void setSeizureCity(String seizureCity) {
        this.seizureCity = nulltoempty(seizureCity);
    }

    public void setSeizureDate(String seizureDate) {
        // The seizure date is kept as raw text with no format check, so any non-blank string is
        // stored exactly as given.
        this.seizureDate = nulltoempty(seizureDate);
    }

    public void setSeizureDistrictCd(String seizureDistrictCd) {
        this.seizureDistrictCd = nulltoempty(seizureDistrictCd);
    }

    public void setSeizureNum(String seizureNum) {
        this.seizureNum = nulltoempty(seizureNum);
    }

    public void setSeizurePlace(String seizurePlace) {
        this.seizurePlace = nulltoempty(seizurePlace);
    }

    public void setSeizurePsCd(String seizurePsCd) {
        this.seizurePsCd = nulltoempty(seizurePsCd);
    }

    public void setSeizureStateCd(String seizureStateCd) {
        this.seizureStateCd = nulltoempty(seizureStateCd);
    }

    public void setValue(String value) {
        // Applies the same normalisation as the other setters, so a value such as "0" is kept,
        // since only null, "null" and "" are replaced.
        this.value = nulltoempty(value);
    }
}
