/*
 * Builds the adapter for a list of live-course rows and keeps each row's status current against an
 * estimated server clock. convertData flattens each OneDayLive into a divider row (non-empty date)
 * followed by course rows (empty date) and assigns each course row a status. The adapter renders
 * liveViewModel.liveList, which convertAndReplaceData fills and the handler edits in place.
 * initTimerAndStart posts a message every minute, and the handler recomputes statuses, may report
 * ended courses or drop them, then calls notifyDataSetChanged. destroyTimer must be called to stop
 * the schedule.
 */
package com.dalrotia.cp_live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.dalrotia.cp_live.bean.LiveCourseWrapper
import com.dalrotia.cp_live.databinding.ItemTodayLiveSingleBinding
import com.dalrotia.data.bean.LiveBean
import com.dalrotia.data.bean.OneDayLive
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.SingleTypeAdapter

import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import unnamed.AppPrefs
import unnamed.BindingItemListener
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import unnamed.TodayLiveViewModel

class LiveShowHelper constructor(
        val context: Context,
        val liveViewModel: TodayLiveViewModel,
        var currentTime: Long,
        var useInMoreLiveList: Boolean = false,
        val notifyDataSetChanged: () -> Unit,
        val haveLiveEnd: () -> Unit,
        val itemClick: ItemClickPresenter<LiveCourseWrapper>) {
    /**
     * Created on first access and bound to the same list object the handler mutates, so in-place
     * edits only show after notifyDataSetChanged.
     */
    val mAdapter by lazy {
        val adapter = SingleTypeAdapter<LiveCourseWrapper>(context, R.layout.item_today_live_single, liveViewModel.liveList)
        adapter.setItemPresenter(itemClick)
        adapter.setItemDecorator(object : BindingItemListener {
            override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                // Runs on every bind, so labels, footer visibility, font and animation are
                // reapplied each time a row is shown.
                val binding = holder?.binding as ItemTodayLiveSingleBinding
                updateLabelVisibility(liveViewModel.liveList[position], binding.footerLayout)
                addLabels(liveViewModel.liveList[position].liveBean.category, binding.labelLayout)
                val typeface = Typeface.createFromAsset(context.assets, "fonts/DIN Condensed Bold.ttf")//得到字体
                binding.timeText.typeface = typeface
                (binding.coverImage.background as AnimationDrawable).start()
            }


            fun addLabels(categories: ArrayList<String>, lineLabelContanter: LinearLayout) {
                // Views are reused between positions, so labels from the previous row are cleared
                // before this row's categories are added; an empty category list leaves the
                // container empty.
                lineLabelContanter.removeAllViews()
                categories.forEach { label ->
                    val tv = LayoutInflater.from(lineLabelContanter.context).inflate(R.layout.live_label_layout, lineLabelContanter, false) as TextView
                    tv.text = label
                    lineLabelContanter.addView(tv)
                }
            }
        })
        adapter
    }

    /**
     * Shows the footer only in the more-live list and only on divider rows; in every other case it
     * is hidden.
     */
    private fun updateLabelVisibility(wrapper: LiveCourseWrapper, layout: LinearLayout) {
        if (useInMoreLiveList) {
            if (wrapper.date.isEmpty()) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * When true, initTimerAndStart does nothing and convertData marks every row, dividers
     * included, as playback.
     */
    var isLatestPlayBackList = false
    /**
     * A no-argument Handler runs messages on the looper of the thread that constructs this helper,
     * so list edits and adapter refreshes happen there rather than on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    private val liveStatusHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val toBeRemove = ArrayList<LiveCourseWrapper>()
                val instance = Calendar.getInstance()
                // Estimated server time in seconds: the stored "current_timestamp" plus the
                // seconds elapsed since currentTime. For example, 90,000 ms elapsed and a stored
                // value of 1000 give 1090.
                val tmpCurrentTime = instance.timeInMillis - currentTime
                val time = AppPrefs.instance.getLong("current_timestamp", 0L, "sp_base")
                for (i in 0 until liveViewModel.liveList.size) {
                    if (liveViewModel.liveList[i].date.isEmpty()) {//date为空则表示是直播课，否则是分割条
                        val tmpTime = tmpCurrentTime / 1000 + time

                        // Statuses are 0 live, 2 more than 3600 s before start, 1 within an hour
                        // of start, 3 ended. At tmpTime == startTime the strict check fails and
                        // the row becomes 1. When startTime - tmpTime is exactly 3600, no branch
                        // matches and the row keeps its previous status.
                        if (tmpTime > liveViewModel.liveList[i].startTime && tmpTime < liveViewModel.liveList[i].endTime) {
                            liveViewModel.liveList[i].liveStatus = 0
                            liveViewModel.liveList[i].liveStatusText = "直播中"
                        } else if (liveViewModel.liveList[i].startTime - tmpTime > 3600) {
                            liveViewModel.liveList[i].liveStatus = 2
                            liveViewModel.liveList[i].liveStatusText = "未开始"
                        } else if (liveViewModel.liveList[i].startTime - tmpTime < 3600 && tmpTime < liveViewModel.liveList[i].endTime) {
                            liveViewModel.liveList[i].liveStatus = 1
                            liveViewModel.liveList[i].liveStatusText = "即将开始"
                        } else if (liveViewModel.liveList[i].endTime < tmpTime) {
                            liveViewModel.liveList[i].liveStatus = 3
                            liveViewModel.liveList[i].liveStatusText = "直播回放"
                            // In the default list the first ended course calls haveLiveEnd and
                            // stops the loop, so rows after it keep last tick's status in this
                            // refresh.
                            if (useInMoreLiveList) {
                                if (isLatestPlayBackList) {
                                    haveLiveEnd.invoke()
                                    break
                                }else{
                                    toBeRemove.add(liveViewModel.liveList[i])
                                }
                            } else {
                                //已经结束了，停止后续的刷新
                                haveLiveEnd.invoke()
                                break
                            }
                        }
                    }
                }
                // Ended rows are removed only after the loop, so indices stay valid while
                // iterating; divider rows are never removed.
                if (useInMoreLiveList) {
                    liveViewModel.liveList.removeAll(toBeRemove)
                }
                // Runs even after an early break, so partial updates are still shown.
                notifyDataSetChanged.invoke()
            }
        }
    }

    fun initTimerAndStart() {
        if (isLatestPlayBackList) {
            return
        }
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                val message =
                        Message()
                message.what = 1
                liveStatusHandler.sendMessage(message)
            }
        }
        // The first run is at currentTime; if that time has already passed, it runs at once, then
        // every 60 seconds.
        timer?.schedule(timerTask, Date(currentTime), 60 * 1000L)
    }

    /**
     * Cancels both the timer and its task, so a later initTimerAndStart starts from a clean state.
     */
    fun destroyTimer() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }

    /**
     * Replaces the whole list with the rows for a single day.
     */
    fun convertAndReplaceData(latestDate: OneDayLive) {
        liveViewModel.liveList.clear()
        val tmpData = ArrayList<OneDayLive>()
        tmpData.add(latestDate)
        liveViewModel.liveList.addAll(convertData(tmpData))
    }

    fun convertData(dataList: List<OneDayLive>): List<LiveCourseWrapper> {
        val rs = ArrayList<LiveCourseWrapper>()
        // If an exception occurs, conversion stops but rows already added are kept and returned.
        try {

            dataList.forEach { m ->
                val fakeBean = LiveBean()
                // The divider row wraps an empty LiveBean and carries the date; only rows with an
                // empty date get a time-based status below.
                rs.add(LiveCourseWrapper(fakeBean, m.date))
                m.live_info.forEach {
                    rs.add(LiveCourseWrapper(it, ""))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //before return , convert the entity live status
        val instance = Calendar.getInstance()
        // Uses the same clock estimate and thresholds as the handler, so first display matches
        // later refreshes.
        val tmpCurrentTime = instance.timeInMillis - currentTime
        val time = AppPrefs.instance.getLong("current_timestamp", 0L, "sp_base")
        for (i in 0 until rs.size) {
            if (isLatestPlayBackList) {
                rs[i].liveStatus = 3
                rs[i].liveStatusText = "直播回放"
            } else if (rs[i].date.isEmpty()) {//date为空则表示是直播课，否则是分割条
                val tmpTime = tmpCurrentTime / 1000 + time

                if (tmpTime > rs[i].startTime && tmpTime < rs[i].endTime) {
                    rs[i].liveStatus = 0
                    rs[i].liveStatusText = "直播中"
                } else if (rs[i].startTime - tmpTime > 3600) {
                    rs[i].liveStatus = 2
                    rs[i].liveStatusText = "未开始"
                } else if (rs[i].startTime - tmpTime < 3600 && tmpTime < rs[i].endTime) {
                    rs[i].liveStatus = 1
                    rs[i].liveStatusText = "即将开始"
                } else if (rs[i].endTime < tmpTime) {
                    rs[i].liveStatus = 3
                    rs[i].liveStatusText = "直播回放"
                }
            }
        }
        return rs
    }

    /**
     * Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
