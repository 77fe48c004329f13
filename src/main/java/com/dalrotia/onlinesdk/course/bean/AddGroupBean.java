package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

/**
 * 添加班主任群的信息。
 */
public class AddGroupBean implements Serializable {
}
