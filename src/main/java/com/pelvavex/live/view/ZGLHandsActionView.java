/*
 * Holds the raise-hand button for joining a voice link with the teacher. A click asks for
 * RECORD_AUDIO. Once the permission is granted and the device is online, the click applies through
 * ZGLCallManager, posts an event and starts a 60 second countdown that disables the button and
 * shows the seconds left. When the countdown ends, reset restores the button and calls
 * callHandsOff. Hiding the view with GONE restores the button and stops the timer without that
 * call. The loading dialog helpers work apart from this flow.
 */
package com.pelvavex.live.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLUtils;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.EventBus2;
import unnamed.LoadingDialog;
import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.ProhibitionListener;
import unnamed.Result2;

public class ZGLHandsActionView extends RelativeLayout {

    public ZGLInputBarItemView mItemView;
    public LoadingDialog mProgressDialog;
    public CountDownTimer mCountDownTimer;

    public ZGLHandsActionView(Context context) {
        super(context);
        init(context);
    }

    public ZGLHandsActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLHandsActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLHandsActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_hands, null);
        addView(view);
        mItemView = (ZGLInputBarItemView) view.findViewById(R.id.view_hands);
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandsOn();
            }
        });
    }

    public void onHandsOn() {
        // The request casts the view's context to Activity, so this view must sit in an Activity
        // or the click throws ClassCastException.
        PermissionManager2.newRequest(Manifest.permission.RECORD_AUDIO).setProhibitedCallback(new ProhibitionListener() {
            @Override
            public void onProhibited(String permission) {
                showPermissionDeniedDialog();
            }
        }).request((Activity) getContext(), new PermissionResultListener() {
            @Override
            public void onGranted() {
                // With no network, only a toast is shown and the button stays clickable.
                if (!AppUtils3.isNetworkConnected(getContext())) {
                    AppUtils3.showToast(getContext(), R.string.net_off);
                } else {
                    ZGLCallManager.getInstance(getContext()).callApply();
                    AppUtils3.showToast(getContext(), "已举手，等待老师发起连麦...");
                    // 60秒之后恢复到可点击状态
                    startCountDown();
                    EventBus2.post(new Result2(62));
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }

    public void reset() {
        // Restores the idle state: enabled, labelled 连麦, with the hand icon shown.
        mItemView.setEnabled(true);
        mItemView.setItemText("连麦");
        if (mCountDownTimer != null) {
            // The timer is cancelled but kept, so the next startCountDown reuses it.
            mCountDownTimer.cancel();
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.zgl_ic_mini_hands);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        mItemView.getIvItem().setVisibility(VISIBLE);
        // Unlike onDestroy, reset also withdraws the raised hand through the call manager.
        ZGLCallManager.getInstance(getContext()).callHandsOff();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Only GONE tears down the countdown; INVISIBLE leaves it running.
        if (visibility == GONE) {
            onDestroy();
        }
    }

    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Nulling forces startCountDown to build a fresh timer next time.
            mCountDownTimer = null;
        }
        mItemView.setEnabled(true);
        mItemView.setItemText("连麦");
        mItemView.getIvItem().setVisibility(VISIBLE);
    }

    public void startCountDown() {
        // The timer is created once and restarted on later calls until onDestroy nulls it.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mItemView.setEnabled(false);
                    // Whole seconds come from integer division, so 59500 ms left shows 59s; ticks
                    // arrive about once per second.
                    mItemView.setItemText(String.valueOf(millisUntilFinished / 1000) + "s");
                    mItemView.getIvItem().setVisibility(GONE);
                }

                @Override
                public void onFinish() {
                    // Runs after 60 s and returns the button and the call state to idle.
                    reset();
                }
            };
        }
        mCountDownTimer.start();
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        // Created lazily and reused; each call only updates its text before showing.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.create(getContext());
        }
        mProgressDialog.setLoadingText(text);

        // A finishing Activity is skipped, because showing a dialog on it can throw a bad window
        // token error.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                mProgressDialog.show();
            }
        } else {
            mProgressDialog.show();
        }
    }

    public void dismissLoading() {
        if (mProgressDialog != null) {
            // Uses the same finishing check as showLoading, so a dialog on a closing Activity is
            // left alone.
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing()) {
                    mProgressDialog.dismiss();
                }
            } else {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * 显示权限被拒绝的对话框
     */
    private void showPermissionDeniedDialog() {
        Context context = getContext();
        DialogUtils.showConfirmDialog(context, "权限提示", "示例课堂 需要获取语音权限，才能正常使用此功能，请在设置中开启。",
                "去设置", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button opens the app's permission settings page; the cancel
                        // button has no extra action.
                        ZGLUtils.jump2AppPermissionPage(getContext());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, false);
    }
}
