/*
 * Holds one course package as a row in a multi-type, expandable list from
 * BaseRecyclerViewAdapterHelper. Its expandable children are IIPChildrenBean items. Besides the
 * plain field accessors, it builds an order record with getLessonOrderInfo and answers two flags:
 * isExpired reads the attached parent course entry, and isStudyPackageBean reads interaction_type
 * and course_type. The fields are public, so they can be set directly as well as through the
 * setters.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PackageListBean extends AbstractExpandableItem<IIPLessonBean.IIPListBean.IIPChildrenBean> implements MultiItemEntity {

    public String coding;
    public String name;
    public int hour;
    public String online_time;
    public String cos_id;
    public int id;
    public String img;
    public String order;
    public String course_type;//课程类型
    public int level_count;
    public int interaction_type;//互动课类型
    /**
     * Only stored and returned here; no method of this class reads tagPosition.
     */
    public int tagPosition;
    /**
     * Set through setParentCourseChildBean; while it stays null, isExpired returns false.
     */
    public CourseInfoBean.CourseRootBean.CourseChildBean parentCourseChildBean;
    public CourseChildBeanOnlyPackageBean courseAndPackage;

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public String getCos_id() {
        return cos_id;
    }

    public void setCos_id(String cos_id) {
        this.cos_id = cos_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getLevel_count() {
        return level_count;
    }

    public void setLevel_count(int level_count) {
        this.level_count = level_count;
    }

    public int getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(int interaction_type) {
        this.interaction_type = interaction_type;
    }

    @Override
    public int getItemType() {
        // Returns 3 for every instance, unlike the 0 of QQBean and the 1 of WXBean, so the adapter
        // can pick a separate layout when these beans share one list.
        return 3;
    }

    public int getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }

    /**
     * Builds a new LessonOrderInfo on each call, mapping order to orderId, img to packageUrl and
     * name to packageName. The int id becomes text by string concatenation, so id 57 gives
     * packageId "57".
     */
    public LessonOrderInfo getLessonOrderInfo() {
        LessonOrderInfo orderInfo = new LessonOrderInfo();
        orderInfo.setCoding(coding);
        orderInfo.setOrderId(order);
        orderInfo.setPackageUrl(img);
        orderInfo.setPackageName(name);
        orderInfo.setPackageId(id + "");
        orderInfo.setCourseId(cos_id);
        return orderInfo;
    }

    /**
     * Checks for null first. With a parent set, any expired_flag other than 1 (such as 0 or 2)
     * gives true, and only 1 gives false.
     */
    public boolean isExpired() {
        return parentCourseChildBean != null && parentCourseChildBean.getExpired_flag() != 1;
    }

    public CourseInfoBean.CourseRootBean.CourseChildBean getParentCourseChildBean() {
        return parentCourseChildBean;
    }

    public void setParentCourseChildBean(CourseInfoBean.CourseRootBean.CourseChildBean parentCourseChildBean) {
        this.parentCourseChildBean = parentCourseChildBean;
    }

    public CourseChildBeanOnlyPackageBean getCourseAndPackage() {
        return courseAndPackage;
    }

    public void setCourseAndPackage(CourseChildBeanOnlyPackageBean courseAndPackage) {
        this.courseAndPackage = courseAndPackage;
    }

    /**
     * TextUtils.equals accepts a null course_type, so null counts as not "2". For example,
     * interaction_type 1 with course_type "2" gives false, and interaction_type 0 with course_type
     * null gives true.
     */
    public boolean isStudyPackageBean() {
        return interaction_type != 2 && !TextUtils.equals(course_type, "2");
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
