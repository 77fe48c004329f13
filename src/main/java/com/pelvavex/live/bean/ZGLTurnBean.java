/*
 * Relay information with nested push data and relations. Every nested class is serialisable, so
 * the whole bean can be serialised as long as the list instance is too.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * 转播信息
 */
public class ZGLTurnBean implements Serializable {
    public int is_main;
    public TurnPushDataBean turn_push_data;
    public List<TurnPushRelBean> turn_push_rel;

    public static class TurnPushDataBean implements Serializable {
        /**
         * Gson reads the JSON key room_num into room_numX.
         */
        @SerializedName("room_num")
        public String room_numX;
        public int turn_push;
        public int hall_banner_time;
        public int hall_forbidden_words;
    }

    public static class TurnPushRelBean implements Serializable {
        public int is_turn_push;
    }
}
