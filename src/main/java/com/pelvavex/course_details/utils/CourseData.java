/*
 * Shared mutable state for one course: id, source, iconNum, title, purchase flag, sale status,
 * price and image. getVisibility combines the purchase flag, iconNum and sale status to decide
 * whether a bottom layout is shown. toCourseSample converts a lesson bean into a CourseSample
 * stamped with the shared course id. One instance is created lazily with double-checked locking,
 * and resetInstance drops it so that the next getInstance builds a fresh one.
 */
package com.pelvavex.course_details.utils;

import android.text.TextUtils;
import android.view.View;

import com.pelvavex.course_details.bean.CourseMuluLessonsBean;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.pelvavex.zhibo.aboutcourse.enums.SpikeStatusEnum;

public class CourseData {

    public boolean isBuy = false;

    public String courseID; //当前课程ID

    public CourseFrom courseFrom; //课程类型

    public String iconNum;

    public String courseTitle; //课程名

    /**
     * Defaults to END, which on its own does not hide the bottom layout in getVisibility.
     */
    public SpikeStatusEnum spikeStatus = SpikeStatusEnum.END;

    public String price;

    public String imageUrl;

    /**
     * Public and static, so any code can read or replace it; resetInstance sets it back to null.
     */
    public static CourseData instance;

    /**
     * The unsynchronized null test skips the lock once the instance exists. The second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static CourseData getInstance() {
        if (instance == null) {
            synchronized (CourseData.class) {
                if (instance == null) {
                    instance = new CourseData();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the lesson fields one to one. The course id comes from the shared instance, not from
     * this object or the lesson, so it depends on setCourseId having been called on that instance.
     */
    public CourseSample toCourseSample(CourseMuluLessonsBean course) {
        CourseSample courseSample = new CourseSample();
        courseSample.setId(course.getId());
        courseSample.setLesson_type(course.getLesson_type());
        courseSample.setHandout_id(course.getHandout_id());
        courseSample.setMaterial_type(course.getMaterial_type());
        courseSample.setInPack(course.getIn_pack());
        courseSample.setVideo_length(course.getVideo_length());
        courseSample.setVideoSize(course.getVideo_size());
        courseSample.setMaterial_size(course.getMaterial_size());
        courseSample.setName(course.getName());
        courseSample.setMaterial_type(course.getMaterial_type());
        courseSample.setLearningStatus(course.getLearn_status());
        courseSample.setCourse_id(CourseData.getInstance().getCourseId());
        courseSample.setIs_recorded(course.getIs_recorded());
        return courseSample;
    }


    public void setCourseFrom(CourseFrom courseFrom) {
        this.courseFrom = courseFrom;
    }

    public void setSpikeStatus(SpikeStatusEnum parseSpikeStatus) {
        this.spikeStatus = parseSpikeStatus;
    }

    public void setCourseId(String courseId) {
        this.courseID = courseId;
    }

    public void setBuy(boolean b) {
        this.isBuy = b;
    }

    public String getCourseId() {
        return courseID;
    }

    public void setIconNum(String iconNum) {
        this.iconNum = iconNum;
    }

    public CourseFrom getCourseFrom() {
        return courseFrom;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    /**
     * Clears only the static reference. Objects already fetched keep their values, and the next
     * getInstance creates a new one with defaults (isBuy false, spikeStatus END).
     */
    public void resetInstance() {
        instance = null;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIconNum() {
        return iconNum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Maps "1", "2" and "3" to BEFORE_BEING, BEING and BEFORE_END. Any other string, such as "" or
     * "0", gives END, and a null argument throws NullPointerException from the string switch. The
     * result is not stored; setSpikeStatus does that.
     */
    public SpikeStatusEnum parseSpikeStatus(String salesStatus) {
        switch (salesStatus) {
            case "1":
                return SpikeStatusEnum.BEFORE_BEING;
            case "2":
                return SpikeStatusEnum.BEING;
            case "3":
                return SpikeStatusEnum.BEFORE_END;
            default:
                return SpikeStatusEnum.END;
        }
    }

    public boolean isBuy() {
        return isBuy;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public SpikeStatusEnum getSpikeStatus() {
        return spikeStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 是否显示底部购买布局 （初始化 or 未购买状态）
     */
    public int getVisibility() {
        // 已购买隐藏底部购买栏
        if (CourseData.getInstance().isBuy()) {
            return View.GONE;
        }
        // 套餐不显示购买栏
        if (!TextUtils.isEmpty(CourseData.getInstance().getIconNum())) {
            return View.GONE;
        }
        // 抢购前、抢购中和抢购即将结束都需要隐藏底部布局
        if (isSpikeActive()) {
            return View.GONE;
        }
        // The checks run in order and read the shared instance, not this object. For example, not
        // bought, empty iconNum and status END reach VISIBLE, while status BEING returns GONE at
        // the third check.
        return View.VISIBLE;
    }

    /**
     * True for BEING, BEFORE_END and BEFORE_BEING, false for END.
     */
    public boolean isSpikeActive() {
        return CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEING
                || CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEFORE_END
                || CourseData.getInstance().getSpikeStatus() == SpikeStatusEnum.BEFORE_BEING;
    }

    @Override
    public String toString() {
        return "CourseDataUtils{" +
                "courseID='" + courseID + '\'' +
                ", courseFrom=" + courseFrom +
                ", iconNum='" + iconNum + '\'' +
                ", isBuy=" + isBuy +
                ", courseTitle='" + courseTitle + '\'' +
                ", spikeStatus=" + spikeStatus +
                ", price='" + price + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
