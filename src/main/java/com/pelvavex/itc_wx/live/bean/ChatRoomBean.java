package com.pelvavex.itc_wx.live.bean;

/**
 * The IM account of the user for the living room chat: accid and token.
 */
public class ChatRoomBean {

    public String flag;
    public String infos;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String accid;
        public String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }
}
