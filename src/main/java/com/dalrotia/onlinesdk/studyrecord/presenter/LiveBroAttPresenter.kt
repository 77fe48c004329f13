/*
 * Fetches the live course attendance list for a view and reports loading, results and errors back
 * to it. getLiveInfoList builds a parameter map, serializes it with Gson and posts it as JSON with
 * the user's token in a header. The subscriber shows loading on start, passes the parsed LiveBean
 * to showLiveInfoList, and on failure dismisses loading and reports the error. Each view call is
 * skipped when mRootView is null.
 */
package com.dalrotia.onlinesdk.studyrecord.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.studyrecord.bean.LiveBean
import com.dalrotia.onlinesdk.studyrecord.iview.ILiveBroAttContract
import com.google.gson.Gson
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import unnamed.ApiPaths
import unnamed.DateUtils2
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.UserSession

class LiveBroAttPresenter : BasePresenter<ILiveBroAttContract.View>(), ILiveBroAttContract.Presenter {

    private val liveBroAttItemList by lazy { arrayListOf<MultiItemEntity>() }

    override fun getLiveInfoList(
        systemOrder: String,
        businessId: String,
        startTime: String,
        endTime: String,
        attendanceStatus: Int,
        effectAttendanceStatus: Int
    ) {
        val builder = RequestParams.Builder()
        builder.add("pelvavex-dateTime", DateUtils2.getDateTime())
        builder.add("Content-Type", "application/json; charset=utf-8")
        builder.add("system_order_num", systemOrder)
        // An empty businessId leaves the business_id key out entirely. For example, "" sends no
        // business_id field.
        if (!TextUtils.isEmpty(businessId)) {
            builder.add("business_id", businessId)
        }
        builder.add("start_time", startTime)
        builder.add("end_time", endTime)
        // Both statuses are sent as decimal text, so 2 becomes "2".
        builder.add("attendance_status", attendanceStatus.toString())
        builder.add("effect_attendance_status", effectAttendanceStatus.toString())
        // Every pair added above, including the date-time and Content-Type entries, becomes a
        // field of this single JSON body.
        val params = Gson().toJson(builder.build().getParams())
        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/course/live/list")
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(params)
            .execute(LiveBean::class.java)
            .subscribeWith(object : BaseSubscriber<LiveBean>() {
                override fun onError(e: ApiException?) {
                    mRootView?.let {
                        it.dismissLoading()
                    }
                    // The message and the exception are reported separately. A null message skips
                    // showErrorMessage, but showException still runs for any non-null e.
                    e?.let {
                        it.message?.let { error_message ->
                            val code = it.code
                            mRootView?.let {
                                it.showErrorMessage(error_message, code)
                            }
                        }
                    }
                    e?.let {
                        mRootView?.let {
                            it.showException(e)
                        }
                    }
                }

                override fun onStart() {
                    super.onStart()
                    mRootView?.let {
                        it.showLoading()
                    }
                }

                override fun onNext(t: LiveBean) {
                    super.onNext(t)
                    // The local list is cleared before each result. The view receives the LiveBean
                    // itself, and loading is dismissed only after the list has been shown.
                    if (liveBroAttItemList.isNotEmpty()) {
                        liveBroAttItemList.clear()
                    }
                    mRootView?.let {
                        it.showLiveInfoList(t)
                    }
                    mRootView?.let {
                        it.dismissLoading()
                    }
                }
            }).let {
                addSubscription(it)
            }
    }
}
