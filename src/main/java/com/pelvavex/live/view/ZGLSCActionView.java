/*
 * A small-class control bar that inflates a stage button plus microphone, camera and camera-switch
 * controls and forwards their clicks to one listener. The set*State methods update the icon, the
 * flag and ZGLSmallClassCallManager at once, then post the full equipment state (microphone,
 * camera, speaker) through ZGLRetrofitManager. Before changing anything they copy the current
 * flags into mPrevAudioEnabled/mPrevCameraEnabled, and the request's error handler uses those
 * copies to put the UI back. Stage state (1 on stage, 2 off stage, 3 going on) and mIsAllowMic
 * together decide whether the stage button is enabled.
 */
package com.pelvavex.live.view;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import unnamed.PermissionManager2;
import unnamed.AppUtils3;

/**
 * desc: 小班课 老师 学生 操作试图
 */
public class ZGLSCActionView extends RelativeLayout implements View.OnClickListener {
    /**
     * 当前 麦克风状态
     */
    public boolean mIsAudioEnabled;
    /**
     * 当前 摄像头状态
     */
    public boolean mIsCameraEnabled;
    /**
     * 当前 是否可准许上台
     */
    public boolean mIsAllowMic = true;
    /**
     * 发请求前的 麦克风/摄像头状态，请求失败时还原
     */
    private boolean mPrevAudioEnabled;
    private boolean mPrevCameraEnabled;

    /**
     * View references looked up in init; every constructor calls init, so they are set once
     * construction returns.
     */
    public TextView mTvActionStage;

    public ImageView mIvActionAudio;

    public ImageView mIvActionCamera;

    public ImageView mIvActionConvert;

    /**
     * Single receiver for all four click kinds; null until setOnTeacherClickListener is called,
     * and clicks are dropped while it is null.
     */
    public OnSmallClassActionClickListener mClickListener;


    public static final String TAG = ZGLSCActionView.class.getSimpleName();
    /**
     * 上台状态
     * 1 台上
     * 2 台下
     * 3 上台中
     */
    public int mStageState;

    /**
     * Each constructor passes straight to the matching RelativeLayout constructor and then runs
     * init, so the view works the same whether built in code or from XML.
     */
    public ZGLSCActionView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void onDestroy() {
    }

    private void init(Context context) {
        // Inflated with a null root, so the layout's own root layout params are dropped; the
        // explicit MATCH_PARENT by WRAP_CONTENT params on the next lines set its size instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_action, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        mTvActionStage = contentView.findViewById(R.id.tv_off);
        mIvActionAudio = contentView.findViewById(R.id.iv_audio);
        mIvActionCamera = contentView.findViewById(R.id.iv_camera);
        mIvActionConvert = contentView.findViewById(R.id.iv_convert);

        // The stage text itself is clickable, but for audio, camera and convert the click target
        // is the surrounding container, so onClick compares ids against the container ids.
        mTvActionStage.setOnClickListener(this);
        contentView.findViewById(R.id.container_audio).setOnClickListener(this);
        contentView.findViewById(R.id.container_camera).setOnClickListener(this);
        contentView.findViewById(R.id.container_convert).setOnClickListener(this);
    }

    /**
     * 如果请求失败 那么 UI 还原成之前状态
     */
    private void postState(ZGLSmallClassEquipPostBean postBean, int flag) {
        // The server expects the bean under the "equipment" key.
        Map<String, ZGLSmallClassEquipPostBean> postBeanMap = new HashMap<>();
        postBeanMap.put("equipment", postBean);
        // The saved states are copied into finals now because a later set*State call overwrites
        // the fields before this request may fail; each request rolls back to the values from its
        // own start.
        final boolean prevAudio = mPrevAudioEnabled;
        final boolean prevCamera = mPrevCameraEnabled;

        // The network call runs on an IO thread, while the callbacks are delivered on the main
        // thread, which onError needs because it touches ImageViews.
        ZGLRetrofitManager.getInstance(getContext()).postSmallClassEquipState(postBeanMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber(getContext()) {
                    @Override
                    public void onResponse(Object o) {

                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // flag picks what to restore: 0 both, 1 microphone only, 2 camera only.
                        // Example: audio off, setAudioState(true) saves false, shows the on icon
                        // and posts with flag 1; on error setAudioStateResAndState(false) restores
                        // the off icon and calls enabledAudio(false) again.
                        if (flag == 0) {
                            //都失败
                            setAudioStateResAndState(prevAudio);
                            setCameraStateResAndState(prevCamera);
                        } else if (flag == 1) {
                            //麦克风
                            setAudioStateResAndState(prevAudio);
                        } else if (flag == 2) {
                            //相机
                            setCameraStateResAndState(prevCamera);
                        }

                        return true;
                    }
                });
    }

