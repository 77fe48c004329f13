/*
 * Describes one work package inside a service: its ids, task and completion flags as strings, lock
 * state and prompt, and its task list. It presents itself to multi-type adapters as view type 10.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class IIPServerWorkPackage implements MultiItemEntity{

    public String package_id;
    public String module_type;
    public String service_package_id;
    public String service_package_name;
    /**
     * These flags are stored as raw strings, and nothing in this class parses them.
     */
    public String is_task;
    public String is_complete;
    public String locking_status; // 锁定状态(2:未解锁)
    public String lock_prompt;  // 锁定提示
    public String service_label;
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> task_list;

    public String getIs_complete() {
        return is_complete;
    }

    public String getIs_task() {
        return is_task;
    }

    public String getLock_prompt() {
        return lock_prompt;
    }

    public String getModule_type() {
        return module_type;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getService_label() {
        return service_label;
    }

    public String getService_package_id() {
        return service_package_id;
    }

    public String getService_package_name() {
        return service_package_name;
    }

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> getTask_list() {
        return task_list;
    }

    /**
     * TextUtils.equals is null-safe, so only the exact string "2" locks the package; null or any
     * other value means unlocked.
     */
    public boolean isLock() {
        // 锁定状态为2时未解锁
        return TextUtils.equals(locking_status, "2");
    }

    public void setLock_prompt(String lock_prompt) {
        this.lock_prompt = lock_prompt;
    }

    @Override
    public int getItemType() {
        return 10;
    }
}
