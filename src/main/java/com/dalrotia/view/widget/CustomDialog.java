/*
 * Two-button alert dialog over common_dlg_position_detail. The constructor inflates the layout,
 * allows cancel on an outside touch and caches the title, message, cancel, ok and divider views
 * that the setters write to. Title and message setters hide their view on empty text or resource
 * id 0 instead of showing it blank. The button setters pair a text with a click listener. show
 * skips a finishing Activity, and exceptions from show with a non-Activity context or from any
 * dismiss are swallowed.
 */
package com.dalrotia.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.common.R;

public class CustomDialog extends Dialog {

    public TextView titleView;
    public TextView msgView;
    public TextView cancelView;
    public TextView okView;
    public View dividerView;

    public CustomDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initViews, since findViewById can only find views once the
        // content is in place.
        setContentView(R.layout.common_dlg_position_detail);
        // 获取Dialog布局中的控件
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        msgView = (TextView) findViewById(R.id.tv_msg);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        dividerView = findViewById(R.id.divider_line_view);

    }

    /**
     * The divider is hidden along with cancel, leaving ok alone in the button row.
     */
    public void showOkButtonOnly() {
        cancelView.setVisibility(View.GONE);
        okView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);
    }

    public void showAllButtons() {
        cancelView.setVisibility(View.VISIBLE);
        okView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }


    public void setButtonsTextColor(int color) {
        cancelView.setTextColor(color);
        okView.setTextColor(color);
    }

    public void setOkButtonText(String okText, View.OnClickListener onClickListener) {
        okView.setText(okText);
        okView.setOnClickListener(onClickListener);
    }

    /**
     * Dismisses first, then restyles ok. Passing false only greys the text and the listener is
     * still attached; passing true keeps the current colour.
     */
    public void setOkButtonAndDismiss(String okText, boolean canClick, View.OnClickListener onClickListener) {
        this.dismiss();
        if (!canClick) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(okText);
        okView.setOnClickListener(onClickListener);
    }

    public void setOkTextColor(int color) {
        okView.setTextColor(color);
    }

    /**
     * Also dismisses the dialog before the cancel text and listener are changed.
     */
    public void setCancelButtonAndDismiss(String cancelText, View.OnClickListener onClickListener) {
        this.dismiss();
        cancelView.setText(cancelText);
        cancelView.setOnClickListener(onClickListener);
    }

    /**
     * setPositiveButton and setNegativeButton are aliases of the ok and cancel setters.
     */
    public void setPositiveButton(String okText, View.OnClickListener onClickListener) {
        setOkButtonText(okText, onClickListener);
    }

    public void setNegativeButton(String cancelText, View.OnClickListener onClickListener) {
        cancelView.setText(cancelText);
        cancelView.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonColor(int color) {
        setOkTextColor(color);
    }

    public void setNegativeButtonColor(int color) {
        setCancelTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    @Override
    public void setTitle(int resId) {
        // Resource id 0 hides the title rather than setting text from it.
        if (resId == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(resId);
        }
    }

    public void setTitleColorRes(int colorRes) {
        // colorRes is a colour resource id and is resolved here, not a colour value.
        titleView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(message);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    public void setMessageColorRes(int colorRes) {
        // Does nothing when the layout has no message view.
        if (msgView != null) {
            msgView.setTextColor(getContext().getResources().getColor(colorRes));
        }

    }


    /**
     * Takes a CharSequence so styled text keeps its spans; null or empty text hides the message.
     */
    public void setMessageSequence(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(message);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    public void setMsgClickListener(View.OnClickListener onClickListener) {
        msgView.setOnClickListener(onClickListener);
    }

    public void setMessageGravityLeft() {
        msgView.setGravity(Gravity.START);
    }


    public void setMessageRes(int messageResId) {
        if (messageResId == 0) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(messageResId);
        }
    }

    public void setMessageDrawable(Drawable drawable) {
        // setCompoundDrawables does not size the drawable, unlike the WithIntrinsicBounds variant,
        // so bounds are set to its minimum size first. The drawable is then placed at the right,
        // 10 px from the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        msgView.setCompoundDrawablePadding(10);
        msgView.setCompoundDrawables(null, null, drawable, null);
    }

    public void setCancelButton(int resId, View.OnClickListener onClickListener) {
        cancelView.setText(resId);
        cancelView.setOnClickListener(onClickListener);
    }

    public void setOkButton(int resId, View.OnClickListener onClickListener) {
        okView.setText(resId);
        okView.setOnClickListener(onClickListener);
    }

    public void setOkButtonWithStyle(int resId, boolean canClick, View.OnClickListener onClickListener) {
        // Same greying rule as setOkButtonAndDismiss, but without dismissing.
        if (!canClick) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(resId);
        okView.setOnClickListener(onClickListener);
    }


    @Override
    public void show() {
        // With an Activity context the show is skipped once the Activity is finishing; other
        // contexts attempt the show and ignore any exception, so the dialog stays hidden.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        // Any exception thrown while dismissing is ignored.
        try {
            super.dismiss();
        } catch (Exception e) {
        }

    }

    public void setCancelBold() {
        cancelView.getPaint().setFakeBoldText(true);
    }
}
