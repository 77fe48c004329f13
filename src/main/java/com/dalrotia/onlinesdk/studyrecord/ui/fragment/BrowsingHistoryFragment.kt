/*
 * Shows a paged browsing-history timeline inside a pull-to-refresh layout. Refresh and load-more
 * callbacks ask BrowsingHistoryPresenter for a page, and the presenter answers through
 * showListData or showException. The fragment tracks the page number, whether the pending request
 * is a refresh, and the last header day, which it sends back with each request. Rows are header or
 * item entries, and tapping an item hands its url to the SDK click listener.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.OnlineClassSDK
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader
import com.dalrotia.onlinesdk.studyrecord.iview.BrowsingHistoryContract
import com.dalrotia.onlinesdk.studyrecord.presenter.BrowsingHistoryPresenter
import com.dalrotia.onlinesdk.studyrecord.ui.adapter.BrowsingHistoryAdapter
import com.dalrotia.onlinesdk.weiget.StudyTimeLineItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_browsing_history.*
import lib_smart_http.exception.ApiException

/**
 * @Description: 浏览记录
 */
class BrowsingHistoryFragment : BaseNewFragment(), BrowsingHistoryContract.View, OnRefreshListener, OnLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_browsing_history
    }

    override fun doReLoginRefresh() {}

    /**
     * Created lazily, but first touched in the init block, which attaches this fragment as the
     * presenter's view.
     */
    private val browsingHistoryPresenter by lazy { BrowsingHistoryPresenter() }

    private val browsingHistoryList by lazy { mutableListOf<BrowsingHistoryListItemHeader>() }

    private lateinit var emptyView: View

    /**
     * Backed by browsingHistoryList, the same list that showListData mutates and passes back to
     * setNewData.
     */
    private val browsingHistoryAdapter by lazy { BrowsingHistoryAdapter(R.layout.layout_browsing_history_item, R.layout.layout_browsing_history_item_header,
        browsingHistoryList) }

    /**
     * Tells showListData and showException whether the pending response belongs to a refresh,
     * which replaces rows, or a load-more, which appends them.
     */
    private var isRefresh = true

    /**
     * One-based page index: reset to 1 on refresh, incremented before a load-more, and rolled back
     * if that load-more fails.
     */
    private var page = 1

    /**
     * Day string of the last group the presenter returned, sent back with the next request.
     */
    private var lastHeaderItem = ""

    private fun initEmptyView(): View {
        return View.inflate(context,R.layout.layout_browsing_history_empty, null)
    }

    override fun initView() {
        emptyView = initEmptyView()
        srf_refresh_layout.setOnRefreshListener(this)
        srf_refresh_layout.setOnLoadMoreListener(this)
        with(rv_list) {
            layoutManager = LinearLayoutManager(this@BrowsingHistoryFragment.context)
            val decoration: StudyTimeLineItemDecoration = StudyTimeLineItemDecoration(this@BrowsingHistoryFragment.context)
            decoration.setLocation(102)
            decoration.setFillTimePointColor(false)
            decoration.setmOffsetTop(0)
            decoration.setOffsetLeft(36)
            decoration.setFillTimePointColor(this@BrowsingHistoryFragment.resources.getColor(R.color.onlineClassPrimary))
            decoration.setTimeLineColor(this@BrowsingHistoryFragment.resources.getColor(R.color.main_color))
            decoration.setTimeNodeRadius(4)
            addItemDecoration(decoration)
            adapter = browsingHistoryAdapter
        }

        browsingHistoryAdapter.setOnItemClickListener { _, _, position ->
            if (browsingHistoryList[position].isHeader) return@setOnItemClickListener
            val url = browsingHistoryList[position].t.url
            context?.let { context->
                OnlineClassSDK.onlineClassClickListener?.openWebUrl(context,url)

            }

        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Page advances before the request; if page 2 moves to 3 and the request fails,
        // showException returns it to 2.
        page ++
        isRefresh = false
        browsingHistoryPresenter.loadBrowsingHistory(page,lastHeaderItem)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        isRefresh = true
        browsingHistoryPresenter.loadBrowsingHistory(page,lastHeaderItem)
    }

    override fun showLoading() { }

    override fun dismissLoading() { }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires onRefresh, so the list reloads from page 1 whenever the fragment
        // resumes.
        srf_refresh_layout.autoRefresh()

    }

    override fun showListData(t: MutableList<BrowsingHistoryListItemHeader>, onlyGroupLastItemDay: String) {
        lastHeaderItem = onlyGroupLastItemDay
        // A refresh clears the old rows first; an empty first page shows emptyView instead.
        if (isRefresh) {
            srf_refresh_layout.finishRefresh()
            if (!browsingHistoryList.isNullOrEmpty())
                browsingHistoryList.clear()

            if(t.isNotEmpty()){
                browsingHistoryList.addAll(t)
            }else{
                browsingHistoryAdapter.setEmptyView(emptyView)

            }
        }else{
            srf_refresh_layout.finishLoadMore()
            // An empty load-more ends paging: rows are flagged isLastHeader from the end back to
            // and including the nearest header. For [H1, a, H2, b, c] the flags land on c, b and
            // H2, then load-more is disabled.
            if(t.isEmpty()){
                for (i in browsingHistoryList.size-1 downTo 0){
                    if(browsingHistoryList[i].isHeader){
                        browsingHistoryList[i].isLastHeader = true
                        break
                    }else{
                        browsingHistoryList[i].isLastHeader = true
                    }
                }
                srf_refresh_layout.finishLoadMoreWithNoMoreData()
            }else{
                browsingHistoryList.addAll(t)

            }

        }

        browsingHistoryAdapter.setNewData(browsingHistoryList)
    }




    override fun showNetError() {
        // Starts another refresh, which resets to page 1.
        srf_refresh_layout.autoRefresh()
    }

    override fun showException(apiException: ApiException) {
        // Undoes the onLoadMore increment so the next load-more requests the same page; both
        // finish calls stop whichever indicator is running.
        if (!isRefresh) page--
        srf_refresh_layout.finishRefresh()
        srf_refresh_layout.finishLoadMore()
        processNetException(apiException)
    }

    override fun showError(msg: String, errorCode: Int) { }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    init {
        // Declared after the property delegates, so the lazy presenter exists when this runs
        // during construction.
        browsingHistoryPresenter.attachView(this)
    }

}
