/*
 * ObjectBox entity that stores one string, subjectBean, under a Long id;
 * OpenClassSubjectJsonBeanCursor reads and writes it.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class OpenClassSubjectJsonBean {
    @FieldAssignable
    public Long id;
    public String subjectBean;

    public Long getId() {
        return this.id;
    }
    public String getSubjectBean() {
        return this.subjectBean;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setSubjectBean(String subjectBean) {
        this.subjectBean = subjectBean;
    }

}
