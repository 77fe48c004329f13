/*
 * Shows a modal confirmation with audio and video switches and a confirm button, which reports
 * both states through OnSecondConfirmClickListener and then closes the dialog. Tapping a row
 * toggles its switch and raises mIsCheckedActively, which lets the change listeners pass each
 * change on as onAudio or onVideo. setAudioVideoEnabled lowers the flag before presetting the
 * switches, so those changes stay silent. show and dismiss act only when the dialog was built with
 * an Activity that is not finishing.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.live.R;
import com.suke.widget.SwitchButton;

import unnamed.AppUtils3;

public class ZGLSecondConfirmDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = ZGLSecondConfirmDialog.class.getSimpleName();
    public TextView mTvSubmit;
    public SwitchButton mSwitchAudio;
    public SwitchButton mSwitchVideo;
    public OnSecondConfirmClickListener mOnSecondConfirmClickListener;
    public View mViewAudio;
    public View mViewVideo;
    /**
     * Gate for the change listeners. It stays true after the first row tap until
     * setAudioVideoEnabled clears it, and while it is false even a user change on a switch is not
     * reported.
     */
    public boolean mIsCheckedActively;
    public Context mContext;

    @Override
    public void show() {
        // With any non-Activity context, or with a finishing Activity, the call is dropped and the
        // dialog never appears.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // Uses the same check, so closing is skipped once the Activity is finishing, including the
        // dismiss after confirm.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        }
    }

    public void setOnSecondConfirmClickListener(OnSecondConfirmClickListener listener) {
        this.mOnSecondConfirmClickListener = listener;
    }

    public ZGLSecondConfirmDialog(@NonNull Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLSecondConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * The cancelable argument has no lasting effect, because init ends with setCancelable(false).
     */
    public ZGLSecondConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_second_confirm, null);

        mTvSubmit = (TextView) rootView.findViewById(R.id.tv_btn);
        mSwitchAudio = (SwitchButton) rootView.findViewById(R.id.switch_audio);
        mSwitchVideo = (SwitchButton) rootView.findViewById(R.id.switch_video);
        mViewVideo = rootView.findViewById(R.id.view_video);
        mViewAudio = rootView.findViewById(R.id.view_audio);

        mTvSubmit.setOnClickListener(this);
        mViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which AppUtils3.isFastClick() returns true are ignored. An accepted tap
                // sets the flag before toggling, so the change the toggle produces is forwarded to
                // the listener.
                if (!AppUtils3.isFastClick()) {
                    mIsCheckedActively = true;
                    mSwitchVideo.toggle();
                }
            }
        });
        mViewAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils3.isFastClick()) {
                    mIsCheckedActively = true;
                    mSwitchAudio.toggle();
                }
            }
        });
        mSwitchAudio.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mIsCheckedActively) {
                    onAudioChanged(isChecked);
                }
            }
        });
        mSwitchVideo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mIsCheckedActively) {
                    onVideoEnabled(isChecked);
                }
            }
        });

        setContentView(rootView);
        // Neither an outside touch nor the back key closes the dialog; it closes only through the
        // confirm button or a direct dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void onAudioChanged(boolean isChecked) {
        if (mOnSecondConfirmClickListener != null) {
            mOnSecondConfirmClickListener.onAudio(isChecked);
        }
    }

    private void onVideoEnabled(boolean isChecked) {
        if (mOnSecondConfirmClickListener != null) {
            mOnSecondConfirmClickListener.onVideo(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn) {
            if (mOnSecondConfirmClickListener != null) {
                // Reads the switches as they are now, so values preset by setAudioVideoEnabled and
                // any later user changes are both included.
                mOnSecondConfirmClickListener.onConfirm(mSwitchAudio.isChecked(), mSwitchVideo.isChecked());
            }
            dismiss();
        }
    }

    public void setAudioVideoEnabled(boolean audioEnabled, boolean videoEnabled) {
        // Cleared first so the two setChecked calls below are not reported through onAudio or
        // onVideo.
        mIsCheckedActively = false;

        mSwitchAudio.setChecked(audioEnabled);
        mSwitchVideo.setChecked(videoEnabled);
    }


    public interface OnSecondConfirmClickListener {
        void onAudio(boolean checked);

        void onVideo(boolean checked);

        void onConfirm(boolean audioChecked, boolean videoChecked);
    }
}
