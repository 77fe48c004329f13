/*
 * A live-class tile that shows the teacher's video call view, a name bar, an audio icon and a
 * full-screen button, and forwards taps to an externally set listener. `init` builds the layout
 * and wires the clicks. A tap on the full-screen button or a double tap on the call view goes
 * through `actionFull`, which reports the current `mIsFullNow` to the listener. The owner is
 * expected to call `resetState` to flip that flag and update the button. Single taps on the call
 * view or on its state cover are forwarded as `onSingleClick`.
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

public class ZGLSCTeacherView extends RelativeLayout {
    public static final String TAG = ZGLSCTeacherView.class.getSimpleName();

    /**
     * Full-screen flag read by `actionFull` and changed only by `resetState`, so the value passed
     * to `onFull` is the state before any toggle the listener triggers.
     */
    public boolean mIsFullNow = false;

    public LinearLayout mContainerInfo;
    public TextView mTvName;
    public ImageView mIvFull;
    public ZGLSCCallView mCallView;
    public ImageView mIvAudio;
    public ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;

    public ZGLSCTeacherView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public ZGLSCTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ZGLSCTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCTeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    private void init(Context context) {
        // Inflated with a null root, so the layout's own root parameters are dropped; the next
        // line supplies MATCH_PARENT for both sides so the content fills this view.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_teacher, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCallView = view.findViewById(R.id.call_view);
        mContainerInfo = view.findViewById(R.id.container_info);
        mTvName = view.findViewById(R.id.tv_name);
        mIvFull = view.findViewById(R.id.iv_full);
        mIvAudio = view.findViewById(R.id.iv_audio);

        mIvFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the fast-click window are ignored, so one burst of taps
                // cannot fire several full-screen requests.
                if (!AppUtils3.isFastClick()) {
                    actionFull();
                }
            }
        });

        // Until a stream arrives, the call view starts covered with the no-stream state.
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);

        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onDoubleClick(View view) {
                if (!AppUtils3.isFastClick()) {
                    actionFull();
                }
            }

            @Override
            public void onSingleClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });

        // The state cover sits over the call view, so its clicks are forwarded too; otherwise taps
        // on the cover would not reach the listener.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });
    }

    private void actionFull() {
        // Full-screen is only requested once the call view has a surface render view and a
        // listener is set; before that, taps do nothing.
        if (mCallView.hasSurfaceRenderView() && mClickListener != null) {
            mClickListener.onFull(mIsFullNow);
        }
    }

    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener) {
        mClickListener = listener;
    }

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    public void resetState() {
        // Each call flips the flag: entering full-screen hides the button, leaving it shows the
        // button again with the full-screen icon.
        mIsFullNow = !mIsFullNow;

        if (mIsFullNow) {
            mIvFull.setVisibility(GONE);

        } else {
            mIvFull.setVisibility(VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    public boolean getIsFullNow() {
        return mIsFullNow;
    }

    public void setName(String name) {
        // An empty name shows the bare label; a name such as "abc" becomes "讲师:abc". Either way
        // the bottom info bar is made visible.
        mTvName.setText(StringValidator.isEmpty(name) ? "讲师" : String.format("讲师:%s", name));

        showBottomInfo(true);
    }

    public void setAudioEnabled(boolean enabled) {
        mIvAudio.setImageResource(enabled ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }

    public void showBottomInfo(boolean bShow) {
        mContainerInfo.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void onDestroy() {

    }

    public interface OnSmallClassTeacherClickListener {
        void onSingleClick();

        void onFull(boolean isFull);
    }
}
