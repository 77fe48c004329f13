/*
 * Pairs the presenter's codeSign with the view's showCodeSignResult or showException, as
 * F2FCodeSignPresenter implements it.
 */
package com.dalrotia.facetoface.presenter.contract

import com.dalrotia.facetoface.bean.FaceCodeBean
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/** 面授扫码签到 */
interface IF2FScanCode {
    interface View : IBaseView {
        fun showCodeSignResult(faceCodeBean: FaceCodeBean)

        fun showException(apiException: ApiException)
    }

    interface Presenter {
        fun codeSign(code: String)
    }
}
