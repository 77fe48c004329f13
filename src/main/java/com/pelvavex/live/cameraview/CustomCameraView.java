/*
 * Builds a camera screen in code: a full-size CameraView in video mode with two text buttons laid
 * over its bottom edge. A tap on the shutter takes a picture snapshot, a long press starts a video
 * snapshot limited to mMaxSeconds, and lifting the finger stops a running video. All results come
 * back through one CameraListener. Pictures are written to a cache file and reported with
 * captureSuccess, videos are reported with recordSuccess, and camera errors with onError, each
 * only when a FlowCameraListener is set. mCaptureMode decides which of the gestures are allowed.
 */
package com.pelvavex.live.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.pelvavex.live.cameraview.listener.ClickListener;
import com.pelvavex.live.cameraview.listener.FlowCameraListener;

import java.io.File;

/**
 * Camera screen: the preview, a shutter button (tap for a photo, hold for a video up to the
 * maximum time) and a cancel button on its left. Files go to the app's cache.
 */
public class CustomCameraView extends FrameLayout {
    /**
     * The gesture checks compare only against the two single modes, so BUTTON_STATE_BOTH, like any
     * other value, allows both tap and long press.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public final CameraView mCameraView;
    public final TextView mShutter;
    public final TextView mCancel;
    public int mCaptureMode = BUTTON_STATE_BOTH;
    /**
     * Passed to the camera in milliseconds; the default 10 becomes 10000.
     */
    public int mMaxSeconds = 10;
    public FlowCameraListener mListener;
    public ClickListener mLeftClickListener;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraView = new CameraView(context);
        // Video mode is needed for takeVideoSnapshot; pictures use takePictureSnapshot, which does
        // not need picture mode.
        mCameraView.setMode(com.otaliastudios.cameraview.controls.Mode.VIDEO);
        addView(mCameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 72 dp is converted to pixels; for example, a density of 2.0 gives 144 px. Both buttons
        // are squares of that size.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        mShutter = button("●", size);
        addView(mShutter, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mCancel = button("×", size);
        addView(mCancel, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START));
        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        mShutter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored in record-only mode and while a video is running, so a tap
                // cannot take a photo during a recording.
                if (mCaptureMode != BUTTON_STATE_ONLY_RECORDER && !mCameraView.isTakingVideo()) {
                    mCameraView.takePictureSnapshot();
                }
            }
        });
        mShutter.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mCaptureMode == BUTTON_STATE_ONLY_CAPTURE) {
                    // Returning false leaves the long press unconsumed, so Android still delivers
                    // the click when the finger lifts, and a long press takes a photo instead.
                    return false;
                }
                // Each recording goes to a new cache file named with the current time.
                mCameraView.takeVideoSnapshot(newFile(".mp4"), mMaxSeconds * 1000);
                return true;
            }
        });
        mShutter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the same touch go on to click and long-click handling. Any
                // ACTION_UP during recording stops it, which ends a long-press recording when the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP && mCameraView.isTakingVideo()) {
                    mCameraView.stopVideo();
                }
                return false;
            }
        });
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // The snapshot is written to a new .jpg in the cache. A null file from the
                // callback means the write failed and is reported as onError with code 0.
                result.toFile(newFile(".jpg"), new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        if (mListener == null) {
                            return;
                        }
                        if (file == null) {
                            mListener.onError(0, "保存图片失败", null);
                        } else {
                            mListener.captureSuccess(file);
                        }
                    }
                });
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                if (mListener != null) {
                    mListener.recordSuccess(result.getFile());
                }
            }

            @Override
            public void onCameraError(CameraException exception) {
                if (mListener != null) {
                    // String.valueOf turns a null exception message into "null", so the listener's
                    // @NonNull message is kept.
                    mListener.onError(exception.getReason(), String.valueOf(exception.getMessage()), exception);
                }
            }
        });
    }

    private TextView button(String text, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Sizes the glyph to about a third of the button in sp. For example, 144 px / 3 = 48 px,
        // which at a scaledDensity of 2 gives 24 sp.
        view.setTextSize(size / 3f / getResources().getDisplayMetrics().scaledDensity);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private File newFile(String suffix) {
        return new File(getContext().getCacheDir(), "oim_camera_" + System.currentTimeMillis() + suffix);
    }

    /** The preview opens and closes with the owner's lifecycle. */
    public void setBindToLifecycle(LifecycleOwner owner) {
        // The preview opens and closes with the owner's lifecycle, so nothing here starts or stops
        // the camera by hand.
        mCameraView.setLifecycleOwner(owner);
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setCaptureMode(int mode) {
        mCaptureMode = mode;
    }

    public void setRecordVideoMaxTime(int seconds) {
        mMaxSeconds = seconds;
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        mListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }
}
