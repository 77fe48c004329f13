package com.pelvavex.course_details.bean;

/**
 * Answer of the answer-id check; status "1" when the id is valid.
 */
public class ValidateDataBean {
    public String status;

    public String getStatus() {
        return status;
    }
}
