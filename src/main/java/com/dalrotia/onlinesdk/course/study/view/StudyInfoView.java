/*
 * Builds its views in code, without a layout file: a vertical, horizontally centred column holding
 * a row with a large number and a smaller unit, then a title below. The setters only put text into
 * the three views, so callers fill them after construction.
 */
package com.dalrotia.onlinesdk.course.study.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 学习报告中的一项：大号数字与单位，下面是标题。
 */
public class StudyInfoView extends LinearLayout {
    private final TextView bigNumTv;
    private final TextView totalNumTv;
    private final TextView titleTv;

    public StudyInfoView(Context context) {
        // Delegates so both constructors build the same views.
        this(context, null);
    }

    public StudyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout numLayout = new LinearLayout(context);
        // Bottom gravity puts the 12dp unit on the bottom line of the 20dp number instead of at
        // its top.
        numLayout.setGravity(Gravity.BOTTOM);
        bigNumTv = new TextView(context);
        bigNumTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        bigNumTv.setTextColor(Color.parseColor("#333333"));
        totalNumTv = new TextView(context);
        totalNumTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        totalNumTv.setTextColor(Color.parseColor("#999999"));
        numLayout.addView(bigNumTv);
        numLayout.addView(totalNumTv);
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        titleTv.setTextColor(Color.parseColor("#666666"));
        addView(numLayout);
        addView(titleTv);
    }

    public void setBigNum(String num) {
        bigNumTv.setText(num);
    }

    public void setTotalNum(String unit) {
        totalNumTv.setText(unit);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
