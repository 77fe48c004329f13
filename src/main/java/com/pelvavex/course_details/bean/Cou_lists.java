package com.pelvavex.course_details.bean;

import java.io.Serializable;

/**
 * The coupon offered with a course: its code and face value.
 */
public class Cou_lists implements Serializable {
    public String code;
    public String parvalue;

    public String getCode() {
        return code;
    }

    public String getParvalue() {
        return parvalue;
    }
}
