/*
 * Persisted as an ObjectBox entity with a Long id, a user id and one plain string,
 * learnPackageStr, whose internal format is left entirely to the code that writes and reads it.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class NwnPackageBean {
    @FieldAssignable
    public Long id;

    public String userId;
    public String learnPackageStr;

    public Long getId() {
        return id;
    }

    public String getLearnPackageStr() {
        return learnPackageStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLearnPackageStr(String learnPackageStr) {
        this.learnPackageStr = learnPackageStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
