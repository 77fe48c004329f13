/*
 * Plain holder for a response whose data field carries a lesson's cid, map, live start and end
 * times and title, all as strings read through getters.
 */
package com.pelvavex.livingroom.bean;

/**
 * 直播间课次信息（cid、map、直播起止时间、课次标题）
 */
public class CidData2Bean {
    /**
     * Can be null when the response has no data part; getData returns it as is.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String cid;
        public String map;
        public String zhibo_start_time;
        public String zhibo_end_time;
        public String lesson_title;

        public String getCid() {
            return cid;
        }

        public String getMap() {
            return map;
        }

        public String getZhibo_start_time() {
            return zhibo_start_time;
        }

        public String getZhibo_end_time() {
            return zhibo_end_time;
        }

        public String getLesson_title() {
            return lesson_title;
        }
    }
}
