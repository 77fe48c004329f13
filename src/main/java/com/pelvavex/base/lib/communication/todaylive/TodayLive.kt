/*
 * Pairs a month-day value with a fixed communication key; getChannel casts the object's self
 * reference to ITodayLiveChannel, throwing ClassCastException if it is another type.
 */
package com.pelvavex.base.lib.communication.todaylive

import com.pelvavex.base.lib.communication.BaseCommunication

/**
 * 今日直播和商品详情的通信
 */
class TodayLive(val monthDay: String?) : BaseCommunication(0, "TodayLiveToProductView") {

    companion object {

        fun getChannel(todayLive: TodayLive): ITodayLiveChannel {
            return todayLive.self as ITodayLiveChannel
        }
    }
}
