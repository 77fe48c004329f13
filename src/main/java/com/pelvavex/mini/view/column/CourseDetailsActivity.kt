/*
 * Shows a column's videos in a three-column grid under a full-width header, reading the column id,
 * video count, title, description, last-watched id and a preloaded video list from the launching
 * intent. initView marks the last-watched video, builds the grid and routes pull-to-refresh and
 * load-more to loadData, which hands the column id to the view model. A main-thread EventBus
 * handler for events of type 9 that carry this column's id rebuilds viewModel.list, which backs
 * the adapter, and viewModel.dataList, which holds the plain entities. Item clicks open video
 * details, either at the tapped position or at the last-watched video.
 */
package com.pelvavex.mini.view.column

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.databinding.CourseDetailsActivityBinding
import com.pelvavex.mini.databinding.ItemCourseDetailsHeaderBinding
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DummyItem
import unnamed.EventTransmitData
import com.scwang.smart.refresh.layout.api.RefreshLayout as InitItem
import unnamed.ActivityLauncher as IntentUtil
import com.pelvavex.mini.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.mini.helper.network.LoadingInterface
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import unnamed.VideoItemViewModel3
import java.util.ArrayList

class CourseDetailsActivity : BaseActivity<CourseDetailsActivityBinding>(), ItemClickPresenter<Any>, LoadingInterface {

