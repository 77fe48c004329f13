/*
 * Drives playback and paging from the feed's scroll events. controllPlay runs when scrolling stops
 * and on every scroll step while the user drags, but not during a fling. When more data exists and
 * a downward scroll brings the last visible row within three of the end, the next page is
 * requested unless one is loading.
 */
package com.pelvavex.mini.view.attention

import androidx.recyclerview.widget.RecyclerView

class AttentionScrollListener(val recyclerView: RecyclerView, private val fragment: AttentionFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.controllPlay()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.recyclerView.scrollState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                fragment.controllPlay()
            }
            else -> {
            }
        }

        // 滑到接近底部时加载更多
        if (fragment.mViewModel.hasMoreData) {
            val lastVisibleItem = fragment.mLayoutManager.findLastVisibleItemPosition()
            val itemCount = fragment.mLayoutManager.itemCount
            // With 20 items, reaching position 17 triggers the load.
            val noMoreData = lastVisibleItem >= itemCount - 3
            if (noMoreData && dy > 0 && !fragment.mViewModel.isLoading) {
                fragment.mViewModel.loadData(fragment, false)
            }
        }
    }
}
