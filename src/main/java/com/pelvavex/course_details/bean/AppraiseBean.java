/*
 * Maps the reviews answer for Gson. The outer object carries flag and infos with getters and
 * setters, DataBean holds the star summary and the review list, and StarGradeBean spreads the
 * per-star counts over five fields.
 */
package com.pelvavex.course_details.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Envelope of the course reviews: flag, infos and the review page.
 */
public class AppraiseBean {
    /**
     * flag is a String, so a check against it compares text, e.g. "1".equals(flag), not a number.
     */
    public String flag;
    public String infos;
    public DataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A page of reviews with the average star count, the total and the count per star.
     */
    public static class DataBean {
        /**
         * average is a whole number, while total and every per-star count are strings, so a share
         * needs parsing first. For example, a five-star count of "6" out of a total of "12" gives
         * 50 percent.
         */
        public int average;
        public String total;
        public StarGradeBean star_grade;
        /**
         * list stays null when the answer has no list key, so check it before iterating.
         */
        public List<ListBean> list;

        public int getAverage() {
            return average;
        }

        public String getTotal() {
            return total;
        }

        public StarGradeBean getStar_grade() {
            return star_grade;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One review.
         */
        public static class ListBean {
            public String user_name;
            public String largeavatar;
            public String content;
            /**
             * star is text; parse it before using it as a number, e.g. Integer.parseInt("4").
             */
            public String star;
            public String add_time;
            public String lesson_title;
            public String reply_content;
            public String is_hot;

            public String getUser_name() {
                return user_name;
            }

            public String getLargeavatar() {
                return largeavatar;
            }

            public String getContent() {
                return content;
            }

            public String getStar() {
                return star;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getLesson_title() {
                return lesson_title;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getIs_hot() {
                return is_hot;
            }
        }

        /**
         * Number of reviews per star count ("1" to "5" in the answer).
         */
        public static class StarGradeBean {
            /**
             * The JSON keys "1" to "5" can't be Java identifiers, so each SerializedName maps a
             * key onto the field _$1 to _$5 with the same digit.
             */
            @SerializedName("1")
            public String _$1;
            @SerializedName("2")
            public String _$2;
            @SerializedName("3")
            public String _$3;
            @SerializedName("4")
            public String _$4;
            @SerializedName("5")
            public String _$5;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public String get_$4() {
                return _$4;
            }

            public String get_$5() {
                return _$5;
            }
        }
    }
}
