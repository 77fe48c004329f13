/*
 * Lists the feedback entries for a face-to-face class and opens the matching evaluation screen for
 * each. At start it asks the presenter for the feedback config and keeps the returned questions in
 * a list that the four click handlers read by fixed position, index 0 for the course and 1 to 3
 * for the roles. A role tap asks the presenter for that role's teachers. The presenter answers
 * through showEvalTeacherList, which opens either the detail screen or a teacher selection screen.
 */
package com.dalrotia.facetoface.activity

import android.content.Intent
import com.dalrotia.facetoface.presenter.F2FFeedbackPresenter
import com.dalrotia.facetoface.presenter.contract.IF2FFeedbackContract
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewActivity
import com.dalrotia.onlinesdk.course.bean.EvalTeacherListBean
import com.dalrotia.onlinesdk.course.bean.F2FFeedbackConfigBean
import com.dalrotia.onlinesdk.course.bean.FeedbackQuestionBean
import com.dalrotia.onlinesdk.course.bean.TeacherListBean
import kotlinx.android.synthetic.main.activity_f2f_evl_class.*
import lib_smart_http.exception.ApiException
import unnamed.UserSession
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

class F2FEvlClassActivity : BaseNewActivity(), IF2FFeedbackContract.View {

    private var businessTitle: String? = ""
    /**
     * Filled only by showFeedbackConfig, so any tap before the config arrives finds too few
     * entries and does nothing.
     */
    private val feedbackConfigList by lazy {
        ArrayList<FeedbackQuestionBean>()
    }
    /**
     * Assigned on every branch of showEvalTeacherList just before it is put in an intent, so it is
     * never read unset.
     */
    private lateinit var pageTitle: String
    private val f2FFeedbackPresenter by lazy { F2FFeedbackPresenter() }

    /**
     * After a re-login the config is fetched again with the new token, and showFeedbackConfig
     * replaces the list.
     */
    override fun doReLoginRefresh() {
        f2FFeedbackPresenter.getFeedbackConfig(UserSession.getToken())
    }

    /**
     * Runs at construction, which creates the lazy presenter and attaches this view before
     * initData issues the first request.
     */
    init {
        f2FFeedbackPresenter.attachView(this)
    }

    override fun start() {
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun initData() {
        // If the extra is absent this is null, and initView shows it as the business name anyway.
        businessTitle = intent.getStringExtra("page_title")
        f2FFeedbackPresenter.getFeedbackConfig(UserSession.getToken())
    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_business_name.text = businessTitle
        rl_q_course.setOnClickListener {
            // The course entry needs no teacher lookup, so it opens the detail screen with only
            // the question and a fixed title.
            if (feedbackConfigList.size > 0) {
                val feedbackQuestionBean = feedbackConfigList[0]
                startActivity(
                    Intent(context, F2FEvlDetailActivity::class.java)
                        .putExtra("configBean", feedbackQuestionBean)
                        .putExtra("page_title", "课程问题")
                )
            }
        }
        rl_q_class_manager.setOnClickListener {
            // With five or more questions all three role entries return here and do nothing, while
            // with exactly four, indexes 1 to 3 are all reachable.
            if (feedbackConfigList.size > 4) {
                return@setOnClickListener
            }
            if (feedbackConfigList.size > 1) {
                val feedbackQuestionBean = feedbackConfigList[1]
                // The question bean goes along with the request so the callback knows which
                // question the teacher list belongs to.
                f2FFeedbackPresenter.getEvalTeacherList(UserSession.getToken(), feedbackQuestionBean.role, feedbackQuestionBean)
            }
        }
        rl_q_assistant.setOnClickListener {
            if (feedbackConfigList.size > 4) {
                return@setOnClickListener
            }
            if (feedbackConfigList.size > 2) {
                val feedbackQuestionBean = feedbackConfigList[2]
                f2FFeedbackPresenter.getEvalTeacherList(UserSession.getToken(), feedbackQuestionBean.role, feedbackQuestionBean)
            }
        }
        rl_q_teacher.setOnClickListener {
            if (feedbackConfigList.size > 4) {
                return@setOnClickListener
            }
            if (feedbackConfigList.size > 3) {
                val feedbackQuestionBean = feedbackConfigList[3]
                f2FFeedbackPresenter.getEvalTeacherList(UserSession.getToken(), feedbackQuestionBean.role, feedbackQuestionBean)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_f2f_evl_class
    }

    override fun showError(msg: String, errorCode: Int) {
    }

    override fun showException(apiException: ApiException) {
        handleApiException(apiException)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showNetError() {
    }

    /**
     * Maps the question type to the selection screen's title, for example type 3 gives the
     * assistant title, while type 1 or any unknown type gives an empty string.
     */
    private fun createSelectTeacherTitle(feedbackConfigBean: FeedbackQuestionBean): String {
        return when (feedbackConfigBean.type) {
            2 -> "选择授课老师"
            3 -> "选择助教"
            4 -> "选择班主任"
            else -> ""
        }
    }

    override fun showFeedbackConfig(t: F2FFeedbackConfigBean) {
        // Clearing first keeps a repeated fetch from appending a second copy of the questions.
        if (feedbackConfigList.isNotEmpty()) {
            feedbackConfigList.clear()
        }
        feedbackConfigList.addAll(t.questions)
    }

    override fun showEvalTeacherList(t: EvalTeacherListBean, feedbackQuestionBean: FeedbackQuestionBean) {
        if (!t.list.isNullOrEmpty()) {
            // With exactly one teacher the selection step is skipped and that teacher goes
            // straight to the detail screen.
            if (t.list.size == 1) {
                val teacherListBean = t.list[0] as TeacherListBean
                pageTitle = createPageTitle(feedbackQuestionBean)
                startActivity(
                    Intent(context, F2FEvlDetailActivity::class.java)
                        .putExtra("teacherBean", teacherListBean)
                        .putExtra("configBean", feedbackQuestionBean)
                        .putExtra("page_title", pageTitle)
                )
            } else {
                // Two or more teachers go to the selection screen as the whole list bean.
                pageTitle = createSelectTeacherTitle(feedbackQuestionBean)
                startActivity(
                    Intent(context, F2FSelectTeacherActivity::class.java)
                        .putExtra("teacherBeanList", t)
                        .putExtra("configBean", feedbackQuestionBean)
                        .putExtra("page_title", pageTitle)
                )
            }
        } else {
            // A null or empty list still opens the detail screen, only without a teacher extra.
            pageTitle = createPageTitle(feedbackQuestionBean)
            startActivity(
                Intent(context, F2FEvlDetailActivity::class.java)
                    .putExtra("configBean", feedbackQuestionBean)
                    .putExtra("page_title", pageTitle)
            )
        }
    }

    /**
     * Maps question types 1 to 4 to the detail screen title, and any other type gives an empty
     * string.
     */
    private fun createPageTitle(feedbackConfigBean: FeedbackQuestionBean): String {
        return when (feedbackConfigBean.type) {
            1 -> "课程问题"
            2 -> "授课老师问题"
            3 -> "助教问题"
            4 -> "班主任问题"
            else -> ""
        }
    }

}
