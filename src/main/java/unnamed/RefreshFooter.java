package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 加载控件接口
 */
public interface RefreshFooter extends RefreshComponent {
    /**
     * 设置是否没有更多数据
     * @param noMoreData 是否没有更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
