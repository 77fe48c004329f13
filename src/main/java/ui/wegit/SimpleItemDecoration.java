/*
 * Draws a solid divider band below every attached RecyclerView child, in the space reserved under
 * each item.
 */
package ui.wegit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.androidlib.lib_common.R;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public int dividerHeight;

    public SimpleItemDecoration(Context context) {
        // The default uses the line_small colour and dp_0 dimension resource ids.
        this(context, R.color.line_small, R.dimen.dp_0);
    }

    /**
     * Both arguments are resource ids, not colour values or pixels; a colour id of 0 falls back to
     * colorAccent, and a non-positive dimension id falls back to dp_2.
     */
    public SimpleItemDecoration(Context context, int dividerColor, int dividerHeight) {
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
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, gets dividerHeight pixels of bottom space.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // The band starts at the child's bottom edge and fills that reserved space across the
            // list's width, inside its horizontal padding.
            float top = childView.getBottom();
            float bottom = childView.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }


}
