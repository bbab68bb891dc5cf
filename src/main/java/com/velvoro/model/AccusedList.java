/*
 * Holds one accused person's details and one attached file's name and description as strings.
 * Every setter runs its value through nulltoempty, so a field set through a setter is never null,
 * while a field that was never set stays null. equals and hashCode both use all eleven fields in
 * the same order, so two instances holding the same strings are equal and hash alike, and they
 * behave as one entry in hash-based sets and maps. An unset field (null) and a field set to null
 * (stored as "") are therefore not equal.
 */
package com.velvoro.model;

public class AccusedList {

    private String accusedAddress;
    private String accusedAge;
    private String accusedDOB;
    private String accusedGender;
    private String accusedImage;
    private String accusedMobile;
    private String accusedName;
    private String accusedRelativeName;
    private String accusedSrNumber;
    private String fileDesc;
    private String fileName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The check compares exact runtime classes, so an instance of a subclass is never equal to
        // an AccusedList, even when every field matches.
        if (getClass() != obj.getClass())
            return false;
        AccusedList other = (AccusedList) obj;
        if (accusedAddress == null) {
            if (other.accusedAddress != null)
                return false;
        } else if (!accusedAddress.equals(other.accusedAddress))
            return false;
        if (accusedAge == null) {
            if (other.accusedAge != null)
                return false;
        } else if (!accusedAge.equals(other.accusedAge))
            return false;
        if (accusedDOB == null) {
            if (other.accusedDOB != null)
                return false;
        } else if (!accusedDOB.equals(other.accusedDOB))
            return false;
        if (accusedGender == null) {
            if (other.accusedGender != null)
                return false;
        } else if (!accusedGender.equals(other.accusedGender))
            return false;
        if (accusedImage == null) {
            if (other.accusedImage != null)
                return false;
        } else if (!accusedImage.equals(other.accusedImage))
            return false;
        if (accusedMobile == null) {
            if (other.accusedMobile != null)
                return false;
        } else if (!accusedMobile.equals(other.accusedMobile))
            return false;
        if (accusedName == null) {
            if (other.accusedName != null)
                return false;
        } else if (!accusedName.equals(other.accusedName))
            return false;
        if (accusedRelativeName == null) {
            if (other.accusedRelativeName != null)
                return false;
        } else if (!accusedRelativeName.equals(other.accusedRelativeName))
            return false;
        if (accusedSrNumber == null) {
            if (other.accusedSrNumber != null)
                return false;
        } else if (!accusedSrNumber.equals(other.accusedSrNumber))
            return false;
        if (fileDesc == null) {
            if (other.fileDesc != null)
                return false;
        } else if (!fileDesc.equals(other.fileDesc))
            return false;
        if (fileName == null) {
            if (other.fileName != null)
                return false;
        } else if (!fileName.equals(other.fileName))
            return false;
        return true;
    }

    public String getAccusedAddress() {
        return accusedAddress;
    }

    public String getAccusedAge() {
        return accusedAge;
    }

    public String getAccusedDOB() {
        return accusedDOB;
    }
    public String getAccusedGender() {
        return accusedGender;
    }
    public String getAccusedImage() {
        return accusedImage;
    }
    public String getAccusedMobile() {
        return accusedMobile;
    }
    public String getAccusedName() {
        return accusedName;
    }
    public String getAccusedRelativeName() {
        return accusedRelativeName;
    }
    public String getAccusedSrNumber() {
        return accusedSrNumber;
    }
    public String getFileDesc() {
        return fileDesc;
    }
    public String getFileName() {
        return fileName;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((accusedAddress == null) ? 0 : accusedAddress.hashCode());
        result = (prime * result) + ((accusedAge == null) ? 0 : accusedAge.hashCode());
        result = (prime * result) + ((accusedDOB == null) ? 0 : accusedDOB.hashCode());
        result = (prime * result) + ((accusedGender == null) ? 0 : accusedGender.hashCode());
        result = (prime * result) + ((accusedImage == null) ? 0 : accusedImage.hashCode());
        result = (prime * result) + ((accusedMobile == null) ? 0 : accusedMobile.hashCode());
        result = (prime * result) + ((accusedName == null) ? 0 : accusedName.hashCode());
        result = (prime * result) + ((accusedRelativeName == null) ? 0 : accusedRelativeName.hashCode());
        result = (prime * result) + ((accusedSrNumber == null) ? 0 : accusedSrNumber.hashCode());
        result = (prime * result) + ((fileDesc == null) ? 0 : fileDesc.hashCode());
        result = (prime * result) + ((fileName == null) ? 0 : fileName.hashCode());
        return result;
    }
    /**
     * Maps three inputs to "": null, the four-letter text "null" and "" itself. Any other string
     * comes back unchanged, so " null" with a leading space and whitespace-only text are kept as
     * they are.
     */
    public String nulltoempty(String str)
    {
        if(str==null || str.equals("null") || str.equals(""))
        {
            str="";
        }
        return str;
    }
    /**
     * Every setter below stores the normalized value, so passing null or "null" stores "".
     */
    public void setAccusedAddress(String accusedAddress) {
        this.accusedAddress =nulltoempty( accusedAddress);
    }
    public void setAccusedAge(String accusedAge) {
        this.accusedAge = nulltoempty(accusedAge);
    }
    public void setAccusedDOB(String accusedDOB) {
        this.accusedDOB = nulltoempty(accusedDOB);
    }
    public void setAccusedGender(String accusedGender) {
        this.accusedGender = nulltoempty(accusedGender);
    }
    public void setAccusedImage(String accusedImage) {
        this.accusedImage = nulltoempty(accusedImage);
    }
    public void setAccusedMobile(String accusedMobile) {
        this.accusedMobile = nulltoempty(accusedMobile);
    }
    public void setAccusedName(String accusedName) {
        this.accusedName = nulltoempty(accusedName);
    }
    public void setAccusedRelativeName(String accusedRelativeName) {
        this.accusedRelativeName =nulltoempty(accusedRelativeName);
    }
    public void setAccusedSrNumber(String accusedSrNumber) {
        this.accusedSrNumber = nulltoempty(accusedSrNumber);
    }
    public void setFileDesc(String fileDesc) {
        this.fileDesc = nulltoempty(fileDesc);
    }
    public void setFileName(String fileName) {
        this.fileName = nulltoempty(fileName);
    }
}
