/*
 * ObjectBox entity that keeps desc, subtype_id and tiny_title strings under a store-assigned long
 * id. It is Serializable with a fixed serialVersionUID. Its cursor and id getter go through getId
 * and setId rather than the field.
 */
package com.dalrotia.tikulib.beans.mainpagelist;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import io.objectbox.annotation.Id;

@Entity
public class PracticeCategoryBean implements Serializable {

    /**
     * The version is fixed so that serialized copies stay readable after the class changes.
     * Altering it makes older serialized data fail to deserialize.
     */
    public static final long serialVersionUID = 2450433207286926209L;

    public String desc;
    /**
     * A value of 0 means the object is not yet stored. After a put, setId receives the id the
     * store assigned.
     */
    @Id
    public long id;

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public String getSubtype_id() {
        return subtype_id;
    }

    public String getTiny_title() {
        return tiny_title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubtype_id(String subtype_id) {
        this.subtype_id = subtype_id;
    }

    public void setTiny_title(String tiny_title) {
        this.tiny_title = tiny_title;
    }

    /**
     * Both strings are declared below their accessors. They are stored and serialized like desc.
     */
    public String subtype_id;

    public String tiny_title;


}
