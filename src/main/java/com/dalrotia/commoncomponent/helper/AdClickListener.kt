/*
 * Handles click callbacks: only the "ad" tag acts, passing the link entity to SdkUtil's button
 * listener and then sending it the page dialog's imageUrl2 with an empty list.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import unnamed.ClickCallback
import unnamed.AdPageEntity
import unnamed.AdUrlEntity

class AdClickListener(private val pageEntity: AdPageEntity) : ClickCallback {
    override fun onClick(tag: String, urlObj: AdUrlEntity) {
        if ("ad" == tag) {
            SdkUtil.getOnBtnClickListener().handleAction(tag, urlObj)
            SdkUtil.getOnBtnClickListener().onImagesSelected(
                -1,
                pageEntity.dialog.imageUrl2,
                ArrayList<String>()
            )
        }
    }
}
