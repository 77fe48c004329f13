package ui.wegit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose own scrolling can be switched off while one of its rows is being swiped open.
 */
public class SwipeRecyclerView extends RecyclerView {

    public boolean disallowIntercept;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return !disallowIntercept && super.onInterceptTouchEvent(e);
    }
}
