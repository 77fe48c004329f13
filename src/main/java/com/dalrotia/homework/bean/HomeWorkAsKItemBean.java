/*
 * Getter-only holder. HomeWorkAskItemAdapter joins name and content on one line and shows the time
 * string as received.
 */
package com.dalrotia.homework.bean;

/**
 * 问答里的一条：谁说的、说了什么、什么时候
 */
public class HomeWorkAsKItemBean {
    private String name;
    private String content;
    private String create_at;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
