/*
 * Read-only getters over four public string fields: auth_key, student_password, hook and
 * lesson_id. Nothing here checks or transforms them.
 */
package com.dalrotia.tikulib.beans.youke;

public class ZGLiveAuthEntity {
    public String auth_key;
    public String student_password;
    public String hook;
    public String lesson_id;

    public String getAuth_key() {
        return auth_key;
    }

    public String getStudent_password() {
        return student_password;
    }

    public String getHook() {
        return hook;
    }

    public String getLesson_id() {
        return lesson_id;
    }
}
