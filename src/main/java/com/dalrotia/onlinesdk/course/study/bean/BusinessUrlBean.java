/*
 * Serializable holder for one page URL, so it can be passed in extras.
 */
package com.dalrotia.onlinesdk.course.study.bean;

import java.io.Serializable;

/**
 * 学习主页的会员入口：点击后由宿主打开的页面地址。
 */
public class BusinessUrlBean implements Serializable {
    public String url;
}
