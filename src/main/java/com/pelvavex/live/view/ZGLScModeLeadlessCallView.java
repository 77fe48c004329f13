/*
 * Shows a call's video in a tile with an info bar (name, number, audio icon, volume meter) and a
 * full-screen button, and passes taps to an outside listener. Single taps on the video or its
 * state cover call onSingleClick. The full-screen button and a double tap both run actionFull.
 * Only resetState flips the full-screen flag, so onFull gets the current state and callers then
 * call resetState to update the button. The loading and offline setters change cover and info-bar
 * visibility in a fixed order.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLScModeLeadlessCallView extends RelativeLayout {

    // Join point of the full-screen button's onClick
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point of the state cover's onClick
    public static JoinPoint.StaticPart ajc$tjp_1 = null;

    public static final String TAG;
    public ZGLSCCallView mCallView;
    public ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;
    public RelativeLayout mContainerInfo;
    /**
     * Full-screen state: false after construction and flipped only by resetState, never by a click
     * handler itself.
     */
    public boolean mIsFullNow;
    public ImageView mIvAudio;
    public ImageView mIvFull;
    public TextView mTvName;
    public TextView mTvNum;
    public ZGLAudioVolumeView mVolumeView;

    public interface OnSmallClassTeacherClickListener {
        void onFull(boolean z);

        void onSingleClick();
    }

    static {
        // Fills both join-point descriptors before any instance exists, so the click handlers
        // never pass a null static part to makeJP.
        ajc$preClinit();
        TAG = ZGLScModeLeadlessCallView.class.getSimpleName();
    }

    public ZGLScModeLeadlessCallView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("ZGLScModeLeadlessCallView.java", ZGLScModeLeadlessCallView.class);
        // The signatures name anonymous classes $1 and $3, which are the full-screen button and
        // state-cover listeners built in init. The call view's own listener gets no descriptor and
        // is not reported to the aspect.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLScModeLeadlessCallView$1", "android.view.View", "v", "", "void"), 91);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLScModeLeadlessCallView$3", "android.view.View", "v", "", "void"), 115);
    }

    /**
     * Does nothing until the call view has a surface render view, so full screen cannot be
     * requested for a tile without video. The listener gets the current flag, not the target
     * state.
     */
    private void actionFull() {
        if (this.mCallView.hasSurfaceRenderView()) {
            if (this.mClickListener != null) {
                this.mClickListener.onFull(this.mIsFullNow);
            }
        }
    }

    private void init(Context context) {
        // Inflated with a null parent and then added, so layout_ attributes on the XML root are
        // ignored and addView gives it default params.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_leadless_call_view, null);
        addView(view);
        this.mCallView = (ZGLSCCallView) view.findViewById(R.id.call_view);
        this.mContainerInfo = (RelativeLayout) view.findViewById(R.id.container_info);
        this.mTvName = (TextView) view.findViewById(R.id.tv_name);
        this.mIvFull = (ImageView) view.findViewById(R.id.iv_full);
        this.mIvAudio = (ImageView) view.findViewById(R.id.iv_audio);
        this.mTvNum = (TextView) view.findViewById(R.id.tv_num);
        this.mVolumeView = (ZGLAudioVolumeView) view.findViewById(R.id.volume_view);
        this.mIvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view2);
                try {
                    // isFastClick drops rapid repeats, but the finally block still reports every
                    // click to the aspect, including dropped ones.
                    if (!AppUtils3.isFastClick()) {
                        ZGLScModeLeadlessCallView.this.actionFull();
                    }
                } finally {
                    ViewOnClickAspect aspectOf = ViewOnClickAspect.aspectOf();
                    aspectOf.onViewClickAOP(makeJP);
                }
            }
        });
        // ZGLSmallClassCallViewClickListener tells single taps from double taps on the video. A
        // double tap runs the same full-screen action as the button.
        this.mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onSingleClick(View view2) {
                if (ZGLScModeLeadlessCallView.this.mClickListener != null) {
                    ZGLScModeLeadlessCallView.this.mClickListener.onSingleClick();
                }
            }

            @Override
            public void onDoubleClick(View view2) {
                if (!AppUtils3.isFastClick()) {
                    ZGLScModeLeadlessCallView.this.actionFull();
                }
            }
        });
        // Taps on the cover's state container also call onSingleClick, so a tile showing a state
        // cover still reports single clicks, but never double clicks.
        this.mCallView.getCoverView().getContainerStateCover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, view2);
                try {
                    if (ZGLScModeLeadlessCallView.this.mClickListener != null) {
                        ZGLScModeLeadlessCallView.this.mClickListener.onSingleClick();
                    }
                } finally {
                    ViewOnClickAspect aspectOf = ViewOnClickAspect.aspectOf();
                    aspectOf.onViewClickAOP(makeJP);
                }
            }
        });
    }

    public ZGLSCCallView getCallView() {
        return this.mCallView;
    }

    public boolean getIsFullNow() {
        return this.mIsFullNow;
    }

    public void hideNum() {
        this.mTvNum.setVisibility(View.GONE);
    }

    /**
     * Treats a visible info bar as meaning a call is active, so only showBottomInfo(false) makes
     * this return false.
     */
    public boolean isCallingNow() {
        return this.mContainerInfo.getVisibility() == View.VISIBLE;
    }

    public boolean isVolumeViewShowing() {
        return this.mVolumeView.getVisibility() == View.VISIBLE;
    }

    public void onDestroy() {
    }

    /**
     * Flips the flag, then updates the button: entering full screen hides it, and leaving shows it
     * again with the full-screen icon. For example, false becomes true and hides mIvFull, and a
     * second call restores it.
     */
    public void resetState() {
        this.mIsFullNow = !this.mIsFullNow;
        if (this.mIsFullNow) {
            this.mIvFull.setVisibility(View.GONE);
        } else {
            this.mIvFull.setVisibility(View.VISIBLE);
            this.mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    public void setAudioEnabled(boolean enabled) {
        this.mIvAudio.setImageResource(enabled ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }

    /**
     * Null is accepted, because every path that forwards a tap checks for null before calling.
     */
    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener onSmallClassTeacherClickListener) {
        this.mClickListener = onSmallClassTeacherClickListener;
    }

    public void setName(String name) {
        this.mTvName.setText(name);
        showBottomInfo(true);
    }

    public void setNameLoading(String name, int num) {
        // An empty name keeps the previous text. For example, setNameLoading("", 3) leaves the old
        // name and shows 3.
        if (!StringValidator.isEmpty((Object) name)) {
            this.mTvName.setText(name);
        }
        showBottomInfo(true);
        this.mTvName.setVisibility(View.VISIBLE);
        // Must come after showBottomInfo, which forces the audio icon visible. Swapping the two
        // would leave the icon shown while loading.
        this.mIvAudio.setVisibility(View.GONE);
        showVolumeView(false);
        setNum(num);
        // The cover is made visible before it is switched to show only the loading icon.
        this.mCallView.getCoverView().setVisibility(View.VISIBLE);
        this.mCallView.getCoverView().showLoadingIconOnly(true);
    }

    public void setNameOffline() {
        // Raises the offline state cover first. The audio icon is hidden after showBottomInfo
        // turned it on, for the same ordering reason as the loading state.
        this.mCallView.getCoverView().setVisibility(View.VISIBLE);
        this.mCallView.getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.OFFLINE, "离线", 6);
        showBottomInfo(true);
        this.mIvAudio.setVisibility(View.GONE);
        showVolumeView(false);
    }

    /**
     * Always makes the number visible, so hideNum must come after any setNum for the number to
     * stay hidden.
     */
    public void setNum(int num) {
        this.mTvNum.setText(String.valueOf(num));
        showNum();
    }

    public void showBottomInfo(boolean show) {
        // Showing the bar also shows the audio icon, but hiding it leaves the icon's own
        // visibility as it was.
        this.mContainerInfo.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            this.mIvAudio.setVisibility(View.VISIBLE);
        }
    }

    public void showNum() {
        this.mTvNum.setVisibility(View.VISIBLE);
    }

    public void showVolumeView(boolean show) {
        this.mVolumeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public ZGLScModeLeadlessCallView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Every constructor ends in init, so the child views and click listeners exist whichever
        // constructor the inflater or code uses.
        init(context);
    }

    public ZGLScModeLeadlessCallView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    @RequiresApi(api = 21)
    public ZGLScModeLeadlessCallView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context);
    }
}
