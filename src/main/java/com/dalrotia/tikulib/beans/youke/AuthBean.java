/*
 * Carries a single auth_code string with a plain getter and setter.
 */
package com.dalrotia.tikulib.beans.youke;

public class AuthBean {

    public String auth_code;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
