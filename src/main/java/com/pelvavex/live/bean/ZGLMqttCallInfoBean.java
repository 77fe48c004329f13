/*
 * Serializable state of a call: an on/off status, the uuid of the student currently connected, and
 * a student list. containsMe looks for the current user among the student-platform entries, and
 * isStatusOn reads the status code.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import com.pelvavex.live.util.ZGLUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.StringValidator;

public class ZGLMqttCallInfoBean implements Serializable {

    public int call_status;//1:开 0:关
    public String uuid;//当前连码学生的uuid

    public List<CallInfoStudentBean> students;

    public static class CallInfoStudentBean implements Serializable {
        public String uuid;
        public String nickname;
        public String platform;//ZgLiveStudent
    }

    /**
     * An empty uuid returns true before the list is looked at. With a uuid set, an empty list
     * returns false; otherwise the result is true only for an entry that is the current user with
     * platform "ZgLiveStudent". An entry whose check throws is logged and skipped, and the loop
     * goes on.
     */
    public boolean containsMe(Context context) {
        if (StringValidator.isEmpty(uuid)) {
            return true;
        }

        if (StringValidator.isEmpty(students)) {
            return false;
        }

        for (CallInfoStudentBean b : students
        ) {
            try {
                if (ZGLUtils.isSelf(context, b.uuid) && "ZgLiveStudent".equals(b.platform)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isStatusOn() {
        return 1 == call_status;
    }

    @Override
    public String toString() {
        return "ZGLMqttCallInfoBean{" +
                "call_status=" + call_status +
                ", uuid='" + uuid + '\'' +
                ", students=" + students +
                '}';
    }

    public ZGLMqttCallInfoBean(int call_status) {
        this.call_status = call_status;
    }

    /**
     * The code argument is stored as uuid.
     */
    public ZGLMqttCallInfoBean(int call_status, String code, String label) {
        this.call_status = call_status;
        this.uuid = code;
    }
}
