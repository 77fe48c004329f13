/*
 * Shows a section's chapters as a vertical list whose rows each hold a horizontal list of video
 * cards, loading chapters page by page through ChapterViewModel and keeping the selected video in
 * sync with EventBus events. initView wires the binding, reads the SectionBean from the arguments
 * and sets isPrepared; lazyLoad or loadData then runs the first getData(true), which fills
 * mViewModel.list with ChapterItemListWrapper rows. The outer adapter's decorator builds or
 * replaces each row's inner adapter over that row's items, sizes the row from the screen width,
 * and forwards touch state to callback. shouldScroll and toPosition are shared between
 * smoothMoveToPosition and the inner lists' scroll listeners to finish a scroll in two steps.
 */
package com.pelvavex.mini.view.column

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.databinding.ChapterFragmentBinding
import com.pelvavex.mini.databinding.ItemChapterTitleBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.extens.setLiveValue
import com.pelvavex.mini.model.data.SectionBean
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.column.viewmodel.ChapterViewModel
import com.pelvavex.mini.view.widget.smartRefreshHorizontal.SmartRefreshHorizontal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.chapter_fragment.recyclerView
import kotlinx.android.synthetic.main.item_chapter_title.view.cateItemRV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.AddressClickHandler
import unnamed.Callback
import unnamed.ChapterItemListWrapper
import unnamed.ChapterItemViewModel
import unnamed.DensityUtil
import unnamed.EventTransmitData
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import unnamed.LayoutStateModel
import unnamed.toast

/**
 * 专栏 - 单个章节
 */
class ChapterFragment : BaseFragment<ChapterFragmentBinding>(), AddressClickHandler<Any>, LayoutStateModel {

    /**
     * Set from the fragment arguments in initView; getData does nothing while it is null, and
     * ChapterTitleRefreshListener reads its title and name with !!.
     */
    internal var sectionBean: SectionBean? = null

    //水平列表是否需要再次滚动到目标位置
    private var shouldScroll: Boolean = false

    /**
     * Target card index saved when the first scroll pass could not reach it; the inner lists'
     * onScrollStateChanged listener uses it to finish the move.
     */
    private var toPosition: Int = 0

    /**
     * Receives whether outer scrolling may continue while an inner list or card is touched; when
     * null, touch state is simply not forwarded.
     */
    internal var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private val mViewModel: ChapterViewModel by viewModel()

