package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

/**
 * Answer of /api/v2/course/map/handout: the course's handouts.
 */
public class PdfListBean {
    private List<Handout> handout;

    public List<Handout> getHandout() {
        return handout;
    }
}
