/*
 * Exposes the appContext property of an OnlineClassSDK receiver as a mutable property reference,
 * reading and writing it through casts of the bound receiver.
 */
package com.dalrotia.onlinesdk.sdk

internal class AppContextReference(mr: unnamed.OnlineClassSDK) : kotlin.jvm.internal.MutablePropertyReference0Impl(mr, unnamed.OnlineClassSDK::class.java, "appContext", "getAppContext()Landroid/app/Application;", 0) {
    override fun get(): Any? {
        return (this.receiver as unnamed.OnlineClassSDK).appContext
    }

    override fun set(value: Any?) {
        (this.receiver as unnamed.OnlineClassSDK).appContext = value as android.app.Application
    }

}
