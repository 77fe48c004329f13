/*
 * ObjectBox entity that stores a single string, subjectBean, under a Long id.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class LiveClassSubjectJsonBean {

    /**
     * A null id makes ObjectBox assign a new id on put; a set id updates the stored object with
     * that id.
     */
    @Id
    public Long id;
    public String subjectBean;

    public Long getId() {
        return id;
    }

    public String getSubjectBean() {
        return subjectBean;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSubjectBean(String subjectBean) {
        this.subjectBean = subjectBean;
    }

}
