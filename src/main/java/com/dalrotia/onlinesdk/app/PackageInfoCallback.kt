/*
 * On success, copies the package fields and orderId into the given LessonOrderInfo and hands it to
 * the callback. On error it hands the callback null instead, and it ignores loading and completion
 * events.
 */
package com.dalrotia.onlinesdk.app

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo
import com.dalrotia.onlinesdk.learningpackage.beans.IIPPackageInfo
import lib_smart_http.exception.ApiException

internal class PackageInfoCallback(private val callback: NewIIPManager.PackageInfoLessonInfo, private val info: LessonOrderInfo, private val orderId: String) : NewIIPManager.NetWorkListener<IIPPackageInfo> {
    override fun onSuccess(t: IIPPackageInfo) {
        with(callback) {
            // info is changed in place, so the object the caller passed in carries these values
            // once the callback runs.
            info.coding = t.leaf_coding
            info.packageId = t.package_id.toString()
            info.packageName = t.pack_name
            info.packageUrl = t.cover
            info.orderId = orderId
            onLessonInfoLoaded(info)
        }
    }

    override fun onError(e: ApiException) {
        callback.onLessonInfoLoaded(null)
    }

    override fun onComplete() {
    }

    override fun showLoading() {
    }
}
