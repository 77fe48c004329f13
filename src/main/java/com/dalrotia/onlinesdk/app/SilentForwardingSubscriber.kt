/*
 * Each item goes to the listener's onSuccess, while errors are dropped without reaching the
 * listener.
 */
package com.dalrotia.onlinesdk.app

import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber

internal class SilentForwardingSubscriber<T>(private val listener: NewIIPManager.NetWorkListener<T>) : BaseSubscriber<T>() {
    override fun onNext(t: T) {
        super.onNext(t)
        listener.onSuccess(t)
    }

    override fun onError(e: ApiException) {
        // do nothing
    }
}
