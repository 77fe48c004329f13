package com.dalrotia.onlinesdk.dynamic.bean;

import java.io.Serializable;

/**
 * 音频实体: passed to the audio services as the "audio" extra, so it must stay Serializable.
 */
public class AudioEntity implements Serializable {

    public String name;
    public String url;
    public String duration;
    public String userId;

    public AudioEntity(String name, String url, String duration, String userId) {
        this.name = name;
        this.url = url;
        this.duration = duration;
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }
}
