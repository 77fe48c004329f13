/*
 * Mutable holder pairing a CourseSample with a CourseItemBeanGen; the constructor and setters
 * store the references as given, with no null checks or copying, and the public fields can also be
 * read or written directly.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

public class CourseSampleItemEvent {
    public CourseSample sample;
    public CourseItemBeanGen courseItem;

    public CourseSampleItemEvent(CourseSample sample, CourseItemBeanGen courseItem) {
        this.sample = sample;
        this.courseItem = courseItem;
    }

    public CourseSample getSample() {
        return sample;
    }

    public void setSample(CourseSample courseSample) {
        sample = courseSample;
    }

    public void setCourseItem(CourseItemBeanGen courseItem) {
        this.courseItem = courseItem;
    }

    public CourseItemBeanGen getCourseItem() {
        return courseItem;
    }
}
