/*
 * Models a ranking result in four parts: a single first entry, a single self entry, and two lists
 * named greater and less. FirstBean, SelfBean, GreaterBean and LessBean each carry the same seven
 * fields: create_time, examine_id, score, sort, use_id, user_id and a nested user-info object with
 * a nickname and a user_id. Each has its own user-info class (UserinfoBean, UserinfoBeanX,
 * UserinfoBeanXX, UserinfoBeanXXX). These classes have identical fields but are distinct types, so
 * code that handles entries from all four parts must treat each type separately, or copy fields
 * between them by hand.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

/**
 * 估分报告--排名-网络请求回来的bean
 */
public class EvaluateRankResponse {

    /**
     * first and self are single objects, while greater and less are lists. Any of the four stays
     * null if the response never sets it.
     */
    public FirstBean first;
    public List<GreaterBean> greater;
    public List<LessBean> less;
    public SelfBean self;

    public FirstBean getFirst() {
        return first;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this response.
     */
    public List<GreaterBean> getGreater() {
        return greater;
    }

    public List<LessBean> getLess() {
        return less;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setFirst(FirstBean first) {
        this.first = first;
    }

    public void setGreater(List<GreaterBean> greater) {
        this.greater = greater;
    }

    public void setLess(List<LessBean> less) {
        this.less = less;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    /**
     * score and sort are Strings, so ordering entries by either needs numeric parsing. Sorted as
     * text, "10" would come before "9".
     */
    public static class FirstBean {

        /**
         * create_time is an int, so it holds only whole values up to 2147483647. A larger value
         * cannot be stored in this field.
         */
        public int create_time;
        public String examine_id;
        public String score;
        public String sort;
        /**
         * use_id and user_id are separate fields. Both are kept exactly as given, and nothing here
         * compares them or prefers one.
         */
        public String use_id;
        public String user_id;
        /**
         * userinfo carries its own user_id, stored apart from the outer user_id, so nothing keeps
         * the two equal.
         */
        public UserinfoBean userinfo;

        public int getCreate_time() {
            return create_time;
        }

        public String getExamine_id() {
            return examine_id;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getUse_id() {
            return use_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setExamine_id(String examine_id) {
            this.examine_id = examine_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Static nested type, so it can be built without a FirstBean. Only FirstBean.userinfo uses
         * it.
         */
        public static class UserinfoBean {

            public String nickname;
            public String user_id;

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Has the same fields as FirstBean, but its userinfo is typed UserinfoBeanX, so it cannot take
     * a FirstBean.UserinfoBean object.
     */
    public static class SelfBean {

        /**
         * As in FirstBean, create_time is an int, while score and sort are text that must be
         * parsed before numeric use.
         */
        public int create_time;
        public String examine_id;
        public String score;
        public String sort;
        public String use_id;
        public String user_id;
        /**
         * An unset userinfo is null, so reading the nickname through getUserinfo().getNickname()
         * needs a null check first.
         */
        public UserinfoBeanX userinfo;

        public int getCreate_time() {
            return create_time;
        }

        public String getExamine_id() {
            return examine_id;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getUse_id() {
            return use_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UserinfoBeanX getUserinfo() {
            return userinfo;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setExamine_id(String examine_id) {
            this.examine_id = examine_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUserinfo(UserinfoBeanX userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Field-for-field the same as FirstBean.UserinfoBean, yet a separate type. Converting
         * between them means copying nickname and user_id by hand.
         */
        public static class UserinfoBeanX {

            public String nickname;
            public String user_id;

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Type of each element in the greater list. It repeats the FirstBean fields, with userinfo
     * typed UserinfoBeanXX.
     */
    public static class GreaterBean {

        public int create_time;
        public String examine_id;
        /**
         * score is text here as well, so comparing a greater entry with self needs both values
         * parsed. For example, "60.5" and "58" parse to 60.5 and 58.
         */
        public String score;
        public String sort;
        public String use_id;
        public String user_id;
        /**
         * Only this class uses UserinfoBeanXX. A UserinfoBeanX taken from self cannot be assigned
         * here.
         */
        public UserinfoBeanXX userinfo;

        public int getCreate_time() {
            return create_time;
        }

        public String getExamine_id() {
            return examine_id;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getUse_id() {
            return use_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UserinfoBeanXX getUserinfo() {
            return userinfo;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setExamine_id(String examine_id) {
            this.examine_id = examine_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUserinfo(UserinfoBeanXX userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Static nested holder for a nickname and a user_id, with plain accessors and no checks.
         */
        public static class UserinfoBeanXX {

            public String nickname;
            public String user_id;

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    /**
     * Type of each element in the less list. It has the same fields as the other three entry
     * types, with userinfo typed UserinfoBeanXXX.
     */
    public static class LessBean {

        public int create_time;
        public String examine_id;
        public String score;
        public String sort;
        public String use_id;
        public String user_id;
        /**
         * Each list element has its own userinfo reference. A null element or a null userinfo must
         * be checked before reading the nickname.
         */
        public UserinfoBeanXXX userinfo;

        public int getCreate_time() {
            return create_time;
        }

        public String getExamine_id() {
            return examine_id;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getUse_id() {
            return use_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UserinfoBeanXXX getUserinfo() {
            return userinfo;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setExamine_id(String examine_id) {
            this.examine_id = examine_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUse_id(String use_id) {
            this.use_id = use_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUserinfo(UserinfoBeanXXX userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * The last of the four identical user-info types. Its fields start null until set.
         */
        public static class UserinfoBeanXXX {

            public String nickname;
            public String user_id;

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
