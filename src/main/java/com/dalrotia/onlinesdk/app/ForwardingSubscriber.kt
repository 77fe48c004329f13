/*
 * Passes each received item to the listener's onSuccess and swallows errors. No other listener
 * method is called from here.
 */
package com.dalrotia.onlinesdk.app

import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

class ForwardingSubscriber<T>(private val listener: NewIIPManager.NetWorkListener<T>) : BaseSubscriber<T>() {
    override fun onNext(t: T) {
        super.onNext(t)
        listener.onSuccess(t)
    }

    override fun onError(e: ApiException) {
        // do nothing
    }
}
