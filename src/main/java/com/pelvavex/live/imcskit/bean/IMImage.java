package com.pelvavex.live.imcskit.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One picture (type 0) or video (type 1) of a chat, as the viewer shows it.
 */
public class IMImage implements Serializable {
    public int type;
    public String url;
    public int width;
    public int height;
    public String id;

    public IMImage(int type, String url, int width, int height) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    /** True when there is something to show. */
    public boolean check() {
        return !TextUtils.isEmpty(url);
    }

    /** The urls of the images, in order. */
    public static String[] getImagePath(IMImage[] images) {
        String[] urls = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            urls[i] = images[i].url;
        }
        return urls;
    }
}
