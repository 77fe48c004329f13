/*
 * Carries one teacher reply of the answer list as its content and formatted time, with plain
 * getters.
 */
package com.dalrotia.onlinesdk.qa.bean;

/**
 * 老师的一条回复：内容和回复时间（已格式化）
 */
public class TeacherReplay {
    public String replay_content;
    public String replay_time_f;

    public String getReplay_content() {
        return replay_content;
    }

    public String getReplay_time_f() {
        return replay_time_f;
    }
}
