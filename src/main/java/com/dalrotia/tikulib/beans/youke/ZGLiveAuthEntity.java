package com.dalrotia.tikulib.beans.youke;

public class ZGLiveAuthEntity {
    public String auth_key;
    public String student_password;

    public String getAuth_key() {
        return auth_key;
    }

    public String getStudent_password() {
        return student_password;
    }
}
