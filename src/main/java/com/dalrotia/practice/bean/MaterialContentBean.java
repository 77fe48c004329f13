/*
 * Holds one material entry: a text index, a numeric material_id next to a String id, the body
 * content, a note, attached files and a list of video strings. The class implements Serializable,
 * and every accessor stores or returns its field unchanged, with lists passed by reference.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 多次阅读 - 大题
 */

public class MaterialContentBean implements Serializable{

    public String index;
    /**
     * An int, while id below is a String; the two are separate fields and nothing in this class
     * relates them.
     */
    public int material_id;
    public String id;
    public String content;
    public String note;
    public List<AccessoriesFileBean> material_file;
    public List<String> material_video;

    public List<String> getMaterial_video() {
        return material_video;
    }

    public void setMaterial_video(List<String> material_video) {
        this.material_video = material_video;
    }

    public List<AccessoriesFileBean> getMaterial_file() {
        return material_file;
    }

    public void setMaterial_file(List<AccessoriesFileBean> material_file) {
        this.material_file = material_file;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
