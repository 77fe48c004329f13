/*
 * Shows a list of column rows, each with a three-wide grid of items, and lets the user expand a
 * row, open an item or follow it. loadData fills mViewModel.list. The outer adapter binds each
 * title row and gives it a sub-adapter over that row's selectedItems. onItemClick sends taps to
 * toggleColumn, the details screen or attend. Expanding fetches extra items once into pendingItems
 * and scrolls to the row through smoothMoveToPosition, which can defer the scroll through
 * shouldScroll and toPosition. attend posts EventAttend, which onAttend receives and applies to
 * the matching items.
 */
package com.pelvavex.mini.view.category

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.databinding.CategoryFragmentBinding
import com.pelvavex.mini.databinding.ItemCategoryColumnNewBinding
import com.pelvavex.mini.databinding.ItemCategoryTitleBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.model.data.ColumnListEntity
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.category.viewmodel.CategoryViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.category_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.ColorChangeEvent
import unnamed.ColumnViewModel2 as ColumnItemListWrapper
import unnamed.CategoryItem2 as ColumnItemViewModelWrapper
import unnamed.EventAttend
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import unnamed.LoadingDialog2
import com.pelvavex.mini.helper.network.LoadingInterface
import unnamed.ToastUtil
import unnamed.ObservableListUtils
import unnamed.showToast

class CategoryFragment : BaseFragment<CategoryFragmentBinding>(), ItemClickPresenter<Any>, LoadingInterface {

    private val mViewModel by viewModel<CategoryViewModel>()

    /**
     * shouldScroll and toPosition are set together in smoothMoveToPosition when the target lies
     * below the last visible row, and the scroll listener in initView reads them.
     */
    private var shouldScroll: Boolean = false
    private var toPosition: Int = 0

    override fun getLayoutId(): Int = R.layout.category_fragment

    override fun onSetup() {}

    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()

