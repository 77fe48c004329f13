/*
 * Holds only the reason text, which stays null until it is parsed.
 */
package com.dalrotia.homework.bean;

/**
 * 作业退回原因
 */
public class HomeWorkRejectInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
