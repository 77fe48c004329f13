/*
 * Shows a small dialog menu with a font item and a feedback item, placed at the screen's
 * top-right. initView shows the feedback item only while ShareManager holds a completion callback.
 * onClick dismisses the dialog and forwards the choice to the MoreMenuListener. onStart positions
 * and dims the window using the "showYPosition" argument.
 */
package com.dalrotia.practice.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseDialogFragment;

import unnamed.ScreenUtils;
import unnamed.ShareManager;

public class AnalysisTitleMorePopupDialog extends EBaseDialogFragment implements View.OnClickListener {

    @BindView(R2.id.more_font)
    TextView moreFont;
    @BindView(R2.id.more_feedback)
    TextView moreFeedBck;

    private MoreMenuListener moreMenuListener;
    private boolean visible;

    public void setMoreMenuListener(MoreMenuListener moreMenuListener) {
        this.moreMenuListener = moreMenuListener;
    }

    @Override
    public int getLayout() {
        return R.layout.popupwindow_analysis_title_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        if (ShareManager.getInstance().getCompleteCallback() != null) {
            moreFeedBck.setVisibility(View.VISIBLE);
        } else {
            moreFeedBck.setVisibility(View.GONE);
        }
        moreFont.setOnClickListener(this);
        moreFeedBck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_font) {
            // Without a listener a tap does nothing and the dialog stays open; with one, the
            // dialog is dismissed before the callback runs.
            if (null != moreMenuListener) {
                dismiss();
                moreMenuListener.onFontClick();
            }
        } else if (id == R.id.more_feedback) {
            if (null != moreMenuListener) {
                dismiss();
                moreMenuListener.onFeedBackClick();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments must be set before the dialog is shown; a missing "showYPosition" places the
        // menu at the top edge.
        int where = getArguments().getInt("showYPosition", 0);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With right gravity, x is an offset from the right edge: 15 dp converted to pixels.
        params.x = ScreenUtils.dp2px(getActivity().getApplicationContext(), 15.0f);
        params.y = where;
        // Dims the content behind the menu to 40 percent, while the transparent background leaves
        // only the layout's own drawables visible.
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface MoreMenuListener {
        void onFontClick();

        void onFeedBackClick();
    }
}
