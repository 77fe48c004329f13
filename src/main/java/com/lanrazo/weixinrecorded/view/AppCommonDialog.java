/*
 * Builds and shows a confirmation dialog with a title, an optional message and positive and
 * negative buttons. AppCommonDialogBuilder collects the texts, sizes, listeners and outside-touch
 * flag. Its build() creates the dialog, copies the flag and listener into it and inflates the
 * content view. showDialog() must follow build(), since it does nothing while no dialog exists. On
 * first creation the dialog sizes its window to 270dp wide with wrapped height, and it reports
 * show and dismiss to its optional listener.
 */
package com.lanrazo.weixinrecorded.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.view.widget.ShapeTextView;
import com.lanrazo.weixinrecorded.R;
import com.lanrazo.weixinrecorded.activity.BaseActivity;

public class AppCommonDialog extends Dialog {

    /**
     * Kept so that dip2px can read the screen density of the context the dialog was created with.
     */
    public Context mOutContext;
    /**
     * Holds the view passed to the most recent setContentView call, whichever overload was used.
     */
    public View mContentView;

    public AppDialogShowListener mOnBottomSheetShowListener;

    /**
     * 外部点击是否可以取消
     */
    public boolean canCancelByOut;

    /**
     * The value is read only in onCreate, so it must be set before the first show() to have any
     * effect.
     */
    private void setCanCancelByOut(boolean canCancelByOut) {
        this.canCancelByOut = canCancelByOut;
    }

    public interface AppDialogShowListener {
        void onShow();

        void disMiss();
    }

    private void setOnBottomSheetShowListener(AppDialogShowListener onBottomSheetShowListener) {
        mOnBottomSheetShowListener = onBottomSheetShowListener;
    }

