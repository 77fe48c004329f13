/*
 * Holds the chat history as a list of CmdBean messages, each with its sender's nickname, role,
 * type, content and picture size.
 */
package com.pelvavex.module_playback.bean;

import java.util.List;

/**
 * A replay's chat history (im.json): each message with its time t in ms.
 */
public class IMDataBean {

    public List<CmdBean> cmd;

    public List<CmdBean> getCmd() {
        return cmd;
    }

    public static class CmdBean {
        /**
         * An int of milliseconds reaches at most 2,147,483,647, which is about 596 hours of
         * replay.
         */
        public int t;
        public String role;
        public String type;
        public String nickname;
        public String content;
        /**
         * Picture width and height are ints and stay 0 until set.
         */
        public int pic_w;
        public int pic_h;

        public int getT() {
            return t;
        }

        public String getRole() {
            return role;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getPic_w() {
            return pic_w;
        }

        public int getPic_h() {
            return pic_h;
        }
    }
}
