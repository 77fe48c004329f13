/*
 * Shows the viewing history as a three-column grid backed by HistoryViewModel, and pages through
 * it with pull-to-load-more. The view model holds two parallel lists: dataList holds the entities
 * and list holds the item wrappers the adapter binds. Every edit here changes both lists at the
 * same index. initView must run first, because it sets hasLoadOnce, and pullData does nothing
 * until that flag is set. EventBus handlers on the main thread patch entries from other screens,
 * append pages sent in by tag, and move a replayed entry to the front.
 */
package com.pelvavex.mini.view.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.HistoryFragmentBinding
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventHistory
import unnamed.EventLike
import unnamed.EventTransmitData
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.helper.network.LoadingInterface
import com.pelvavex.mini.model.data.PlayInfo
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel
import com.pelvavex.mini.view.mine.viewmodel.HistroyItemViewModelWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher

/**
 * 历史记录
 */
class HistoryFragment : BaseFragment<HistoryFragmentBinding>(), ItemClickPresenter<HistroyItemViewModelWrapper>,
    LoadingInterface {

    private val mViewModel by viewModel<HistoryViewModel>()
    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Created lazily over mViewModel.list, so it is first built when initView attaches it, and
     * this fragment receives the item clicks.
     */
    private val mAdapter by lazy { SingleTypeAdapter<HistroyItemViewModelWrapper>(mContext, R.layout.item_history_common, mViewModel.list).apply { itemPresenter = this@HistoryFragment } }

    override fun getLayoutId() = R.layout.history_fragment

    override fun initView() {
        mBinding.setViewModel(mViewModel)
        mBinding.setPageState(this@HistoryFragment)
        /**
         * 设置布局
         */
        mLayoutManager = GridLayoutManager(activity,3)
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.adapter = mAdapter

        mBinding.refreshLayout.setOnLoadMoreListener {
            pullData(false)
        }
        /**
         * 设置 common layout 为白色
         */
        mBinding.layoutState.root.setBackgroundColor(resources.getColor(R.color.colorWhite))
        // Set last, so that lazyLoad and pullData only request data once the binding and the
        // adapter exist.
        hasLoadOnce = true
    }

    override fun lazyLoad() {
        // Fires the first load only once: after the view is built, while visible, and while the
        // flag is clear. Setting the flag stops later visibility changes from reloading.
        if (hasLoadOnce && visible && !isLazyLoadEnabled) { //开启开关
            isLazyLoadEnabled = true
            pullData(true)
        }
    }

    /**
     * isRefresh is ignored; this always reloads from the first page.
     */
    override fun loadData(isRefresh: Boolean) {
        isLazyLoadEnabled = true
        pullData(true)
    }

    fun pullData(isRefresh: Boolean) {
        // false asks the view model for the next page, true reloads from the start.
        if (hasLoadOnce) mViewModel.loadData(isRefresh)
    }

    override fun onRefresh() {
        pullData(true)
    }

    @SingleClick
    override fun onItemClick(v: View?, item: HistroyItemViewModelWrapper) {
        v?.let {
            // The adapter position is used as an index into dataList, which holds only because the
            // two lists stay aligned.
            val position = mLayoutManager.getPosition(v)
            activity?.let {
                ActivityLauncher.INSTANCE.openVideoDetails(it, 2, v, mViewModel.dataList, position, pageTag, 1,1,mViewModel.pageSize, -1, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Every entry whose project id matches is updated, so duplicate projects all change.
        mViewModel.dataList.forEach {
            if (it.project.id == event.project.id) {
                it.project.isAttended = event.project.isAttended
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        mViewModel.dataList.forEach {
            if (it.video.id == event.videoId) {
                it.video.hasAnswered = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        mViewModel.dataList.forEach {
            if (it.video.id == event.entityRef.video.id) {
                it.video.isCollect = event.entityRef.video.isCollect
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // The same index addresses the wrapper in list, and setting its observable fields updates
        // the bound item.
        mViewModel.dataList.forEachIndexed { index, entity ->
            if (entity.video.id == event.entity.video.id) {
                entity.video.isLike = event.entity.video.isLike
                entity.video.likeCount = event.entity.video.likeCount
                mViewModel.list[index].let {
                    it.like.set(event.entity.video.isLike)
                    it.likeCount.set(event.entity.video.likeCount)
                }
            }
        }
    }

    /**
     * @param event 更新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        if (pageTag.id == event.tag?.id) {
            /**
             * 若当前tag在历史记录中，更新数据
             */
            mViewModel.run {
                // The play time of the last incoming item becomes lastTime. This requires a
                // non-empty list whose last entry has playInfo.
                lastTime = event.list[event.list.size - 1].playInfo!!.playTime
                dataList.addAll(event.list)
                list.addAll(event.list.map {
                    HistroyItemViewModelWrapper(it.video)
                })

                // A short page marks the end. For example, 5 items with a pageSize of 10 sets
                // loadState to 4.
                if(event.list.size < mViewModel.pageSize) {
                    loadState.setLiveValue(4)
                }
            }
        }
    }

    /**
     * @param event 当前点击的item存在于列表中，更新数据
     * 1. 在列表中移除
     * 2. 添加至第一位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryEvent(event: EventHistory) {
        // Clearing the flag lets the next lazyLoad call pull fresh data.
        isLazyLoadEnabled = false
        if (mViewModel.dataList.size > 0) {
            var index = -1
            for (ref in mViewModel.dataList.withIndex()) {
                if (ref.value.video.id == event.entity.video.id) {
                    index = ref.index
                    break
                }
            }
            // Only an entry found after position 0 moves. For example, one found at 3 is removed
            // from both lists and reinserted at 0. An entry already first, or absent (-1), is left
            // as it is.
            if (index > 0) {
                mViewModel.dataList.removeAt(index)
                mViewModel.list.removeAt(index)

                event.entity.playInfo = PlayInfo() // 重置播放信息
                mViewModel.dataList.add(0, event.entity)
                mViewModel.list.add(0, HistroyItemViewModelWrapper(event.entity.video))
            }
            // The grid scrolls to the top whenever the list is non-empty, even if nothing moved.
            mLayoutManager.scrollToPositionWithOffset(0, 0) /** 滚动至 0 position */
        }
    }

}
