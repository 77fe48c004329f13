/*
 * Shows a list of ScheduleBean entries in a RecyclerView, with an empty-state layout when there
 * are none. newInstance serializes the list to JSON under the "schedule" argument. initView builds
 * the adapter over timeTabList, attaches the empty layout, then parses that argument back and
 * hands the list to the adapter.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import com.dalrotia.onlinesdk.examinfo.adapter.TableTimeAdapter
import com.dalrotia.onlinesdk.examinfo.bean.ScheduleBean

import kotlinx.android.synthetic.main.layout_course_time_table.*

import ui.wegit.OnlineClassEmptyLayout

import unnamed.JsonUtils

class CourseTimeTableFragment : BaseNewFragment() {
    private lateinit var tableTimeAdapter: TableTimeAdapter
    private val timeTabList = mutableListOf<ScheduleBean>()
    override fun getLayoutId(): Int {
        return R.layout.layout_course_time_table
    }

    override fun initView() {
        // The adapter must exist before initEmptyView runs, since that method reads and sets its
        // emptyView.
        tableTimeAdapter = TableTimeAdapter(timeTabList)
        rcy_time_table.layoutManager = LinearLayoutManager(context)
        rcy_time_table.adapter = tableTimeAdapter
        initEmptyView()
        // When newInstance got a null list, no "schedule" key is stored, so this block is skipped
        // and the table stays empty.
        requireArguments().getString("schedule")?.let {
            val listType = JsonUtils.parseList(it, ScheduleBean::class.java)
            timeTabList.clear()
            timeTabList.addAll(listType)
            tableTimeAdapter.setNewData(timeTabList)
        }
    }

    private fun initEmptyView() {
        val emptyLayout: OnlineClassEmptyLayout = LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null) as OnlineClassEmptyLayout
        emptyLayout.setCustomImg(R.mipmap.ic_emptylayout_empty)
        emptyLayout.setNoDataContent(getString(R.string.exam_info_no_time_table))
        emptyLayout.setShowType(3)
        // The empty layout is installed only when the adapter has none yet.
        if (tableTimeAdapter.emptyView == null) tableTimeAdapter.emptyView = emptyLayout
    }

    override fun showNetError() {

    }

    override fun doReLoginRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null list and an empty list both end in an empty table: an empty list is stored as
         * JSON and parses back to no entries.
         */
        fun newInstance(list: List<ScheduleBean>?): CourseTimeTableFragment {
            val fragment = CourseTimeTableFragment()
            val mArguments = Bundle()
            list?.let {
                mArguments.putString("schedule", JsonUtils.toJson(it))
            }
            fragment.arguments = mArguments
            return fragment
        }
    }
}
