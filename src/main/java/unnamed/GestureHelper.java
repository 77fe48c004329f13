/*
 * Turns raw touch events into tap, long-press, fling, scroll and pinch callbacks for one listener,
 * and adds up, scroll-begin and scroll-end events. onTouchEvent first reports up, cancel or action
 * 4 to a forwarding wrapper. It then feeds every event to the scale detector, and feeds the
 * GestureDetector only while no pinch is in progress. The wrapper sits between both detectors and
 * the caller's listener. It keeps per-gesture flags that are reset on each down, turns the first
 * scroll into onScrollBegin, and turns an up or a starting pinch into onScrollEnd.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势检测帮助工具
 */
public class GestureHelper {
    // 是否允许滚动
    public boolean allowScroll = true;
    // 手势监听器
    public final GestureListener listener;
    // 滚动探测
    public final GestureDetector gestureDetector;
    // 手势探测
    public final ScaleDetector scaleDetector;

    /**
     * 构造函数
     * 需要传入 Context
     * 和 GestureListener
     *
     * @param context Android 上下文
     * @param listener 手势监听器
     */
    public GestureHelper(Context context, GestureListener listener) {
        // The wrapper is stored and handed to both detectors instead of the caller's listener, so
        // scroll tracking sees each callback before the caller does.
        this.listener = new ForwardingGestureListener(listener);
        this.gestureDetector = new GestureDetector(context, this.listener);
        // Double-tap callbacks go through the same wrapper.
        this.gestureDetector.setOnDoubleTapListener(this.listener);
        this.scaleDetector = new ScaleDetector(context, this.listener);
        // 是否为4.4及以上
        if (Build.VERSION.SDK_INT >= 19) {
            // Quick scale is switched off only on SDK 19 and above. Older versions keep the
            // detector's default.
            this.scaleDetector.setQuickScaleEnabled(false);
        }
    }

    /**
     * 检查指定实例是否允许滚动
     */
    public static boolean allowsScroll(GestureHelper helper) {
        // Static accessor that the inner wrapper's onScroll uses to read the outer instance's
        // flag.
        return helper.allowScroll;
    }

    /**
     * 设置缩放阈值
     */
    public void setScaleSpan(int spanThreshold) {
        // Passes the threshold straight to ScaleDetector, with no range check here.
        this.scaleDetector.setSpanThreshold(spanThreshold);
    }

    public void setScaleMode(int mode) {
        this.scaleDetector.setMode(mode);
    }

    /**
     * 设置允许滚动
     */
    public void setAllowScroll(boolean allow) {
        this.allowScroll = allow;
    }

    /**
     * 设置允许长按
     */
    public void setLongpressEnabled(boolean enabled) {
        // Long-press state lives in GestureDetector, so isLongpressEnabled reads it back from
        // there.
        this.gestureDetector.setIsLongpressEnabled(enabled);
    }

    /**
     * 检查是否允许滚动
     */
    public boolean isAllowScroll() {
        return this.allowScroll;
    }

    /**
     * 检查是否允许长按
     */
    public boolean isLongpressEnabled() {
        return this.gestureDetector.isLongpressEnabled();
    }

