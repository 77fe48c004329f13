/*
 * Builds the video card for the lead participant in a small-class call. It inflates one layout and
 * keeps handles to the call view, name label, full-screen icon, audio icon and volume meter. Taps
 * go to one listener set through setListener. Single taps on the call view or its state cover
 * reach onSingleClick. The full-screen icon and a double tap on the call view reach onFull, but
 * only when the call view has a render surface. actionFull reports mIsFullNow without changing it;
 * within this class only resetState toggles that flag.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLScModeLeadCallView extends RelativeLayout {

    public static final String TAG = ZGLScModeLeadCallView.class.getSimpleName();
    public ZGLSCCallView mCallView;
    public LinearLayout mContainerInfo;
    public TextView mTvName;
    public ImageView mIvFull;
    public ImageView mIvAudio;
    public ZGLAudioVolumeView mVolumeView;
    /**
     * Starts false. resetState flips it, and actionFull and getIsFullNow read it.
     */
    public boolean mIsFullNow = false;
    /**
     * Stays null until setListener is called. Every forwarding path checks for null, so clicks
     * before then are dropped.
     */
    public ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;

    public ZGLScModeLeadCallView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLScModeLeadCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeLeadCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScModeLeadCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void onDestroy(){
    }

    private void init(Context context) {
        // The layout is inflated with a null parent and then added, so its root's layout_*
        // attributes are not applied against this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_lead_call_view, null);
        addView(view);

        mCallView = view.findViewById(R.id.call_view);
        mContainerInfo = view.findViewById(R.id.container_info);
        mTvName = view.findViewById(R.id.tv_name);
        mIvFull = view.findViewById(R.id.iv_full);
        mIvAudio = view.findViewById(R.id.iv_audio);
        mVolumeView = view.findViewById(R.id.volume_view);
        mIvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils3.isFastClick()) {
                    actionFull();
                }
            }
        });

        // The card starts with the no-stream cover shown, so there is a placeholder before any
        // stream is attached.
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);

        /**
         * 给callview 设置点击监听
         */
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mClickListener != null){
                    mClickListener.onSingleClick();
                }
            }

            @Override
            public void onDoubleClick(View view) {
                if (!AppUtils3.isFastClick()){
                    actionFull();
                }

            }
        });

        // Taps landing on the state cover are sent to the same single-click forward as taps on the
        // call view.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null){
                    mClickListener.onSingleClick();
                }
            }
        });
    }

    private void actionFull(){
        // Full-screen is requested only once the call view has a surface render view, so tapping
        // an empty card does nothing.
        if (mCallView.hasSurfaceRenderView()) {
            if (mClickListener != null) {
                // The listener gets the state before any switch. For example, while the card is
                // small it receives false.
                mClickListener.onFull(mIsFullNow);
            }
        }
    }

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    public boolean isCallingNow() {
        // The info bar's visibility serves as the calling flag. setName and setNameOffline show
        // the bar, and showBottomInfo(false) hides it.
        return mContainerInfo.getVisibility() == VISIBLE ? true : false;
    }

    public boolean getIsFullNow() {
        return mIsFullNow;
    }

    public void showVolumeView(boolean isShow) {
        mVolumeView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public boolean isVolumeViewShowing() {
        return mVolumeView.getVisibility() == VISIBLE ? true : false;
    }

    public void showBottomInfo(boolean isShow) {
        mContainerInfo.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            mIvAudio.setVisibility(VISIBLE);
        }
    }

    public void resetState() {
        // Each call flips the state, so two calls restore the original. In full mode the icon is
        // hidden; on return it reappears with the full-screen image.
        mIsFullNow = !mIsFullNow;
        if (mIsFullNow) {
            mIvFull.setVisibility(GONE);
        } else {
            mIvFull.setVisibility(VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    public void setName(String name) {
        mTvName.setText(name);
        // Setting a name also shows the info bar and the audio icon, so isCallingNow then returns
        // true.
        showBottomInfo(true);
    }

    public void setNameOffline(String name){

        // With an empty name, the current label text is trimmed and reused. The offline suffix is
        // then appended to whatever name was last shown.
        if (StringValidator.isEmpty((Object) name)) {
            mTvName.setText(mTvName.getText().toString().trim() + "(离线)");
        } else {
            mTvName.setText(name + "(离线)");
        }

        showBottomInfo(true);
        // showBottomInfo(true) just made the audio icon visible, so it is hidden again here for
        // the offline state.
        mIvAudio.setVisibility(GONE);
        showVolumeView(false);
    }

    public void setAudioEnabled(boolean enabled){
        // This only swaps the icon image. Visibility is left to showBottomInfo and setNameOffline.
        mIvAudio.setImageResource(enabled ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }

    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 老师界面的点击监听
     */
    public interface OnSmallClassTeacherClickListener {
        // 全屏小窗互换
        void onFull(boolean isFull);

        // 单击
        void onSingleClick();
    }
}
