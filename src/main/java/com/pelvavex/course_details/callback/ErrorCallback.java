/*
 * Single-method callback that signals a failed request, carrying no error details.
 */
package com.pelvavex.course_details.callback;

public interface ErrorCallback {

    void requestError();

}
