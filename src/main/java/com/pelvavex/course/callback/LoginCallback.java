package com.pelvavex.course.callback;

/**
 * Reports a login attempt: onLoginSuccess, or onLoginError with the message to show.
 */
public interface LoginCallback {

    void onLoginSuccess();

    void onLoginError(String msg);
}
