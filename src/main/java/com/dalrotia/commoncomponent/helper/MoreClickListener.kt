package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.data.bean.CommonUrlBean
import unnamed.OnExerciseBooksMoreClickListener

/**
 * Stateless, so the one shared instance serves every plain view.
 */
class MoreClickListener : OnExerciseBooksMoreClickListener {
    override fun onMoreClick(commonUrlBean: CommonUrlBean?) {
        SdkUtil.onBtnClickListener.onCommonUrlClick(commonUrlBean)
    }

    companion object {
        val instance = MoreClickListener()
    }
}
