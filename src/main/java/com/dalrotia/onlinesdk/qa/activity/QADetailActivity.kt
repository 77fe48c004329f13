/*
 * Shows one question thread: onCreate builds a list and asks the presenter for the thread with the
 * id from "request_id". The reply fills the shared items list, with questions and follow-ups
 * alternating with replies, refreshes the adapter and posts an event so other lists can refresh.
 * Errors appear as toasts, and the presenter is detached when the screen is destroyed.
 */
package com.dalrotia.onlinesdk.qa.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.qa.adapter.QADetailAdapter
import com.dalrotia.onlinesdk.qa.bean.QADetailBean
import lib_smart_http.exception.ApiException
import me.yokeyword.fragmentation.SupportActivity
import unnamed.IQADetailContract
import unnamed.QADetailPresenter
import unnamed.RefreshQAAnswerListEvent
import unnamed.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 答疑详情（request_id）：提问、追问和老师的回复按先后排列。打开即算已读，回到列表时刷新。
 */
class QADetailActivity : SupportActivity(), IQADetailContract.View {

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place, never replaced.
     */
    private val items = arrayListOf<MultiItemEntity>()
    private val adapter by lazy { QADetailAdapter(items) }
    private val presenter by lazy { QADetailPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "答疑详情"
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        presenter.attachView(this)
        // A missing extra requests id 0.
        presenter.getQADetail(intent.getIntExtra("request_id", 0))
    }

    override fun showQADetail(bean: QADetailBean) {
        // Clearing first means a repeat response replaces the thread instead of adding to it.
        items.clear()
        val asks = bean.ask.orEmpty()
        val replays = bean.replay.orEmpty()
        // 每次提问（追问）后面跟着老师对它的回复
        for (i in 0 until maxOf(asks.size, replays.size)) {
            asks.getOrNull(i)?.let { items.add(it) }
            replays.getOrNull(i)?.let { items.add(it) }
        }
        adapter.notifyDataSetChanged()
        // Sent after each successful load, so the lists are refreshed even when nothing changed.
        EventBus.getDefault().post(RefreshQAAnswerListEvent())
    }

    override fun showErrorMessage(msg: String, code: Int) {
        ToastUtil.showToast(msg)
    }

    override fun showException(apiException: ApiException) {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun showNetError() {
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtil.showToast(msg)
    }

    override fun onDestroy() {
        // Detached before the activity is torn down, so the presenter no longer calls this view.
        presenter.detachView()
        super.onDestroy()
    }
}
