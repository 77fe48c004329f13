/*
 * Static state shared between the wrong-answer list and detail screens. It holds the loaded
 * records plus position and paging values, which last until they are overwritten.
 */
package com.dalrotia.tikulib.beans.exerciserecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题记录列表页与详情页之间传递的数据和分页状态
 */
public class ErrorExerciseRecord {

    public static List<ErrorExerciseRecordListBean> mypaperDoExercise = new ArrayList<>();

    public static int toPaperPosition;

    public static int toPaperRequestPosition;

    public static int totalPage;
}
