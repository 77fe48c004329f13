/*
 * Panel that fills its parent with a ZGLSCCallView video view, a bottom info container and a
 * full-screen button. Single taps on the call view or on its state cover go to an
 * OnSmallClassTeacherClickListener. The full button and double taps both go through actionFull,
 * which reports the current full-screen flag only once the call view has a surface render view.
 * The view never flips that flag on its own; the owner calls resetState, which toggles mIsFullNow
 * and shows or hides the button.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

import unnamed.AppUtils3;

public class ZGLSCPPTView extends RelativeLayout {

    public static final String TAG = ZGLSCPPTView.class.getSimpleName();

    public interface OnSmallClassTeacherClickListener {
        void onSingleClick();
        void onFull(boolean full);
    }

    public ZGLSCCallView mCallView;
    public RelativeLayout mContainerInfo;
    public ImageView mIvFull;

    /**
     * Optional; each callback checks it for null, so taps are dropped until setListener is called.
     */
    public OnSmallClassTeacherClickListener mClickListener;
    /**
     * Starts false and changes only in resetState.
     */
    public boolean mIsFullNow;

    public ZGLSCPPTView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCPPTView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCPPTView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCPPTView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_ppt, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCallView = view.findViewById(R.id.call_view);
        mContainerInfo = view.findViewById(R.id.container_info);
        mIvFull = view.findViewById(R.id.iv_full);
        mIvFull.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap is ignored whenever AppUtils3.isFastClick returns true.
                if (AppUtils3.isFastClick()) {
                    return;
                }
                actionFull();
            }

        });

        // The call view starts with the no-stream state cover shown.
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 2);
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }

            @Override
            public void onDoubleClick(View v) {
                if (AppUtils3.isFastClick()) {
                    return;
                }
                actionFull();
            }
        });
        // Taps on the state cover are also sent on to the listener as single clicks.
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
        // Does nothing until the call view reports a surface render view.
        if (!mCallView.hasSurfaceRenderView()) {
            return;
        }
        if (mClickListener != null) {
            // Passes the current flag as it is, not its opposite. The flag changes only when the
            // owner later calls resetState.
            mClickListener.onFull(mIsFullNow);
        }
    }

    public void setListener(OnSmallClassTeacherClickListener listener) {
        this.mClickListener = listener;
    }

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    public void showBottomInfo(boolean show) {
        // GONE rather than INVISIBLE, so the hidden info area gives up its space in the layout.
        mContainerInfo.setVisibility(show ? VISIBLE : GONE);
    }

    public void resetState() {
        // Each call flips the flag. From false, the first call sets it to true and hides the
        // button; the next call sets it back to false, shows the button and puts the full-screen
        // icon back on it.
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

    public void onDestroy() {
    }
}