        mImmersionBar?.apply {
            titleBar(mBinding.topView)
                .statusBarDarkFont(true, 0.2f)
                .init()
        }
    }

    override fun initView() {
        // 绑定视图
        mBinding.viewModel = mViewModel
        mBinding.viewState = this
        // Starts in the loading state; loadData later switches to showContent on success or
        // setLoadState(-1) on failure.
        mViewModel.showLoading()
        // 构造适配器
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.isFocusable = false
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is cleared before retrying, so the retry sets it again only if the
                // target is still below the visible rows.
                if (shouldScroll) {
                    shouldScroll = false
                    smoothMoveToPosition(recyclerView, toPosition)
                }
            }
        })
    }

    /**
     * Built lazily, so mViewModel.list and mContext are read on first access, which is the adapter
     * assignment in initView.
     */
    private val mAdapter: SingleTypeAdapter<ColumnItemListWrapper> by lazy {
        SingleTypeAdapter<ColumnItemListWrapper>(mContext, R.layout.item_category_title, mViewModel.list).apply {
            setItemPresenter(this@CategoryFragment)
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    viewType: Int
                ) {
                    val binding = holder?.binding as ItemCategoryTitleBinding
                    // The sub-list adapter is rebuilt whenever this view holder is bound to a different column.
                    if (binding.cateList.adapter == null || binding.cateList.tag !== mViewModel.list[position].selectedItems) {
                        val subAdapter =
                            SingleTypeAdapter<ColumnItemViewModelWrapper>(
                                mContext,
                                R.layout.item_category_column_new,
                                mViewModel.list[position].selectedItems
                            ).apply {
                                setItemPresenter(this@CategoryFragment)
                                setItemDecorator(object : ItemDecorator {
                                    override fun decorator(
                                        holder: BindingViewHolder<out ViewDataBinding>?,
                                        position: Int,
                                        viewType: Int
                                    ) {
                                        // 每行三个，按屏幕宽度计算图标尺寸
                                        val screenWidth = ToastUtil.getScreenWidth(activity!!)
                                        // The width is an Int, so the division truncates. For
                                        // example, on a 1080 px screen where dp2px gives 138,
                                        // (1080 - 138) / 3 = 314 px for both sides of the square
                                        // icon.
                                        val width = (screenWidth - ToastUtil.dp2px(activity!!, 46f)) / 3
                                        val height = width
                                        val binding = holder?.binding as ItemCategoryColumnNewBinding
                                        binding.cateIcon.apply {
                                            // Only the icon is resized; the params object is
                                            // assigned back so the view takes the new size.
                                            layoutParams = layoutParams.apply {
                                                this.width = width
                                                this.height = height
                                            }
                                        }
                                    }
                                })
                            }
                        binding.cateList.apply {
                            // The tag holds the exact selectedItems list that the new sub-adapter
                            // wraps, and the !== check compares against it by reference.
                            tag = mViewModel.list[position].selectedItems
                            // Three columns here match the divide-by-three icon sizing in the
                            // sub-adapter's decorator.
                            layoutManager = GridLayoutManager(mContext, 3)
                            isFocusable = false
                            adapter = subAdapter
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // The visible positions are read 100 ms later on the main thread, not at the moment of the
        // call.
        Observable.timer(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 获取第一个item的位置第一个可见的位置
                val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                // 获取最后一个可见item的位置
                val lastItem =
                    recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                // Example with rows 4 to 9 visible: target 2 scrolls with smoothScrollToPosition.
                // Target 6 gives movePosition 2 and scrolls by that child's top, so the row lands
                // at the top. Target 12 scrolls toward it and arms the retry.
                when {
                    position < firstItem -> {
                        //判断跳转的位置在第一个可见位置之前，使用smoothScrollToPosition
                        recyclerView.smoothScrollToPosition(position)
                    }
                    position <= lastItem -> {
                        val movePosition = position - firstItem// 获是当前位的item距顶部的高度
                        // The bounds check keeps getChildAt from returning a child outside the
                        // attached views.
                        if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                            // 使用 smoothScrollBy 来滑动到制定的位置
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).top)
                        }
                    }
                    else -> {
                        /*
                         * 这里利用shouldScroll标志位记录此次滑动目标位置
                         * 当list继续滑动的时候在addOnScrollListener的onScrollStateChanged回调中再次定位
                         * */
                        recyclerView.smoothScrollToPosition(position)
                        toPosition = position
                        shouldScroll = true
                    }
                }
            }
    }

    /**
     * selectState 0 means collapsed and 1 means expanded. pendingItems caches the items beyond the
     * first three, so only the first expand goes to the network. With state 1 and an empty cache,
     * no branch matches and nothing happens.
     */
    private fun toggleColumn(p: ColumnItemListWrapper) {
        when {
            p.pendingItems.isEmpty() && p.selectState.get() == 0 -> {
                LoadingDialog2.show(activity, false)
                mViewModel.getColumnItemList(p.id)
                    .bindJsonSingle(this)
                    .subscribe({
                        // If data is null or has three items or fewer, nothing is cached and the
                        // state stays 0, so the next tap fetches again. The dialog is dismissed on
                        // every outcome.
                        val data = it.data as List<Project>?
                        if (data != null && data.size > 3) {
                            // The first three entries of the response are skipped; only the rest
                            // become pending items.
                            data.subList(3, data.size).map { value ->
                                ColumnItemViewModelWrapper(value)
                            }.let { re ->
                                p.pendingItems.addAll(re)
                                // The insert at index 3 needs selectedItems to hold at least three
                                // items, or addAll throws.
                                p.selectedItems.addAll(3, p.pendingItems)
                                p.selectState.set(1)
                                smoothMoveToPosition(
                                    recyclerView,
                                    mViewModel.list.indexOf(p)
                                )
                            }
                        }
                        LoadingDialog2.dismiss()
                    }, { e ->
                        LoadingDialog2.dismiss()
                        showToast(mContext, "${e.message}")
                    })
            }
            // On later expands the cached items are appended to the end of selectedItems, not
            // inserted at index 3.
            p.selectState.get() == 0 && p.pendingItems.size > 0 -> {
                p.selectedItems.addAll(p.pendingItems)
                p.selectState.set(1)
                smoothMoveToPosition(
                    recyclerView,
                    mViewModel.list.indexOf(p)
                )
            }
            p.selectState.get() == 1 && p.pendingItems.size > 0 -> {
                // The range starts at index 3 and is sized by pendingItems.size. pendingItems
                // itself is kept for the next expand.
                ObservableListUtils.removeRange(p.selectedItems, 3, p.pendingItems.size)
                p.selectState.set(0)
            }
        }
        // 展开列表部分
    }

    /**
     * Runs on the main thread, so the observable fields are changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Nothing happens if no column has the event's classId. This fragment also receives the event
        // it posts in attend, and setting the same value again has no effect.
        mViewModel.list.firstOrNull { c -> c.id == event.project.classId }?.apply {
            var fromAdapter = false
            // When expanded, selectedItems holds the same objects as pendingItems, so one pass
            // over selectedItems also updates them.
            selectedItems.forEach { p ->
                if (p.id == event.project.id) {
                    p.attended.set(event.project.isAttended)
                    fromAdapter = true
                }
            }
            // pendingItems is searched only when some of its items are missing from selectedItems
            // (collapsed) and no visible item matched.
            if (!selectedItems.containsAll(pendingItems) && !fromAdapter) {
                pendingItems.forEach { p ->
                    if (p.id == event.project.id) {
                        p.attended.set(event.project.isAttended)
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The event is posted each time the fragment becomes visible again, not when it is
            // hidden.
            EventBus.getDefault().post(ColorChangeEvent(1))
        }
    }

    override fun onRefresh() {
        // The isRefresh argument is not read by loadData.
        loadData(false)
    }

    /**
     * position carries the bound item, not an index; each branch casts it by the clicked view's
     * id.
     */
    override fun onItemClick(view: View?, position: Any) {
        when (view?.id) {
            R.id.openTV -> {
                toggleColumn(position as ColumnItemListWrapper)
            }
            // 进入视频详情
            R.id.cateItemLL -> {
                // Only item.id comes from the item; the other arguments are fixed values.
                val item = position as ColumnItemViewModelWrapper
                if (view != null && activity != null) {
                    ActivityLauncher.INSTANCE.openVideoDetails(
                        activity!!,
                        2,
                        view,
                        null,
                        0,
                        null,
                        7, 0, 0, item.id, 0
                    )
                }
            }
            // 关注
            R.id.focusIV -> {
                attend(position as ColumnItemViewModelWrapper)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.showLoading()
        mViewModel.getColumnList()
            .bindJsonSingle(this)
            .subscribe({
                mViewModel.showContent()
                // Null data leaves the old list in place, although showContent has already been
                // called.
                val data = it.data as List<ColumnListEntity>?
                if (data != null) {
                    // The rows are rebuilt from scratch, so expanded state and cached pendingItems
                    // are dropped. The next expand fetches again.
                    mViewModel.list.clear()
                    mViewModel.list.addAll(
                        data.map { p ->
                            ColumnItemListWrapper(p).apply {
                                // Each entity's column list becomes the row's initial
                                // selectedItems; pendingItems starts empty.
                                selectedItems.addAll(
                                    p.column.map { s ->
                                        ColumnItemViewModelWrapper(s)
                                    }
                                )
                            }
                        }
                    )
                }
            }, { e ->
                showToast(mContext, "${e.message}")
                mViewModel.setLoadState(-1)
            })
    }

    @CheckLogin
    private fun attend(item: ColumnItemViewModelWrapper) {
        // 已登陆就关注/取消关注
        mViewModel.attendColumn(item.id, item.attended.get())
            .bindJsonSingle(this)
            .subscribe({

                // The flag flips only after the request succeeds; on failure it and the project
                // keep their old value.
                item.attended.set(!item.attended.get())
                // 更新视频列表中对应的状态
                val project = item.project
                // The project is updated before posting, so onAttend reads the new state from the
                // event.
                project.isAttended = item.attended.get()
                EventBus.getDefault().post(
                    EventAttend(
                        project
                    )
                )
            }, { e ->
                showToast(mContext, "${e.message}")
            })
    }
}