    /**
     * 手势触摸事件
     * @param event 触摸事件
     * @return 是否应用
     */
    public boolean onTouchEvent(MotionEvent event) {
        // 手势事件为向上事件
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == 4) {
            // 触发 onUp，
            // onUp -> onScrollEnd
            this.listener.onUp(event);
        }
        // The scale detector sees the event first, so the isInProgress check below already
        // reflects this event.
        boolean scaleResult = this.scaleDetector.onTouchEvent(event);
        boolean gestureResult;
        // 不在缩放中
        if (!this.scaleDetector.isInProgress()) {
            // While a pinch is in progress GestureDetector gets no events, so no scroll, tap or
            // fling fires mid-pinch.
            gestureResult = this.gestureDetector.onTouchEvent(event);
        } else {
            // 缩放中
            gestureResult = false;
        }
        // 按位或返回
        return gestureResult | scaleResult;
    }

    /**
     * 手势转发监听
     */
    public class ForwardingGestureListener implements GestureListener {
        public GestureListener delegate;
        /**
         * Set by onScale and cleared only in onDown. Once a pinch happens it stays true until the
         * next finger down.
         */
        public boolean scaleInProgress = false;
        /**
         * True from the first accepted onScroll of a gesture until onUp or onScale ends the
         * scroll.
         */
        public boolean scrolling = false;
        /**
         * Private copy of the latest scroll event. It is recycled when replaced or on an up that
         * ends a scroll.
         */
        public MotionEvent previousEvent;

        public ForwardingGestureListener(GestureListener delegate) {
            this.delegate = delegate;
        }

        /**
         * 向上事件
         *
         * @param event 事件
         */
        @Override
        public void onUp(MotionEvent event) {
            // The caller's onUp runs before any onScrollEnd for the same up event.
            this.delegate.onUp(event);
            if (this.scrolling) {
                this.scrolling = false;
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                this.previousEvent = null;
                // Ends the scroll with the up event itself, because previousEvent has just been
                // recycled and cleared.
                this.onScrollEnd(event);
            }
        }

        @Override
        public void onScrollBegin(MotionEvent event) {
            this.delegate.onScrollBegin(event);
        }

        /**
         * 捏合开始
         */
        public boolean onScaleBegin(ScaleDetector detector) {
            return this.delegate.onScaleBegin(detector);
        }

        public boolean onDoubleTap(MotionEvent event) {
            return this.delegate.onDoubleTap(event);
        }

        public boolean onDoubleTapEvent(MotionEvent event) {
            return this.delegate.onDoubleTapEvent(event);
        }

        /**
         * 点下事件
         *
         * @param event 事件
         * @return 是否已处理
         */
        public boolean onDown(MotionEvent event) {
            // Each new gesture clears both flags. previousEvent is kept until the next scroll or
            // up releases it.
            this.scaleInProgress = false;
            this.scrolling = false;
            return this.delegate.onDown(event);
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return this.delegate.onFling(e1, e2, velocityX, velocityY);
        }

        public void onLongPress(MotionEvent event) {
            this.delegate.onLongPress(event);
        }

        /**
         * 滚动事件
         *
         * @param e1 起点
         * @param e2 终点
         * @param distanceX x 变化
         * @param distanceY y 变化
         * @return 是否已处理
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolling is refused only when it is disallowed and a pinch has already happened in
            // this gesture. With allowScroll false and no pinch yet, scrolls still pass through.
            if (!GestureHelper.allowsScroll(GestureHelper.this) && this.scaleInProgress) {
                this.scrolling = false;
                return false;
            } else {
                // The first accepted scroll of a gesture reports onScrollBegin with the down event
                // e1.
                if (!this.scrolling) {
                    this.scrolling = true;
                    this.onScrollBegin(e1);
                }

                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                // Keeps a copy of e2, recycling the previous one, so a pinch that starts later can
                // end the scroll with the last scroll event.
                this.previousEvent = MotionEvent.obtain(e2);
                return this.delegate.onScroll(e1, e2, distanceX, distanceY);
            }
        }

        /**
         * 滚动结束事件
         * @param event 事件
         */
        public void onScrollEnd(MotionEvent event) {
            this.delegate.onScrollEnd(event);
        }

        public void onShowPress(MotionEvent event) {
            this.delegate.onShowPress(event);
        }

        public boolean onSingleTapConfirmed(MotionEvent event) {
            return this.delegate.onSingleTapConfirmed(event);
        }

        public boolean onSingleTapUp(MotionEvent event) {
            return this.delegate.onSingleTapUp(event);
        }

        /**
         * 捏合结束
         * @param detector 手势探测
         */
        public void onScaleEnd(ScaleDetector detector) {
            this.delegate.onScaleEnd(detector);
        }

        /**
         * 捏合事件转发
         *
         * @param detector 手势探测
         * @return 是否处理
         */
        public boolean onScale(ScaleDetector detector) {
            // Marks the gesture as pinched, which makes onScroll refuse later scrolls whenever
            // allowScroll is false.
            this.scaleInProgress = true;
            if (this.scrolling) {
                this.scrolling = false;
                // A pinch ends an active scroll and passes the last scroll copy. That copy is not
                // recycled here; the next onScroll releases it.
                this.onScrollEnd(this.previousEvent);
            }
            return this.delegate.onScale(detector);
        }
    }

    /**
     * 手势监听接口
     * 实现自 OnGestureListener 和 OnDoubleTapListener
     * 以及 ScaleDetector.OnScaleListener
     */
    public interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleDetector.OnScaleListener {
        /**
         * 手势结束事件
         * @param event 事件
         */
        void onUp(MotionEvent event);

        /**
         * 滚动开始事件
         * @param event 事件
         */
        void onScrollBegin(MotionEvent event);

        /**
         * 滚动结束事件
         * @param event 事件
         */
        void onScrollEnd(MotionEvent event);
    }

    /**
     * 基本手势监听
     * 继承 GestureListener 手势接口
     */
    public abstract static class SimpleGestureListener implements GestureListener {
        /**
         * Each callback is a no-op and each boolean one returns false, so subclasses override only
         * what they need and the rest report the event as not handled.
         */
        public SimpleGestureListener() {
        }

        public boolean onDown(MotionEvent event) {
            return false;
        }

        public void onUp(MotionEvent event) {
        }

        public void onScrollBegin(MotionEvent event) {
        }

        public void onScrollEnd(MotionEvent event) {
        }

        public boolean onScale(ScaleDetector detector) {
            return false;
        }

        public boolean onScaleBegin(ScaleDetector detector) {
            return false;
        }

        public void onScaleEnd(ScaleDetector detector) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onShowPress(MotionEvent event) {
        }

        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent event) {
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent event) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent event) {
            return false;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public void onLongPress(MotionEvent event) {
        }
    }
}
