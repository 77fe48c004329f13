/*
 * Shows collected videos in a three-column grid and keeps two parallel lists in the view model in
 * step: dataList holds the entities, and list holds the wrappers the adapter binds. Pages are
 * requested through viewModel.loadData with the type read from the arguments, on a first visible
 * load, on load-more and on refresh. EventBus handlers on the main thread patch attend, like,
 * exercise and collect state, and append pages that carry this fragment's pageTag. Item clicks
 * open video details with the whole dataList and the clicked index.
 */
package com.pelvavex.mini.view.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.QidaCollectFragmentBinding
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventLike
import unnamed.EventTransmitData
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.helper.network.LoadingInterface
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.mine.viewmodel.CollectItemViewModelWrapper
import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ActivityLauncher

class QidaCollectFragment : BaseFragment<QidaCollectFragmentBinding>(),
    ItemClickPresenter<CollectItemViewModelWrapper>,
    LoadingInterface {

    private val viewModel by lazy {
        getViewModel<QidaCollectViewModel>()
    }

    override fun getLayoutId(): Int = R.layout.qida_collect_fragment

    override fun loadData(isRefresh: Boolean) {
        // Pulls a first page only after initView has run, while the fragment is visible and lazy
        // loading is not yet enabled; lazyLoadEnabled is set before the pull.
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            lazyLoadEnabled = true
            pullData(true)
        }
    }

    /**
     * Sent with every loadData call; stays 1 unless the arguments carry another value.
     */
    private var type = 1
    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.listener = this
        arguments?.also {
            type = it.getInt("intent_extra_normal", 1)
        }

        // layoutManager is lateinit, so initView must run before any click or EventCollect, since
        // both read it.
        layoutManager = GridLayoutManager(activity, 3)
        mBinding.recyclerView.run {
            layoutManager = this@QidaCollectFragment.layoutManager
            isFocusable = false
            adapter = this@QidaCollectFragment.adapter
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pullData(false)
        }

        // Set last, so lazyLoad cannot pull before the list and listeners are wired.
        hasLoadOnce = true
    }

    override fun lazyLoad() {
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            lazyLoadEnabled = true
            pullData(true)
        }
    }

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Built over viewModel.list, so edits to that list are what the grid shows.
     */
    private val adapter by lazy {
        SingleTypeAdapter<CollectItemViewModelWrapper>(
            mContext,
            R.layout.item_collect,
            viewModel.list
        ).apply {
            setItemPresenter(this@QidaCollectFragment)
        }
    }

    // repeated clicks are throttled by SingleClickAspect
    @SingleClick
    override fun onItemClick(
        v: View?,
        item: CollectItemViewModelWrapper
    ) {
        v?.also { view ->
            val position = layoutManager.getPosition(view)

            activity?.also {
                ActivityLauncher.INSTANCE.openVideoDetails(
                    it,2, view, viewModel.dataList, position, pageTag,
                    2,1,viewModel.pageSize, -1, 0
                )
            }
        }
    }

    fun pullData(isRefresh: Boolean) {
        viewModel.loadData(this,isRefresh,type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Only the entity's project flag changes. The wrappers in list are not touched.
        viewModel.dataList.forEach {
            if (it.project.id == event.project.id) {
                it.project.isAttended = event.project.isAttended
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        lazyLoadEnabled = false
        // Example: a collected video found at index 3 moves to index 0 in both lists. At index 0
        // it stays put, and if it is absent (-1) nothing is added. An uncollected video is removed
        // wherever it is found. The grid then scrolls to the top, but only if the list was
        // non-empty.
        viewModel.dataList.run {
            if (size > 0) {
                var position = -1
                for ((index, entity) in withIndex()) {
                    if (entity.video.id == event.entityRef.video.id) {
                        position = index
                        break
                    }
                }
                if (event.entityRef.video.isCollect) {
                    if (position > 0) {
                        viewModel.dataList.removeAt(position)
                        viewModel.list.removeAt(position)
                        viewModel.dataList.add(0, event.entityRef)
                        viewModel.list.add(0, CollectItemViewModelWrapper(event.entityRef.video))
                    }
                } else {
                    if (position >= 0) {
                        viewModel.dataList.removeAt(position)
                        viewModel.list.removeAt(position)
                    }
                }
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        // Events carrying another tag are ignored.
        if (pageTag.id == event.tag?.id) {
            // Needs a non-empty entities list, since the last entry's remarkTime (when it was collected) becomes the paging
            // cursor; an empty list would throw here.
            viewModel.lastTime = event.list[event.list.size - 1].remarkInfo!!.remarkTime
            viewModel.dataList.addAll(event.list)
            viewModel.list.addAll(event.list.map {
                CollectItemViewModelWrapper(it.video)
            })
            // A short page, such as 7 entries when pageSize is 10, posts 4 to the refresh state.
            // Full pages leave the state unchanged.
            if (event.list.size < viewModel.pageSize) {
                setLiveValue(viewModel.getRefreshState(),4)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {
        // Every entity with this video id is marked, and the wrappers are left as they are.
        viewModel.dataList.forEach {
            if (it.video.id == event.videoId) {
                it.video.hasAnswered = true
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // The matching index is used for both lists, so the entity and its wrapper get the same
        // like flag and count.
        viewModel.dataList.forEachIndexed { position, entity ->
            if (entity.video.id == event.entity.video.id) {
                entity.video.isLike = event.entity.video.isLike
                entity.video.likeCount = event.entity.video.likeCount
                val wrapper = viewModel.list[position]
                wrapper.like.set(event.entity.video.isLike)
                wrapper.likeCount.set(event.entity.video.likeCount)
            }
        }
    }

    override fun onRefresh() {
        // Same request as pullData(true), but lazyLoadEnabled is not changed.
        viewModel.loadData(this,true,type)
    }

}
