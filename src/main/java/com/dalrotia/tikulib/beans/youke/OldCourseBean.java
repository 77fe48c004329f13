/*
 * Holds two lists of CourseBeanOld and turns them into one flat list of MyCourseListBean rows for
 * display. getMyCourseListOld builds a new list on every call, so the source lists are left
 * unchanged.
 */
package com.dalrotia.tikulib.beans.youke;

import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OldCourseBean {

    public List<CourseBeanOld> course_zhibo;
    public List<CourseBeanOld> course_gongkai;

    public List<CourseBeanOld> getCourse_gongkai() {
        return course_gongkai;
    }

    public List<CourseBeanOld> getCourse_zhibo() {
        return course_zhibo;
    }

    public void setCourse_gongkai(List<CourseBeanOld> course_gongkai) {
        this.course_gongkai = course_gongkai;
    }

    public void setCourse_zhibo(List<CourseBeanOld> course_zhibo) {
        this.course_zhibo = course_zhibo;
    }

    /**
     * The order here is the reverse of LiveOldBean: course_gongkai entries first, then
     * course_zhibo. With 2 and 1 entries the result has 3 rows, and the first two come from
     * course_gongkai.
     */
    public List<MyCourseListBean> getMyCourseListOld() {
        List<MyCourseListBean> list = new ArrayList<>();
        if (!ListUtils.isEmpty(course_gongkai)) {
            for (CourseBeanOld bean : course_gongkai) {
                MyCourseListBean oldCourseBean = new MyCourseListBean();
                // Type 1 tells readers of the row to use courseBeanOld; banner and name are copied
                // so the row can be shown without opening the course.
                oldCourseBean.setCourseType(1);
                oldCourseBean.setCourseBeanOld(bean);
                oldCourseBean.setBanner(bean.getBanner());
                oldCourseBean.setName(bean.getName());
                list.add(oldCourseBean);
            }
        }
        // Skipped when ListUtils.isEmpty says so, which leaves an empty result, not null, when
        // both lists are skipped.
        if (!ListUtils.isEmpty(course_zhibo)) {
            for (CourseBeanOld bean : course_zhibo) {
                MyCourseListBean oldCourseBean = new MyCourseListBean();
                oldCourseBean.setCourseType(1);
                oldCourseBean.setCourseBeanOld(bean);
                oldCourseBean.setBanner(bean.getBanner());
                oldCourseBean.setName(bean.getName());
                list.add(oldCourseBean);
            }
        }
        return list;
    }
}
