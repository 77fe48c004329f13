/*
 * A dialog fragment that shows the full-score tip at a position the caller chooses and closes when
 * its root layout is tapped. initData removes the title and the background. onStart runs each time
 * the dialog becomes visible and applies the coordinates stored by setXY, so setXY must be called
 * before show.
 */
package com.dalrotia.tikulib.view.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalrotia.exercise.R2;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseDialogFragment;

public class MockDetailFullTipDialog extends BaseDialogFragment {
    @BindView(R2.id.rl_parent)
    public RelativeLayout rlParent;
    //显示X坐标
    public float showXPosition;
    //显示Y坐标
    public float showYPosition;

    @Override
    public int getLayout() {
        return   R.layout.layout_mock_detail_full_score_popwindow ;
    }

    @Override
    public void initData() {
        // 去掉Dialog的标题，一定要在setContentView之前调用。
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void initListener() {
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 修改一下Dialog的显示的位置
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Top and right gravity make x the distance from the right edge and y the distance from
        // the top edge, rather than offsets from the centre.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 重点！！！否则坐标会以中心为准
        attributes.gravity = Gravity.TOP | Gravity.RIGHT;
        // 宽高
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 坐标
        attributes.x = (int) showXPosition;
        // The float values are truncated, so 120.7 becomes 120 px.
        attributes.y = (int) showYPosition;
        // 透明度
        attributes.dimAmount = 0.4f;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void initView() {

    }

    /**
     * These values are read only in onStart, so a call made while the dialog is visible takes
     * effect the next time onStart runs.
     */
    public void setXY(float x, float y){
        this.showXPosition = x;
        this.showYPosition = y;
    }
}
