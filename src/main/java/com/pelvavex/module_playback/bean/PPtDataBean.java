package com.pelvavex.module_playback.bean;

import java.util.List;

/**
 * A replay's documents: the notice text and the PPTs (id and page image url pattern turl).
 */
public class PPtDataBean {

    public ContentBean content;
    public List<DataBean> data;

    public ContentBean getContent() {
        return content;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class ContentBean {
        public String newtext;

        public String getNewtext() {
            return newtext;
        }
    }

    public static class DataBean {
        public String id;
        public String turl;

        public String getId() {
            return id;
        }

        public String getTurl() {
            return turl;
        }
    }
}
