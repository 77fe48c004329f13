/*
 * Shows the first day of a TodayLiveBean through its own LiveShowHelper, whose timer starts in
 * setData and stops when the view leaves the window. As a LiveChannel it also drives an outside
 * RecyclerView: attachRecyclerView installs a second helper, requestData fetches the live list,
 * sendJson loads each reply's days into that helper, and isEmpty reports on it. Row taps in either
 * list reach onLiveClick through the shared itemClick presenter.
 */
package com.dalrotia.cp_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_live.LiveShowHelper
import com.dalrotia.cp_live.bean.LiveCourseWrapper
import com.dalrotia.cp_product.net.DataRequest
import com.dalrotia.data.bean.BuyStatus
import com.dalrotia.data.bean.ItemBean
import com.dalrotia.data.bean.LiveBean
import com.dalrotia.data.bean.OneDayLive
import com.dalrotia.data.bean.RoomInfo
import com.dalrotia.data.bean.TodayLiveBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import unnamed.ApiConfig
import unnamed.LiveChannel
import unnamed.TodayLiveViewModel

/**
 * 今日直播: a title row ("更多" opens the whole list) over the lives of the first day. The same view is
 * the live channel of the more-list page, which shows every day with the page's filters.
 */
class LiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val channelOrder: Int = 13)
    : LinearLayout(context, attrs), LiveChannel {

    interface ClicksListener {
        fun skipProductDetail(itemBean: ItemBean)
        fun skipBuyAfter(itemBean: ItemBean, buyStatus: BuyStatus)
        fun entryRoom(itemBean: ItemBean, liveBean: LiveBean, roomInfo: RoomInfo)
        fun moreClick(title: String?, showType: Int, liveChannel: LiveChannel, catName: String?)
    }

    private var clicksListener: ClicksListener? = null
    private var bean: TodayLiveBean? = null
    private var userId: String? = null
    private var phone: String? = null
    private val titleTv = TextView(context)
    private val moreTv = TextView(context)
    private val recyclerView = RecyclerView(context)
    private val dataRequest = DataRequest()
    /**
     * Shared by both helpers, so rows of the embedded list and of the attached list are handled
     * alike.
     */
    private val itemClick = ItemClickPresenter<LiveCourseWrapper> { _, item -> onLiveClick(item) }
    /**
     * Helper for the embedded list. Its refresh callback redraws this view's own adapter, and it
     * passes false where the attached list's helper passes true.
     */
    private val helper = LiveShowHelper(context, TodayLiveViewModel(), System.currentTimeMillis(),
            false, { recyclerView.adapter?.notifyDataSetChanged() }, { }, itemClick)
    /**
     * Null until attachRecyclerView runs; sendJson and isEmpty depend on it.
     */
    private var moreHelper: LiveShowHelper? = null

    /**
     * Adds the title row and the list bound to the embedded helper's adapter; until it runs, the
     * view has no children.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        val titleRow = LinearLayout(context)
        titleRow.gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        titleRow.setPadding(pad, pad, pad, 0)
        titleTv.textSize = 16f
        titleRow.addView(titleTv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        moreTv.text = "更多"
        moreTv.setOnClickListener {
            // Passes show_type, or 0 without a bean, and the first day's date as the catName
            // argument.
            clicksListener?.moreClick(bean?.title, bean?.show_type ?: 0, this, bean?.list?.firstOrNull()?.date)
        }
        titleRow.addView(moreTv)
        addView(titleRow)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = helper.mAdapter
        addView(recyclerView)
    }

    fun setData(bean: TodayLiveBean?, userId: String?, phone: String?) {
        this.bean = bean
        this.userId = userId
        this.phone = phone
        titleTv.text = bean?.title ?: "今日直播"
        moreTv.visibility = if (bean?.more == 1) View.VISIBLE else View.GONE
        val first = bean?.list?.firstOrNull()
        // With no day to show the whole view hides. Otherwise the first day replaces the helper's
        // rows and its timer starts.
        if (first == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            helper.convertAndReplaceData(first)
            helper.initTimerAndStart()
        }
    }

    fun setClicksListener(listener: ClicksListener) {
        clicksListener = listener
    }

    /** A live on air or ended opens its room; one not yet started opens its product. */
    private fun onLiveClick(item: LiveCourseWrapper) {
        // Rows that carry a date are ignored; only rows with an empty date lead anywhere.
        if (item.date.isNotEmpty()) return
        val live = item.liveBean
        // id takes the goods id as a number, or 0 when it does not parse: "12" gives 12 and "abc"
        // gives 0. spu_id keeps the raw string.
        val itemBean = ItemBean(id = live.getGoodsId().toIntOrNull() ?: 0, name = live.live_name, spu_id = live.getGoodsId())
        // Status 0 or 3 enters the room, built from source_id and room_id; any other status goes
        // to the product.
        if (item.liveStatus == 0 || item.liveStatus == 3) {
            clicksListener?.entryRoom(itemBean, live, RoomInfo(packageId = live.source_id, coding = live.room_id))
        } else {
            clicksListener?.skipProductDetail(itemBean)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops only the embedded helper's timer; the attached list's timer follows that list's
        // own attach state.
        helper.destroyTimer()
    }

    // ---- the channel of the more-list page ----

    override fun hideTopBar(id: Any) {
    }

    override fun setLoading(isVisible: Boolean) {
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        // The previous attached helper's timer is stopped before it is replaced.
        moreHelper?.destroyTimer()
        val more = LiveShowHelper(recyclerView.context, TodayLiveViewModel(), System.currentTimeMillis(),
                true, { recyclerView.adapter?.notifyDataSetChanged() }, { }, itemClick)
        moreHelper = more
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = more.mAdapter
        more.initTimerAndStart()
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Only the current helper restarts. Stopping first keeps a single timer running,
                // and a helper replaced by a later attach stays stopped.
                if (moreHelper === more) {
                    more.destroyTimer()
                    more.initTimerAndStart()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                more.destroyTimer()
            }
        })
    }

    /**
     * Does nothing until a list is attached, or when the reply has no data.list. hasListener true
     * replaces the rows; false appends the converted days.
     */
    override fun sendJson(jsonStr: String, hasListener: Boolean) {
        val more = moreHelper ?: return
        val list = JSONObject(jsonStr).optJSONObject("data")?.optJSONArray("list") ?: return
        val days: List<OneDayLive> = Gson().fromJson(list.toString(), object : TypeToken<List<OneDayLive>>() {}.type)
        if (hasListener) more.liveViewModel.liveList.clear()
        more.liveViewModel.liveList.addAll(more.convertData(days))
    }

    override fun isEmpty(): Boolean {
        // True while no list is attached.
        return moreHelper?.liveViewModel?.liveList?.isEmpty() ?: true
    }

    override fun requestData(json: String, hasListener: Boolean, onResultSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // Sends the channel order (13 unless given), the user id and the phone, each empty when
        // unset; the reply is observed on the main thread.
        val params = hashMapOf("channel_order" to channelOrder.toString(), "user_id" to (userId ?: ""), "phone" to (phone ?: ""))
        dataRequest.getProductList(ApiConfig.baseUrl + "/apiv3/visitor/live/list", params, JSONObject(json), hasListener)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResultSuccess(it) }, { onError(it) })
    }
}
