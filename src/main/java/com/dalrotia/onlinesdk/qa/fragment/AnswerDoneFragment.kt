/*
 * Shows a paged list of answered questions (answer type 1) and handles the actions on each row. A
 * row click opens the detail screen by request id. A child-button click first copies that row's
 * ids into inherited fields, then opens the evaluation dialog, sends an append-ask request, or
 * opens the detail screen. The dialog calls back onEvaluate, which sends the stored requestId to
 * the presenter. Event-bus events reload the list.
 */
package com.dalrotia.onlinesdk.qa.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.qa.activity.QADetailActivity
import com.dalrotia.onlinesdk.qa.adapter.QAAnswerDoneAdapter
import com.dalrotia.onlinesdk.qa.bean.ListBean
import com.dalrotia.onlinesdk.qa.bean.QAAnswerBean
import unnamed.IQAEvaluateContract
import unnamed.RefreshQAAnswerListEvent
import unnamed.QAEvalPresenter
import unnamed.EvaluateQADialog
import unnamed.ToastUtil
import unnamed.CloseEditorPageEvent
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.fragment_answer_done.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerDoneFragment : BaseAnswerFragment(), IQAEvaluateContract.View, EvaluateQADialog.OnEvaluateListener {

    private val qaEvalPresenter: QAEvalPresenter by lazy { QAEvalPresenter() }
    private val qaOneselfList: ArrayList<ListBean> by lazy { ArrayList<ListBean>() }
    private val qaAnswerDoneAdapter: QAAnswerDoneAdapter by lazy { QAAnswerDoneAdapter(R.layout.layout_qa_answer_done_item, qaOneselfList) }

    /**
     * Attaching here creates the lazy presenter when the fragment is constructed, before any view
     * exists.
     */
    init {
        qaEvalPresenter.attachView(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_answer_done
    }

    override fun onEvaluate(evalNum: Int) {
        qaEvalPresenter.evalQATeacher(requestId, evalNum)
    }

    override fun initView() {
        // The type is set before the base setup runs, and showAnswerList drops any result whose
        // type differs from this value.
        setAnswerType(1)
        super.initView()
        RichText.initCacheDir(activity)
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = qaAnswerDoneAdapter

        qaAnswerDoneAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, QADetailActivity::class.java)
            intent.putExtra("isUpload", false)
            intent.putExtra("request_id", qaOneselfList[position].request_id)
            startActivity(intent)
        }
        qaAnswerDoneAdapter.setOnItemChildClickListener { _, view, position ->
            requestId = qaOneselfList[position].request_id
            classId = qaOneselfList[position].class_id
            correctUserType = qaOneselfList[position].correct_user_type
            shopId = qaOneselfList[position].shop_id
            questionType = qaOneselfList[position].question_type
            when (view.id) {
                //评价
                R.id.tv_evaluate -> {
                    showEvaluateDialog()
                }

                //有疑问
                R.id.tv_ask_question -> {
                    getAppendAskPresenter().requestAppendAsk(getAskRequestId(), 1)
                }

                //查看答疑
                R.id.tv_teacher_answer -> {
                    val intent = Intent(context, QADetailActivity::class.java)
                    intent.putExtra("isUpload", false)
                    intent.putExtra("request_id", requestId)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RichText.recycle()
    }

    /**
     * Both subscribers reload the list on the main thread for whatever type is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: CloseEditorPageEvent) {
        loadAnswerList(getAnswerType())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshQAList(event: RefreshQAAnswerListEvent) {
        loadAnswerList(getAnswerType())
    }

    override fun showEvalSuccess(requestId: Int, msg: String) {
        ToastUtil.show("评价成功")
        // Every row whose request_id matches has enable_eval set to 0, so duplicate entries are
        // all updated.
        qaOneselfList.forEachIndexed { index, listBean ->
            if (requestId == listBean.request_id) {
                listBean.enable_eval = 0
            }
        }
        qaAnswerDoneAdapter.notifyDataSetChanged()
    }

    override fun showDelSuccess(requestId: Int) {

    }

    private fun showEvaluateDialog() {
        // If the fragment has no context, no dialog is shown and nothing is evaluated.
        context?.let {
            val dialog = EvaluateQADialog(it, R.style.DialogStyle, false)//不允许点空白处消失
            dialog.setOnEvaluateListener(this)
            dialog.showDialog()
        }
    }

    override fun showAnswerList(type: Int, t: QAAnswerBean) {
        // The refresh indicator is stopped even when the result belongs to another type and is
        // then ignored.
        srf_refresh.finishRefresh()
        //是否为当前type返回的数据
        if (getAnswerType() == type) {
            val list = t.list
            if (!list.isNullOrEmpty()) {
                // A refresh replaces the rows, while a load-more appends them; with 10 rows shown
                // and 5 returned, a refresh leaves 5 rows and a load-more leaves 15.
                if (isRefresh() && qaOneselfList.isNotEmpty()) {
                    qaOneselfList.clear()
                }
                qaOneselfList.addAll(list)
                srf_refresh.finishLoadMore()
            } else {
                // An empty result on refresh clears the rows and sets the empty view, while an
                // empty load-more only marks that there is no more data.
                if (isRefresh()) {
                    if (qaOneselfList.isNotEmpty()) {
                        qaOneselfList.clear()
                    }
                    qaAnswerDoneAdapter.setEmptyView(R.layout.layout_qa_empty, rv_list)
                } else {
                    srf_refresh.setNoMoreData(true)
                }
            }

            qaAnswerDoneAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
