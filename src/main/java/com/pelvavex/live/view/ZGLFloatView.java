/*
 * Shows a small player, made of a cover view and a container, as a system overlay window that can
 * be dragged, tapped and snapped to a screen side. init inflates the layout at a 16:9 size and
 * prepares the WindowManager params. startFloat adds this view to the window manager and stopFloat
 * removes it. FloatingOnTouchListener moves the window by rewriting mLayoutParams and calling
 * updateViewLayout, so that params object is state shared between placement and dragging.
 * onDestroy clears the weak context and detaches the window, after which startFloat and the drag
 * handlers do nothing.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;

import java.lang.ref.WeakReference;

import unnamed.AppUtils3;

public class ZGLFloatView extends RelativeLayout {

    public ZGLPlayerCoverView mCoverView;
    public FrameLayout mContainer;
    public WindowManager.LayoutParams mLayoutParams;
    public WindowManager mWindowManager;
    public RelativeLayout mRootContainer;
    public WeakReference<Context> mWeakReference;

    public ZGLFloatView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private Context getContextValue() {
        return this.mWeakReference.get();
    }

    public ZGLFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        mWeakReference = new WeakReference<>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_float, null);
        // Width is screen width / 1.5 and height is width * 9 / 24, which is 9/16 of that width;
        // on a 1080 px screen this gives 720 x 405.
        LayoutParams params = new LayoutParams((int) (AppUtils3.getScreenWidth(context) / 1.5),
                (int) (AppUtils3.getScreenWidth(context) * 9 / 24.0));
        addView(view, params);
        mCoverView = (ZGLPlayerCoverView) view.findViewById(R.id.cover_view);
        mContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        mRootContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY, and older
            // versions use TYPE_PHONE; both need the overlay permission.
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888; // 设置图片格式
        // Left|top gravity makes x and y offsets from the screen's top-left corner.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The overlay never takes focus, and touches outside it pass to the windows below.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setOnTouchListener(new FloatingOnTouchListener());

    }

    public RelativeLayout getRootContainer() {
        return mRootContainer;
    }

    public FrameLayout getContainer() {
        return mContainer;
    }

    public ZGLPlayerCoverView getCoverView() {
        return mCoverView;
    }

    public void startFloat() {
        if (isContextNull()) {
            return;
        }
        // Adding an already attached view to the window manager would fail, so a second call
        // returns here.
        if (isAttachedToWindow()) {// 已经显示了，不用再执行下面的
            return;
        }
        if (!isContextNull()) {
            try {
                // Places the window near the bottom right: at 3x density on a 1080 x 2340 screen,
                // x = 1080 - 420 * 1.1 = 618 and y = 2340 - 240 * 3 = 1620.
                mLayoutParams.x = (int) (AppUtils3.getScreenWidth(getContextValue()) - AppUtils3.dp2px(getContextValue(), 140.0F)
                        * 1.1);
                mLayoutParams.y = AppUtils3.getScreenHeight(getContextValue()) - AppUtils3.dp2px(getContextValue(), 80.0F) * 3;
                // Any exception here, such as a missing overlay permission, is caught and ignored,
                // and the view stays detached.
                mWindowManager.addView(this, mLayoutParams);
            } catch (Exception e) {
            }
        }


    }

    public void stopFloat() {
        try {
            // Only an attached view is removed, so calling this twice or before startFloat has no
            // effect.
            if (isAttachedToWindow()) {
                mWindowManager.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class FloatingOnTouchListener implements OnTouchListener {
        /**
         * Last raw pointer position, updated on each move to compute the next step.
         */
        public int x;
        public int y;
        /**
         * Raw pointer position at press, used on release to tell a tap from a drag.
         */
        public int downX;
        public int downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isContextNull()) {
                        return true;
                    }
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;

                    try {
                        // Horizontal steps are scaled by 1.5, so a 20 px finger move shifts the
                        // window 30 px; vertical steps are applied as they are.
                        mLayoutParams.x = (int) (mLayoutParams.x + movedX * 1.5);
                        mLayoutParams.y = mLayoutParams.y + movedY;
                        mWindowManager.updateViewLayout(v, mLayoutParams);
                    } catch (Exception e) {

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isContextNull()) {
                        return true;
                    }
                    int tmpX = (int) event.getRawX();
                    int tmpY = (int) event.getRawY();
                    int distanceX = tmpX - downX;
                    int distanceY = tmpY - downY;
                    // A release within 10 px of the press on both axes counts as a tap. For
                    // example, dx 6 and dy -4 toggle the info cover, while dx 15 does not.
                    if (Math.abs(distanceX) > 10 || Math.abs(distanceY) > 10) {
                        // 视为拖动，不切换信息层
                    } else {
                        mCoverView.toggleInfoCover();
                    }
                    try {
                        // Snaps to the left edge when x is in the left quarter (under 270 on a
                        // 1080 px screen), otherwise to the same right-side x that startFloat
                        // uses.
                        if (mLayoutParams.x < AppUtils3.getScreenWidth(getContextValue()) / 4) {
                            // 停留在左边
                            mLayoutParams.x = 0;
                            mWindowManager.updateViewLayout(v, mLayoutParams);
                        } else {
                            // 停留在右边
                            mLayoutParams.x = (int) (AppUtils3.getScreenWidth(getContextValue()) - AppUtils3.dp2px(getContextValue(), 140.0F)
                                    * 1.1);
                            mWindowManager.updateViewLayout(v, mLayoutParams);
                        }

                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }

            // Returns true for every event so this view keeps the whole gesture.
            return true;
        }

    }

    private boolean isContextNull() {
        if (mWeakReference == null || mWeakReference.get() == null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isShowingNow() {
        return isAttachedToWindow();
    }

    public void onDestroy() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
        // Detaches the window after dropping the context, so the overlay does not stay on screen
        // after destroy.
        stopFloat();
    }

}
