/*
 * Builds a LiveView from a JSON string. Gson parses the string into a TodayLiveBean, and a
 * LiveView is then created with channelOrder, initialized, filled with that data plus the user id
 * and phone from CommonParams, and given a LiveViewClickListener. create and createView build the
 * view at once without attaching it. addView hands parsing to parseAndAddView with the given
 * Scheduler and appends the result to parentView.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import com.dalrotia.cp_live.view.LiveView
import com.dalrotia.data.bean.TodayLiveBean
import com.google.gson.Gson
import io.reactivex.Scheduler
import unnamed.CommonParams
import unnamed.IHelper
import unnamed.parseAndAddView

/**
 *@description 直播 Helper
 */
class LiveViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String, private val channelOrder: Int) : IHelper {

    override fun create(): ViewGroup {
        return createLiveView(context, parseData(jsonStr))
    }

    override fun addView(single: Scheduler) {
        parseAndAddView(single, context, { parseData(jsonStr) }, {
            parentView.addView(createLiveView(context, it))
        })
    }

    fun createView(): ViewGroup {
        return createLiveView(context, parseData(jsonStr))
    }

    /**
     * Any parse exception yields null, and that null still reaches setData, so a view is built
     * even from bad JSON.
     */
    private fun parseData(s: String?): TodayLiveBean? {
        return try {
            Gson().fromJson(s, TodayLiveBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun createLiveView(context: Context, bean: TodayLiveBean?): LiveView {
        val view = LiveView(context, channelOrder = channelOrder)
        // initView runs before setData, and the click listener is attached last, after the data is
        // in place.
        view.initView(context, null)
        val userId = CommonParams.getUserId()
        val userPhone = CommonParams.getUserPhone()
        view.setData(bean, userId, userPhone)
        view.setClicksListener(LiveViewClickListener(context))
        return view
    }
}
