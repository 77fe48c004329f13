/*
 * Runs a lesson search for the fragment's currently clicked item. It asks the current
 * NewIIPManager instance to load the lesson list for that item's package and order info, then
 * searches the loaded list for the matching child entry and hands any match to the fragment to
 * refresh. When clickItem is null, nothing happens.
 */
package com.dalrotia.facetoface.fragment

import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.onlinesdk.app.NewIIPManager
import unnamed.PageType
import java.util.ArrayList

/**
 * 搜索具体的课程内容
 */
class DoSearchLessonRunnable(val fragment: F2FOnlineCourseFragment) : Runnable {
    override fun run() {
        with(fragment) {
            clickItem?.let { bean ->

                NewIIPManager.getCurrentInstance().doSearchIIpLesson(
                    object : NewIIPManager.NewIIpChildListInterface {
                        override fun onIIpListLoaded(
                            mContext: Context,
                            iipList: ArrayList<MultiItemEntity>
                        ) {
                            //在此进行搜索
                            NewIIPManager.getCurrentInstance().findOneIIpChildren(iipList, //列表
                                bean.menu_id.toString(),
                                bean.s_id,
                                bean.iipCourseType,
                                bean.parentIIPChildrenBeanType)?.let {
                                refreshIIpItem(it)
                            }
                        }
                    }, PageType.currentType(),
                    bean.package_id.toInt(),
                    mContext,
                    bean.lessonOrderInfo,
                    false
                )
            }

        }
    }
}
