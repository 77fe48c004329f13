/*
 * Routes clicks from a LiveView. Product clicks, bought-item clicks and live-room clicks are each
 * forwarded to the button listener obtained from SdkUtil. The "more" click stores the LiveChannel
 * on ProductComponentActivity and then starts that activity with a formatted day. Every handler
 * logs under the same tag.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.util.Log
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.ProductComponentActivity
import com.dalrotia.cp_live.view.LiveView
import com.dalrotia.data.bean.BuyStatus
import com.dalrotia.data.bean.ItemBean
import com.dalrotia.data.bean.LiveBean
import com.dalrotia.data.bean.RoomInfo
import unnamed.LiveChannel

class LiveViewClickListener(private val context: Context) : LiveView.ClicksListener {

    override fun skipProductDetail(itemBean: ItemBean) {
        SdkUtil.getOnBtnClickListener().openItem(itemBean)
        Log.i("LiveEnty", "skipProductDetail")
    }

    /**
     * 点击已购跳转
     */
    override fun skipBuyAfter(itemBean: ItemBean, buyStatus: BuyStatus) {
        Log.i("LiveEnty", "skipBuyAfter")
        SdkUtil.getOnBtnClickListener().openItemWithBuyStatus(itemBean, buyStatus)
    }

    /**
     * 进入直播间
     */
    override fun entryRoom(itemBean: ItemBean, liveBean: LiveBean, roomInfo: RoomInfo) {
        Log.i("LiveEnty", "entryRoom")
        SdkUtil.getOnBtnClickListener().openLiveRoom(itemBean, liveBean, roomInfo)
    }

    override fun moreClick(title: String?, showType: Int, liveChannel: LiveChannel, catName: String?) {
        // The channel goes into a shared static field on ProductComponentActivity before the
        // activity is started, because it is not passed through startWithDay.
        ProductComponentActivity.liveChannel = liveChannel
        // Turns a category name such as "3月15日" into "3-15". A null or empty name gives null, so
        // no day is passed on. A null title falls back to "今日直播".
        val replace = if (catName.isNullOrEmpty()) null
        else catName.replace("月", "-").replace("日", "")
        ProductComponentActivity.startWithDay(
                context, title ?: "今日直播", showType, 13, replace)
        Log.i("LiveEnty", "moreClick")
    }
}
