/*
 * LinearLayoutManager that reports no predictive item animations. RecyclerView therefore skips the
 * predictive pre-layout pass and animates changes only in the simple way.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 关闭预测动画的 LinearLayoutManager，避免列表刷新时数据不一致
 */
public class MLinearLayoutManager extends LinearLayoutManager {

    public MLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
