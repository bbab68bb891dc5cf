/*
 * Holds one court complex: a code, a name and a map of Establishment values keyed by String.
 * Equality uses the name and the map, and the complex displays as its name.
 */
package com.velvoro.model;

import java.util.Map;
import java.util.Objects;

public class CourtComplex {
    private String court_complex_code;
    private String court_complex_name;
    private Map<String, Establishment> establishment;

    public String getCourt_complex_code() {
        return this.court_complex_code;
    }

    public String getCourt_complex_name() {
        return this.court_complex_name;
    }

    public Map<String, Establishment> getEstablishment() {
        return this.establishment;
    }

    public void setCourt_complex_code(String court_complex_code) {
        this.court_complex_code = court_complex_code;
    }

    public void setCourt_complex_name(String court_complex_name) {
        this.court_complex_name = court_complex_name;
    }

    public void setEstablishment(Map<String, Establishment> establishment) {
        this.establishment = establishment;
    }

    /**
     * Compares the name and the establishment map but not court_complex_code, so two complexes
     * that differ only in code are equal. Map comparison follows Map.equals and therefore
     * Establishment.equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourtComplex)) {
            return false;
        }
        CourtComplex other = (CourtComplex) o;
        if (!Objects.equals(getCourt_complex_name(), other.getCourt_complex_name()) || !Objects.equals(getEstablishment(), other.getEstablishment())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Objects.hash(getCourt_complex_name(), getEstablishment());
    }

    /**
     * Returns the name alone, which is null when it was never set.
     */
    public String toString() {
        return this.court_complex_name;
    }
}
