/*
 * Handles taps on items of the refreshable article list with the same two calls as
 * ItemClickListener: open the article, then onImagesSelected with 6, the detail URL and an empty
 * list.
 */
package com.dalrotia.commoncomponent.helper

import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.component_articlelist.bean.ArticleListItemBean
import unnamed.OnArticleListItemClickListener

object RefreshableItemClickListener : OnArticleListItemClickListener {
    override fun onItemClick(articleListItemBean: ArticleListItemBean) {
        SdkUtil.getOnBtnClickListener().openArticle(articleListItemBean)
        SdkUtil.getOnBtnClickListener().onImagesSelected(
            6,
            articleListItemBean.getDetail_url(), ArrayList<String>()
        )
    }
}
