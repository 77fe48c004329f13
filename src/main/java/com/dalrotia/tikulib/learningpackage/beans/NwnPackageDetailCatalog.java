/*
 * Holds one stored catalog record for ObjectBox: an optional key, a user id, an int package id and
 * a string payload. All of them are public fields with plain getters and setters, which
 * NwnPackageDetailCatalogCursor reads when it writes the object.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class NwnPackageDetailCatalog {
    /**
     * Stays null until the object is first put; the cursor then sets it to the key the store
     * assigned.
     */
    @FieldAssignable
    public Long id;
    public String userId;
    public int packageId;
    public String learnPackageDetailCatalogStr;

    public Long getId() {
        return id;
    }

    public String getLearnPackageDetailCatalogStr() {
        return learnPackageDetailCatalogStr;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLearnPackageDetailCatalogStr(String learnPackageDetailCatalogStr) {
        this.learnPackageDetailCatalogStr = learnPackageDetailCatalogStr;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
