/*
 * Receives a loaded appraisal list on success, or an error-describing AppraiseBean on failure.
 */
package com.pelvavex.course_details.callback;

import com.pelvavex.course_details.bean.AppraiseBean;

public interface AppraiseCallback {

    void onAppraiseLoaded(AppraiseBean appraiseData);

    void onAppraiseError(AppraiseBean appraise);

}
