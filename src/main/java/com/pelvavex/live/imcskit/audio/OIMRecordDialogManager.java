/*
 * Shows a dialog while audio is being recorded and switches its views between states as the caller
 * reports them. showRecordingDialog must run first: it builds the Dialog, inflates the layout and
 * keeps each view in a field that the other methods then change. recording, wantToCancel and
 * tooShort swap the icon, label and voice image, updateVoiceLevel picks a level image by name, and
 * updateVoiceTime swaps in a countdown warning near the limit. Apart from the root background,
 * views change only while the dialog is showing, and dismissDialog clears mDialog so later calls
 * do nothing.
 */
package com.pelvavex.live.imcskit.audio;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcskit.R;

/**
 * 对应录音时显示dialog的添加和更新
 */
public class OIMRecordDialogManager {
    /**
     * Used both to build the Dialog and to look up resources; on Android, showing a Dialog needs
     * an Activity context.
     */
    public Context mContext;
    /**
     * Set by showRecordingDialog and set back to null by dismissDialog; the non-null and showing
     * check on it gates the view updates.
     */
    public Dialog mDialog;
    /**
     * 录音时显示Dialog
     */
    public ImageView mIcon;
    /**
     * 录音时的音量大小
     */
    public ImageView mVoice;
    /**
     * 录制过短 或者 想要取消
     */
    public TextView mLable;
    /**
     * Root of the inflated layout; recording and wantToCancel change its background before any
     * dialog check, so it must already be set by showRecordingDialog.
     */
    public LinearLayout mRoot;
    /**
     * updateVoiceTime shows exactly one of this container and mTvWarn.
     */
    public LinearLayout mContainerRecorder;
    public TextView mTvWarn;

    public OIMRecordDialogManager(Context context) {
        mContext = context;
    }

    /**
     * Each call makes a new Dialog and rebinds every view field to the new layout, so later state
     * calls act only on the newest dialog; dismiss the old one before showing again.
     */
    public void showRecordingDialog() {
        mDialog = new Dialog(mContext, R.style.AudioDialog);
        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.oim_audio_dialog_recorder, null);
        mDialog.setContentView(view);
        mRoot = (LinearLayout) view.findViewById(R.id.root);
        mIcon = (ImageView) view.findViewById(R.id.id_recorder_dialog_icon);
        mVoice = (ImageView) view.findViewById(R.id.id_recorder_dialog_voice);
        mLable = (TextView) view.findViewById(R.id.id_recorder_dialog_label);
        mContainerRecorder = (LinearLayout) view.findViewById(R.id.container_recorder);
        mTvWarn = (TextView) view.findViewById(R.id.tv_warn);
        mDialog.show();
    }

    /**
     * Makes mVoice visible again, which undoes the hiding done by wantToCancel or tooShort.
     */
    public void recording() {
        mRoot.setBackgroundResource(R.drawable.oim_bg_cancel_normal);
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.mipmap.oim_audio_record);
            mLable.setText("手指上滑，取消发送");

        }
    }

    /**
     * Hides mVoice, so level images set by updateVoiceLevel stay unseen until recording is called
     * again.
     */
    public void wantToCancel() {
        mRoot.setBackgroundResource(R.drawable.oim_bg_cancel_red);
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.GONE);
            mLable.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.mipmap.oim_audio_cancel);
            mLable.setText("松开手指，取消发送");
        }
    }

    /***
     * 时间过短
     * */
    public void tooShort() {
        // Leaves the root background as the last state set it; the dialog stays up until
        // dismissDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.GONE);
            mLable.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.mipmap.oim_audio_voice_short);
            mLable.setText("录音时间过短");
        }
    }

    /**
     * dialog消失
     */
    public void dismissDialog() {
        OIMLogUtils.e("111", "dismissDialog");
        // A dialog that exists but is not showing is neither dismissed nor cleared.
        if (mDialog != null && mDialog.isShowing()) {
            OIMLogUtils.e("111", "dismissDialog2");
            mDialog.dismiss();
            // Clearing the field makes every later state call a no-op until showRecordingDialog
            // runs again.
            mDialog = null;
        }
    }

    /**
     * 根据音量更新图标显示
     */
    public void updateVoiceLevel(int voiceLevel) {
        // Sets only the image, not mVoice visibility, so after wantToCancel or tooShort the new
        // level stays hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            //通过level的id得到对应的图标
            int resId = mContext.getResources().getIdentifier("oim_audio_v"
                    + voiceLevel, "mipmap", mContext.getPackageName());
            // Level 3 looks up the mipmap named oim_audio_v3; getIdentifier returns 0 when no
            // resource has that name, so valid levels depend on which oim_audio_v images exist.
            mVoice.setImageResource(resId);

        }
    }

    /**
     * From 50 on, the recorder view is replaced by a countdown of 60 minus time, e.g. 52 shows 8
     * and values above 60 show a negative count; below 50 the recorder view returns. Only views
     * change here; recording is not stopped.
     */
    public void updateVoiceTime(int time) {
        if (mDialog != null && mDialog.isShowing()) {
            if (time >= 50) {
                mContainerRecorder.setVisibility(View.GONE);
                mTvWarn.setVisibility(View.VISIBLE);
                mTvWarn.setText(String.format("%d秒后停止录音", 60 - time));
            } else {
                mContainerRecorder.setVisibility(View.VISIBLE);
                mTvWarn.setVisibility(View.GONE);
            }
        }
    }
}
