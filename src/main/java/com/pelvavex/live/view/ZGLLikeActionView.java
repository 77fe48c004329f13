/*
 * A like button for a live room that inflates its layout, sends every touch on the like item
 * through a GestureDetector, and swaps between the normal icon with count and a pressed icon. A
 * tap reports onClick to the registered listener. onLongPress reports onLongClick, and so does a
 * scroll that begins more than 500 ms after the finger went down; hasSent lets the scroll path
 * fire only once per gesture. refreshCount animates the count text upward from the number kept in
 * its tag to ZGLConstants.sCurLikeCount, so init must seed that tag before refreshCount is called.
 */
package com.pelvavex.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;

import java.text.DecimalFormat;

/**
 * 直播间点赞
 */
public class ZGLLikeActionView extends LinearLayout{

    public static final String TAG = ZGLLikeActionView.class.getSimpleName();


    /**
     * UI
     */
    public RelativeLayout mRoot;
    public ImageView ivActionOn;
    public ZGLInputBarItemView mItemLike;

    /**
     * Set on each down and read by onScroll to measure how long the finger has been held.
     */
    public long timeDown;
    public long timeMove;
    /**
     * Becomes true once the scroll path has reported a long click; it is cleared on each down and
     * on up or cancel.
     */
    public boolean hasSent;

    /**
     * Built in a field initializer, which runs after the superclass constructor, so getContext()
     * already returns the view's context here.
     */
    public GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {

            ZGLLogUtils.e(TAG, "onDown " + motionEvent.toString());
            timeDown = System.currentTimeMillis();
            // Clearing the flag on every down lets each new gesture report its own scroll long
            // click.
            hasSent = false;
            toggleClick(true);

            // Returning true consumes ACTION_DOWN; because the touch listener returns this result,
            // the item then keeps receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

            ZGLLogUtils.e(TAG, "onFling " + motionEvent.toString());
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            ZGLLogUtils.e(TAG, "onLongPress " + motionEvent.toString());

            if (mOnCallActionListener != null) {
                mOnCallActionListener.onLongClick();
            }

        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

            ZGLLogUtils.e(TAG, "onScroll " + motionEvent.toString());

            // Example: a scroll 300 ms after the down does nothing, one at 600 ms calls
            // onLongClick and sets hasSent, and later scrolls in the same gesture are skipped.
            if (!hasSent) {
                long timeMoveDuration = System.currentTimeMillis() - timeDown;
                if (timeMoveDuration > 500) {
                    hasSent = true;
                    if (mOnCallActionListener != null) {
                        mOnCallActionListener.onLongClick();
                    }
                }
            }


            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            ZGLLogUtils.e(TAG, "onShowPress " + motionEvent.toString());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            ZGLLogUtils.e(TAG, "onSingleTapUp " + motionEvent.toString());

            // Restores the normal icon and count before notifying the listener, because a tap
            // never reaches the up or cancel reset below.
            toggleClick(false);

            if (mOnCallActionListener != null) {
                mOnCallActionListener.onClick();
            }
            return true;
        }
    });

    private void init(Context context) {

        // Inflating with a null parent drops the layout root's XML layout params, so addView gives
        // it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_group_like, null);
        addView(view);


        mRoot = view.findViewById(R.id.root_like_viewgroup);

        mGestureDetector.setIsLongpressEnabled(true);

        ivActionOn = view.findViewById(R.id.iv_like_on);
        mItemLike = view.findViewById(R.id.item_like);
        mItemLike.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {

                // onSingleTapUp only runs for a tap, so after a long press or a scroll the pressed
                // icon would stay visible without this reset on ACTION_UP or ACTION_CANCEL.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    toggleClick(false);
                    hasSent = false;
                }

                // Returning the detector's result means a consumed event never reaches the item's
                // own touch handling.
                return mGestureDetector.onTouchEvent(motionEvent);
            }
        });

        // Seeds the last shown count with 0 so the first refreshCount animates from zero; the
        // Integer cast in refreshCount would fail on a missing tag.
        mItemLike
                .getTvItem()
                .setTag(0);

    }

    /**
     * True hides the item's text and icon and shows ivActionOn; false does the reverse, so the two
     * states never show together.
     */
    private void toggleClick(boolean pressed) {

        if (pressed) {
            mItemLike
                    .getTvItem()
                    .setVisibility(View.GONE);
            mItemLike
                    .getIvItem()
                    .setVisibility(View.GONE);
            ivActionOn.setVisibility(View.VISIBLE);
        } else {

            mItemLike
                    .getTvItem()
                    .setVisibility(View.VISIBLE);

            mItemLike
                    .getIvItem()
                    .setVisibility(View.VISIBLE);

            ivActionOn.setVisibility(View.GONE);
        }


    }

    /**
     * 返回点赞项的根布局
     */
    public LinearLayout getContainer() {
        return mItemLike.getRootItem();
    }

    /**
     * 返回点赞项
     */
    public ZGLInputBarItemView getItemView() {
        return mItemLike;
    }

    /**
     * 返回按下状态的图标ivActionOn
     */
    public ImageView getIvActionOn() {
        return ivActionOn;
    }

    public ZGLLikeActionView(Context context) {
        super(context);
        init(context);
    }

    public ZGLLikeActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLLikeActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLLikeActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public interface OnLikeViewGroupClickListener {
        void onClick();

        void onLongClick();
    }

    /**
     * Stays null until setOnLikeViewGroupClickListener is called; each callback site checks for
     * null and skips it.
     */
    public OnLikeViewGroupClickListener mOnCallActionListener;

    /**
     * 刷新小红心数量
     */
    public void refreshCount() {
        final TextView tvCount = mItemLike.getTvItem();
        int tvCountLast = (Integer) tvCount.getTag();
        int curLikeCount = ZGLConstants.sCurLikeCount;
        // Only increases animate. Example: tag 40 and count 55 run 40→55 over 500 ms, while an
        // equal or lower count leaves the text unchanged.
        if (curLikeCount > tvCountLast) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(tvCountLast, curLikeCount);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int current = Integer.parseInt(animation.getAnimatedValue().toString());

                    String tvCountStr;

                    // Below 10000 the plain number is shown. Otherwise it is divided by 10000 and
                    // formatted with one optional decimal: 12345 → "1.2万", 15000 → "1.5万", 10000 →
                    // "1万".
                    if (current < 10000) {
                        tvCountStr = String.valueOf(current);
                    } else {
                        tvCountStr = new DecimalFormat("0.#").format(current * 1.0f / 10000) + "万";
                    }
                    tvCount.setText(tvCountStr);
                    // Storing each frame's value keeps the tag equal to the displayed count, so a
                    // later refreshCount starts from what is on screen.
                    tvCount.setTag(current);
                }
            });
            valueAnimator.start();
        }
    }

    public void setOnLikeViewGroupClickListener(OnLikeViewGroupClickListener listener) {

        mOnCallActionListener = listener;
    }

}
