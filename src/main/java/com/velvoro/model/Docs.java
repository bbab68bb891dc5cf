/*
 * Describes one attached document by name, size, type, URL and rowseq, all held as text. Equality
 * and hashing depend on rowseq alone, so two Docs with the same rowseq count as one entry in a
 * HashSet or HashMap even when their other fields differ.
 */
package com.velvoro.model;

import java.util.Objects;

public class Docs {
    public String docOrgName;
    public String docSize;
    public String docType;
    public String docUrl;
    public String rowseq;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof Docs)) {
            return false;
        }
        Docs docs = (Docs) obj;
        // Objects.equals treats two null rowseq values as equal, so every Docs whose rowseq was
        // never set matches every other such Docs.
        return Objects.equals(getRowseq(), docs.getRowseq());
    }

    public String getDocOrgName() {
        return this.docOrgName;
    }

    public String getDocSize() {
        return this.docSize;
    }

    public String getDocType() {
        return this.docType;
    }

    public String getDocUrl() {
        return this.docUrl;
    }

    public String getRowseq() {
        return this.rowseq;
    }

    /**
     * Hashes only rowseq to stay consistent with equals. Changing rowseq after the object is put
     * in a hash collection leaves it filed under the old hash.
     */
    public int hashCode() {
        return Objects.hash(getRowseq());
    }

    public void setDocOrgName(String docOrgName) {
        this.docOrgName = docOrgName;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setRowseq(String rowseq) {
        this.rowseq = rowseq;
    }
}
