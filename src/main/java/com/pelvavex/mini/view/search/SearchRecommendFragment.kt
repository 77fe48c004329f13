/*
 * Builds a search recommendation screen as one vertical RecyclerView over viewModel.mContentList,
 * whose entries are title items, the Int marker 1 for a horizontal row of works, ColumnItem
 * headers and ColumnChild project rows. loadData clears all lists and starts two requests. Works
 * fill dataList and a parallel list of WorkItemModel wrappers shown by the nested horizontal
 * adapter; columns append ColumnItem headers, then expand the entry at index 3. Expanding a header
 * inserts its children right after it, fetched once and then reused from children, and collapsing
 * removes them again. EventBus handlers keep the shared entities and observable wrappers in step
 * with attend, like, collect and exercise changes.
 */
package com.pelvavex.mini.view.search

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.ItemSearchHoriBinding
import com.pelvavex.mini.databinding.SearchRecommendFragmentBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.mini.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.mini.helper.extens.bindToLifecycle
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.ColumnTypeEntity
import com.pelvavex.mini.model.data.Project
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.AddressClickHandler
import com.pelvavex.mini.view.column.viewmodel.InteresetItemViewModelWrapper as ColumnChild
import unnamed.ColumnItem
import unnamed.EventAttend
import unnamed.EventCollect
import unnamed.EventExercise
import unnamed.EventLike
import com.pelvavex.mini.helper.adapter.recyclerview.ItemDecorator
import unnamed.LayoutStateModel
import unnamed.ObservableListUtils
import unnamed.SearchTitleItem
import unnamed.ToastUtil
import com.pelvavex.mini.view.column.viewmodel.WorksItemViewModelWrapper as WorkItemModel

