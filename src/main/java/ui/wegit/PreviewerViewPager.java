/*
 * A ViewPager that leaves horizontal drags to its children until a caller opts in through
 * isInterceptable(true), and then resumes paging from the current touch. Scroll state from a
 * page-change listener overrides this: while the pager is dragging or settling, interception is
 * left fully to ViewPager.
 */
package ui.wegit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PreviewerViewPager extends ViewPager {

    public boolean interceptable = false;
    public boolean cancelPending = false;
    public int scrollState = SCROLL_STATE_IDLE;

    public PreviewerViewPager(Context context) {
        this(context, null);
    }

    public PreviewerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ScrollStateListener());
    }

    /**
     * 手势冲突预处理
     *
     * @param enable 是否拦截左右滑动
     */
    public void isInterceptable(boolean enable) {
        // Switching from off to on in mid-gesture makes the next intercept call replay an
        // ACTION_DOWN, because ViewPager did not track the earlier moves.
        if (!interceptable && enable) {
            //标记取消Pending的ACTION_DOWN，以此确定是否拦截手势
            cancelPending = true;
        }
        interceptable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //滚动状态不断干预
        if (scrollState != SCROLL_STATE_IDLE) {
            return super.onInterceptTouchEvent(ev);
        }
        //向父类补发ACTION_DOWN，使其从当前事件开始跟踪手势
        if (cancelPending) {
            int action = ev.getAction();
            ev.setAction(MotionEvent.ACTION_DOWN);
            super.onInterceptTouchEvent(ev);
            ev.setAction(action);
            cancelPending = false;
        }

        boolean handled = true;
        switch (ev.getAction()) {
            // Each new gesture starts as not interceptable, so callers must enable it again for
            // every gesture.
            case MotionEvent.ACTION_DOWN:
                interceptable = false;
                handled = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!interceptable) {
                    handled = false;
                    break;
                }
            // A MOVE with interception enabled falls through to ViewPager's own handling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                handled = super.onInterceptTouchEvent(ev);
                break;
        }
        // While disabled nothing is intercepted, even when ViewPager would take the event.
        return interceptable && handled;
    }

    public class ScrollStateListener extends SimpleOnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    }
}
