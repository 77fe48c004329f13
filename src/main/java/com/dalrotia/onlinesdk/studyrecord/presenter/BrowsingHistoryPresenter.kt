/*
 * Loads browsing history twenty entries per page and flattens the day groups into header rows and
 * entry rows for the view. loadBrowsingHistory receives the last day shown so far, so a day split
 * across two pages gets only one header. The last day of this page is passed back to the view for
 * the next call.
 */
package com.dalrotia.onlinesdk.studyrecord.presenter

import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryBean
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader
import com.dalrotia.onlinesdk.studyrecord.iview.BrowsingHistoryContract
import com.google.gson.Gson
import kotlin_base.base.BasePresenter
import lib_smart_http.exception.ApiException
import lib_smart_http.subsciber.BaseSubscriber
import unnamed.ApiPaths
import unnamed.RequestParams
import unnamed.SmartHttp
import unnamed.UserSession

/**
 * 浏览记录，一次一页：每天一个标题行，后跟当天的记录；与上一页最后一天相同的那天不再加标题。
 */
class BrowsingHistoryPresenter : BasePresenter<BrowsingHistoryContract.View>(), BrowsingHistoryContract.Presenter {

    override fun loadBrowsingHistory(page: Int, lastDay: String) {
        val builder = RequestParams.Builder()
        builder.add("sso_id", UserSession.getSsoUserId())
        builder.add("page", page.toString())
        builder.add("page_size", "20")
        SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.GOODS_BROWSING_HISTORY)
            .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
            .upJson(Gson().toJson(builder.build().getParams()))
            .execute(BrowsingHistoryBean::class.java)
            .subscribeWith(object : BaseSubscriber<BrowsingHistoryBean>() {
                override fun onNext(t: BrowsingHistoryBean) {
                    super.onNext(t)
                    val rows = mutableListOf<BrowsingHistoryListItemHeader>()
                    // Page 1 compares against an empty day, and later pages compare against
                    // lastDay. For example, if a page's first group has lastDay's date, its
                    // entries are added under the previous page's header.
                    var day = if (page == 1) "" else lastDay
                    t.list?.forEach { group ->
                        if (group.list.isNullOrEmpty()) return@forEach
                        if (group.day != day) {
                            rows.add(BrowsingHistoryListItemHeader(true, group.day))
                        }
                        group.list.forEach { rows.add(BrowsingHistoryListItemHeader(it)) }
                        // A null day is stored as empty, so the value handed to showListData is
                        // never null.
                        day = group.day ?: ""
                    }
                    mRootView?.showListData(rows, day)
                }

                override fun onError(e: ApiException) {
                    mRootView?.showException(e)
                }
            }).let { addSubscription(it) }
    }
}
