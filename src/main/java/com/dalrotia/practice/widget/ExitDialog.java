/*
 * Exit dialog built from the dialog_exit layout, with a title, a message and three button rows:
 * submit, exit and cancel. Views are looked up once in initViews, and every setter writes to those
 * fields. Setting a title or message to 0 or empty text hides that view. show skips showing when
 * the owning Activity is finishing, and dismiss prints and swallows exceptions.
 */
package com.dalrotia.practice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;

/**练习页面中退出dialog*/

public class ExitDialog extends Dialog {
    /**
     * Listeners go on these row layouts rather than the TextViews, so the whole row is clickable.
     */
    public LinearLayout submitLayout, cancelLayout, exitLayout;
    public TextView submitView, cancelView,exitView,msgView, titleView;


    public ExitDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public ExitDialog(Context context, int themeResId) {
        super(context, themeResId);


        // The content view must be set before initViews looks views up, otherwise findViewById
        // finds nothing.
        this.setContentView(R.layout.dialog_exit);
        setCanceledOnTouchOutside(true);
        initViews();
    }


    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        msgView = (TextView) findViewById(R.id.tv_msg);
        submitView = (TextView) findViewById(R.id.tv_submit_exit);
        exitView = (TextView) findViewById(R.id.tv_exit);
        cancelView = (TextView) findViewById(R.id.tv_cancel_exit);

        submitLayout = (LinearLayout) findViewById(R.id.ll_submit_exit);
        exitLayout = (LinearLayout) findViewById(R.id.ll_exit);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel_exit);

    }

    /**
     * 设置按钮文字颜色
     * @param color 颜色值
     */
    public void setButtonTextColor(int color) {
        submitView.setTextColor(color);
        exitView.setTextColor(color);
        cancelView.setTextColor(color);
    }

    /**
     * 设置msg文字颜色
     * @param resid 颜色资源id
     */
    public void setMsgTextColor(int resid) {
        if (msgView != null) {
            msgView.setTextColor(getContext().getResources().getColor(resid));
        }
    }

    /**
     * 设置title文字颜色
     * @param resid 颜色资源id
     */
    public void setTitleTextColor(int resid) {
        titleView.setTextColor(getContext().getResources().getColor(resid));
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置详细信息的监听
     */
    public void setMsgClickListener(View.OnClickListener listener) {
        msgView.setOnClickListener(listener);
    }

    /**
     * 设置dialog标题
     * @param resid resid=0 表示不显示标题
     */
    @Override
    public void setTitle(int resid) {
        // A resid of 0 hides the title instead of setting empty text.
        if (0 == resid) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(resid);
        }
    }

    @Override
    public void show() {
        // With an Activity context the dialog is shown only while the Activity is not finishing;
        // any other context is shown inside a try that prints and swallows exceptions.
        if (this.getContext() instanceof Activity) {
            if (!((Activity) this.getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void setSubmitButton(String text, final View.OnClickListener onClickListener) {
        submitView.setText(text);
        // The listener replaces any earlier one on the submit row.
        submitLayout.setOnClickListener(onClickListener);
    }

    public void alignMsgStart() {
        msgView.setGravity(Gravity.START);
    }

    public void setMsgText(String text) {
        // Null or empty text hides the message view instead of showing it blank.
        if (!TextUtils.isEmpty(text)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(text);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    public void setMsgText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(text);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }

    public void setMsgDrawable(Drawable drawable) {
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size first. The drawable goes to the right of the message text with 10px padding.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        msgView.setCompoundDrawablePadding(10);
        msgView.setCompoundDrawables(null, null, drawable, null);
    }
    public void setMsgText(int resid) { // 如果resid  =0则默认不显示
        if (0 == resid) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(resid);
        }
    }


    public void setCancelButton(String text, final View.OnClickListener onClickListener) {
        // Dismisses the dialog before changing the text and listener; setExitButton does the same.
        this.dismiss();
        cancelView.setText(text);
        cancelLayout.setOnClickListener(onClickListener);

    }
    public void setExitButton(String text, View.OnClickListener onClickListener) {
        this.dismiss();
        exitView.setText(text);
        exitLayout.setOnClickListener(onClickListener);

    }
}
