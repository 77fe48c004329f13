/*
 * Holds a student password and a nested Extension with an auth key. The extension field has a
 * getter and a setter, while student_password has only a getter.
 */
package com.dalrotia.onlinesdk.course.live.bean;

public class Xiaoyu {

    public Extension extension;
    public String student_password;

    public Extension getExtension() {
        return extension;
    }

    public String getStudent_password() {
        return student_password;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    public class Extension {
        public String authkey;

        public String getAuthkey() {
            return authkey;
        }
    }
}
