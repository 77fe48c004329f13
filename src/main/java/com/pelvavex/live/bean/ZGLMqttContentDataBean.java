/*
 * One content item made of a data string and a type, where "image" marks an image.
 */
package com.pelvavex.live.bean;

/**
 * 接收/返回的数据
 */
public class ZGLMqttContentDataBean {
    public String data;

    public String type;//text,image

    public ZGLMqttContentDataBean(String data, String type) {
        this.data = data;
        this.type = type;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    /**
     * 是否相似，如果有一条是图片，则不相似
     *
     * @param d
     * @return
     */
    public boolean isAlike(ZGLMqttContentDataBean d) {
        // True only when neither item is an image; a null type counts as not an image.
        return !isImage() && !d.isImage();
    }
}
