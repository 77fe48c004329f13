package com.pelvavex.video.bean;

import java.util.List;

/**
 * Play info of a lesson or video: the playlist URL, its key, the lines it may be played from and
 * the index of the default line. m3u8Path is set locally once the playlist is downloaded.
 */
public class M3u8BeanData {
    public String url;
    public String key;
    public String size;
    public String status;
    public String default_route;
    public List<PlayLineBean> host_list;
    public String lesson_title;
    public String last_time;
    public String m3u8Path;

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getDefault_route() {
        return default_route;
    }

    public List<PlayLineBean> getHost_list() {
        return host_list;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }
}
