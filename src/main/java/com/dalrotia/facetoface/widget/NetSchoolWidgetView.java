/*
 * A horizontal RecyclerView that shows one adapter row for each module type number.
 */
package com.dalrotia.facetoface.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 面授标签卡片上的一排内容类型（讲义、视频、题、直播……），每种类型一个图标和名称。
 */
public class NetSchoolWidgetView extends RecyclerView {

    /**
     * Starts with an empty list, so the view has an adapter before setDataList is called.
     */
    private final NetSchoolWidgetAdapter widgetAdapter = new NetSchoolWidgetAdapter(new ArrayList<>());

    public NetSchoolWidgetView(Context context) {
        this(context, null);
    }

    public NetSchoolWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(widgetAdapter);
    }

    /** 模块类型列表；null 时清空 */
    public void setDataList(int[] moduleTypes) {
        // Builds a fresh boxed list on each call, so the adapter never holds the caller's array. A
        // null array and an empty one both give an empty row.
        List<Integer> types = new ArrayList<>();
        if (moduleTypes != null) {
            for (int type : moduleTypes) {
                types.add(type);
            }
        }
        widgetAdapter.setNewData(types);
    }
}
