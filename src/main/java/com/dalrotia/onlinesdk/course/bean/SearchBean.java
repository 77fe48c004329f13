package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 课程目录的一个搜索项。
 */
public class SearchBean implements Serializable {
}
