/*
 * Single-method listener that receives the non-null layout whenever a load-more fires.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LoadMoreListener {

    /**
     * 加载更多时触发
     */
    void onLoadMore(@NonNull RefreshLayout layout);
}
