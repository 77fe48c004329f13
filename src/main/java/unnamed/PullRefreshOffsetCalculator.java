/*
 * Computes an integer offset from minOverScroll, the previous scroll and the header height, taking
 * the smaller of two differences.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.f {

    @Override
    public int a(int maxOverScroll, int currentScroll, int previousScrollY, int minOverScroll, int triggerRefreshOffset, int headerHeight) {
        // For example, with 100, 40 and 60, the two differences are 60 and 100-(30+20)=50, so the
        // result is 50; the halves truncate.
        return Math.min(minOverScroll - previousScrollY, minOverScroll - (headerHeight / 2 + previousScrollY / 2));
    }
}
