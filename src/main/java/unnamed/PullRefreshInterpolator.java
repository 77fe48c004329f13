/*
 * Maps pull distance to the refresh indicator's offset. The offset stays at start until the pull
 * passes viewMeasuredHeight, reaches end once the pull reaches offset, and is linear in between.
 * For example, start 0, end 100, height 50, offset 150 and current 100 give 0 + 100 * 50 / 100 =
 * 50.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshInterpolator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int start, int end, int key, int current, int viewMeasuredHeight, int offset) {
        if (current >= offset) {
            return end;
        } else if (current > viewMeasuredHeight) {
            return (int) (start + (end - start) * ((float) (current - viewMeasuredHeight) / (offset - viewMeasuredHeight)));
        } else {
            return start;
        }
    }
}
