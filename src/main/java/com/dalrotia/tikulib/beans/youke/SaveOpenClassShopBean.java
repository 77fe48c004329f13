/*
 * Holds one stored pairing of a parentId with its classShop text. The key id stays null until a
 * put through the cursor assigns it and writes it back here.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class SaveOpenClassShopBean {

    public String classShop;
    @FieldAssignable
    public Long id;
    public String parentId;

    public String getClassShop() {
        return classShop;
    }

    public Long getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setClassShop(String classShop) {
        this.classShop = classShop;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
