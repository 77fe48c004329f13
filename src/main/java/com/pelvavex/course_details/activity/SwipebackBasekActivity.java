/*
 * An abstract base that lets an activity be closed by swiping in from its edge. onCreate creates
 * an ActivitySwipeHelper and sets up its SwipeBackLayout with edge flag 1 and the gesture turned
 * on. A listener on that layout finishes the activity through scrollToFinishActivity when the edge
 * is touched or the swipe passes its threshold. onPostCreate then attaches the helper to the
 * activity. Every method that calls getSwipeBackLayout needs the helper that onCreate creates.
 */
package com.pelvavex.course_details.activity;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import unnamed.ActivitySwipeHelper;
import unnamed.SwipeBackUtils;
import unnamed.SwipeBackable;

/**
 *  手势滑动
 */

public abstract class SwipebackBasekActivity extends CourseBaseActivity implements SwipeBackable {

    /**
     * Null until onCreate runs; findViewById checks for that, the other methods do not.
     */
    public ActivitySwipeHelper swipeBackHelper;

    @Override
    public View findViewById(int id) {
        View targetView = super.findViewById(id);
        // Views the normal lookup cannot find are looked for through the helper, but only once it
        // exists.
        if (targetView == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return targetView;
    }

    @Override//SwipeBackable
    public void scrollToFinishActivity() {
        // Runs before the layout scrolls the activity away.
        SwipeBackUtils.prepareFinish(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must be created and initialised before getSwipeBackLayout is called on the
        // next lines.
        swipeBackHelper = new ActivitySwipeHelper(this);
        swipeBackHelper.initSwipeBack();

        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        // 左侧边缘
        swipeBackLayout.setEdgeTrackingEnabled(1);
        swipeBackLayout.setEnableGesture(true);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                scrollToFinishActivity();
            }

            @Override
            public void onScrollOverThreshold() {
                scrollToFinishActivity();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaching happens after the content view is set up in onCreate.
        swipeBackHelper.attachToActivity();
    }

}
