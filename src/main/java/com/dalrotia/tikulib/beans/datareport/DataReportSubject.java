/*
 * ObjectBox entity that stores a data-report subject together with the user's selection, so the
 * chosen subjects can be read back locally.
 */
package com.dalrotia.tikulib.beans.datareport;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: a subject of the data report, and whether the user chose it.
 */
@Entity
public class DataReportSubject {
    /**
     * ObjectBox assigns this key on the first put while it is 0; the subject's own id is the
     * separate id string.
     */
    @Id
    public long subject_object_box_id;
    public String id;
    public String name;
    public boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
