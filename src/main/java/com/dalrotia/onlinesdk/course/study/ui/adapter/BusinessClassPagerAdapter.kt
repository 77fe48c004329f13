/*
 * Builds each page as a new CourseServerDialogFragment from the class at that position.
 * FragmentStatePagerAdapter saves and drops pages that are out of view, and only the current page
 * is resumed.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalrotia.onlinesdk.course.study.bean.BusinessClassBean
import com.dalrotia.onlinesdk.course.study.ui.fragment.CourseServerDialogFragment

/**
 * One course-service page per business class, in list order.
 */
class BusinessClassPagerAdapter(fm: FragmentManager, private val businessClasses: List<BusinessClassBean>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The adapter calls this only when it has no live fragment for the position, so a fresh
     * instance each time is expected.
     */
    override fun getItem(position: Int): Fragment = CourseServerDialogFragment.newInstance(businessClasses[position])

    override fun getCount(): Int = businessClasses.size
}
