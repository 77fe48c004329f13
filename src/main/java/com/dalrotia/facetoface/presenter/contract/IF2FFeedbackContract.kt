/*
 * getFeedbackConfig answers through showFeedbackConfig, and getEvalTeacherList through
 * showEvalTeacherList with the same FeedbackQuestionBean handed back. A failure of either answers
 * through showException.
 */
package com.dalrotia.facetoface.presenter.contract

import com.dalrotia.onlinesdk.course.bean.EvalTeacherListBean
import com.dalrotia.onlinesdk.course.bean.F2FFeedbackConfigBean
import com.dalrotia.onlinesdk.course.bean.FeedbackQuestionBean
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/** 面授评价：问题配置、可评价的老师 */
interface IF2FFeedbackContract {
    interface View : IBaseView {
        fun showFeedbackConfig(t: F2FFeedbackConfigBean)

        fun showEvalTeacherList(t: EvalTeacherListBean, feedbackQuestionBean: FeedbackQuestionBean)

        fun showException(apiException: ApiException)
    }

    interface Presenter {
        fun getFeedbackConfig(token: String)

        fun getEvalTeacherList(token: String, role: Int, feedbackQuestionBean: FeedbackQuestionBean)
    }
}
