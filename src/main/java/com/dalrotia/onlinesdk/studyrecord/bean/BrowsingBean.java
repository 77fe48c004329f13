/*
 * Holds one browsing history entry as public fields with getters. shopType turns the numeric type
 * into its display label.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

/**
 * 一条浏览记录：type 1 商品，2 文章；url 为点击后打开的页面。
 */
public class BrowsingBean {

    public String name;
    public String url;
    public String date;
    public Integer type;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public Integer getType() {
        return type;
    }

    public String shopType() {
        // Unboxing a null type would throw, so it is checked first. Values other than 1 and 2 also
        // give an empty label.
        if (type == null) {
            return "";
        }
        return type == 1 ? "商品" : type == 2 ? "文章" : "";
    }
}
