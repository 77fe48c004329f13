/*
 * Nests a UserBean, which holds an id, a username and an InfoBean of profile strings, alongside a
 * token string; all fields are public and none of these classes has logic, so filling and reading
 * them happens elsewhere.
 */
package com.dalrotia.onlinesdk.login.bean;

public class LoginUserInfo {

    public UserBean user;
    public String token;

    public static class UserBean {

        public String id;
        public String username;
        public InfoBean info;

        public static class InfoBean {

            public String realName;
            public String phone;
            public String email;
            public String headPortrait;
            public String qq;
            public String sex;
            public String identity;
            public String birthday;
            public String school;
            public String major;
            public String eduBackground;

        }
    }
}
