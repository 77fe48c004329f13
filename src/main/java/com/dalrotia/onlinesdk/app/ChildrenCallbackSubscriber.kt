/*
 * Adapts an Rx subscription for one children bean to a NetWorkListener. Subscribing calls
 * showLoading, each item goes to onSuccess and then onComplete, and an error goes only to onError.
 */
package com.dalrotia.onlinesdk.app

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

class ChildrenCallbackSubscriber(private val listener: NewIIPManager.NetWorkListener<IIPLessonBean.IIPListBean.IIPChildrenBean>) : BaseSubscriber<IIPLessonBean.IIPListBean.IIPChildrenBean>() {
    override fun onError(e: ApiException) {
        listener.onError(e)
    }

    override fun onStart() {
        super.onStart()
        listener.showLoading()
    }

    override fun onNext(t: IIPLessonBean.IIPListBean.IIPChildrenBean) {
        super.onNext(t)
        listener.onSuccess(t)
        listener.onComplete()
    }
}
