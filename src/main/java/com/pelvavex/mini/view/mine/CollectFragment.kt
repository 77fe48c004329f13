/*
 * Shows a three-column grid of collected videos and keeps it in step with events raised elsewhere
 * in the app. The view model holds two parallel lists: dataList holds the entities and list holds
 * the wrapper items the adapter binds. Every edit must hit both at the same index so grid
 * positions still match entities. Loading goes through pullData, which does nothing until initView
 * sets hasLoadOnce. isLazyLoadEnabled lets lazyLoad fetch only once while it stays set; onCollect
 * and onStop clear it so a later lazyLoad fetches again.
 */
package com.pelvavex.mini.view.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.CollectFragmentBinding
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
import com.pelvavex.mini.view.mine.viewmodel.CollectViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ActivityLauncher

/**
 * 收藏
 */
class CollectFragment : BaseFragment<CollectFragmentBinding>(), ItemClickPresenter<CollectItemViewModelWrapper>,
    LoadingInterface {

    override fun getLayoutId(): Int = R.layout.collect_fragment

    private val mAdapter by lazy {
        // The adapter is built over mViewModel.list, so any insert or removal there must be
        // mirrored in dataList at the same index.
        SingleTypeAdapter<CollectItemViewModelWrapper>(mContext, R.layout.item_collect, mViewModel.list).apply {
            itemPresenter = this@CollectFragment
        }
    }
    private val mViewModel by lazy {
        getViewModel<CollectViewModel>()
    }

    @SingleClick
    override fun onItemClick(v: View?, item: CollectItemViewModelWrapper) {

        val view = v ?: return
        // The grid position of the tapped view doubles as an index into dataList, which is valid
        // only while both lists share the same order.
        val position = mLayoutManager.getPosition(view)
        //打开视频详情
        activity?.let {
            ActivityLauncher.INSTANCE.openVideoDetails(
                it,
                2,
                view,
                mViewModel.dataList,
                position,
                pageTag,
                2,
                1,
                mViewModel.pageSize, -1, 0
            )
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // Setting the flag first stops a later lazyLoad from fetching a second time; isRefresh is
        // ignored and a refreshing pull is always requested.
        isLazyLoadEnabled = true
        pullData(true)
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.dataHandler = this
        mLayoutManager = GridLayoutManager(activity, 3)

        mBinding.recyclerView.let {
            it.layoutManager = mLayoutManager
            it.isFocusable = false
            it.adapter = mAdapter
        }

        mBinding.refreshLayout.setOnRefreshListener {
            pullData(false)
        }

        mBinding.layoutState.container.setBackgroundColor(resources.getColor(R.color.colorWhite))

        // Set last, so pullData calls made before the views and layout manager exist return
        // without loading.
        hasLoadOnce = true
    }

    override fun lazyLoad() {
        // For example, a fragment that is visible after initView with the flag cleared by onStop
        // fetches once and then sets the flag, so repeated calls do nothing.
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            isLazyLoadEnabled = true
            pullData(true)
        }
    }

    fun pullData(isRefresh: Boolean) {
        if (!hasLoadOnce) {
            return
        }
        mViewModel.loadData(this, isRefresh)
    }

    /**
     * Assigned in initView; onItemClick and onCollect read it, so they depend on initView having
     * run.
     */
    private lateinit var mLayoutManager : GridLayoutManager

    /**
     * 参加活动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Only the entities are updated here; the wrapper items in list are left as they are.
        mViewModel.dataList.forEach {
            if (it.project.id == event.project.id) {
                it.project.isAttended = event.project.isAttended
            }
        }
    }

    /**
     * 收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        isLazyLoadEnabled = false

        if (mViewModel.dataList.size > 0) {
            var position = -1
            // Keeps the first matching index; position stays -1 when the video is not in the list.
            mViewModel.dataList.forEachIndexed { index, value ->
                if (value.video.id == event.entityRef.video.id && position==-1) {
                        position = index
                    }
                }

            if (event.entityRef.video.isCollect) {
                // Only positions above 0 move. An item already at index 0 stays, and a video not
                // yet listed (-1) is not added. For example, a match at index 3 is removed from
                // both lists and reinserted at 0.
                if (position > 0) {
                    //弹回顶部
                    mViewModel.dataList.removeAt(position)
                    mViewModel.list.removeAt(position)
                    mViewModel.dataList.add(0, event.entityRef)
                    mViewModel.list.add(0, CollectItemViewModelWrapper(event.entityRef.video))
                }
            } else {
                // Un-collecting removes the item at any found index, including 0.
                if (position >=0) {
                    mViewModel.dataList.removeAt(position)
                    mViewModel.list.removeAt(position)
                }
            }
            // Runs whenever the list is non-empty, even if no item moved.
            mLayoutManager.scrollToPositionWithOffset(0,0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {

        // Only pages requested with this fragment's pageTag are appended here.
        if (pageTag.id == event.tag?.id) {
            mViewModel.apply {
                // The last item's collect time is kept as the cursor for the next page.
                lastTime = event.list.last().remarkInfo!!.remarkTime
            }
            mViewModel.dataList.addAll(event.list)
            mViewModel.list.addAll(event.list.map {
                CollectItemViewModelWrapper(it.video)
            })

            // A short page ends paging: with a pageSize of 20, a page of 7 items sets loadState to
            // 4.
            if (event.list.size < mViewModel.pageSize) {
                //没有更多了
                mViewModel.loadState.setLiveValue(4)
            }
        }
    }

    override fun onRefresh() {
        // Unlike pullData, this skips the hasLoadOnce check.
        mViewModel.loadData(this, true)
    }


    /**
     * 练习事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExercise(event: EventExercise) {

        mViewModel.dataList.forEach {
            if (it.video.id == event.videoId) {
                // Only the entity is marked; no wrapper field is changed.
                it.video.hasAnswered = true
            }
        }
    }

    /**
     * 点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // The same index is used for list, relying on the two lists staying aligned, so the
        // observable like fields refresh the bound item.
        mViewModel.dataList.forEachIndexed { index, value ->
            if (value.video.id == event.component1().video.id) {
                value.video.isLike = event.component1().video.isLike
                value.video.likeCount = event.component1().video.likeCount
                val item = mViewModel.list.get(index)
                item.like.set(event.component1().video.isLike)
                item.likeCount.set(event.component1().video.likeCount)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag lets lazyLoad fetch again when the fragment is next visible.
        isLazyLoadEnabled = false
    }
}
