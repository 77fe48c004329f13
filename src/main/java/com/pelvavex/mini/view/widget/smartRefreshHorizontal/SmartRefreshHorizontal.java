package com.pelvavex.mini.view.widget.smartRefreshHorizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * The refresh layout around a chapter's horizontal video list. Its listeners, enable flags and
 * finish calls are SmartRefreshLayout's; a vertical pull never starts a refresh or load here (the
 * row sits in a vertical list). The pulls are horizontal: a finger let go after dragging left past
 * the footer's height while the list can't scroll further to the end loads more, one dragging right
 * past the header's height at the list's start refreshes.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    private float downX;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return false;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mRefreshContent != null) {
            float dx = e.getX() - downX;
            View content = mRefreshContent.getScrollableView();
            if (dx < -mFooterHeight && !content.canScrollHorizontally(1) && mEnableLoadMore && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else if (dx > mHeaderHeight && !content.canScrollHorizontally(-1) && mEnableRefresh && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
