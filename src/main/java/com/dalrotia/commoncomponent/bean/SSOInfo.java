package com.dalrotia.commoncomponent.bean;

/** Answer of the single-sign-on request: the user the host's account maps to. */
public class SSOInfo {
    private UserInfo user_info = new UserInfo();

    public UserInfo getUser_info() {
        return user_info;
    }

    public static class UserInfo {
        private String user_id = "";
        private String phone = "";

        public String getUser_id() {
            return user_id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
