/*
 * Static state handed from the paper list to the exercise detail screen. It holds the loaded
 * papers and paging values, plus the category id, level and subject id.
 */
package com.dalrotia.tikulib.beans.mypaper;

import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页与做题详情页之间传递的试卷数据和分页状态
 */
public class MyPaperDoExercise {

    /**
     * Static and mutable, so every reader sees the same list instance.
     */
    public static List<MyPaperNoLevelListDataDetail> mypaperDoExercise = new ArrayList<>();

    /** 点击的位置 */
    public static int toPaperPosition;

    /** 当前请求到的页码 */
    public static int toPaperRequestPosition;

    public static int mDefaultPageCount;

    /** 1:按时间 2:按分类 */
    public static int requestDataPageType;

    public static int totalPage;

    public static String cateId;

    public static int level;

    public static String mSubjectId;
}
