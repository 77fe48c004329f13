/*
 * Carries the chosen job's name and code as two strings.
 */
package com.dalrotia.practice.event;

/**
 * 选择了报考岗位
 */
public class JobSelectEvent {

    public String jobName;

    public String jobCode;
}
