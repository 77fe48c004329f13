/*
 * Reserves space and draws dividers like SimpleItemDecoration, except that no band is drawn under
 * the last attached child.
 */
package ui.wegit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.androidlib.lib_common.R;

public class SimpleItemDecorationNoLast extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public int dividerHeight;

    /**
     * Both arguments are resource ids; a colour id of 0 falls back to colorAccent, and a
     * non-positive dimension id falls back to dp_2.
     */
    public SimpleItemDecorationNoLast(Context context, int dividerColor, int dividerHeight) {
        dividerPaint = new Paint();
        if (dividerColor != 0) {
            dividerPaint.setColor(context.getResources().getColor(dividerColor));
        } else {
            dividerPaint.setColor(context.getResources().getColor(R.color.colorAccent));
        }
        if (dividerHeight > 0) {
            this.dividerHeight = context.getResources().getDimensionPixelSize(dividerHeight);
        } else {
            this.dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Bottom space is still reserved under every item, the last one included, so the list ends
        // with an empty gap of that height.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops before the last child currently attached, which is the last on-screen view and not
        // necessarily the last adapter item.
        for (int i = 0; i < childCount - 1; i++) {
            View childView = parent.getChildAt(i);
            float top = childView.getBottom();
            float bottom = childView.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }


}