    /**
     * Rounds to the nearest pixel: 270dp at density 2.0 gives 540.5, truncated to 540; at density
     * 1.5 it gives 405.5, which becomes 405.
     */
    public int dip2px(float dpValue) {
        DisplayMetrics displayMetrics = mOutContext.getResources().getDisplayMetrics();
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    private AppCommonDialog(Context context) {
        super(context, com.lanrazo.weixinrecorded.R.style.dialog);
        mOutContext = context;
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void dismiss() {
        // The listener hears about the dismissal only after the dialog has already been dismissed.
        super.dismiss();
        if (mOnBottomSheetShowListener != null) {
            mOnBottomSheetShowListener.disMiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no window, the sizing is skipped and only the outside-touch flag is
        // applied.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 获取对话框当前的参数值
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            //高度
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 宽度固定为 270dp
            p.width = dip2px(270);
            dialogWindow.setAttributes(p);
        }
        // Uses the flag copied in by the builder, which is why build() sets it before the dialog
        // can be shown.
        setCanceledOnTouchOutside(canCancelByOut);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout_ attributes on the layout's root view.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void show() {
        // The listener runs after the dialog has been shown, so its content view is already
        // attached.
        super.show();
        if (mOnBottomSheetShowListener != null) {
            mOnBottomSheetShowListener.onShow();
        }
    }

    public static class AppCommonDialogBuilder implements View.OnClickListener {

        public interface OnClickDialogListener {
            void onClickOk();

            void onClickCancel();
        }

        public String mTitle;
        public String mMessage;
        public int mTitleSize;
        public int mMessageSize;

        public Context mContext;
        public AppCommonDialog mDialog;
        public OnClickDialogListener mClick;
        /**
         * Despite its name, this listener is handed to the dialog and receives both onShow and
         * disMiss calls.
         */
        public AppDialogShowListener mDialogDismissListener;


        //点击外部是否取消弹窗
        public boolean mCanCancelByOut;

        public AppCommonDialogBuilder(Context context) {
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            // The title and message views also route their clicks here; their ids match neither
            // branch, so they skip the listener but still close the dialog.
            int id = v.getId();
            if (id == R.id.dialog_positive) {
                if (mClick != null) {
                    mClick.onClickOk();
                }
            } else if (id == R.id.dialog_negative) {
                if (mClick != null) {
                    mClick.onClickCancel();
                }
            }
            // Runs after the click listener, so the callback sees the dialog while it is still
            // showing.
            disMissDialog();
        }

        public AppCommonDialogBuilder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public AppCommonDialogBuilder setTitle(String title, int size) {
            this.mTitle = title;
            this.mTitleSize = size;
            return this;
        }

        public AppCommonDialogBuilder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public AppCommonDialogBuilder setMessage(String message, int size) {
            this.mMessage = message;
            this.mMessageSize = size;
            return this;
        }

        public AppCommonDialogBuilder setOnDialogDissmissListener(AppDialogShowListener listener) {
            this.mDialogDismissListener = listener;
            return this;
        }


        public AppCommonDialogBuilder setOnDialogClickListener(OnClickDialogListener clickListener) {
            this.mClick = clickListener;
            return this;
        }

        public AppCommonDialogBuilder setCanCancelByOut(boolean canCancel) {
            this.mCanCancelByOut = canCancel;
            return this;
        }

        public int getContentViewLayoutId() {
            return R.layout.dialog_common_layout;
        }

        /**
         * Returns silently when there is no context, the activity is finishing, build() has not
         * run, or the dialog is already showing.
         */
        public void showDialog() {
            if (mContext == null) {
                return;
            }
            if ((mContext instanceof BaseActivity) && ((BaseActivity) mContext).isFinishing()) {
                return;
            }
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }

        private void disMissDialog() {
            if (mContext == null) {
                return;
            }
            // Skips dismissing while the activity is finishing, so the dialog's own dismiss
            // listener is not called in that case.
            if ((mContext instanceof BaseActivity) && ((BaseActivity) mContext).isFinishing()) {
                return;
            }
            if (mDialog != null && mDialog.isShowing()) {
                // Any exception thrown by dismiss is swallowed, so a failed dismissal goes
                // unreported.
                try {
                    mDialog.dismiss();
                } catch (Exception ignore) {
                }
            }
        }

        /**
         * 设置dialog 布局
         */
        private View buildViews() {
            View contentView = View.inflate(mContext, getContentViewLayoutId(), null);
            TextView title = contentView.findViewById(R.id.dialog_title);
            title.setOnClickListener(this);
            // An empty or null title leaves the default text from the layout in place.
            if (!TextUtils.isEmpty(mTitle)) {
                title.setText(mTitle);
            }
            // Sizes are in dp; the default 0 keeps the size from the layout.
            if (mTitleSize != 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTitleSize);
            }
            TextView message = contentView.findViewById(R.id.dialog_message);
            message.setOnClickListener(this);
            // A message that is empty, null or exactly "0" hides the message view entirely instead
            // of showing an empty line.
            if (!TextUtils.isEmpty(mMessage) && !TextUtils.equals(mMessage, "0")) {
                message.setText(mMessage);
            } else {
                message.setVisibility(View.GONE);
            }
            if (mMessageSize != 0) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mMessageSize);
            }

            ShapeTextView positive = contentView.findViewById(R.id.dialog_positive);
            positive.setOnClickListener(this);
            ShapeTextView negative = contentView.findViewById(R.id.dialog_negative);
            negative.setOnClickListener(this);

            return contentView;
        }

        /**
         * 创建 AppDialog 且同时创建 dialog 中的视图
         */
        public AppCommonDialogBuilder build() {
            // Each call creates a new dialog and overwrites the stored reference, so showDialog
            // and click dismissal act only on the latest one.
            mDialog = new AppCommonDialog(mContext);
            if (mDialogDismissListener != null) {
                mDialog.setOnBottomSheetShowListener(mDialogDismissListener);
            }
            mDialog.setCanCancelByOut(mCanCancelByOut);
            View contentView = buildViews();

            // The content fills the width of the window, which onCreate later fixes at 270dp.
            mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }
    }

}
