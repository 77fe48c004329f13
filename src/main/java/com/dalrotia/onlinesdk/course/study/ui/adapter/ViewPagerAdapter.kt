package com.dalrotia.onlinesdk.course.study.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages are the given views, in list order; a changed list is shown again on notifyDataSetChanged.
 */
class ViewPagerAdapter(private val pages: List<View>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getItemPosition(any: Any): Int = POSITION_NONE
}
