/*
 * Holds a status code and message; they have getters but no setters.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * 申论判卷提示
 */
public class ManualCorrectBean implements Serializable {

    public int status;

    public String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
