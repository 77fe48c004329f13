/*
 * Passes the "more" click from the plain exercise book list, with its possibly null CommonUrlBean,
 * to SdkUtil.onBtnClickListener.openCommonUrl through one shared instance.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.data.bean.CommonUrlBean
import unnamed.ExerciseBooksMoreClickListener

class MoreClickListener : ExerciseBooksMoreClickListener {
    override fun onMoreClick(commonUrlBean: CommonUrlBean?) {
        SdkUtil.onBtnClickListener.openCommonUrl(commonUrlBean)
    }

    companion object {
        val instance = MoreClickListener()
    }
}
