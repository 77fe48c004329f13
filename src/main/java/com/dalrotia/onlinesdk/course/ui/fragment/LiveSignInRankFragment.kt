/*
 * Shows a live sign-in leaderboard: the presenter is attached at construction, and initView asks
 * it for the ranking and the rule for the current business id. Results come back through
 * onRankLoaded and onRuleLoaded. Rank rows are copied into studyList, the list the adapter was
 * built with, while the current user's row is filled separately. The stored rankRule drives both
 * the rule text and the dialog opened from layout_sign_in.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.course.bean.CurrentUserBean
import com.dalrotia.onlinesdk.course.bean.LiveSignRankBean
import com.dalrotia.onlinesdk.course.bean.LiveSignRankRuleBean
import com.dalrotia.onlinesdk.course.bean.TopBean
import com.dalrotia.onlinesdk.course.ui.adapter.LiveSignRankAdapter
import com.dalrotia.onlinesdk.weiget.LiveSignInRankDialog
import kotlinx.android.synthetic.main.fragment_live_signin_rank.*
import lib_smart_http.exception.ApiException
import unnamed.ILiveSignRankContract
import unnamed.LiveSignInRankPresenter
import unnamed.PageType
import unnamed.ToastUtils
import unnamed.dismissLoadingDialog
import unnamed.loadUrlWithDefault
import unnamed.showLoadingDialog

class LiveSignInRankFragment : BaseNewFragment(), ILiveSignRankContract.View {

    override fun dismissLoading() = dismissLoadingDialog()


    override fun showNetError() {}

    override fun getLayoutId() = R.layout.fragment_live_signin_rank


    override fun initView() {
        liveSignInRankPresenter.requestRank(PageType.getBusinessId())
        liveSignInRankPresenter.requestRule(PageType.getBusinessId())
        rc_list.layoutManager = LinearLayoutManager(activity)
        rc_list.adapter = rankAdapter
        //排行榜
        layout_sign_in.setOnClickListener {
            // Until onRuleLoaded stores a non-null rule, a click does nothing.
            rankRule?.let {
                dialog.bindData(it)
                dialog.show()
            }
        }
    }

    override fun showLoading() = showLoadingDialog()

    /**
     * After a re-login only the ranking is fetched again, and rankRule keeps its earlier value.
     */
    override fun doReLoginRefresh() {
        liveSignInRankPresenter.requestRank(PageType.getBusinessId())
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.show(msg)
    }

    private var rankRule: LiveSignRankRuleBean? = null

    /**
     * studyList is cleared and refilled in place, so the adapter and this fragment keep sharing
     * one list instance.
     */
    override fun onRankLoaded(t: LiveSignRankBean) {
        val studyRankList = t.top
        showUserInfo(t.current_user)
        if (studyList.isNotEmpty()) {
            studyList.clear()
        }
        // A null or empty top list shows the empty view instead, though the current user's info is
        // still filled in above.
        if (studyRankList != null && studyRankList.isNotEmpty()) {
            ll_rank_list.visibility = View.VISIBLE
            rl_rank_empty.visibility = View.GONE
            studyList.addAll(studyRankList)
        } else {
            ll_rank_list.visibility = View.GONE
            rl_rank_empty.visibility = View.VISIBLE
        }

        rankAdapter.setNewData(studyList)
    }

    private fun showUserInfo(bean: CurrentUserBean) {
        activity?.let { activity -> iv_share_user_header.loadUrlWithDefault(bean.head_portrait,activity, R.mipmap.user_header_bg) }
        tv_rank_first_name.text = bean.username
        tv_live_rank.text = bean.currentUserRank()
        tv_live_sign_in_time.text = bean.currentUserSignInNum()
    }

    /**
     * A null rule clears rankRule but leaves the entry's visibility and the rule text as they
     * were.
     */
    override fun onRuleLoaded(h: LiveSignRankRuleBean?) {
        rankRule = h
        h?.let {
            if (it.hasReWard()) {
                layout_sign_in.visibility = View.VISIBLE
            } else {
                layout_sign_in.visibility = View.GONE
            }
            // With no reward, the prefix is empty and the text is just the description.
            tv_rank_rule_str.text = (it.reward?.rileStr ?: "") + it.description
        }

    }


    override fun showException(apiException: ApiException) {
        processNetException(apiException)
    }

    private val liveSignInRankPresenter: LiveSignInRankPresenter by lazy { LiveSignInRankPresenter() }

    private val studyList: MutableList<TopBean> by lazy { mutableListOf<TopBean>() }

    private val rankAdapter: LiveSignRankAdapter by lazy { LiveSignRankAdapter(studyList, R.layout.adapter_study_rank_item) }

    val dialog: LiveSignInRankDialog by lazy  { LiveSignInRankDialog(_mActivity) }

    /**
     * Runs at construction, so the view is attached before initView sends either request.
     */
    init {
        liveSignInRankPresenter.attachView(this)
    }
}
