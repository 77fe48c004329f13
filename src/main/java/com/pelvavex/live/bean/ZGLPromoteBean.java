/*
 * Promotion entry with private fields behind accessors. The constructor sets all four fields.
 * Type, content and extra have setters, while id has only a getter, so it keeps the value it was
 * constructed with.
 */
package com.pelvavex.live.bean;

public class ZGLPromoteBean {
    private String type;//qq, minip, text
    private String content;
    private String extra;
    private String id;

    public ZGLPromoteBean(String type, String content, String extra, String id) {
        this.type = type;
        this.content = content;
        this.extra = extra;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }
}
