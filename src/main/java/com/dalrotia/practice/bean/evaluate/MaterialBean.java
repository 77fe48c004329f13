/*
 * Holds a content string, which has a getter but no setter.
 */
package com.dalrotia.practice.bean.evaluate;

public class MaterialBean {

    public String content;

    public String getContent() {
        return content;
    }
}
