package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 开课前必修课（/api/v2/home/compulsory）。
 */
public class ClassBeforeDoBean implements Serializable {
}
