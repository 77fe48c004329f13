/*
 * ObjectBox entity keeping one string payload under a boxed Long id.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class LearnHistoryBean {
    /**
     * Null until first stored; the cursor treats null as 0 and writes the assigned id back.
     */
    @FieldAssignable
    public Long id;
    public String resposeData;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResposeData() {
        return this.resposeData;
    }

    public void setResposeData(String resposeData) {
        this.resposeData = resposeData;
    }
}
