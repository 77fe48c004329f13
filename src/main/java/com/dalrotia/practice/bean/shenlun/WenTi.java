/*
 * Holds one diagnosed problem of the answer as a title and its text, open both through public
 * fields and through paired getters and setters.
 */
package com.dalrotia.practice.bean.shenlun;

/**
 * 问题诊断: one problem found in the answer.
 */
public class WenTi {

    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
