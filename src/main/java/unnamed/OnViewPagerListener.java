/*
 * Callbacks a pager-style layout manager fires on setup, page release, page selection and child
 * attach.
 */
package unnamed;

import android.view.View;

/** Page events of ViewPagerLayoutManager. */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

    void onChildViewAttached(View view, int position);
}
