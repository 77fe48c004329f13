package ui.wegit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dalrotia.androidlib.lib_common.R;

import unnamed.DisplayUtils;

/**
 * 不包含子列表的 ItemDecoration
 */
public class SimpleItemDecorationNoChild extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public int dividerHeight;
    /**
     * Cached from the RecyclerView's adapter in getItemOffsets and onDraw; onDraw reads it without
     * checking for null.
     */
    public BaseMultiItemQuickAdapter adapter;

    public SimpleItemDecorationNoChild(Context context) {
        this(context, R.color.line_small, R.dimen.dp_0);
    }

    /**
     * Resource ids as in SimpleItemDecoration. Here a 0 color falls back to line_small and a 0
     * height to dp_0.
     */
    public SimpleItemDecorationNoChild(Context context, int dividerColor, int dividerHeight) {
        dividerPaint = new Paint();
        if (dividerColor != 0) {
            dividerPaint.setColor(context.getResources().getColor(dividerColor));
        } else {
            dividerPaint.setColor(context.getResources().getColor(R.color.line_small));
        }
        if (dividerHeight > 0) {
            this.dividerHeight = context.getResources().getDimensionPixelSize(dividerHeight);
        } else {
            this.dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_0);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Items of view type 1 get no bottom gap. Any adapter other than BaseMultiItemQuickAdapter
        // leaves all offsets untouched.
        if (parent.getAdapter() instanceof BaseMultiItemQuickAdapter) {
            adapter = (BaseMultiItemQuickAdapter) parent.getAdapter();
            int viewPosition = parent.getChildAdapterPosition(view);
            int itemViewType = adapter.getItemViewType(viewPosition);
            if (itemViewType != 1) {
                outRect.bottom = DisplayUtils.dpToPx(dividerHeight);
            }


        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // As in getItemOffsets: only a BaseMultiItemQuickAdapter's rows have dividers.
        if (!(parent.getAdapter() instanceof BaseMultiItemQuickAdapter)) {
            return;
        }
        adapter = (BaseMultiItemQuickAdapter) parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            float top = childView.getBottom();
            float bottom = childView.getBottom() + dividerHeight;

            int viewPosition = parent.getChildAdapterPosition(childView);
            // Paints only under items that are not of view type 1, the same items that got an
            // offset.
            int itemViewType = adapter.getItemViewType(viewPosition);
            if (itemViewType != 1) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        }

    }


}
