/*
 * Confirmation dialog fragment whose title, subtitle and two button labels come from the argument
 * bundle under the keys title, subtitle, cancel and submit. Callers get one shared instance from
 * getInstance, set its arguments and a SubmitClickListener, then show it, and button taps report
 * to that listener. Outside touches and the back key do not close it. Destroying the instance
 * clears the shared reference, so the next getInstance call builds a fresh one.
 */
package com.ui.libui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalrotia.exercise.R;

public class MediaInfoDialog extends DialogFragment {

    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvCancel;
    public TextView tvSubmit;
    public String title;
    public String subtitle;
    public String cancel;
    public String submit;
    public SubmitClickListener submitClickListener;
    /**
     * Shared single instance until it is destroyed: arguments and the listener set by one caller
     * stay on it for the next caller while it lives.
     */
    public volatile static MediaInfoDialog mediaInfoDialog = null;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * volatile field makes a freshly built instance visible to other threads.
     */
    public static MediaInfoDialog getInstance() {
        if (mediaInfoDialog == null) {
            synchronized (MediaInfoDialog.class) {
                if (mediaInfoDialog == null) {
                    mediaInfoDialog = new MediaInfoDialog();
                }
            }
        }
        return mediaInfoDialog;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four label fields keep the values they already had, which are null
        // on a new instance.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            title = bundle.getString("title");
            subtitle = bundle.getString("subtitle");
            cancel = bundle.getString("cancel");
            submit = bundle.getString("submit");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_info, null);
        // getDialog() is non-null here when the fragment is shown with show(), because
        // DialogFragment creates its dialog before inflating the view.
        setDialogShow();
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_media_info_title);
        tvSubtitle = view.findViewById(R.id.tv_media_info_subtitle);
        tvCancel = view.findViewById(R.id.tv_media_info_cancel);
        tvSubmit = view.findViewById(R.id.tv_media_info_submit);

        // TextView.setText treats null as empty text, so a missing argument leaves a blank label.
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        tvCancel.setText(cancel);
        tvSubmit.setText(submit);

    }

    private void initListener() {
        // The listener's cancelClick runs before the dialog is dismissed.
        tvCancel.setOnClickListener(v -> {
            if (submitClickListener != null) {
                submitClickListener.cancelClick();
            }
            dismiss();
        });

        tvSubmit.setOnClickListener(v -> {
            if (submitClickListener != null) {
                submitClickListener.submitClick();
                dismiss();
            }
        });
    }

    private void setDialogShow() {
        // With outside touches and the back key both blocked, only the two buttons close the
        // dialog. Without a listener, only the cancel button dismisses it.
        getDialog().setCanceledOnTouchOutside(false);//点击外部不删除
        //给Dialog设置返回键监听
        getDialog().setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听的是返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 按钮点击事件接口
     */
    public interface SubmitClickListener {
        /**
         * 提交点击事件
         */
        void submitClick();

        /**
         * 取消点击事件
         */
        void cancelClick();
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (MediaInfoDialog.class) {
            // Clears the shared reference only if it still points at this fragment, so destroying
            // a stale instance cannot drop a newer one.
            if (mediaInfoDialog == this) {
                mediaInfoDialog = null;
            }
        }
    }
}
