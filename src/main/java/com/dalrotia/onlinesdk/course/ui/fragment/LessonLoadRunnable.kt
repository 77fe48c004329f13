/*
 * Loads the lesson tree for the fragment's currently clicked lesson. When the manager returns that
 * list, it finds the clicked lesson's entry and hands it to the fragment to download. The runnable
 * reads the clicked item only when it runs. The callback keeps both that item and the runnable, so
 * it can match on the item's identifiers and still reach the fragment afterwards.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.app.NewIIPManager
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean
import java.util.ArrayList

class LessonLoadRunnable(
    private val fragment: OnlineCourseVideoFragment
) : Runnable {
    override fun run() {
        // The item is read at run time; if nothing is clicked, no request is made and no callback
        // fires.
        val bean = fragment.clickItem
        if (bean != null) {
            NewIIPManager.getCurrentInstance().doSearchIIpLesson(
                LessonBeanCallback(bean, this),
                fragment.order,
                bean.package_id.toInt(),
                fragment.mContext,
                bean.lessonOrderInfo,
                false
            )
        }
    }

    class LessonBeanCallback(
        private val bean: IIPLessonBean.IIPListBean.IIPChildrenBean,
        private val loadRunnable: LessonLoadRunnable
    ) : NewIIPManager.NewIIpChildListInterface {
        override fun onIIpListLoaded(context: Context, iipChildOneBean: ArrayList<MultiItemEntity>) {
            val oneIIpChildren = NewIIPManager.getCurrentInstance().findOneIIpChildren(
                iipChildOneBean,
                bean.menu_id.toString(),
                bean.s_id,
                bean.iipCourseType,
                bean.parentIIPChildrenBeanType
            )
            if (oneIIpChildren != null) {
                loadRunnable.fragment.downloadIIpChildRen(oneIIpChildren)
            }
        }
    }
}
