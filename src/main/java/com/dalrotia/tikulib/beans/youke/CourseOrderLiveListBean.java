/*
 * Flattens current live lessons and an optional older live block into one list of
 * MyCourseLiveListBean. getMyCourseLive creates a new list on each call. It wraps each
 * CourseLiveModel with live type 0, its lesson name and its start time, then appends the entries
 * LiveOldBean returns.
 */
package com.dalrotia.tikulib.beans.youke;

import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderLiveListBean {
    public List<CourseLiveModel> live_list;

    public LiveOldBean old;

    public List<CourseLiveModel> getLive_list() {
        return live_list;
    }

    public List<MyCourseLiveListBean> getMyCourseLive() {
        List<MyCourseLiveListBean> listBeans = new ArrayList<>();

        // A null or empty live_list contributes nothing. Every element must be non-null, because
        // its getters are called.
        if (!ListUtils.isEmpty(live_list)) {
            int size = live_list.size();

            for (int i = 0; i < size; i++) {
                CourseLiveModel model = live_list.get(i);
                MyCourseLiveListBean bean = new MyCourseLiveListBean();
                bean.setOrderLiveBean(model);
                bean.setLiveType(0);
                bean.setName(model.getLesson_name());
                bean.setStartTime(model.getStart_time());

                listBeans.add(bean);
            }
        }

        if (old != null) {
            // Old entries always follow current ones. The returned list must be non-null, because
            // addAll throws on null.
            List<MyCourseLiveListBean> listOldBeans = old.getMyCourseLive();
            listBeans.addAll(listOldBeans);
        }
        return listBeans;
    }

    public LiveOldBean getOld() {
        return old;
    }

    public void setLive_list(List<CourseLiveModel> live_list) {
        this.live_list = live_list;
    }

    public void setOld(LiveOldBean old) {
        this.old = old;
    }
}
