package com.pelvavex.course_details.bean;

/**
 * An article of a lesson.
 */
public class WenzhangXiangqingBean {

    /**
     * Title, date and body of the article.
     */
    public static class DataBean {
        public String title;
        public String add_time;
        public ZiXunDetailBean content;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public ZiXunDetailBean getContent() {
            return content;
        }
    }
}
