/*
 * Response holder for the lecture apply request: one UserAddress plus a list of
 * CourseBookDetailBean entries.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

import java.util.List;

/**
 * 描述: 讲义申请接口返回的实体
 */
public class LectureApplyBean {
    public UserAddress address;
    public List<CourseBookDetailBean> course_book_detail;

    /**
     * This accessor pair is named getAddress_list and setAddress_list but reads and writes the
     * single address field.
     */
    public UserAddress getAddress_list() {
        return address;
    }

    public void setAddress_list(UserAddress address) {
        this.address = address;
    }

    public List<CourseBookDetailBean> getCourse_book_detail() {
        return course_book_detail;
    }

    public void setCourse_book_detail(List<CourseBookDetailBean> course_book_detail) {
        this.course_book_detail = course_book_detail;
    }
}
