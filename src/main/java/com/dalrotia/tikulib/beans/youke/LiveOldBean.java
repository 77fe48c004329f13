/*
 * Holds two lists of LiveBean and turns them into one flat list of MyCourseLiveListBean rows.
 * getMyCourseLive builds a fresh list on every call, so changing the result does not touch
 * live_zhibo or live_gongkai.
 */
package com.dalrotia.tikulib.beans.youke;

import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveOldBean {

    public List<LiveBean> live_gongkai;
    public List<LiveBean> live_zhibo;

    public List<LiveBean> getLive_gongkai() {
        return live_gongkai;
    }

    public List<LiveBean> getLive_zhibo() {
        return live_zhibo;
    }

    public void setLive_gongkai(List<LiveBean> live_gongkai) {
        this.live_gongkai = live_gongkai;
    }

    public void setLive_zhibo(List<LiveBean> live_zhibo) {
        this.live_zhibo = live_zhibo;
    }

    /**
     * Entries from live_zhibo come first, then those from live_gongkai, each in its list's own
     * order; with 2 and 1 entries the result has 3 rows. When ListUtils.isEmpty reports both lists
     * empty, the result is an empty list, not null.
     */
    public List<MyCourseLiveListBean> getMyCourseLive() {
        List<MyCourseLiveListBean> list = new ArrayList<>();
        if (!ListUtils.isEmpty(live_zhibo)) {
            for (LiveBean bean : live_zhibo) {
                MyCourseLiveListBean liveListBean = new MyCourseLiveListBean();
                liveListBean.setStartTime(bean.getDate());
                liveListBean.setName( bean.getName());
                // Marks the row as the kind that carries a LiveBean, which getLiveBean then
                // returns.
                liveListBean.setLiveType(1);
                liveListBean.setLiveBean(bean);
                list.add(liveListBean);
            }
        }
        if (!ListUtils.isEmpty(live_gongkai)) {
            for (LiveBean bean : live_gongkai) {
                MyCourseLiveListBean liveListBean = new MyCourseLiveListBean();
                liveListBean.setStartTime(bean.getDate());
                liveListBean.setName( bean.getName());
                // Rows from this list get the same type 1 as the ones above, so the rows carry no
                // sign of which source list they came from.
                liveListBean.setLiveType(1);
                liveListBean.setLiveBean(bean);
                list.add(liveListBean);
            }
        }
        return list;
    }
}
