package com.dalrotia.onlinesdk.course.bean;

/**
 * Answer of the course media request: the play address of a lesson video and the key the player
 * decrypts it with.
 */
public class MediaDataBean {

    public MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    public static class MediaBean {

        public String key;
        public String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }
}
