/*
 * Holds one selectable class as an id and a name, with plain getters.
 */
package com.dalrotia.onlinesdk.qa.bean;

/**
 * 提问时可选的一个班级（业务）：id 和名称
 */
public class QASelectClassBeanItem {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
