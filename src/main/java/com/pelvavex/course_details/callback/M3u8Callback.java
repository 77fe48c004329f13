/*
 * Receives a loaded M3u8BeanData response together with a video page id string.
 */
package com.pelvavex.course_details.callback;

import com.pelvavex.video.bean.M3u8BeanData;

public interface M3u8Callback {
    void onM3u8Loaded(M3u8BeanData response, String videoPageId);
}
