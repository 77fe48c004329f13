package com.pelvavex.course.callback;

/**
 * Reports a login attempt. onSuccess receives the user id, and onComplete is a separate
 * notification.
 */
public interface LoginCallback {

    void onSuccess(String userId);

    void onComplete();
}
