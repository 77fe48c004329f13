/*
 * Reports the outcome of submitting an appraisal: the server message on success, or a bare error
 * signal.
 */
package com.pelvavex.course_details.callback;

public interface AppraiseSubmitCallback {

    void onAppraiseSubmitted(String messgae);

    void onAppraiseSubmitError();

}
