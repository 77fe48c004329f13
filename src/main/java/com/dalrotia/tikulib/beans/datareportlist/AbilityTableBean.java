/*
 * Stores one ability data string under an ObjectBox id. A null id marks an object that has not
 * been put, and the cursor fills it in.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class AbilityTableBean {

    @FieldAssignable
    public Long id;

    public String abilityData;

    public String getAbilityData() {
        return abilityData;
    }

    public Long getId() {
        return id;
    }

    public void setAbilityData(String abilityData) {
        this.abilityData = abilityData;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
