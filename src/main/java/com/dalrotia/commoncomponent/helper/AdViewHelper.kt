/*
 * Turns a JSON string into an AdManager for an activity. Gson reads it as an AdDetailBean, which
 * is copied field by field into an AdPageEntity with its dialog AdEntity and link AdUrlEntity. The
 * manager is wrapped with an AdClickListener bound to that same page entity. addView hands both
 * the build and the showAd call to parseAndAddView on the given scheduler.
 */
package com.dalrotia.commoncomponent.helper

import android.app.Activity
import com.dalrotia.data.bean.AdDetailBean
import com.google.gson.Gson
import io.reactivex.Scheduler
import unnamed.AdEntity
import unnamed.AdManager
import unnamed.AdPageEntity
import unnamed.AdUrlEntity
import unnamed.parseAndAddView

class AdViewHelper(private val activity: Activity, private val jsonStr: String) {

    private lateinit var gson: Gson

    fun createAdManager(): AdManager {
        gson = Gson()
        val beanDialog = gson.fromJson(jsonStr, AdDetailBean::class.java)
        val pageBean = AdPageEntity()
        // If parsing yields null, the page entity keeps its defaults and a manager is still built
        // from it.
        if (beanDialog != null) {
            val pageRes = beanDialog.page
            pageBean.pageIndex = beanDialog.popup_maxdaytimes
            pageBean.pageId = pageRes.id
            pageBean.popupMaxDayTimes = pageRes.popup_maxdaytimes

            val d = pageRes.dialog
            // Without a dialog section no AdEntity is assigned, so pageBean.dialog stays as
            // AdPageEntity's constructor left it.
            if (d != null) {
                val urlBean = AdUrlEntity()
                urlBean.goodsShopId = d.url.goods_shop_id
                urlBean.id = d.url.id
                urlBean.internalLink = d.url.internal_link
                urlBean.jumpType = d.url.jump_type
                urlBean.linkContent = d.url.link_content
                urlBean.linkType = d.url.link_type
                urlBean.spuId = d.url.spu_id
                urlBean.linkArticel = d.url.link_articel
                urlBean.linkGoods19 = d.url.link_goods19
                urlBean.linkWxgoods = d.url.link_wxgoods
                urlBean.pageId = d.url.page_id
                urlBean.pageType = d.url.page_type
                urlBean.shopId = d.url.shop_id
                urlBean.stationId = d.url.station_id
                urlBean.title = d.url.title

                pageBean.dialog = AdEntity(d.id, d.img, d.popup_maxdaytimes, urlBean)
            }

        }

        // The listener holds this same pageBean, so on click it reads the dialog built above.
        return AdManager(activity, pageBean, AdClickListener(pageBean))
    }

    fun addView(single: Scheduler) {

        parseAndAddView(
            single,
            activity,
            { createAdManager() },
            { adManager -> adManager.showAd() }
        )
    }
}
