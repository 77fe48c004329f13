package com.pelvavex.course_details.bean;

import java.util.List;

/**
 * An article body: HTML text, the images and the tables it refers to.
 */
public class ZiXunDetailBean {
    public String info;
    public List<ImgBean> img;
    public List<TabBean> tab;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }

    /**
     * An image of the article, named by its key in the text.
     */
    public static class ImgBean {
        public String imgkey;
        public String src;

        public String getImgkey() {
            return imgkey;
        }

        public String getSrc() {
            return src;
        }
    }

    /**
     * A table of the article: its reference in the text, its size "x*y" and its rows.
     */
    public static class TabBean {
        public String ref;
        public String xy;
        public List<List<String>> info;

        public String getRef() {
            return ref;
        }

        public String getXy() {
            return xy;
        }

        public List<List<String>> getInfo() {
            return info;
        }
    }
}
