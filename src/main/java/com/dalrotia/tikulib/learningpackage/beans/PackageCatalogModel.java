/*
 * Carries a parsed package catalog: a package name, a cover value and a list of
 * ComponentGroupModel groups. These are public fields with getters and setters, an empty
 * constructor and an all-fields constructor, and a toString that prints all three.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import java.util.List;

/**
 * description:学习包解析目录bean
 */
public class PackageCatalogModel {
    public String pack_name;//学习包名称
    public String cover;//封面
    public List<ComponentGroupModel> list;

    public PackageCatalogModel() {
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as null, and the list appears through its own
        // toString, which includes each element's toString.
        return "PackageCatalogModel{" +
                "pack_name='" + pack_name + '\'' +
                ", cover='" + cover + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Keeps the caller's list reference as passed, so later changes to that list show through this
     * object.
     */
    public PackageCatalogModel(String pack_name, String cover, List<ComponentGroupModel> list) {
        this.pack_name = pack_name;
        this.cover = cover;
        this.list = list;
    }

    public String getCover() {
        return cover;
    }

    public List<ComponentGroupModel> getList() {
        return list;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setList(List<ComponentGroupModel> list) {
        this.list = list;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }
}
