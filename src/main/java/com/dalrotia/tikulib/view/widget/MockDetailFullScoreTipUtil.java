/*
 * Shows a full-score tip popup under a given anchor view. Each showFullScoreDialog call inflates a
 * fresh layout and builds a new focusable CommonPopupWindow, which closes when its content is
 * tapped.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.CommonPopupWindow;

import unnamed.DensityUtils;

public class MockDetailFullScoreTipUtil {

    public Context context;

    public MockDetailFullScoreTipUtil(Context context){
        this.context = context;
    }

    /**
     * 显示满分提示弹窗
     * view 锚点
     */
    public void showFullScoreDialog(View view){
        View anchorView  =  View.inflate(context, R.layout.layout_mock_detail_full_score_popwindow , null);
        final CommonPopupWindow mCommonPopupWindow = new CommonPopupWindow.Builder(context)
                .setView(anchorView)
                .setFocusable(true)
                .build();
        anchorView.setOnClickListener(v -> {
            if(context != null && mCommonPopupWindow != null && mCommonPopupWindow.isShowing()){
                mCommonPopupWindow.dismiss();
            }
        });
        try {
            // The negative y offset of 66 dp lifts the popup so that it overlaps the anchor. Any
            // exception while showing is swallowed, and the tip simply does not appear.
            mCommonPopupWindow.showAsDropDown(view, 0, -DensityUtils.dp2px(66));
        } catch (Exception e) {

        }
    }
}
