/*
 * Fetches the feedback question configuration and the teachers the user may evaluate. Each uses a
 * GET to the study base URL with the caller's token as the gateway header. Both follow one
 * pattern: show loading, then on a result or an error dismiss it and forward to the view, skipping
 * the view calls when none is set.
 */
package com.dalrotia.facetoface.presenter

import com.dalrotia.facetoface.presenter.contract.IF2FFeedbackContract
import com.dalrotia.onlinesdk.course.bean.EvalTeacherListBean
import com.dalrotia.onlinesdk.course.bean.F2FFeedbackConfigBean
import com.dalrotia.onlinesdk.course.bean.FeedbackQuestionBean
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import unnamed.ApiPaths
import unnamed.SmartHttp
import unnamed.UserSession

/** 面授评价：取问题配置，按角色取可评价的老师 */
class F2FFeedbackPresenter : BasePresenter<IF2FFeedbackContract.View>(), IF2FFeedbackContract.Presenter {

    override fun getFeedbackConfig(token: String) {
        mRootView?.showLoading()
        addSubscription(
            SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/f2f/feedback/config")
                .headers("x-dalrotia-sso-gateway-token", token)
                .execute(F2FFeedbackConfigBean::class.java)
                .subscribeWith(object : BaseSubscriber<F2FFeedbackConfigBean>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.dismissLoading()
                        mRootView?.showException(apiException)
                    }

                    override fun onNext(t: F2FFeedbackConfigBean) {
                        super.onNext(t)
                        mRootView?.dismissLoading()
                        mRootView?.showFeedbackConfig(t)
                    }
                })
        )
    }

    override fun getEvalTeacherList(token: String, role: Int, feedbackQuestionBean: FeedbackQuestionBean) {
        mRootView?.showLoading()
        addSubscription(
            SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/f2f/feedback/teachers")
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("sso_id", UserSession.getSsoUserId())
                .params("role", role.toString())
                .execute(EvalTeacherListBean::class.java)
                .subscribeWith(object : BaseSubscriber<EvalTeacherListBean>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.dismissLoading()
                        mRootView?.showException(apiException)
                    }

                    override fun onNext(t: EvalTeacherListBean) {
                        super.onNext(t)
                        mRootView?.dismissLoading()
                        // The question bean is never sent. It is returned beside the teacher list
                        // so the view can pair them.
                        mRootView?.showEvalTeacherList(t, feedbackQuestionBean)
                    }
                })
        )
    }
}
