/*
 * Handles taps on items of the static article list: it asks SdkUtil's button listener to open the
 * article, then calls onImagesSelected with 6, the detail URL and an empty list.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.component_articlelist.bean.ArticleListItemBean
import unnamed.OnArticleListItemClickListener

object ItemClickListener : OnArticleListItemClickListener {
    override fun onItemClick(articleListItemBean: ArticleListItemBean) {
        SdkUtil.getOnBtnClickListener().openArticle(articleListItemBean)
        SdkUtil.getOnBtnClickListener().onImagesSelected(
            6,
            articleListItemBean.getDetail_url(), ArrayList<String>()
        )
    }
}
