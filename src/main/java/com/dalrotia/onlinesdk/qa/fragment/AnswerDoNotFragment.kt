/*
 * Shows a pull-to-refresh, paged list of question items and lets the user open, rate, delete or
 * follow up on each one. Pages come back from the base class's list loading through
 * showAnswerList, which fills qaOneselfList. The adapter shares that list, so every change to it
 * is followed by notifyDataSetChanged. Before a row's child button opens a dialog, that row's
 * identifiers are stored in the base class. The delete and evaluate presenters then report back
 * through showDelSuccess and showEvalSuccess, and two EventBus events reload the list.
 */
package com.dalrotia.onlinesdk.qa.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.qa.activity.QADetailActivity
import com.dalrotia.onlinesdk.qa.adapter.QAAnswerDoNotAdapter
import com.dalrotia.onlinesdk.qa.bean.ListBean
import com.dalrotia.onlinesdk.qa.bean.QAAnswerBean
import unnamed.IQADeleteContract
import unnamed.IQAEvaluateContract
import unnamed.RefreshQAAnswerListEvent
import unnamed.QAEvalPresenter
import com.dalrotia.onlinesdk.qa.presenter.QADelPresenter
import unnamed.EvaluateQADialog
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog
import unnamed.CloseEditorPageEvent
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.fragment_answer_do_not.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ToastUtil

class AnswerDoNotFragment : BaseAnswerFragment(), IQADeleteContract.View,
    IQAEvaluateContract.View, EvaluateQADialog.OnEvaluateListener {

    private lateinit var delDialog: SimpleAlertDialog
    private val qaEvalPresenter: QAEvalPresenter by lazy { QAEvalPresenter() }
    private val qaDelPresenter: QADelPresenter by lazy { QADelPresenter() }
    /**
     * The adapter holds this same list instance, so items are cleared and added in place and never
     * replaced.
     */
    private val qaOneselfList: ArrayList<ListBean> by lazy { arrayListOf<ListBean>() }
    private val qaAnswerDoNotAdapter: QAAnswerDoNotAdapter by lazy {
        QAAnswerDoNotAdapter(R.layout.layout_qa_answer_done_item, qaOneselfList)
    }

    /**
     * Both presenters are created here, at construction, and attached before any view or click
     * handler exists.
     */
    init {
        qaEvalPresenter.attachView(this)
        qaDelPresenter.attachView(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_answer_do_not
    }

    override fun initView() {
        // The answer type is set to 2 before super.initView runs, so the value is in place while
        // the base class sets up.
        setAnswerType(2)
        super.initView()
        RichText.initCacheDir(activity)
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = qaAnswerDoNotAdapter
        // Tapping a row opens the detail screen for that row's request_id with isUpload set to
        // false.
        qaAnswerDoNotAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra("isUpload", false)
            intent.putExtra("request_id", qaOneselfList[position].request_id)
            startActivity(intent)
        }
        // Every child click first copies the row's ids into the base class, so the later dialog
        // callbacks, which read getRequestId, act on this row.
        qaAnswerDoNotAdapter.setOnItemChildClickListener { adapter, view, position ->
            this@AnswerDoNotFragment.setRequestId(qaOneselfList[position].request_id)
            this@AnswerDoNotFragment.setClassId(qaOneselfList[position].class_id)
            this@AnswerDoNotFragment.setCorrectUserType(qaOneselfList[position].correct_user_type)
            this@AnswerDoNotFragment.setShopId(qaOneselfList[position].shop_id)
            this@AnswerDoNotFragment.setQuestionType(qaOneselfList[position].question_type)
            when (view.id) {
                R.id.tv_evaluate -> {
                    showEvaluateDialog()
                }

                R.id.tv_ask_question -> {
                    // If both flags are 1, delete wins over append-ask. If neither is 1, the tap
                    // does nothing.
                    if (qaOneselfList[position].enable_del == 1) {
                        showDelDialog(getRequestId())
                    } else if (qaOneselfList[position].enable_append_ask == 1) {
                        getAppendAskPresenter().requestAppendAsk(getAskRequestId(), 1)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RichText.recycle()
    }

    /**
     * Both subscribers run on the main thread and reload the current answer type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: CloseEditorPageEvent) {
        loadAnswerList(getAnswerType())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshQAList(event: RefreshQAAnswerListEvent){
        loadAnswerList(getAnswerType())
    }

    private fun showEvaluateDialog() {
        context?.let {
            EvaluateQADialog(it, R.style.DialogStyle, false).apply {
                setOnEvaluateListener(this@AnswerDoNotFragment)
            }.showDialog()
        }
    }

    /**
     * The rating goes out for the request id saved by the most recent child click.
     */
    override fun onEvaluate(evalNum: Int) {
        qaEvalPresenter.evalQATeacher(getRequestId(), evalNum)
    }

    private fun showDelDialog(requestId: Int) {
        // The click lambdas run only after build has returned and delDialog has been assigned, so
        // the lateinit field is always set by then. requestId is captured when the dialog is
        // built.
        delDialog = SimpleAlertDialog.Builder(context)
            .setContentViewLayout(R.layout.dialog_qa_del)
            .setCancelOnTouchOutside(true)
            .setThemeResId(R.style.DialogStyle)
            .setOnClickListener2(R.id.tv_cancel) {
                delDialog.dismissIfAlive()
            }
            .setOnClickListener2(R.id.tv_del) {
                delDialog.dismissIfAlive()
                qaDelPresenter.deleteQa(requestId)
            }
            .build()
        delDialog.show()
    }

    override fun showDelSuccess(requestId: Int) {
        // After a delete, the whole list reloads instead of only the deleted row being removed.
        loadAnswerList(getAnswerType())
        ToastUtil.showToast("删除成功")
    }

    override fun showAnswerList(type: Int, t: QAAnswerBean) {
        // The refresh spinner stops on every callback. Results for a type other than this
        // fragment's are dropped.
        srf_refresh.finishRefresh()
        if (getAnswerType() == type) {
            // For an empty page: on a refresh, old rows are cleared and the empty view is shown.
            // On a load-more, paging is marked as finished, so a third page with no items stops
            // further loading.
            if (t.list.isNullOrEmpty()) {
                if (isRefresh()) {
                    if (!qaOneselfList.isNullOrEmpty())
                        qaOneselfList.clear()
                    qaAnswerDoNotAdapter.setEmptyView(
                        R.layout.layout_qa_empty,
                        rv_list
                    )
                } else {
                    srf_refresh.setNoMoreData(true)
                }
            } else {
                // For a page with items: a refresh replaces the rows, and a load-more appends
                // them, so 10 rows plus a 10-row page give 20.
                if (isRefresh()) {
                    if (!qaOneselfList.isNullOrEmpty()) {
                        qaOneselfList.clear()
                    }
                }
                t.list?.let {
                    qaOneselfList.addAll(it)
                    srf_refresh.finishLoadMore()
                }
            }
            qaAnswerDoNotAdapter.notifyDataSetChanged()
        }
    }

    override fun showEvalSuccess(requestId: Int, msg: String) {
        ToastUtil.showToast("评价成功")
        // Matching rows only get enable_eval set to 0 instead of a reload. Every row with that
        // request id is updated.
        for ((index, item) in qaOneselfList.withIndex()) {
            if (requestId == item.request_id){
                item.enable_eval = 0
            }
        }
        qaAnswerDoNotAdapter.notifyDataSetChanged()
    }

    override fun showDelAppendAskSuccess(msg: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
