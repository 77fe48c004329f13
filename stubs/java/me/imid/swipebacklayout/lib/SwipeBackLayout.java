// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), not served by Maven Central: only the members this app calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's content; dragging from the tracked edge slides the content away and,
 * past the threshold, finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    private static final float THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    private int edgeFlags = EDGE_LEFT;
    private boolean dragging;
    private boolean overThreshold;
    private float downX;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's content view into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    public void scrollToFinishActivity() {
        if (content == null) {
            return;
        }
        int width = getWidth();
        content.animate().translationX(edgeFlags == EDGE_RIGHT ? -width : width).setDuration(200)
                .withEndAction(() -> {
                    if (!activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
    }

    private boolean atEdge(float x) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        return (edgeFlags & EDGE_LEFT) != 0 && x < edge || (edgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - edge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableGesture && content != null && ev.getAction() == MotionEvent.ACTION_DOWN && atEdge(ev.getX())) {
            downX = ev.getX();
            dragging = true;
            overThreshold = false;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onEdgeTouch(downX < getWidth() / 2f ? EDGE_LEFT : EDGE_RIGHT);
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // dx is not clamped to the tracked edge's direction, so dragging back past the touch point
        // also moves the content, and abs counts it toward the threshold; SwipeBackLayout keeps
        // the content on the swipe side.
        float dx = ev.getX() - downX;
        float percent = getWidth() == 0 ? 0 : Math.abs(dx) / getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content's translation changes; SwipeBackLayout also draws a shadow
                // along the edge and a scrim over the activity below while dragging.
                content.setTranslationX(dx);
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onScrollStateChange(STATE_DRAGGING, percent);
                }
                if (!overThreshold && percent >= THRESHOLD) {
                    overThreshold = true;
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onScrollOverThreshold();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the distance decides here; SwipeBackLayout also finishes on a fling toward
                // the swipe direction even below the threshold.
                if (percent >= THRESHOLD) {
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).setDuration(200).start();
                }
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    // STATE_IDLE is sent at release, before the animation runs, and STATE_SETTLING
                    // is never sent, whereas SwipeBackLayout reports settling until the content
                    // comes to rest.
                    l.onScrollStateChange(STATE_IDLE, percent);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
