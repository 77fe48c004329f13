/*
 * Builds the course-area fragments and gives them a shared empty-state view and a lazy-load hook.
 * Callers get an instance from createFragment, which picks the subclass from a type code and
 * stores a code in its arguments under TYPE_KEY. When the base lazy-init callback fires, initData
 * runs, and subclasses build and retitle the no-data view through initEmptyView and
 * resetEmptyText.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.base.BaseNewFragment
import ui.wegit.OnlineClassEmptyLayout

/**
 * 课程相关fragment 基类
 */
abstract class CourseBBaseServerFragment : BaseNewFragment(){

    companion object {
    protected const val TYPE_KEY = "type"

        /**
         * Codes 1–3 give ClassSupportFragment and 4–7 give ClassServerFragment, each storing the
         * code unchanged. Any other code falls back on isHasCourseTab, so type 12 with true yields
         * a ClassSupportFragment carrying 12.
         */
        fun createFragment(type: Int, isHasCourseTab: Boolean): CourseBBaseServerFragment {
            var fragment: CourseBBaseServerFragment
            val bundle = Bundle()
            when (type) {
                1-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassSupportFragment()
                }
                2-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassSupportFragment()
                }
                3-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassSupportFragment()
                }
                4-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassServerFragment()
                }
                5-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassServerFragment()
                }
                6-> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassServerFragment()
                }
                7 -> {
                    bundle.putInt(TYPE_KEY, type)
                    fragment = ClassServerFragment()
                }
                // Code 90 is stored as 6 and code 91 as 7, so a MatchingFragment reads the same
                // stored values as a ClassServerFragment built with 6 or 7.
                90 -> { // 智能配课
                    bundle.putInt(TYPE_KEY, 6)
                    fragment = MatchingFragment()
                }
                91 -> { // 答疑辅导
                    bundle.putInt(TYPE_KEY, 7)
                    fragment = MatchingFragment()
                }
                else -> {
                    if (isHasCourseTab) {
                        bundle.putInt(TYPE_KEY, type)
                        fragment = ClassSupportFragment()
                    } else {
                        bundle.putInt(TYPE_KEY, type)
                        fragment = ClassServerFragment()
                    }
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    protected var type: Int = 0 // 用来标识 哪里fragment

    protected var emptyLayout: OnlineClassEmptyLayout? = null

    /**
     * Does nothing while emptyLayout is null, that is, before initEmptyView has run.
     */
    protected fun resetEmptyText(hintMsg: String) {
        emptyLayout?.setNoDataContent(hintMsg)
        emptyLayout?.updateTextViews()
    }

    /**
     * ----------------------------------------懒加载相关---------------------------------------------------
     */

    abstract fun refreshServerPage(sortType: Int, title: String)

    abstract fun initData()
    abstract fun showLoadingPage()

    /**
     * super runs first and initData second, so subclass data loading starts at the base class's
     * lazy-init point.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    /**
     * Each call drops any existing layout and inflates a fresh one, so earlier text changes are
     * lost. The new view starts with the loading message and show type 3.
     */
    protected fun initEmptyView() {
        if (emptyLayout != null) {
            emptyLayout = null
        }
        if (emptyLayout == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_nodata_layout, null)
            emptyLayout =
                view as OnlineClassEmptyLayout

            emptyLayout!!.setCustomImg(R.mipmap.ic_work_home_empty)
            emptyLayout!!.setNoDataContent(getString(R.string.home_work_data_loading))
            emptyLayout!!.setShowType(3)
        }
    }
    abstract fun refreshSupportPage(labelId: Int, sortId: Int)
}
