/*
 * Shows the service list for one course service type, taken from the arguments, for the current
 * PageType order and business id. MatchingListPresenter reports back through showMatchingList,
 * showEmpty or onApiError. Each response's list refills matchingList, which the adapter shares,
 * and its url is kept for the explain page. Tapping any row opens ExplainWebViewActivity with that
 * single url, whichever row was tapped.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.MatchingListBean
import com.dalrotia.onlinesdk.course.ui.activity.ExplainWebViewActivity
import com.dalrotia.onlinesdk.course.ui.adapter.MatchingAdapter
import lib_smart_http.exception.ApiException
import ui.wegit.OnlineClassEmptyLayout
import unnamed.MatchingListPresenter
import unnamed.MatchingListView
import unnamed.PageType

/**
 * 课程服务里的智能配课（6）/ 答疑辅导（7）：按订单请求该类型的服务列表，点条目打开说明页
 */
class MatchingFragment : CourseOtherFragment(), MatchingListView {

    private val presenter by lazy { MatchingListPresenter(this) }
    /**
     * Shared with the adapter by reference, so it is changed in place and then notified rather
     * than replaced.
     */
    private val matchingList = ArrayList<MatchingListBean.ListBeanX>()
    private lateinit var adapter: MatchingAdapter
    /**
     * Null until a response with a url arrives; in that case the explain page receives a null
     * web_url extra.
     */
    private var explainUrl: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_course_matching

    override fun initView() {
        adapter = MatchingAdapter(R.layout.item_course_matching, matchingList)
        val list = requireView().findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        // The click arguments are ignored, because every row opens the same page.
        adapter.setOnListItemClickListener { _, _, _ -> openExplainPage() }
    }

    override fun initData() {
        // type is passed to the presenter as a string, so 6 becomes "6".
        type = arguments?.getInt("type", 0) ?: 0 // TYPE_KEY of createFragment
        presenter.getMatchingList(PageType.current.systemOrderNum, type.toString(), PageType.current.businessId)
    }

    override fun showMatchingList(matchingListBean: MatchingListBean?, msg: String?) {
        // A null bean clears both the url and the list, which leads to the empty view.
        explainUrl = matchingListBean?.url
        matchingList.clear()
        matchingListBean?.list?.let { matchingList.addAll(it) }
        if (matchingList.isEmpty()) {
            showEmpty()
        } else {
            requireView().findViewById<OnlineClassEmptyLayout>(R.id.empty_view).visibility = View.GONE
        }
        // Notified in both branches so that an emptied list also removes the old rows.
        adapter.notifyDataSetChanged()
    }

    override fun showEmpty() {
        val empty = requireView().findViewById<OnlineClassEmptyLayout>(R.id.empty_view)
        empty.visibility = View.VISIBLE
        empty.setNoDataContent(getString(R.string.preview_no_data))
        // Uses show type 3 with the no-data text, while onApiError sets show type 1.
        empty.setShowType(3)
    }

    override fun onApiError(e: ApiException?) {
        // On an API error the list, its rows and the empty view's visibility stay as they were;
        // only the show type changes.
        requireView().findViewById<OnlineClassEmptyLayout>(R.id.empty_view).setShowType(1)
    }

    private fun openExplainPage() {
        val intent = Intent(mContext, ExplainWebViewActivity::class.java)
        intent.putExtra("web_url", explainUrl)
        startActivity(intent)
    }
}
