package unnamed;

import android.graphics.Rect;

import java.util.List;

public class VerticalOffsetAdjuster implements RectAdjuster {
    @Override
    public void applyVerticalOffsets(LayoutHelper layoutHelper, List<ChipItem> rects) {
        // Example: a free height of 300 over 3 spans gives a step of 100.
        int verticalSpace = LayoutUtils.getFreeHeight(layoutHelper) / layoutHelper.getSpanCount();
        int heightMultiplier = verticalSpace;
        for(ChipItem chipItem : rects) {
            Rect rect = chipItem.getRect();
            // Rects at the top offset keep their top and grow by the current step. The others
            // shift down by it and grow one step more, so later rects move further.
            if(rect.top == layoutHelper.getTopOffset()) {
                //we do not possibility to change top item
                int topChange = rect.top - layoutHelper.getTopOffset();
                rect.top = layoutHelper.getTopOffset();
                rect.bottom -= topChange;//save bottom
                rect.bottom += heightMultiplier;
            } else {
                rect.top += heightMultiplier;//we can change top as no interfere to layout
                heightMultiplier += verticalSpace;
                rect.bottom += heightMultiplier;
            }
        }
    }
}
