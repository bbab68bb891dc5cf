/*
 * Represents one court establishment by its complex and establishment names, an est_code and
 * Integer state and district codes. equals and hashCode both use all five fields, so two objects
 * are equal only when every field matches, with null matching null. toString shows just
 * court_est_name, and returns null when that name is unset.
 */
package com.velvoro.model;

import java.util.Objects;

public class Establishment {

    private String court_complex_name;
	private String court_est_name;
	private Integer dist_code;
	private String est_code;
	
    
    private Integer state_code;

    @Override
    public boolean equals(Object obj) {
        // result starts true and is cleared only when some field differs; the short-circuit ||
        // stops at the first mismatch.
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Establishment)) {
            return false;
        }
        Establishment establishment = (Establishment) obj;
        // Example: two objects that share est_code "A1", the same names and state_code 1, but have
        // dist_code null and 5, compare unequal because Objects.equals(null, 5) is false.
        if (!Objects.equals(getEst_code(), establishment.getEst_code()) ||
                !Objects.equals(getCourt_est_name(), establishment.getCourt_est_name()) ||
                !Objects.equals(getState_code(), establishment.getState_code()) ||
                !Objects.equals(getDist_code(), establishment.getDist_code()) ||
                !Objects.equals(getCourt_complex_name(), establishment.getCourt_complex_name())) {
            result = false;
        }
        return result;
    }

    public String getCourt_complex_name() {
        return this.court_complex_name;
    }

    public String getCourt_est_name() {
        return this.court_est_name;
    }

    public Integer getDist_code() {
        return this.dist_code;
    }

    public String getEst_code() {
        return this.est_code;
    }

    public Integer getState_code() {
        return this.state_code;
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects get equal hashes.
     * Changing any of them after the object is placed in a HashSet or HashMap key breaks later
     * lookups.
     */
    public int hashCode() {
        return Objects.hash(getEst_code(), getCourt_est_name(), getState_code(), getDist_code(), getCourt_complex_name());
    }

    public void setCourt_complex_name(String court_complex_name) {
        this.court_complex_name = court_complex_name;
    }

    public void setCourt_est_name(String court_est_name) {
        this.court_est_name = court_est_name;
    }

    public void setDist_code(Integer dist_code) {
        this.dist_code = dist_code;
    }

    public void setEst_code(String est_code) {
        this.est_code = est_code;
    }

    public void setState_code(Integer state_code) {
        this.state_code = state_code;
    }

    public String toString() {
        return this.court_est_name;
    }
}
