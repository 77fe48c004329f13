/*
 * Holds an int id and a name string as public fields, with getters and setters that only read or
 * replace them.
 */
package com.dalrotia.tikulib.learningpackage.beans;

/**
 * 学习码信息
 */
public class LearnCodeInfo {
    public int id;
    public String pack_name;// 学习包名称

    public int getId() {
        return id;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }
}
