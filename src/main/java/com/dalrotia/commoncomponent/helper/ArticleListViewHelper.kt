/*
 * Builds an article-list view for a parent ViewGroup in one of two modes. If the context is a
 * BaseActivity whose isRefreshable() is true, it builds a RefreshableArticleListView that takes
 * the four ids stored by setIds. Otherwise it builds an ArticleListView filled from the JSON
 * string through Gson. setIds has to run before create for the ids to reach the refreshable view.
 * addView passes isReady and the add-to-parent step to parseAndAddView on the given scheduler.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dalrotia.component_articlelist.ArticleListView
import com.dalrotia.component_articlelist.RefreshableArticleListView
import com.dalrotia.component_articlelist.bean.ArticleListItemBean
import com.dalrotia.component_articlelist.bean.ArticleListResult
import com.google.gson.Gson
import com.pelvavex.base.lib.view.activity.BaseActivity
import io.reactivex.Scheduler
import unnamed.IHelper
import unnamed.parseAndAddView

class ArticleListViewHelper(
    private val context: Context,
    private val parentView: ViewGroup,
    private val jsonStr: String
) : IHelper {
    /**
     * These ids default to empty strings, and create passes them on only in refreshable mode.
     */
    var modelId: String? = ""
    var pageId: String? = ""
    var shopId: String? = ""
    var stationId: String? = ""


    override fun create(): ViewGroup {
        var view: RelativeLayout
        if (isBaseActivityContext()) {
            view = RefreshableArticleListView(context)
            // -1 for both width and height is MATCH_PARENT, so the list fills its parent.
            view.layoutParams = LinearLayout.LayoutParams(-1, -1)
            view.setParams(modelId, pageId, shopId, stationId)
            view.setOnArticleListItemClickListener(RefreshableItemClickListener)
        } else {
            view = ArticleListView(context)
            view.layoutParams = LinearLayout.LayoutParams(-1, -1)
            view.setData(parseJsonData(jsonStr))
            view.setOnArticleListItemClickListener(ItemClickListener)
        }
        return view
    }

    fun createView(): ViewGroup {
        isReady()
        return create()
    }

    private fun isReady(): Boolean {
        return true
    }


    private fun isBaseActivityContext(): Boolean {
        // Any other context type, or a BaseActivity that is not refreshable, selects the static
        // list.
        return if (context is BaseActivity) (context as BaseActivity).isRefreshable() else false
    }

    fun setIds(modelId: String?, pageId: String?, shopId: String?, stationId: String?) {
        this.modelId = modelId
        this.pageId = pageId
        this.shopId = shopId
        this.stationId = stationId
    }

    private fun parseJsonData(jsonStr: String): ArrayList<ArticleListItemBean>? {
        val result = Gson().fromJson(jsonStr, ArticleListResult::class.java)
        var list: ArrayList<ArticleListItemBean>? = null
        // A null result, null items or an empty list all give null, which is passed straight to
        // setData.
        if (result != null && result.items != null && result.items.size > 0) {
            list = result.items as ArrayList<ArticleListItemBean>
        }
        return list
    }

    override fun addView(single: Scheduler) {
        parseAndAddView(
            single,
            context,
            { isReady() },
            { parentView.addView(create()) }
        )
    }
}
