package com.pelvavex.course_details.contract;

/**
 * Told when a request made for a dialog failed, so the caller can react (e.g. show a toast).
 */
public interface RequestErrorCallback {
    void requestError();
}
