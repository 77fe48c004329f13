/*
 * Builds a DataReportView from JSON parsed into a DataReportBean and sends its button clicks to
 * SdkUtil to open the exercise book. The no-argument create returns a bare view with no data or
 * listener, while the two-argument create sets both. parseData turns any parse failure into null,
 * and that null is passed straight to setData.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.data.bean.DataReportBean
import com.google.gson.Gson
import com.pelvavex.component.datareport.DataReportView

import io.reactivex.Scheduler

import unnamed.IHelper
import unnamed.parseAndAddView

class DataReportHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String?) : IHelper {
    override fun create(): ViewGroup {
        return DataReportView(context)
    }

    fun create(context: Context, dataBean: DataReportBean?): DataReportView {
        val dataReportView = DataReportView(context)
        dataReportView.setData(dataBean)
        // 数据导图中的按钮点击事件通知
        dataReportView.setOnDataReportClickListener(DataReportClickHandler)
        return dataReportView
    }

    /**
     * Stateless singleton shared by all report views; it uses the context given by the callback
     * rather than the helper's own.
     */
    object DataReportClickHandler : DataReportView.DataReportClickListener {
        override fun onDataReportClick(context: Context) {
            SdkUtil.onBtnClickListener.openExerciseBook(context)
        }
    }

    /**
     * Any exception Gson throws becomes null, so malformed JSON yields a view with null data
     * instead of a crash.
     */
    private fun parseData(jsonStr: String?): DataReportBean? {
        return try {
            Gson().fromJson(jsonStr, DataReportBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parsing happens in the first lambda, and the second lambda attaches the filled view to
     * parentView.
     */
    override fun addView(single: Scheduler) {
        parseAndAddView(single, context, {
            parseData(jsonStr)
        }, { dataBean: DataReportBean? ->
            parentView.addView(create(context, dataBean))
        })
    }

    /**
     * 用于创建自定义View组件
     */
    fun createView(): ViewGroup {
        return create(context, parseData(jsonStr))
    }
}
