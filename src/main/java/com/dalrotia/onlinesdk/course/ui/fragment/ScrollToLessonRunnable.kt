/*
 * Scrolls the fragment's lesson list to one lesson, measures the list's on-screen height to get
 * the offset, then redraws every row.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean

/**
 * Scrolls the lesson list so that the given lesson sits at half the visible list height.
 */
class ScrollToLessonRunnable(
    private val bean: IIPLessonBean.IIPListBean.IIPChildrenBean,
    private val fragment: OnlineCourseVideoFragment
) : Runnable {
    override fun run() {
        var heightPixels = 0
        // If the view or list is gone, the offset stays 0 and the lesson lands at the top edge.
        // Example: a visible rect from 200 to 1400 gives height 1200 and an offset of 600 pixels.
        val rcList = fragment.view?.findViewById<RecyclerView>(R.id.rc_list)
        if (rcList != null) {
            val rectangle = Rect()
            rcList.getGlobalVisibleRect(rectangle)
            val height = rectangle.bottom - rectangle.top
            heightPixels = height / 2
        }
        fragment.centerLayoutManager
            .scrollToPositionWithOffset(fragment.courseInfoList.indexOf(bean), heightPixels)
        fragment.courseAdapter.notifyDataSetChanged()
    }
}
