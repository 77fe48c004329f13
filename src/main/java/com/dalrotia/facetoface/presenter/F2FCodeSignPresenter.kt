/*
 * Posts the scanned code with the user's SSO id and gateway token from UserSession to the sign-in
 * endpoint. The parsed FaceCodeBean, or the ApiException, goes to the view. Loading is shown
 * before the request and dismissed on both paths. Each view call is null-safe, so a reply that
 * arrives when no view is set is dropped.
 */
package com.dalrotia.facetoface.presenter

import com.dalrotia.facetoface.bean.FaceCodeBean
import com.dalrotia.facetoface.presenter.contract.IF2FScanCode
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import unnamed.ApiPaths
import unnamed.SmartHttp
import unnamed.UserSession

/** 扫描面授班级二维码签到 */
class F2FCodeSignPresenter : BasePresenter<IF2FScanCode.View>(), IF2FScanCode.Presenter {

    override fun codeSign(code: String) {
        mRootView?.showLoading()
        addSubscription(
            SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/f2f/code/sign")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .params("code", code)
                .execute(FaceCodeBean::class.java)
                .subscribeWith(object : BaseSubscriber<FaceCodeBean>() {
                    override fun onError(apiException: ApiException) {
                        mRootView?.dismissLoading()
                        mRootView?.showException(apiException)
                    }

                    override fun onNext(t: FaceCodeBean) {
                        super.onNext(t)
                        mRootView?.dismissLoading()
                        mRootView?.showCodeSignResult(t)
                    }
                })
        )
    }
}
