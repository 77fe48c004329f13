/*
 * Serializable holder for a student_password and a nested Extension with an authkey, where only
 * extension has a setter.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class Xiaoyu implements Serializable {

    public String student_password;
    public Extension extension;

    public String getStudent_password() {
        return student_password;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension extension) {
        this.extension = extension;
    }

    /**
     * Non-static inner class, so code constructing one needs an enclosing Xiaoyu instance.
     */
    public class Extension implements Serializable {

        public String authkey;

        public String getAuthkey() {
            return authkey;
        }
    }
}
