/*
 * Shows a text tip in a popup placed relative to a given anchor view, built from a fixed layout
 * and closed when its content is tapped. Each call to showTimeTip builds a new popup from the
 * stored context.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.CommonPopupWindow;

import unnamed.DensityUtils;

public class MockTrackingTimeTipPop {

    public Context context;

    public MockTrackingTimeTipPop(Context mContext) {
        this.context = mContext;
    }

    /**
     * 显示时间提示
     */
    public void showTimeTip(View view, String timeTip) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(context, R.layout.pop_mock_tacking_time_tip, null);
        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(context)
                .setView(contentView)
                .setBackgroundAlpha(0.8f)
                .setFocusable(true);
        TextView tvTimeUserTime = contentView.findViewById(R.id.tv_time);
        tvTimeUserTime.setText(timeTip + "  ");
        CommonPopupWindow window = builder.build();
        //点击弹窗内容时，隐藏掉pop窗口
        contentView.setOnClickListener(view1 -> {
            // Checking isShowing makes a tap after the popup has already closed do nothing.
            if (context != null && window != null && window.isShowing()) {
                window.dismiss();
            }
        });
        try {
            // The offsets move the popup 128 dp left and 75 dp up from its default drop-down spot
            // under the anchor, converted to pixels. If showing fails, the stack trace is printed
            // and no tip appears.
            window.showAsDropDown(view, -DensityUtils.dp2px(128), -DensityUtils.dp2px(75));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
