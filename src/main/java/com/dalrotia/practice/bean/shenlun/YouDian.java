/*
 * Holds one strong point of the answer as a title and its text, open through public fields and
 * paired getters and setters.
 */
package com.dalrotia.practice.bean.shenlun;

/**
 * 优点: one strong point of the answer.
 */
public class YouDian {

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
