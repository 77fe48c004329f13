/*
 * An ObjectBox entity that stores a string id and a subject id under a numeric key assigned by the
 * store.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class SaveClassSubjectBean {

    /**
     * A null db_id means not yet stored. The cursor's put writes the assigned key back here.
     */
    @Id
    public Long db_id;//记录唯一ID
    public String id;
    public String subId;//科目id

    public Long getDb_id() {
        return db_id;
    }

    public void setDb_id(Long db_id) {
        this.db_id = db_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
