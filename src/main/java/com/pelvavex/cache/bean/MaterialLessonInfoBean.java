package com.pelvavex.cache.bean;

/**
 * A material lesson's file as lesson_get_info answers it: flag "1" on success, its name, size in
 * bytes and download uri.
 */
public class MaterialLessonInfoBean {

    public String flag;
    public String infos;
    public DataBean data;

    public String getFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        public String size;
        public String uri;

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getUri() {
            return uri;
        }
    }
}
