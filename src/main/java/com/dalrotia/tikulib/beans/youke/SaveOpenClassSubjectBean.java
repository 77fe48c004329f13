/*
 * Holds one saved subject, with its id and name as text, under a numeric key named dbId. The
 * cursor fills dbId on put, and it stays null before that.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class SaveOpenClassSubjectBean {

    /**
     * The key here is dbId, not id, so the cursor and metadata for this entity read and write this
     * field.
     */
    @FieldAssignable
    public Long dbId;
    public String saveSubjectId;
    public String saveSubjectName;

    public Long getDbId() {
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getSaveSubjectId() {
        return saveSubjectId;
    }

    public void setSaveSubjectId(String saveSubjectId) {
        this.saveSubjectId = saveSubjectId;
    }

    public String getSaveSubjectName() {
        return saveSubjectName;
    }

    public void setSaveSubjectName(String saveSubjectName) {
        this.saveSubjectName = saveSubjectName;
    }
}
