/*
 * Loads the diligence ranking of the current class, whose id comes from PageType, and lists it.
 * requestRank sends a GET with the user token header and the business id as bc_id. On success the
 * rows replace rankList, and the empty layout is shown only when nobody is ranked; errors go to
 * processNetException. The request runs from initView and again after a re-login.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.StudyRankInfo
import com.dalrotia.onlinesdk.course.bean.StudyRankListBean
import com.dalrotia.onlinesdk.course.ui.adapter.StudyRankAdapter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import ui.wegit.OnlineClassEmptyLayout
import unnamed.ApiPaths
import unnamed.PageType
import unnamed.SmartHttp
import unnamed.UserSession

/**
 * 勤奋榜：当前班级（PageType 的 business id）学员的勤奋排名；无人上榜时显示空页。
 */
class StudyRankFragment : BaseNewFragment() {

    private val rankList: MutableList<StudyRankInfo> = mutableListOf()

    /**
     * Lazy, so it is built on first use in initView around the same rankList that each response
     * refills.
     */
    private val rankAdapter: StudyRankAdapter by lazy { StudyRankAdapter(rankList, R.layout.adapter_study_rank_item) }

    override fun getLayoutId(): Int = R.layout.fragment_study_rank

    override fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.rc_study_rank)) {
            layoutManager = LinearLayoutManager(mContext)
            adapter = rankAdapter
        }
        // Sent only after the list has its layout manager and adapter, so a response always finds
        // them in place.
        requestRank()
    }

    private fun requestRank() {
        SmartHttp.get(ApiPaths.studyBaseUrl + ApiPaths.BUSINESS_CLASS_RANK)
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .params("bc_id", PageType.getBusinessId().toString())
            .execute(StudyRankListBean::class.java)
            .subscribeWith(object : BaseSubscriber<StudyRankListBean>() {
                override fun onError(e: ApiException) {
                    processNetException(e)
                }

                override fun onNext(t: StudyRankListBean) {
                    super.onNext(t)
                    rankList.clear()
                    // A null list leaves rankList empty, which shows the empty layout below.
                    t.list?.let { rankList.addAll(it) }
                    // Hands the adapter the same rankList it already holds, which refreshes its
                    // rows.
                    rankAdapter.setNewData(rankList)
                    // If the view is gone when the response arrives, only the data is updated and
                    // no visibility is set.
                    view?.findViewById<OnlineClassEmptyLayout>(R.id.empty_study_rank)?.visibility =
                        if (rankList.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    override fun doReLoginRefresh() {
        requestRank()
    }

    /**
     * Does nothing; network failures of the rank request are handled in its own onError.
     */
    override fun showNetError() {
    }
}
