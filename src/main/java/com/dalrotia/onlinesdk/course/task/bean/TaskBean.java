/*
 * Plain data holder for one task. `other_info` groups three display strings and `task_info` holds
 * a list of lesson child entries typed by `IIPLessonBean`'s nested classes. The fields are public
 * and also reachable through the getters and setters. None are initialized or validated, so each
 * may be null.
 */
package com.dalrotia.onlinesdk.course.task.bean;

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;

import java.util.List;

public class TaskBean {

    public OtherInfoBean other_info;
    /**
     * Reuses the lesson bean's nested child type instead of a task-specific one. The setter stores
     * the given list reference as it is.
     */
    public List<IIPLessonBean.IIPListBean.IIPChildrenBean> task_info;

    public OtherInfoBean getOther_info() {
        return other_info;
    }

    public List<IIPLessonBean.IIPListBean.IIPChildrenBean> getTask_info() {
        return task_info;
    }

    public void setOther_info(OtherInfoBean other_info) {
        this.other_info = other_info;
    }

    public void setTask_info(List<IIPLessonBean.IIPListBean.IIPChildrenBean> task_info) {
        this.task_info = task_info;
    }

    /**
     * Only display text sits here: a cover value and two names, all strings, with no logic beyond
     * plain accessors.
     */
    public static class OtherInfoBean {

        public String cover;
        public String live_name;
        public String pack_name;

        public String getCover() {
            return cover;
        }

        public String getLive_name() {
            return live_name;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }
    }
}
