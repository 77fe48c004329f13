/*
 * Decides whether content may refresh or load more. A set delegate answers both questions;
 * otherwise HitTestUtils judges from touchPoint.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchHitChecker implements RefreshListener {
    public PointF touchPoint;
    /**
     * Defaults to true and is read only by canLoadMore when no delegate is set.
     */
    public boolean checkBounds = true;
    public RefreshListener delegate;

    @Override
    public boolean canRefresh(View content) {
        if (delegate != null) {
            return delegate.canRefresh(content);
        } else {
            return HitTestUtils.canRefresh(content, touchPoint);
        }
    }

    @Override
    public boolean canLoadMore(View content) {
        if (delegate != null) {
            return delegate.canLoadMore(content);
        } else {
            return HitTestUtils.canLoadMore(content, touchPoint, checkBounds);
        }
    }
}
