/*
 * Forwards to openCommonUrl like MoreClickListener but implements the catalog view's more/fold
 * interface; create registers the shared instance on the catalog view.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.data.bean.CommonUrlBean

class MoreFoldClickListener : unnamed.MoreFoldClickListener {
    override fun onMoreClick(commonUrlBean: CommonUrlBean?) {
        SdkUtil.onBtnClickListener.openCommonUrl(commonUrlBean)
    }

    companion object {
        val instance = MoreFoldClickListener()
    }
}
