/*
 * Holds an account's id and username as strings, both fixed by the constructor because the class
 * has no setters.
 */
package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * The single-sign-on account.
 */
public class SSOUser implements Serializable {

    private String id;

    private String username;

    public SSOUser(String id, String username) {
        this.id = id;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
