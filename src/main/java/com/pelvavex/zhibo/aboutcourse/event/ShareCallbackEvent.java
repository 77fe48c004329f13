package com.pelvavex.zhibo.aboutcourse.event;

import androidx.lifecycle.MutableLiveData;

import com.pelvavex.course_details.bean.CourseDataEntity;

/**
 * Carries the loaded course to whoever shares it; the course goes through a LiveData.
 */
public class ShareCallbackEvent {
    private static final MutableLiveData<CourseDataEntity> LIVE_DATA = new MutableLiveData<>();

    public static MutableLiveData<CourseDataEntity> getLiveData() {
        return LIVE_DATA;
    }
}
