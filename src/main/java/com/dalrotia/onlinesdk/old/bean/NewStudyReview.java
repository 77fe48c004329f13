/*
 * Holds a study review result: an InfoBean with a score, a total, a summary and a list of point
 * entries. Each point carries a name, a type, an explanation and its own point_list text. All
 * fields are public, and the accessors only read or assign them.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.List;

public class NewStudyReview {

    public InfoBean info;


    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * score is an int while score_total is a string, so any ratio or comparison between them
         * needs score_total parsed first.
         */
        public int score;
        public String score_total;
        public String summary;
        public List<PointListBean> point_list;

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        public int getScore() {
            return score;
        }

        public String getScore_total() {
            return score_total;
        }

        public String getSummary() {
            return summary;
        }

        public void setPoint_list(List<PointListBean> point_list) {
            this.point_list = point_list;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScore_total(String score_total) {
            this.score_total = score_total;
        }

        /**
         * One entry of the outer point_list. Its own point_list field is a String, not a list, so
         * it does not nest any further.
         */
        public static class PointListBean {

            public String explaination;
            public String item_name;
            public String item_type;
            public String point_list;

            public String getExplaination() {
                return explaination;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getItem_type() {
                return item_type;
            }

            public String getPoint_list() {
                return point_list;
            }

            public void setExplaination(String explaination) {
                this.explaination = explaination;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public void setItem_type(String item_type) {
                this.item_type = item_type;
            }

            public void setPoint_list(String point_list) {
                this.point_list = point_list;
            }
        }
    }
}
