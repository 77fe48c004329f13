package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.data.bean.CommonUrlBean
import unnamed.OnExerciseBooksMoreFoldClickListener

/**
 * Stateless, so the one shared instance serves every catalog view.
 */
class MoreFoldClickListener : OnExerciseBooksMoreFoldClickListener {
    override fun onMoreFoldClick(commonUrlBean: CommonUrlBean?) {
        // Uses the same host callback as MoreClickListener.
        SdkUtil.onBtnClickListener.onCommonUrlClick(commonUrlBean)
    }

    companion object {
        val instance = MoreFoldClickListener()
    }
}