    /**
     * 当前是否在台上
     *
     * @return true:台上;false:台下
     */
    public boolean isOnNow() {
        // States 2 and 3 both count as off stage here, and so does any value never set, since the
        // int defaults to 0.
        return mStageState == 1;
    }

    /**
     * 老师切换 学生迋态
     */
    public void setStageState(int state) {
        // The state is stored even when it is not 1, 2 or 3, but then the button text and enabled
        // flag are left as they were.
        mStageState = state;

        if (state == 1) {
            //台上状态
            mTvActionStage.setText("下台");
            mTvActionStage.setTextSize(14f);
            mTvActionStage.setEnabled(true);
        } else if (state == 2) {
            //台下状态
            mTvActionStage.setText("上台");
            mTvActionStage.setTextSize(14f);
            // Off stage, the button is usable only while going on stage is allowed.
            mTvActionStage.setEnabled(mIsAllowMic);
        } else if (state == 3) {
            //上台中状态
            mTvActionStage.setText("上台中");
            mTvActionStage.setTextSize(12f);
            mTvActionStage.setEnabled(false);
        }
    }

    /**
     * 是否准许上台
     */
    public void setAllowMic(boolean isAllowMic) {
        mIsAllowMic = isAllowMic;
        // The new permission is applied to the button only when mStageState is not 1; on stage the
        // button stays enabled so the user can always leave.
        if (!isOnNow()) {
            //下台状态
            mTvActionStage.setEnabled(mIsAllowMic);
        }
    }

    /**
     * 设置上台按钮是否可用
     */
    public void setActionStageEnabled(boolean isEnabled){
        // While mIsAllowMic is false this call is ignored entirely, so it can neither enable nor
        // disable the button.
        if (mIsAllowMic) {
            mTvActionStage.setEnabled(isEnabled);
        }
    }


    /**
     * 是否允许打开麦克风
     */
    public boolean isAllowMic() {
        return this.mIsAllowMic;
    }

    public boolean isAudioEnabled() {
        return mIsAudioEnabled;
    }

    public boolean isCameraEnabled() {
        return mIsCameraEnabled;
    }


    /**
     * 改变麦克风图片&mIsAudioEnabled
     */
    public void setAudioStateResAndState(boolean isOpen) {
        mIsAudioEnabled = isOpen;
        if (mIsAudioEnabled) {
            mIvActionAudio.setImageResource(R.mipmap.zgl_ic_smallclass_stu_audio);
        } else {
            mIvActionAudio.setImageResource(R.mipmap.zgl_ic_smallclass_stu_audio_off);
        }
        // Besides the icon, every call pushes the state to ZGLSmallClassCallManager, so a rollback
        // in postState also re-applies the old state there.
        ZGLSmallClassCallManager.getInstance(getContext()).enabledAudio(mIsAudioEnabled);
    }

    /**
     * 改变摄像头图片&mIsCameraEnabled
     */
    public void setCameraStateResAndState(boolean isOpen) {
        mIsCameraEnabled = isOpen;
        if (mIsCameraEnabled) {
            mIvActionCamera.setImageResource(R.mipmap.zgl_ic_smallclass_stu_camera);
        } else {
            mIvActionCamera.setImageResource(R.mipmap.zgl_ic_smallclass_stu_camera_off);
        }
        ZGLSmallClassCallManager.getInstance(getContext()).enabledVideo(mIsCameraEnabled);
    }


    /**
     * 设置麦克风 和 摄像头
     */
    public void setAudioCameraState(boolean isAudioOpen, boolean isCameraOpen, OnActionViewPermissionCallback permissionCallback) {
        // Both previous values are saved before the setters below change the flags; swapping these
        // steps would make a failed request restore the new state.
        mPrevAudioEnabled = mIsAudioEnabled;
        mPrevCameraEnabled = mIsCameraEnabled;
        setAudioStateResAndState(isAudioOpen);
        setCameraStateResAndState(isCameraOpen);

        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        microphoneBean.enabled = isAudioOpen ? 1 : 0;

        ZGLSmallClassEquipPostBean.CameraBean cameraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        cameraBean.id = "1";
        cameraBean.enabled = isCameraOpen ? 1 : 0;

        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        // The speaker is always reported as enabled, and every device uses id "1".
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean postBean = new ZGLSmallClassEquipPostBean();
        postBean.microphone = microphoneBean;
        postBean.camera = cameraBean;
        postBean.speaker = speakerBean;
        postBean.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        postBean.platform = "ZgLiveStudent";
        // Flag 0 makes a failed request restore both devices.
        postState(postBean, 0);

        if (permissionCallback != null) {
            // The callback runs right after the request is started, without waiting for the
            // response, and receives the same bean that was posted.
            permissionCallback.callback(postBean);
        }
    }

