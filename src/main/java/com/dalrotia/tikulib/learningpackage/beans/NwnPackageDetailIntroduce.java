/*
 * Holds one stored introduction record for ObjectBox: an optional key, a user id, an int
 * learnPackageId and a string payload. These are exposed as public fields plus getters and
 * setters, which NwnPackageDetailIntroduceCursor reads during put.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class NwnPackageDetailIntroduce {
    /**
     * Stays null until the first put, after which the cursor writes back the key the store
     * assigned.
     */
    @FieldAssignable
    public Long id;
    public String userId;
    public int learnPackageId;
    public String learnPackageDetailIntroduceStr;

    public Long getId() {
        return id;
    }

    public String getLearnPackageDetailIntroduceStr() {
        return learnPackageDetailIntroduceStr;
    }

    public int getLearnPackageId() {
        return learnPackageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLearnPackageDetailIntroduceStr(String learnPackageDetailIntroduceStr) {
        this.learnPackageDetailIntroduceStr = learnPackageDetailIntroduceStr;
    }

    public void setLearnPackageId(int learnPackageId) {
        this.learnPackageId = learnPackageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
