/*
 * Wraps the replay info in an outer object whose flag and infos strings sit beside a DataBean
 * holding the replay's details. flag and infos can be set but have no getters here. In DataBean
 * every value is a string except host_list.
 */
package com.pelvavex.module_playback.bean;

import java.util.List;

/**
 * The replay info: where the playlist, key, command and chat files are, the lines, the title.
 */
public class PlayBackRootBean {

    public String flag;
    public String infos;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    /**
     * Carries the addresses of the playlist (m3u8url), the key, the command file (cmdurl), the
     * chat file (imdurl) and the PPT host. It also carries the title, last_time, the QR code, cid,
     * the default route and the list of lines.
     */
    public static class DataBean {
        public String ppt_host;
        public String lesson_title;
        public String last_time;
        public String qr_code;
        public String m3u8url;
        public String key;
        public String cmdurl;
        public String imdurl;
        public String cid;
        public String default_route;
        /**
         * Each PlayLineBean pairs a line name with its host. The list is null when never set.
         */
        public List<PlayLineBean> host_list;

        public String getPpt_host() {
            return ppt_host;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getM3u8url() {
            return m3u8url;
        }

        public String getKey() {
            return key;
        }

        public String getCmdurl() {
            return cmdurl;
        }

        public String getImdurl() {
            return imdurl;
        }

        public String getCid() {
            return cid;
        }

        public String getDefault_route() {
            return default_route;
        }

        public List<PlayLineBean> getHost_list() {
            return host_list;
        }
    }
}
