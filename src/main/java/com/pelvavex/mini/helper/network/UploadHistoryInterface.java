package com.pelvavex.mini.helper.network;

import unnamed.Callback;

/**
 * A screen that plays course videos: uploads the study time when it closes, and lets its pages
 * switch its pager's swiping (Callback).
 */
public interface UploadHistoryInterface extends Callback {
    void uploadCourseRecord();

    void isSetTarent();
}
