/*
 * Serializable account record holding a token, identifiers, a password, binding values and a
 * nested UserInfo profile. UserInfo stores education, identity and sex as numeric string codes,
 * and its getters for those three turn the codes into Chinese display labels while the setters
 * store whatever they are given. Reading the profile through getUser_info creates an empty one on
 * first access, so callers always get a non-null object. Because those getters return labels
 * rather than codes, passing a getter's result back into the matching setter changes what is
 * stored.
 */
package com.dalrotia.onlinesdk.login.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized User data readable after compatible
     * changes to this class, and changing the number makes those copies fail to deserialize.
     * UserInfo declares none, so its computed ID shifts whenever its members change.
     */
    public static final long serialVersionUID = 2221214412903803158L;
    public  String token;
    public  String sso_user_id;
    public  String ticket_source;
    public  String customer_service;
    public  String password;//用户的登录密码
    public  String user_name;
    public  UserInfo user_info;

    /**
     * Profile fields keep the raw strings they were set with; only the education, identity and sex
     * getters translate, so for those three the getter and the field disagree.
     */
    public static class UserInfo implements Serializable{

        public String user_name;
        public String phone;
        public String name;
        public String qq;
        public String sex;//1 男 2 女
        public String identity;
        public String edu_background;
        public String birthday;
        public String email;
        public String gold;
        public String download;
        public String head_portrait;
        public String school;
        public String major;
        public int employeeStatus;

        public String getBirthday() {
            return birthday;
        }

        public String getDownload() {
            return download;
        }

        public String getEdu_background() {
            // The empty check comes first because switching on a null String throws
            // NullPointerException; null or empty yields "". Codes "1" to "3" map to education
            // labels, and any other value, "0" included, yields the not-selected label.
            if(TextUtils.isEmpty(edu_background))return "";
            switch (edu_background){
                case "1":
                    return "专科及以下";
                case "2":
                    return "本科";
                case "3":
                    return "研究生及以上";
                default:
                    return "未选择";
            }
        }

        public String getEmail() {
            return email;
        }

        public int getEmployeeStatus() {
            return employeeStatus;
        }

        public String getGold() {
            return gold;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getIdentity() {
            // Same null guard as getEdu_background but a different mapping: "0" gives the
            // not-selected label, "1" to "3" give status labels, and an unknown code gives ""
            // rather than the not-selected label.
            if(TextUtils.isEmpty(identity))return "";
            switch (identity){
                case "0":
                    return "未选择";
                case "1":
                    return "社会在职";
                case "2":
                    return "待业";
                case "3":
                    return "在校生";
                default:
                    return "";
            }
        }

        public String getMajor() {
            return major;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }

        public String getSchool() {
            return school;
        }

        public String getSex() {
            // TextUtils.equals accepts null, so no guard is needed; anything other than "1" or
            // "2", null included, returns "".
            if(TextUtils.equals(sex,"2"))return "女";
            if(TextUtils.equals(sex,"1"))return "男";
            return "";
        }

        public String getUser_name() {
            return user_name;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        /**
         * Store the code, not a label: setEdu_background("本科") makes getEdu_background return the
         * not-selected label, because "本科" matches none of the codes.
         */
        public void setEdu_background(String edu_background) {
            this.edu_background = edu_background;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmployeeStatus(int employeeStatus) {
            this.employeeStatus = employeeStatus;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Prints the raw stored codes, not the getter labels, and leaves out employeeStatus.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "user_name='" + user_name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", name='" + name + '\'' +
                    ", qq='" + qq + '\'' +
                    ", sex='" + sex + '\'' +
                    ", identity='" + identity + '\'' +
                    ", edu_background='" + edu_background + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", email='" + email + '\'' +
                    ", gold='" + gold + '\'' +
                    ", download='" + download + '\'' +
                    ", head_portrait='" + head_portrait + '\'' +
                    ", school='" + school + '\'' +
                    ", major='" + major + '\'' +
                    '}';
        }
    }

    public String getCustomer_service() {
        return customer_service;
    }


    public String getPassword() {
        return password;
    }

    public String getSso_user_id() {
        return sso_user_id;
    }

    public String getTicket_source() {
        return ticket_source;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUser_info() {
        // Creates and stores an empty UserInfo when none is set, so callers never get null; this
        // changes the User, so a later serialization carries that empty profile.
        if(user_info==null)user_info=new UserInfo();
        return user_info;
    }



    public String getUser_name() {
        return user_name;
    }




    public void setPassword(String password) {
        this.password = password;
    }

    public void setSso_user_id(String sso_user_id) {
        this.sso_user_id = sso_user_id;
    }



    public void setTicket_source(String ticket_source) {
        this.ticket_source = ticket_source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Lists only user_name, bind_count, binded, customer_service and user_info, leaving out token,
     * password, sso_user_id and ticket_source. user_info is read from the field, so a missing
     * profile prints as null rather than being created as getUser_info would.
     */
    @Override
    public String toString() {
        return "Login{" +
                ", user_name='" + user_name + '\'' +
                ", bind_count='" + bind_count + '\'' +
                ", binded='" + binded + '\'' +
                ", customer_service='" + customer_service + '\'' +
                ", user_info=" + user_info +
                '}';
    }

    /**
     * Declared below toString and reached only as public fields, since neither has a getter or
     * setter.
     */
    public  String bind_count;
    public  String binded;



}
