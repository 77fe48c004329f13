/*
 * Mutable holder that pairs a user id and phone with that user's default exam id, name and type,
 * all kept as strings. Fields are public and are also exposed through getters and setters named
 * after the snake_case fields. No method validates or transforms a value.
 */
package com.pelvavex.mini.model.data;

public class DefaultExamModel {

    public String user_id;
    public String default_exam_id;
    public String default_exam_name;
    public String default_exam_type;
    public String phone;

    public String getDefault_exam_id() {
        return default_exam_id;
    }

    public String getDefault_exam_name() {
        return default_exam_name;
    }

    public String getDefault_exam_type() {
        return default_exam_type;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDefault_exam_id(String default_exam_id) {
        this.default_exam_id = default_exam_id;
    }

    public void setDefault_exam_name(String default_exam_name) {
        this.default_exam_name = default_exam_name;
    }

    public void setDefault_exam_type(String default_exam_type) {
        this.default_exam_type = default_exam_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Arguments map one-to-one onto fields in declaration order, with user id first and phone
     * last.
     */
    public DefaultExamModel(String user_id, String default_exam_id, String default_exam_name, String default_exam_type, String phone) {
        this.user_id = user_id;
        this.default_exam_id = default_exam_id;
        this.default_exam_name = default_exam_name;
        this.default_exam_type = default_exam_type;
        this.phone = phone;
    }

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public DefaultExamModel() {

    }
}
