package com.dalrotia.onlinesdk.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

/**
 * Confirm dialog with title, message, cancel and OK views from one layout; touching outside closes
 * it.
 */
public class CustomDialog extends Dialog {
    /* 标题视图 */
    public TextView titleView;
    /* 消息提示内容视图 */
    public TextView messageView;
    /* 取消按钮 */
    public TextView cancelView;
    /* 确认按钮 */
    public TextView okView;
    /*两按钮分隔线*/
    public View dividerView;

    public CustomDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before bindViews, since the lookups search the content view.
        setContentView(R.layout.dlg_cancel_ensure_layout);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    /**
     * 绑定视图控件
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_msg);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        dividerView = findViewById(R.id.divider_line_view);
    }

    /**
     * Set title
     *
     * @param titleResId title resource id
     */
    @Override
    public void setTitle(int titleResId) {
        // Resource id 0 hides the title instead of setting text.
        if (titleResId == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleResId);
        }
    }

    public void setTitleText(String title) {
        // Null or empty text hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Set message tip
     *
     * @param msgResId message tip resource id
     */
    public void setMessage(int msgResId) {
        // Resource id 0 hides the message.
        if (msgResId == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msgResId);
        }
    }

    /**
     * Set message tip
     *
     * @param msg message tip content
     */
    public void setMessage(String msg) {
        // Null or empty text hides the message.
        if (!TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Set message tip color
     *
     * @param msgColorResId message tip color resource id
     */
    public void setMessageColor(int msgColorResId) {
        if (messageView != null) {
            // Takes a color resource id and resolves it here, unlike setCancelTextColor and
            // setOkTextColor, which take a color value.
            messageView.setTextColor(getContext().getResources().getColor(msgColorResId));
        }
    }

    /**
     * Set left button
     *
     * @param textResId cancel button text resource id
     * @param listener  click listener
     */
    public void setCancelButton(int textResId, final View.OnClickListener listener) {
        cancelView.setText(textResId);
        cancelView.setOnClickListener(listener);
    }

    public void setCancelTextColor(int textColorId) {
        cancelView.setTextColor(textColorId);
    }


    /**
     * Set left button
     *
     * @param cancel   cancel button text content
     * @param listener click listener
     */
    public void setCancelButton(String cancel, final View.OnClickListener listener) {
        cancelView.setText(cancel);
        cancelView.setOnClickListener(listener);
    }

    public void makeCancelTextBold() {
        cancelView.getPaint().setFakeBoldText(true);
    }

    /**
     * Set right button
     *
     * @param textResId ensure button text resource id
     * @param listener  click listener
     */
    public void setOkButton(int textResId, final View.OnClickListener listener) {
        okView.setText(textResId);
        okView.setOnClickListener(listener);
    }


    public void setOkTextColor(int textColorId) {
        okView.setTextColor(textColorId);

    }

    /**
     * Hides cancel and the divider so the OK button stands alone.
     */
    public void showOkOnly() {
        cancelView.setVisibility(View.GONE);
        okView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Set right button
     *
     * @param ensure   ensure button text content
     * @param listener click listener
     */
    public void setOkButton(String ensure, final View.OnClickListener listener) {
        okView.setText(ensure);
        okView.setOnClickListener(listener);
    }

    /**
     * Set right button
     *
     * @param textResId   ensure button text resource id
     * @param isUseRedTxt 是否使用红色字体
     * @param listener    click listener
     */
    public void setOkButton(int textResId, boolean isUseRedTxt, final View.OnClickListener listener) {
        // Only the non-red case sets a color (#666666); otherwise the current OK color is kept.
        if (!isUseRedTxt) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(textResId);
        okView.setOnClickListener(listener);
    }

    /**
     * Set right button
     *
     * @param ensure      ensure button text content
     * @param isUseRedTxt 是否使用红色字体
     * @param listener    click listener
     */
    public void setOkButton(String ensure, boolean isUseRedTxt, final View.OnClickListener listener) {
        if (!isUseRedTxt) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(ensure);
        okView.setOnClickListener(listener);
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is swallowed, so dismiss never throws.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void show() {
        // For an Activity context, show is skipped while it is finishing; other contexts show
        // inside a try that swallows exceptions.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception ignored) {
            }
        }
    }
}
