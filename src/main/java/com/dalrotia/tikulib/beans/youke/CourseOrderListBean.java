/*
 * Merges a list of current course goods and an optional older-course block into one flat list for
 * display. getMyCourseListBean builds a new list on each call. Current goods come first, each
 * wrapped with course type 0, its cover as banner and its name. The entries OldCourseBean provides
 * are appended after them.
 */
package com.dalrotia.tikulib.beans.youke;

import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderListBean {
    public List<CourseModel> goods_list;

    public OldCourseBean old;

    public List<CourseModel> getGoods_list() {
        return goods_list;
    }

    public List<MyCourseListBean> getMyCourseListBean() {
        List<MyCourseListBean> listBeans = new ArrayList<>();
        // A null or empty goods_list adds nothing, leaving only the old entries. For example, two
        // goods plus three old entries give five items, the first two of type 0. Every goods
        // element must be non-null, because its getters are called.
        if (!ListUtils.isEmpty(goods_list)) {
            int size = goods_list.size();
            for (int i = 0; i < size; i++) {
                CourseModel model = goods_list.get(i);

                MyCourseListBean courseListBean = new MyCourseListBean();
                courseListBean.setBanner(model.getCover());
                courseListBean.setCourseType(0);
                courseListBean.setName(model.getName());
                courseListBean.setCourseModel(model);
                listBeans.add(courseListBean);
            }
        }

        if (old != null) {
            // old.getMyCourseListOld() must return a non-null list, since addAll throws
            // NullPointerException on null.
            List<MyCourseListBean> listOldBeans = old.getMyCourseListOld();
            listBeans.addAll(listOldBeans);
        }
        return listBeans;
    }

    public OldCourseBean getOld() {
        return old;
    }

    public void setGoods_list(List<CourseModel> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOld(OldCourseBean old) {
        this.old = old;
    }
}
