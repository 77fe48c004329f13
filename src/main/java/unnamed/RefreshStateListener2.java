/*
 * Callback passed a cd4 instance along with the previous and new RefreshState for each reported
 * state change.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 状态改变事件
 */
public interface RefreshStateListener2 {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull cd4 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
