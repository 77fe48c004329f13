/*
 * Holds one page of browsing history as day groups, each with its date string and entries.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import java.util.List;

/**
 * 浏览记录的一页：按天分组，day 为 yyyy-MM-dd。
 */
public class BrowsingHistoryBean {

    public List<Day> list;

    public static class Day {
        public String day;
        public List<BrowsingBean> list;
    }
}
