/*
 * Holds one parsed tag name and has no setter.
 */
package com.dalrotia.homework.bean;

/**
 * 作业的标签
 */
public class DataTag {
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
