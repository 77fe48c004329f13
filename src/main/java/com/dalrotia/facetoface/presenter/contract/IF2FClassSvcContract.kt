/*
 * Pairs a view that receives an F2FLabelInfoBean or an ApiException with a presenter that loads by
 * system order number and integer label id.
 */
package com.dalrotia.facetoface.presenter.contract

import com.dalrotia.facetoface.bean.F2FLabelInfoBean
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/** 面授课后服务：按订单与标签取课程 */
interface IF2FClassSvcContract {
    interface View : IBaseView {
        fun showPackageInfo(bean: F2FLabelInfoBean)

        fun showException(apiException: ApiException)
    }

    interface Presenter {
        fun loadData(systemOrderNum: String, labelId: Int)
    }
}