    /**
     * 设置麦克风
     */
    public void setAudioState(boolean isOpen) {
        mPrevAudioEnabled = mIsAudioEnabled;
        setAudioStateResAndState(isOpen);

        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        microphoneBean.enabled = isOpen ? 1 : 0;

        ZGLSmallClassEquipPostBean.CameraBean cameraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        cameraBean.id = "1";
        // The camera part comes from the current flag, so the post carries the full state while
        // only the microphone changed; flag 1 limits rollback to the microphone.
        cameraBean.enabled = mIsCameraEnabled ? 1 : 0;

        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean postBean = new ZGLSmallClassEquipPostBean();
        postBean.microphone = microphoneBean;
        postBean.camera = cameraBean;
        postBean.speaker = speakerBean;
        postBean.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        postBean.platform = "ZgLiveStudent";
        postState(postBean, 1);
    }

    /**
     * 设置摄像头
     */
    public void setCameraState(boolean isOpen) {
        mPrevCameraEnabled = mIsCameraEnabled;
        setCameraStateResAndState(isOpen);

        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        // Mirror of setAudioState: the microphone value is the current flag and flag 2 restores
        // only the camera on failure.
        microphoneBean.enabled = mIsAudioEnabled ? 1 : 0;

        ZGLSmallClassEquipPostBean.CameraBean cameraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        cameraBean.id = "1";
        cameraBean.enabled = isOpen ? 1 : 0;

        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean postBean = new ZGLSmallClassEquipPostBean();
        postBean.camera = cameraBean;
        postBean.microphone = microphoneBean;
        postBean.speaker = speakerBean;
        postBean.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        postBean.platform = "ZgLiveStudent";
        postState(postBean, 2);
    }

    public void checkPermission(OnActionViewPermissionCallback permissionCallback) {
        // Each device is turned on exactly when its runtime permission is already granted; nothing
        // is requested here. Example: audio granted, camera denied posts microphone 1, camera 0.
        boolean isAudioOpen = PermissionManager2.hasPermissions(getContext(), new String[]{Manifest.permission.RECORD_AUDIO});
        boolean isCameraOpen = PermissionManager2.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA});
        setAudioCameraState(isAudioOpen, isCameraOpen, permissionCallback);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch is skipped when AppUtils3.isFastClick() returns true, except camera
        // switching, which is forwarded on every click.
        if (id == R.id.tv_off) {
            //上下台
            if (!AppUtils3.isFastClick()) {
                // Stage changes also need ZGLMqttManager to report isOn; otherwise a toast is
                // shown and the listener is not called.
                boolean isMQTTConnected = ZGLMqttManager.getInstance(getContext()).isOn();
                if (!isMQTTConnected) {
                    AppUtils3.showToast(getContext(), "长连接初始化中，请稍候再试");
                    return;
                }

                if (mClickListener != null) {
                    // The listener gets the current state, not the wanted one: true means on stage
                    // now, so the handler decides to leave; states 2 and 3 both pass false.
                    mClickListener.onStage(isOnNow());
                }
            }
        } else if (id == R.id.container_camera) {
            //打开/关闭摄像头
            if (!AppUtils3.isFastClick()) {
                if (mClickListener != null) {
                    // The current camera flag is passed, before any change; the listener is
                    // expected to call setCameraState with the new value.
                    mClickListener.onCamera(mIsCameraEnabled);
                }
            }
        } else if (id == R.id.container_convert) {
            //切换前后相机
            if (mClickListener != null) {
                mClickListener.onConvert();
            }
        } else if (id == R.id.container_audio) {
            //打开 关闭 麦克风
            if (!AppUtils3.isFastClick()) {
                if (mClickListener != null) {
                    // As with the camera, this passes the microphone state as it is before the
                    // click.
                    mClickListener.onAudio(mIsAudioEnabled);
                }
            }
        }
    }


    /**
     * Callbacks fired from onClick; each boolean is the state before the click.
     */
    public interface OnSmallClassActionClickListener {
        /**
         * @param isOnNow true在台上
         */
        void onStage(boolean isOnNow);

        void onCamera(boolean isOpened);

        void onConvert();

        void onAudio(boolean isOpened);
    }

    /**
     * Replaces any listener set earlier; only one receiver is kept.
     */
    public void setOnTeacherClickListener(OnSmallClassActionClickListener teacherClickListener) {
        mClickListener = teacherClickListener;
    }

    /**
     * Receives the equipment bean that setAudioCameraState posted, for use by the caller after the
     * permission check.
     */
    public interface OnActionViewPermissionCallback {
        void callback(ZGLSmallClassEquipPostBean bean);
    }
}
