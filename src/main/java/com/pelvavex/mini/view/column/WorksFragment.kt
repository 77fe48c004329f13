/*
 * Shows a project's works as a three-column grid, loads pages through WorksViewModel and keeps the
 * items in step with EventBus events. initView builds the grid and the load-more listener and sets
 * hasLoadOnce, which pullData needs before it fetches. lazyLoad and loadData then call pullData,
 * and onStop clears isLazyLoadEnabled so that the next lazyLoad fetches again. The view model
 * holds the items twice: dataList holds the entities that go to the detail screen and that events
 * change, and list holds the wrappers the adapter binds. Every load call needs mProject, so
 * nothing loads until a caller sets it.
 */
package com.pelvavex.mini.view.column

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.WorksFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.viewmodel.WorksViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ActivityLauncher
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventLike
import unnamed.EventTransmitData
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.network.LoadingInterface
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper

class WorksFragment : BaseFragment<WorksFragmentBinding>(), ItemClickPresenter<WorksItemViewModelWrapper>,
    LoadingInterface {

    /**
     * Resolved on first access through Koin's getViewModel.
     */
    private val viewModel: WorksViewModel by lazy { getViewModel<WorksViewModel>() }

    /**
     * Built on first use in initView with viewModel.list as its data, and registers this fragment
     * as item presenter so taps reach onItemClick.
     */
    private val adapter: SingleTypeAdapter<WorksItemViewModelWrapper> by lazy {
        SingleTypeAdapter<WorksItemViewModelWrapper>(
            mContext,
            R.layout.item_works,
            viewModel.list
        ).also {
            it.setItemPresenter(this)
        }
    }

    /**
     * Assigned in initView; onItemClick reads it to turn the clicked view into an adapter
     * position.
     */
    private lateinit var mLayoutManager: GridLayoutManager

    /**
     * Set from outside; its id keys every load, and while it is null, refresh and pullData do
     * nothing and load-more finishes at once.
     */
    var mProject: Project? = null
    override fun isAutoUmeng(): Boolean {
        return false
    }

    /**
     * A refresh load (true) runs only once initView has run, so an early call cannot start loading
     * before the grid exists.
     */
    fun pullData() {
        if (hasLoadOnce)
            mProject?.let {
                viewModel.loadData(this, it.id, true)
            }
    }

    override fun getLayoutId(): Int = R.layout.works_fragment

    @SingleClick
    override fun onItemClick(v: View?, item: WorksItemViewModelWrapper) {
        v?.let {
            // The adapter position of the clicked view, used as the index into viewModel.dataList
            // handed to the detail screen.
            val position = mLayoutManager.getPosition(it)
            activity?.let { a ->
                ActivityLauncher.INSTANCE.openVideoDetails(
                    a,
                    0,
                    v,
                    viewModel.dataList,
                    position,
                    pageTag,
                    4,
                    viewModel.page,
                    viewModel.pageSize, -1, 0
                )
            }
        }

    }

    override fun loadData(isRefresh: Boolean) {
        // Setting the flag first stops a later lazyLoad from fetching the same data again.
        isLazyLoadEnabled = true
        pullData()
    }

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.refreshHandler = this
        mLayoutManager = GridLayoutManager(activity, 3)
        mBinding.recyclerView.run {
            layoutManager = mLayoutManager
            isFocusable = false
            adapter = this@WorksFragment.adapter
        }
        // Passing false asks the view model for the next page; with no project the footer is
        // closed right away instead of spinning.
        mBinding.refreshLayout.setOnLoadMoreListener {
            if (mProject != null) {
                viewModel.loadData(this, mProject!!.id, false)
            } else {
                it.finishLoadMore()
            }
        }
        hasLoadOnce = true
    }

    override fun lazyLoad() {
        // Fetches once per visible period, because the flag is set here and cleared in onStop.
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            isLazyLoadEnabled = true
            pullData()
        }
    }

    /**
     * Only the entity in dataList is changed; the wrappers in list are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        viewModel.dataList.forEach {
            if (it.project.id == event.project.id) {
                it.project.isAttended = event.project.isAttended
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        viewModel.dataList.forEach {
            if (it.video.id == event.entityRef.video.id) {
                it.video.isCollect = event.entityRef.video.isCollect
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        // Only pages tagged with this fragment's pageTag are taken.
        if (pageTag.id == event.tag?.id) {
            viewModel.apply {
                // Advancing page and appending to both lists keeps them index-aligned; a page
                // shorter than pageSize, such as 7 items out of 20, sets loadState to 4.
                page++
                dataList.addAll(event.list)
                list.addAll(event.list.map { WorksItemViewModelWrapper(it.video) })
                if (event.list.size < pageSize)
                    loadState.setLiveValue(4)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        viewModel.dataList.forEach {
            if (it.video.id == event.videoId) {
                it.video.hasAnswered = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        viewModel.dataList.forEachIndexed { index, entity ->
            if (entity.video.id == event.entity.video.id) {
                entity.video.isLike = event.entity.video.isLike
                entity.video.likeCount = event.entity.video.likeCount
                // Indexing list by the dataList index relies on the two lists keeping the same
                // order, as onEventTransmitData keeps them by appending to both.
                viewModel.list[index].praised.set(event.entity.video.isLike)
                viewModel.list[index].praiseCount.set(event.entity.video.likeCount)
            }
        }
    }

    /**
     * The same refresh load as pullData, but it runs without the hasLoadOnce check.
     */
    override fun onRefresh() {
        mProject?.let {
            viewModel.loadData(this, it.id, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag lets lazyLoad fetch again once the fragment is visible again.
        isLazyLoadEnabled = false
    }
}