class SearchRecommendFragment : BaseFragment<SearchRecommendFragmentBinding>(),
    AddressClickHandler<Any>,
    LayoutStateModel {


    /**
     * Sends the current attended flag to the server for this project, then, only on success, flips
     * the flag locally, mirrors it into the row's observable and broadcasts the new state.
     */
    @CheckLogin
    private fun attend(project: Project, item: ColumnChild) {
        viewModel
            .attendColumn(project.id, project.isAttended)
            .subscribe({
                // The flip happens after the request succeeds, so the value passed to attendColumn
                // is the state before the toggle.
                project.isAttended = !project.isAttended
                item.attended.set(project.isAttended)
                EventBus.getDefault().post(EventAttend(project))
            }, {
                // Prefixing with an empty string turns a null message into the text "null" instead
                // of passing null on.
                ToastUtil.show(activityContext, "" + it.message)
            })


    }

    override fun getLayoutId(): Int = R.layout.search_recommend_fragment

    override fun isAutoUmeng(): Boolean = false

    private val viewModel: SearchRecommendViewModel by viewModel()
    private val contentAdapter by lazy {
        MultiTypeAdapter(activityContext, viewModel.mContentList, object : MultiTypeAdapter.ViewTypeResolver {
            override fun getViewType(item: Any): Int {
                // The literal Int 1 is the marker entry for the horizontal works row. ColumnItem
                // headers use item_title, and every other entry, such as a ColumnChild, falls to
                // type 3 and item_column.
                return when (item) {
                    is SearchTitleItem -> 0
                    1 -> 1
                    is ColumnItem -> 2
                    else -> 3
                }
            }

        })
            .apply {
                addViewType(0, R.layout.item_search_title)
                addViewType(1, R.layout.item_search_hori)
                addViewType(2, R.layout.item_title)
                addViewType(3, R.layout.item_column)
                setItemDecorator(object : ItemDecorator {
                    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, type: Int) {
                        // The nested horizontal list is configured only while its adapter is still
                        // null, so rebinding the row does not replace the layout manager or
                        // adapter.
                        if (type == 1) {
                            if (holder?.binding is ItemSearchHoriBinding) {
                                val binding = holder.binding as ItemSearchHoriBinding
                                if (binding.recyclerView.adapter == null) {
                                    // mLayoutManager is assigned only here, so it stays
                                    // uninitialized until the horizontal row has been bound at
                                    // least once. The workRC click path reads it.
                                    mLayoutManager =
                                            LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)
                                    binding.recyclerView.layoutManager = mLayoutManager
                                    binding.recyclerView.isFocusable = false
                                    binding.recyclerView.adapter = horiAdapter
                                }

                            }

                        }
                    }
                })
                setItemPresenter(this@SearchRecommendFragment)

            }
    }


    @SingleClick
    override fun onItemClick(v: View?, item: Any) {
        // Every branch needs the clicked view's id, so a null view ends the click.
        v ?: return
        when (v.id) {

            R.id.titleLL -> {
                (item as ColumnItem).apply {
                    // Toggles the header. An unselected header expands; a selected one drops its
                    // children. For a header at index 4 with 3 children, removeRange gets start 5
                    // and count 3.
                    if (!selected.get()) {
                        expandColumn(this)
                    } else {
                        if (children != null) ObservableListUtils.removeRange(
                                viewModel.mContentList,
                                viewModel.mContentList.indexOf(item) + 1,
                                children!!.size
                        )
                        selected.set(false)
                    }
                }
            }
            R.id.attendBtn -> {
                (item as ColumnChild).apply {
                    attend(project, this)
                }
            }
            R.id.workRC -> {
                // The position in the horizontal list equals the index in viewModel.dataList,
                // because list is built from dataList in the same order.
                val targetPos = mLayoutManager.getPosition(v)
                activity?.run {
                    ActivityLauncher.INSTANCE.apply {
                        openVideoDetails(
                                this@run,
                                2,
                                v,
                                viewModel.dataList,
                                targetPos,
                                pageTag,
                                6, 1, viewModel.dataList.size, -1, 0
                        )
                    }

                }
            }
            else -> {
                // Any other click id is treated as a project row, and its cover view is passed
                // along with the project to the details screen.
                val project = (item as ColumnChild).project
                activity?.run {
                    val cover = v.findViewById<View>(R.id.iv_cover)
                    ActivityLauncher.INSTANCE.apply {
                        openProjectVideoDetails(this@run, cover, project)
                    }
                }
            }
        }
    }


    private val horiAdapter by lazy {
        SingleTypeAdapter<WorkItemModel>(activityContext, R.layout.item_seacrch_recommand_works, viewModel.list).apply {
            setItemPresenter(this@SearchRecommendFragment)
        }
    }

    /**
     * Appends the works, then wraps every element of dataList and appends the wrappers to list.
     * loadData clears both lists first, so after a reload the two lists hold the same works at the
     * same indices.
     */
    private fun onWorksLoaded(json: BaseJson<*>) {
        val works = json.data as List<VideoEntity>?
        works?.run {
            viewModel.dataList.addAll(works)
            viewModel.dataList.map { WorkItemModel(it.video) }.run {
                viewModel.list.addAll(this)
            }
        }
    }

    /**
     * A non-empty result appends one header per column and expands whatever sits at index 3, which
     * must be a ColumnItem. An empty result only stops the loading state. A null result does
     * neither.
     */
    private fun onColumnsLoaded(json: BaseJson<*>) {
        val columns = json.data as List<ColumnTypeEntity>?
        columns?.run {
            if (isNotEmpty()) {
                viewModel.mContentList.addAll(map { ColumnItem(it) })
                expandColumn(viewModel.mContentList[3] as ColumnItem)
            } else {
                viewModel.stopLoading()
            }
        }
    }

    /**
     * The first expansion fetches the column's projects. Later expansions reinsert the cached
     * children with no request.
     */
    private fun expandColumn(ba: ColumnItem) {
        if (ba.children == null) {
            viewModel
                .getColumnItemList(ba.id)
                .bindToLifecycle(this)
                .subscribe({ onColumnWorksLoaded(ba, it) }, {
                        onItemLoadError(it)
                    }
                )

        } else {
            viewModel.mContentList.addAll(viewModel.mContentList.indexOf(ba) + 1, ba.children!!)
            // Scrolls only when the header sits past index 3. Headers at index 3 or earlier stay
            // where they are.
            if (viewModel.mContentList.indexOf(ba) > 3) {
                val a = requireView().findViewById<RecyclerView>(R.id.searchRV)
                scrollToPosition(a, viewModel.mContentList.indexOf(ba))
            }
            ba.selected.set(true)
        }
    }

    private fun onColumnWorksLoaded(
        ba: ColumnItem,
        json: BaseJson<*>
    ) {
        // Runs even when data is null. In that case the header is marked selected but gets no
        // children and stays uncached.
        viewModel.stopLoading()
        ba.selected.set(true)
        val projects = json.data as List<Project>?
        projects?.run {
            // The children list is stored on the header so that later collapses know how many rows
            // to remove and later expansions can reuse the rows.
            ba.children = ArrayList()
            ba.children!!.addAll(map { ColumnChild(it) })
            viewModel.mContentList.addAll(viewModel.mContentList.indexOf(ba) + 1, ba.children!!)
            if (viewModel.mContentList.indexOf(ba) > 3) {
                val a = requireView().findViewById<RecyclerView>(R.id.searchRV)
                scrollToPosition(a, viewModel.mContentList.indexOf(ba))
            }
        }
    }

    private fun onItemLoadError(throwable: Throwable) {
        viewModel.stopLoading()
    }

    private fun onColumnLoadError(it: Throwable) {
        viewModel.stopLoading()
    }

    private fun onWorksLoadError(it: Throwable) {
        viewModel.stopLoading()
    }

    /**
     * Brings position to the top of the list. With first visible 5 and last visible 12, target 8
     * gives movePosition 3, and scrolling by that child's top lifts it to the top. Target 2
     * smooth-scrolls up directly. Target 20 is scrolled into view first and remembered, and the
     * scroll listener in initView calls this again once the item is on screen.
     */
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        //先获取当前显示的第一项和最后一项的Position
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))

        when {
            //当要置顶的项在当前显示的第一个项的前面时
            position < firstItem -> recyclerView.smoothScrollToPosition(position)
            //当要置顶的项已经在屏幕上显示时
            position <= lastItem -> {
                val movePosition = position - firstItem
                // Guards getChildAt against indices outside the attached children.
                if (movePosition in 0 until recyclerView.childCount) {
                    val top = recyclerView.getChildAt(movePosition).top
                    recyclerView.smoothScrollBy(0, top)
                }
            }
            //当要置顶的项在当前显示的最后一项的后面时
            else -> {
                recyclerView.smoothScrollToPosition(position)
                // These two fields carry the pending second step to the scroll listener.
                toPosition = position
                shouldScroll = true
            }

        }

    }

    private var shouldScroll: Boolean = false
    private var toPosition = 0
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun initView() {
        // The binding gets the view model and this fragment as presenter before the list is set
        // up.
        mBinding.viewModel = viewModel
        mBinding.presenter = this
        viewModel.startLoading()
        requireView().findViewById<RecyclerView>(R.id.searchRV).layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.searchRV).isFocusable = false
        requireView().findViewById<RecyclerView>(R.id.searchRV).adapter = contentAdapter
        requireView().findViewById<RecyclerView>(R.id.searchRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Clears the flag before retrying, so the second pass runs once. That pass now
                // finds the target on screen and uses the smoothScrollBy branch.
                if (shouldScroll) {
                    shouldScroll = false
                    val a = requireView().findViewById<RecyclerView>(R.id.searchRV)
                    scrollToPosition(a, toPosition)
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttend(event: EventAttend) {
        // Updates the project objects shared through dataList, then the ColumnChild rows in the
        // main list. Their attendCount moves by one in the direction of the new state.
        viewModel.dataList.forEach {
            if (it.project.id == event.project.id) {
                it.project.isAttended = event.project.isAttended
            }
        }
        viewModel.mContentList.forEach {
            if (it is ColumnChild && it.projectId == event.project.id) {
                it.attended.set(event.project.isAttended)
                it.project.isAttended = event.project.isAttended
                if (event.project.isAttended) {
                    it.attendCount.set(it.attendCount.get() + 1)
                } else {
                    it.attendCount.set(it.attendCount.get() - 1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLike(event: EventLike) {
        // Indexing viewModel.list with the dataList index relies on the two lists being built in
        // parallel in onWorksLoaded.
        viewModel.dataList.forEachIndexed { index, entity ->
            if (entity.video.id == event.entity.video.id) {
                entity.video.isLike = event.entity.video.isLike
                entity.video.likeCount = event.entity.video.likeCount

                viewModel.list[index].run {
                    praised.set(event.entity.video.isLike)
                    praiseCount.set(event.entity.video.likeCount)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollect(event: EventCollect) {
        // Only the shared entity changes here. No observable wrapper is updated for collect or
        // exercise events.
        viewModel.dataList.forEach {
            if (it.video.id == event.entity.video.id) {
                it.video.isCollect = event.entity.video.isCollect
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

    override fun onRefresh() {
        loadData(false)
    }

    /**
     * Clearing all three lists before the new requests keeps a refresh from duplicating rows and
     * keeps dataList and list aligned. The two requests run independently and may finish in either
     * order.
     */
    override fun loadData(initiative: Boolean) {
        viewModel.startLoading()
        viewModel.run { dataList.clear(); list.clear(); mContentList.clear(); loadData() }
        viewModel.getTopList().bindToLifecycle(this).subscribe({ onWorksLoaded(it) }, {
            onWorksLoadError(it)
        })
        viewModel.getAllColumnType().bindToLifecycle(this).subscribe({
            onColumnsLoaded(it)
        }, {
            onColumnLoadError(it)
        })
    }
}