    /**
     * Outer vertical adapter over mViewModel.list, created on first access when initView attaches
     * it to recyclerView.
     */
    private val mAdapter: SingleTypeAdapter<ChapterItemListWrapper> by lazy {
        SingleTypeAdapter(mContext, R.layout.item_chapter_title, mViewModel.list).apply {
            setItemPresenter(this@ChapterFragment)
            setItemDecorator(object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<*>?, pos: Int, viewType: Int) {
                    // Each row of this adapter is inflated from item_chapter_title, so the
                    // holder's binding is that layout's binding.
                    val binding = holder?.binding as ItemChapterTitleBinding
                    //设置水平列表
                    if (null == binding.cateItemRecycler.adapter) {
                        // A card is one third of the screen width minus 3dp, using integer
                        // division; e.g. a 1080px screen at density 3 (3dp = 9px) gives (1080 - 9)
                        // / 3 = 357px.
                        val centerItemWidth = (DensityUtil.getScreenWidth(activity!!) - DensityUtil.dp2px(activity!!, 3f)) / 3
                        binding.rootLayout.let {
                            val layoutParams = it.layoutParams
                            // Row height is the card height (width × 10 / 7.5) plus 53dp; with
                            // 357px cards that is 476px + 159px = 635px at density 3.
                            layoutParams.height = (centerItemWidth * 10 / 7.5).toInt() + DensityUtil.dp2px(activity!!, 53f)
                            it.layoutParams = layoutParams
                        }
                        binding.refreshLayout.let {
                            val layoutParams = it.layoutParams
                            // The refresh layout around the horizontal list gets exactly the card
                            // height, 476px in the example above.
                            layoutParams.height = (centerItemWidth * 10 / 7.5).toInt()
                            it.layoutParams = layoutParams
                        }
                        // First bind of this row view: the inner adapter, layout manager and
                        // scroll listener are created once, and later binds of the same view take
                        // the else branch. The inner adapter wraps the wrapper's own items list.
                        val adapter = SingleTypeAdapter(mContext, R.layout.item_chapter, mViewModel.list[pos].items).apply {
                            setItemPresenter(this@ChapterFragment)
                            setItemDecorator(ItemTouchAndLayoutListener(this@ChapterFragment, binding))
                        }
                        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                        binding.cateItemRecycler.layoutManager = layoutManager
                        binding.cateItemRecycler.isFocusable = false
                        binding.cateItemRecycler.adapter = adapter
                        // Added once per row view; it completes a pending scroll that
                        // smoothMoveToPosition started when the target lay past the last visible
                        // card. shouldScroll is fragment-wide, so whichever inner list changes
                        // scroll state first consumes it.
                        binding.cateItemRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (shouldScroll) {
                                    shouldScroll = false
                                    smoothMoveToPosition(recyclerView, toPosition)
                                }
                            }
                        })
                    } else {
                        // Row view already bound before: a new inner adapter over the items at the
                        // current position replaces the old one.
                        val adapter = binding.cateItemRecycler.adapter as SingleTypeAdapter<ChapterItemViewModel>
                        binding.cateItemRecycler.adapter = SingleTypeAdapter(mContext, R.layout.item_chapter, mViewModel.list[pos].items).apply {
                            setItemPresenter(this@ChapterFragment)
                            setItemDecorator(ItemTouchAndLayoutListener(this@ChapterFragment, binding))
                        }
                        adapter.notifyDataSetChanged()
                        val viewModel = binding.viewModel
                        if (viewModel != null) {
                            // Jumps the inner list to the wrapper's selectedIndex without
                            // animation.
                            binding.cateItemRecycler.scrollToPosition(viewModel.selectedIndex)
                        }
                    }
                    if (binding.viewModel != null) {
                        val viewModel = binding.viewModel!!
                        // Pull-to-refresh and load-more on this row follow the wrapper's
                        // isRefreshEnabled and isLoadMoreEnabled flags.
                        binding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
                        binding.refreshLayout.setEnableRefresh(viewModel.isRefreshEnabled)
                        // While a finger is down on the horizontal list, the callback is told
                        // outer scrolling is off, along with the load-more flag (true when the row
                        // has no view model); lifting or cancelling turns it back on. Returning
                        // false leaves the event to the RecyclerView.
                        binding.cateItemRecycler.setOnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    val antoLoadMore = binding.viewModel?.isLoadMoreEnabled ?: true
                                    callback?.canScroll(false, antoLoadMore)
                                }
                                MotionEvent.ACTION_UP -> {
                                    callback?.canScroll(true)
                                }
                                MotionEvent.ACTION_CANCEL -> {
                                    callback?.canScroll(true)
                                    // On cancel, canScroll(true) is sent at once and again after
                                    // 100 ms, so scrolling ends up re-enabled even if something
                                    // disabled it in between.
                                    v.postDelayed({ callback?.canScroll(true) }, 100)
                                }
                            }
                            false
                        }
                    }
                    // Set on every bind so the listener refers to this row's binding; a pull
                    // prepends earlier videos, a load-more gesture opens the course details.
                    binding.refreshLayout.setOnRefreshLoadMoreListener(ChapterTitleRefreshListener(binding, this@ChapterFragment))
                }
            })
        }
    }

    override fun isAutoUmeng(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_fragment
    }

    /**
     * Binds views and reads the section; isPrepared is set last, after sectionBean is known.
     */
    override fun initView() {
        mBinding.apply {
            // the fragment's view model (inside apply a bare mViewModel is the binding's own field, still null)
            this.viewModel = this@ChapterFragment.mViewModel
            this.viewState = this@ChapterFragment
            this.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            this.recyclerView.isFocusable = false
            this.recyclerView.adapter = mAdapter
            // Pulling the outer list reloads chapters from the first page.
            this.refreshLayout.setOnRefreshListener() {
                getData(true)
            }
        }
        arguments?.let {
            // The arguments must carry a SectionBean under EXTRA_EMS_CODE, since a missing value
            // fails the non-null cast.
            sectionBean = it.getSerializable(ActivityLauncher.EXTRA_EMS_CODE) as SectionBean
            sectionBean?.run {
                mBinding.textView.text = name
            }

        }
        isPrepared = true
    }

    override fun lazyLoad() {
        // Loads only once: after the base has loaded and the fragment is visible, and
        // isLazyLoadEnabled then blocks repeats; loadData shares the same flag.
        if (hasLoadOnce && visible && !isLazyLoadEnabled) {
            isLazyLoadEnabled = true
            getData(true)
        }
    }

    /**
     * A refresh starts from the first page and replaces the chapters; otherwise the next page is
     * appended. The request is getChapterList(section id, isRefresh).
     */
    private fun getData(isRefresh: Boolean = false) {
        if (isRefresh) {
            // Cleared before the request so refreshed results replace the old rows instead of
            // adding to them.
            mViewModel.list.clear()
        }
        sectionBean?.let {
            mViewModel.run {
                getChapterList(it.id, isRefresh)
                        .bindJsonSingle(this@ChapterFragment)
                        .subscribe({
                            // Null or empty data: a refresh shows state -2 with loadSuccess true;
                            // a later page only sets loadState 4, the same value as the short-page
                            // case below.
                            if (it.data == null || it.data?.isEmpty()!!) {
                                if (isRefresh) {
                                    loadSuccess.set(true)
                                    showState(-2)
                                } else {
                                    loadState.setLiveValue(4)
                                }
                            } else {
                                it.data?.let {
                                    // Each chapter becomes a wrapper whose items are card view
                                    // models; a card whose video id matches the wrapper's
                                    // selectedVideoId sets selectedIndex to its index.
                                    list.addAll(it.map { item ->
                                        ChapterItemListWrapper(item).apply {
                                            if (item.videos != null && item.videos.isNotEmpty()) {
                                                items.addAll(item.videos.mapIndexed { index, video ->
                                                    if (selectedVideoId == video.video.id) {
                                                        selectedIndex = index
                                                    }
                                                    ChapterItemViewModel(video.video, this)
                                                })
                                                videos.addAll(item.videos)
                                            } else {
                                                // A chapter without videos is marked with
                                                // setHasMore(false) and setLoaded(false).
                                                setHasMore(false)
                                                setLoaded(false)
                                            }
                                        }
                                    })
                                }
                                if (isRefresh) {
                                    loadSuccess.set(true)
                                    // After a refresh the first page is in, so the next page
                                    // requested is 2; each later page just increments it.
                                    mPageNum = 2
                                    mAdapter.notifyDataSetChanged()
                                } else {
                                    mPageNum++
                                }
                                // A full page (at least chapterListSize chapters) may be followed
                                // by more, giving loadState 3; a short page gives 4. E.g. with
                                // chapterListSize 10, 7 chapters returned gives 4.
                                if (it.data!!.size >= chapterListSize) {
                                    loadState.setLiveValue(3) //是否有更多
                                } else {
                                    loadState.setLiveValue(4)  //没有更多
                                }
                            }
                        }, {
                            // Every error shows its message; only a failed refresh switches to
                            // error state -1 with loadSuccess false.
                            toast("${it.message}")
                            if (isRefresh) {
                                showState(-1)
                                loadSuccess.set(false)
                            }

                        })
            }
        }
    }

    /**
     * Reloads the chapters from the first page.
     */
    override fun onRefresh() {
        getData(true)
    }

    /**
     * 同步章节内的视频列表或选中的视频
     * @param event EventTransmitData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        // A non-zero videoId moves the selection. Zero replaces the chapter's videos with
        // event.list.
        if (event.type == 8 || event.type == 9) {
            // Only the first chapter whose chapterId equals event.id is updated; each of its cards
            // gets isSelected true exactly when its videoId matches.
            if (event.videoId != 0) {
                for ((position, item) in mViewModel.list.withIndex()) {
                    if (item.chapterId == event.id) {
                        item.selectedVideoId = event.videoId
                        var selected = 0
                        for (index in 0 until item.items.size) {
                            if (event.videoId == item.items[index].videoId) {
                                item.items[index].isSelected.set(true)
                                selected = index
                            } else {
                                item.items[index].isSelected.set(false)
                            }
                        }
                        // Falls back to 0 when no card matches. The row view is looked up by the
                        // chapter's outer position, so a row that is not laid out yields null and
                        // no scroll happens.
                        item.selectedIndex = selected
                        // 将该章节的水平列表滚动到选中的视频
                        val itemRecycler = recyclerView.layoutManager?.findViewByPosition(position)?.cateItemRV
                        (itemRecycler as? RecyclerView)?.let { smoothMoveToPosition(it, selected) }
                        return
                    }
                }
                return
            }
            // With videoId 0, the first matching chapter's cards and videos are replaced wholesale
            // by event.list.
            for (item in mViewModel.list) {
                if (item.chapterId == event.id) {
                    item.items.clear()
                    item.videos.clear()
                    val videos = event.list
                    item.items.addAll(videos.map { ChapterItemViewModel(it.video, item) })
                    item.videos.addAll(videos)
                    return
                }
            }
        }
    }

    override fun onItemClick(view: View?, bean: Any) {
        when (view?.id) {
            R.id.trackTV -> trackCourse(view!!, bean as ChapterItemListWrapper)
            R.id.chapterItemLL -> {
                (bean as ChapterItemViewModel).run {
                    activity?.let {
                        ActivityLauncher.INSTANCE.openVideoDetails(it, 0, view,
                                parent.videos, parent.items.indexOf(bean),
                                pageTag, 8, 1, 10, -1, parent.chapterId)
                    }
                }

            }
        }
    }

    /**
     * Uses the same once-only flag as lazyLoad; the isRefresh argument is not used and a full
     * refresh always runs.
     */
    override fun loadData(isRefresh: Boolean) {
        if (isLazyLoadEnabled) return
        isLazyLoadEnabled = true
        getData(true)
    }

    /**
     * 刷新/加载更多视频
     * @param item ChapterItemListWrapper
     * @param refreshLayout SmartRefreshHorizontal?
     */
    internal fun loadVideoList(item: ChapterItemListWrapper, refreshLayout: SmartRefreshHorizontal? = null) {
        // Keyed by the id of the first video the chapter currently holds, so item.videos must not
        // be empty; the results are put in front of the existing ones.
        mViewModel.getChapterVideoList(item.videos[0].video.id)
                .bindJsonSingle(this)
                .subscribe({
                    mViewModel.list.indexOf(item)
                    //获取数据成功
                    refreshLayout?.finishRefresh()
                    // Nothing returned: load-more is turned off on this row and the wrapper is
                    // marked as having no more.
                    if (it.data == null || it.data?.isEmpty()!!) { //没有更多
                        refreshLayout?.setEnableLoadMore(false)
                        item.setHasMore(false)
                    } else {
                        it.data?.let {
                            // New cards go to the front of items and videos, so selectedIndex is
                            // shifted by the count to keep pointing at the same video; e.g. index
                            // 2 with 5 prepended becomes 7.
                            item.items.addAll(0, it.map {
                                ChapterItemViewModel(it.video, item)
                            })
                            item.videos.addAll(0, it)
                            item.selectedIndex = item.selectedIndex + it.size
                            // A batch shorter than videoListSize means the start of the chapter's
                            // videos was reached.
                            if (it.size < mViewModel.videoListSize) {
                                refreshLayout?.setEnableLoadMore(false)
                                item.setHasMore(false)  //从头部开始计数，没有更多
                            }
                        }
                    }
                }, {
                    // On failure the refresh indicator is still closed and nothing is added.
                    toast("${it.message}")
                    refreshLayout?.finishRefresh()
                })
    }

    /**
     * 平滑滚动效果
     * @param mRecyclerView RecyclerView
     * @param position Int
     */
    @SuppressLint("CheckResult")
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // Waits 100 ms before reading the visible children, then acts on the main thread. A target
        // before the first visible card uses smoothScrollToPosition; a visible target is scrolled
        // to the left edge by its child's left offset; a target past the last visible card is
        // brought on screen first, and the scroll listener then calls this method again with
        // toPosition.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // 第一个可见位置
                    val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
                    // 最后一个可见位置
                    val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
                    when {
                        position < firstItem -> // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
                            mRecyclerView.smoothScrollToPosition(position)
                        position <= lastItem -> { // 跳转位置在第一个可见项之后，最后一个可见项之前
                            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
                            // 该项在整个RecyclerView项中的排位（第几个）
                            val movePosition = position - firstItem
                            // Keeps getChildAt within the current children; e.g. first visible 3
                            // and target 5 gives child 2, and the list scrolls left by that
                            // child's left offset.
                            if (movePosition in 0 until mRecyclerView.childCount) {
                                // 该项距离RecyclerView最左边的距离
                                val top = mRecyclerView.getChildAt(movePosition).left
                                // 进行滑动
                                mRecyclerView.smoothScrollBy(top, 0)
                            }
                        }
                        else -> {    // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                            // 再通过onScrollStateChanged控制再次调用当前方法，从而实现上面的“跳转位置在第一个可见项之后，最后一个可见项之前”的情况
                            mRecyclerView.smoothScrollToPosition(position)
                            // Saved for the second pass; shouldScroll is shared by every row's
                            // scroll listener.
                            toPosition = position
                            shouldScroll = true
                        }
                    }
                }
    }

    /**
     * 原点跳转至课程播放
     * @param view View
     * @param bean ChapterItemListWrapper
     */
    @CheckLogin
    private fun trackCourse(view: View, bean: ChapterItemListWrapper) {
        // Recomputes selectedIndex from selectedVideoId; if no video matches, the previous
        // selectedIndex is kept.
        for ((index, item) in bean.videos.withIndex()) {
            if (item.video.id == bean.selectedVideoId) {
                bean.selectedIndex = index
                break
            }
        }
        activity?.let {
            ActivityLauncher.INSTANCE.openVideoDetails(it, 0, view,
                    bean.videos, bean.selectedIndex,
                    pageTag, 8, 1, 10, -1, bean.chapterId)
        }
    }
}
