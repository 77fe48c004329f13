/*
 * Wraps one second-level course and its single package as one expandable row whose children are
 * lesson items. The constructor links the package back to this wrapper, so the package must not be
 * null.
 */
package com.dalrotia.onlinesdk.course.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 只有一个学习套餐的二级课程：一行显示课程与其套餐，展开为套餐的课节。
 */
public class CourseChildBeanOnlyPackageBean extends AbstractExpandableItem<IIPLessonBean.IIPListBean.IIPChildrenBean> implements MultiItemEntity {
    public CourseInfoBean.CourseRootBean.CourseChildBean courseChildBean;
    public PackageListBean packageListBean;

    public CourseChildBeanOnlyPackageBean(CourseInfoBean.CourseRootBean.CourseChildBean courseChildBean, PackageListBean packageListBean) {
        this.courseChildBean = courseChildBean;
        this.packageListBean = packageListBean;
        // A null package throws NullPointerException here.
        packageListBean.setCourseAndPackage(this);
    }

    public CourseInfoBean.CourseRootBean.CourseChildBean getCourseChildBean() {
        return courseChildBean;
    }

    public PackageListBean getPackageListBean() {
        return packageListBean;
    }

    @Override
    public int getItemType() {
        // Type 15 and level 2 set this row apart from CourseChildBean, which reports type 2 or 99
        // and level 1.
        return 15;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
