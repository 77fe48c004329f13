/*
 * Hosts a video render container with a ZGLSCCallCoverView on top of it. addSurfaceViewRender
 * stores the renderer and posts a message; the main-thread handler then hides the cover, clears
 * the container, detaches the renderer from any old parent, and adds it full-size and centered.
 * removeSurfaceViewRender posts a message that only clears the container. Because view changes are
 * posted to the main looper, they happen later and not during the call. hasSurfaceRenderView
 * combines the container's child count with the state the cover last recorded.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;

import org.webrtc.SurfaceViewRenderer;

/**
 * 视频通话界面
 */
public class ZGLSCCallView extends RelativeLayout {
    public static final String TAG = ZGLSCCallView.class.getSimpleName();

    public  RelativeLayout    mContainerRender;
    public ZGLSCCallCoverView mCoverView;
    /**
     * Read by the handler when the message runs, not when it is posted, so setSurfaceViewNull in
     * between leaves nothing to add.
     */
    public SurfaceViewRenderer mAddedView;

    public ZGLSCCallView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLSCCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSCCallView(@NonNull Context    context,
                         @Nullable AttributeSet attrs,
                         int                    defStyleAttr,
                         int                    defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_call, null);
        addView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                          RelativeLayout.LayoutParams.MATCH_PARENT));
        // Both lookups go through rootView; the cover view comes from the inflated layout, not
        // from code.
        mContainerRender = (RelativeLayout)rootView.findViewById(R.id.container_render);
        mCoverView = (ZGLSCCallCoverView)rootView.findViewById(R.id.call_cover_view);
    }

    public ZGLSCCallCoverView getCoverView() {
        return mCoverView;
    }

    /** 是否有SurfaceView画面 */
    public boolean hasSurfaceRenderView() {
        // True if a renderer is attached, or if the cover last recorded HASSTREAM or OFFLINE, even
        // when the container is empty.
        if (mContainerRender.getChildCount() > 0 ||
                (mCoverView.mEnumCoverState == ZGLEnumCoverState.HASSTREAM||mCoverView.mEnumCoverState== ZGLEnumCoverState.OFFLINE)) {
            return true;
        } else {
            return false;
        }
    }

    public SurfaceViewRenderer getAddedView() {

        return mAddedView;
    }

    public void addSurfaceViewRender(SurfaceViewRenderer surfaceView) {
        if (surfaceView == null) {return;}

        mAddedView = surfaceView;
        // Posted to the main looper, so the renderer is attached later and this method may be
        // called off the main thread.
        handler.sendEmptyMessage(1);

    }
    public void addSurfaceViewRender(SurfaceViewRenderer surfaceView,boolean myMirror) {
        if (surfaceView == null) {return;}

        addSurfaceViewRender(surfaceView);
        // Called on the caller's thread right away, so it runs before the posted message attaches
        // the view.
        mAddedView.setZOrderMediaOverlay(true);

    }

    public void removeSurfaceViewRender() {
        // Only removes views; the cover stays hidden if message 1 hid it.
        handler.sendEmptyMessage(0);
    }

    public void setSurfaceViewNull(){
        // A pending message 1 then still hides the cover and clears the container but adds
        // nothing.
        mAddedView=null;
    }

    public void onDestroy(){

    }

    /**
     * Bound to the main looper so every view change runs on the UI thread: 0 clears the container,
     * 1 attaches mAddedView, 2 drops the reference.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mContainerRender.removeAllViews();
                    break;
                case 1:
                    mCoverView.setVisibility(GONE);
                    mContainerRender.removeAllViews();
                    RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(CENTER_IN_PARENT);
                    if (null != mAddedView) {
                        mAddedView.setLayoutParams(layoutParams);
                        // A view can have only one parent; addView throws IllegalStateException if
                        // the renderer is still attached elsewhere.
                        if (mAddedView.getParent() != null) {
                            ((ViewGroup)mAddedView.getParent()).removeView(mAddedView);
                        }
                        mContainerRender.addView(mAddedView);
                    }
                    break;
                // Clears the reference only; it does not touch the views already in the container.
                case 2:
                    mAddedView=null;
                default:
                    break;
            }

        }
    };
}
