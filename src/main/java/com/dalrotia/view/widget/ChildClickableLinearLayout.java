/*
 * LinearLayout that can keep touches from its children: while childClickable is false, every touch
 * event is intercepted and goes to this layout's own onTouchEvent.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearLayout extends LinearLayout {
    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public boolean childClickable = true;

    // 子控件不可点击时拦截所有触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on ACTION_DOWN keeps the whole gesture from the children; turning the
        // flag off mid gesture intercepts later events, and the touched child receives
        // ACTION_CANCEL.
        return !childClickable;
    }

    /**
     * is child clickable
     *
     * @param clickable
     */
    public void setChildClickable(boolean clickable) {
        childClickable = clickable;
    }
}