    private val viewModel: CourseDetailsViewModel by viewModel()
    private var mTitle: String = ""
    /** 专栏简介*/
    private var description: String = ""
    /**
     * Created lazily, so viewModel.list is first read when initView assigns the adapter. A
     * DummyItem resolves to its own itemtype and any other item to 2, so the header (type 1) is
     * expected to come from a DummyItem.
     */
    val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(this, viewModel.list, MultiTypeAdapter.ViewTypeResolver { item ->
            (item as? DummyItem)?.itemtype ?: 2
        }).apply {
            this@CourseDetailsActivity.let { setItemPresenter(it) }
            addViewType(1, R.layout.item_course_details_header)
            addViewType(2, R.layout.item_course_details)
            // Only type 1 rows are decorated; the video rows (type 2) are left to their layout
            // binding.
            setItemDecorator { holder: BindingViewHolder<out ViewDataBinding>?, position: Int, type: Int ->
                if (type == 1) {
                    val binding = holder?.binding
                    if (binding is ItemCourseDetailsHeaderBinding) {
                        binding.titleText.text = mTitle
                        binding.descriptionText.text = description

                        val preDatalist: ArrayList<VideoEntity>? = viewModel.mPreDataList
                        // The "continue watching" text shows only when there is a non-empty
                        // preloaded list and a last-watched item to jump to.
                        if (preDatalist != null && preDatalist.isNotEmpty() && viewModel.mLastItem != null) {
                            binding.clickableText.visibility = View.VISIBLE
                        } else {
                            binding.clickableText.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    private lateinit var layoutManager: GridLayoutManager
    /**
     * Both default to 0 when the intent lacks the extra; sectionId is also used to filter incoming
     * events.
     */
    private var sectionId = 0
    private var videoCount = 0

    override fun getLayoutId(): Int = R.layout.course_details_activity

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.listState = this
        val intent: Intent = intent
        /** 专栏id*/
        sectionId = intent.getIntExtra(IntentUtil.INSTANCE.sectionId, 0)
        /** 专栏视频总数*/
        videoCount = intent.getIntExtra(IntentUtil.INSTANCE.videoCount, 0)
        mTitle = intent.getStringExtra(IntentUtil.INSTANCE.title)
        description = intent.getStringExtra(IntentUtil.INSTANCE.description)

        viewModel.lastWatchId = intent.getIntExtra(IntentUtil.INSTANCE.lastWatchId, 0)
        // A missing or wrongly typed extra becomes an empty list rather than null.
        viewModel.mPreDataList = intent.getSerializableExtra(IntentUtil.INSTANCE.dataList) as? ArrayList<VideoEntity> ?: ArrayList()
        viewModel.let {
            it.mPreDataList?.let {
                if (it.isNotEmpty()) {
                    // Finds the preloaded index of the last-watched video, e.g. ids [4, 7, 9] with
                    // lastWatchId 7 give playPosition 1. If none matches, playPosition is left
                    // unchanged and that index is still used on the next step.
                    for ((position, videoEntity) in it.withIndex()) {
                        val videoId = videoEntity.video.id
                        if (viewModel.lastWatchId == videoId) {
                            viewModel.playPosition = position
                            break
                        }
                    }
                    it?.let {
                        viewModel.mLastItem = it[viewModel.playPosition]
                    }
                }

            }
        }

        layoutManager = GridLayoutManager(this, 3)
        // The header at position 0 takes the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 is the header and spans all 3 columns, so the videos fill three per
                // row beneath it.
                return if (position == 0) layoutManager.spanCount else 1
            }

        }
        mBinding.recyclerView.let { rv ->
            rv.layoutManager = layoutManager
            rv.isFocusable = false
            rv.adapter = mAdapter
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: InitItem) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: InitItem) {
                loadData(true)
            }

        })
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.loadData(this, sectionId, isRefresh)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTransmitData(event: EventTransmitData) {
        if (event.type == 9) {
            if (sectionId == event.id) {
                val list: List<VideoEntity>? = event.list
                // Each matching event advances the page counter and replaces both lists rather
                // than appending to them.
                viewModel.page++
                viewModel.list.clear()
                viewModel.dataList.clear()
                // A non-zero videoId drops the current last-watched item so it can be re-picked
                // from the new list. With videoId 0, the item chosen from the preloaded list is
                // kept.
                if (event.videoId != 0) {
                    viewModel.mLastItem = null
                }
                // With a null list both lists stay empty, not even the header is added.
                list?.let {
                    // Header placeholder in front of the videos
                    viewModel.list.add(DummyItem())
                    // Videos go into list one position after the header, so index i in dataList
                    // matches index i + 1 in list.
                    viewModel.list.addAll(it.map { videoEntity ->
                        if (viewModel.mLastItem == null) {
                            // With videoId 12, the first entity whose video id is 12 becomes the
                            // last-watched item.
                            if (event.videoId != 0 && videoEntity.video.id == event.videoId) {
                                viewModel.mLastItem = videoEntity
                            }
                        }
                        VideoItemViewModel3(videoEntity.video)
                    })


                    viewModel.dataList.addAll(it)
                }
            }
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(view: View?, item: Any) {
        if (view == null) {
            return
        } else {
            if (view.id == R.id.lastTv) {
                trackCourse(view)
            } else if (view.id == R.id.chapterDetailLL) {
                val preDatalist: ArrayList<VideoEntity>? = viewModel.mPreDataList
                // Transform mode 0 is passed when a preloaded list exists, otherwise 2.
                var transform: Int = if (preDatalist != null && preDatalist.size > 0) {
                    0
                } else {
                    2
                }
                // Subtracts the header slot to get the entity's index in dataList.
                val position: Int = viewModel.list.indexOf(item) - 1
                IntentUtil.INSTANCE.openVideoDetails(this, transform, view, viewModel.dataList, position, mPageSource, 9, viewModel.page, viewModel.pageSize, -1, sectionId)
            }
        }
    }

    @CheckLogin
    private fun trackCourse(view: View) {
        // Does nothing when no last-watched item is set.
        viewModel.mLastItem?.let { lastWatchDetail ->
            if (viewModel.dataList.contains(viewModel.mLastItem!!)) {
                val position = viewModel.dataList.indexOf(lastWatchDetail)
                IntentUtil.INSTANCE.openVideoDetails(this, 0, view, viewModel.dataList, position, mPageSource, 9, viewModel.page, viewModel.pageSize, -1, sectionId)
            } else {
                IntentUtil.INSTANCE.openVideoDetails(this, 0, view, viewModel.mPreDataList, viewModel.playPosition, null, 8, 1, 10, -1, sectionId)
            }
        }
    }
}
