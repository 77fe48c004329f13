/*
 * MVP contract for the course-service page. The presenter fetches service packages by order,
 * service type and class, and answers through the view with either a mixed-type row list or an
 * ApiException.
 */
package com.dalrotia.onlinesdk.course.mvp.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin_base.base.IBaseView
import lib_smart_http.exception.ApiException

/**
 * 课程服务（助学、课堂）页：按订单、服务类型取服务包与课节列表。
 */
interface PreviewClassContract {

    interface View : IBaseView {
        fun showStudyServerDetailInfo(serverData: ArrayList<MultiItemEntity>)

        fun showException(apiException: ApiException)
    }

    interface Presenter {
        /**
         * type picks the service kind; businessId picks the class.
         */
        fun doRequestStudyServerDetail(order: String, type: Int, businessId: Int)
    }
}
