/*
 * Lets a pull-to-refresh container ask its content before each gesture.
 */
package unnamed;

import android.view.View;

/**
 * 下拉刷新/上拉加载前问一下内容视图是否允许
 */
public interface RefreshListener {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
