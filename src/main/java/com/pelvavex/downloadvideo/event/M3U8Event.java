/*
 * Holds a CourseItemBeanGen and a CourseSample together with one of two payloads, an M3u8BeanData
 * or a PlayBackRootBean, chosen by which constructor is used. Fields are public and every setter
 * replaces a reference without checks, so either payload can also be filled in later.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.module_playback.bean.PlayBackRootBean;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;

public class M3U8Event {

    //课程
    public CourseItemBeanGen myCourseBean;
    public M3u8BeanData m3u8Bean;
    public PlayBackRootBean playBackBean;
    public CourseSample sample;
    /**
     * Read through getLast rather than an isLast accessor; both constructors take it as an
     * argument, so it is never left at its default.
     */
    public boolean isLast;

    public M3U8Event(CourseItemBeanGen myCourseBean, M3u8BeanData m3u8Bean, CourseSample courseSample, boolean isLast) {
        this.myCourseBean = myCourseBean;
        this.m3u8Bean = m3u8Bean;
        this.sample = courseSample;
        this.isLast = isLast;
    }

    /**
     * Leaves m3u8Bean null, so receivers of events built this way must read getPlayBackBean; the
     * first constructor does the opposite and leaves playBackBean null.
     */
    public M3U8Event(CourseItemBeanGen myCourseBean, PlayBackRootBean playBackBean, CourseSample courseSample, boolean isLast) {
        this.myCourseBean = myCourseBean;
        this.playBackBean = playBackBean;
        this.sample = courseSample;
        this.isLast = isLast;
    }

    public PlayBackRootBean getPlayBackBean() {
        return playBackBean;
    }

    public void setSample(CourseSample sample) {
        this.sample = sample;
    }

    public void setM3u8Bean(M3u8BeanData m3u8Bean) {
        this.m3u8Bean = m3u8Bean;
    }

    public void setPlayBackBean(PlayBackRootBean playBackBean) {
        this.playBackBean = playBackBean;
    }

    public void setMyCourseBean(CourseItemBeanGen myCourseBean) {
        this.myCourseBean = myCourseBean;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public CourseItemBeanGen getMyCourseBean() {
        return myCourseBean;
    }

    public M3u8BeanData getM3u8Bean() {
        return m3u8Bean;
    }


    public CourseSample getSample() {
        return sample;
    }

    public boolean getLast() {
        return isLast;
    }


    /**
     * Omits playBackBean, so an event made with the second constructor prints m3u8Bean=null and
     * shows nothing of its payload.
     */
    @Override
    public String toString() {
        return "M3U8Event{" +
                "myCourseBean=" + myCourseBean +
                ", m3u8Bean=" + m3u8Bean +
                ", sample=" + sample +
                ", isLast=" + isLast +
                '}';
    }
}
