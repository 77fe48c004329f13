package com.pelvavex.cache.bean;

import java.util.Map;

/**
 * The state of the cached courses: course id to status ("1" disabled, "2" expired, "3" other
 * reasons it can't be used; anything else usable).
 */
public class CacheCourseStatueBean {

    public String flag;
    public String infos;
    public Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
