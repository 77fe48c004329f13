/*
 * Handles the pull gestures on one chapter row's horizontal refresh layout: pulling to refresh
 * prepends earlier videos through ChapterFragment.loadVideoList, and the load-more gesture opens
 * the chapter's course details instead of loading in place.
 */
package com.pelvavex.mini.view.column

import com.pelvavex.mini.databinding.ItemChapterTitleBinding
import unnamed.ActivityLauncher
import com.scwang.smart.refresh.layout.api.RefreshLayout as InitItem
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class ChapterTitleRefreshListener(private val binding: ItemChapterTitleBinding, private val fragment: ChapterFragment) : RefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: InitItem) {
        binding.viewModel?.let {
            fragment.loadVideoList(it, binding.refreshLayout)
        }
    }

    override fun onLoadMore(refreshLayout: InitItem) {
        fragment.activity?.let { activity ->
            binding.viewModel?.let {
                // The page title joins the section's title and name, so the fragment's sectionBean
                // must already be set.
                ActivityLauncher.INSTANCE.openCourseDetails(activity, it.chapterId,
                        "${fragment.sectionBean!!.title}: ${fragment.sectionBean!!.name}",
                        it.coverUrl,
                        it.courseType,
                        it.videos,
                        it.selectedVideoId)
            }

        }
        // Load-more is always finished here, even with no activity or view model, because nothing
        // is loaded in place.
        binding.refreshLayout.finishLoadMore()
    }
}
