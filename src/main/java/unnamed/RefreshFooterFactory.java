/*
 * Builds the RefreshFooter that a RefreshLayout shows, given a context and the layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Footer 刷新创建工厂
 */
public interface RefreshFooterFactory {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
