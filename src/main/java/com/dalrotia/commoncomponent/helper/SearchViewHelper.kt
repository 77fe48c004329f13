/*
 * Builds a search component from JSON. Type 0 gives a SearchBar whose click opens SearchActivity
 * with the SearchBean; any other type gives a SearchView. The JSON is parsed into a SearchBean and
 * copied into a SearchEntity. The built view is cached in a field, so repeated create, addView and
 * createView calls reuse one instance, which is added to parentView only while it has no parent.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.SearchActivity
import com.dalrotia.cp_search.SearchBar
import com.dalrotia.cp_search.SearchEntity
import com.dalrotia.cp_search.SearchView
import com.dalrotia.data.bean.SearchBean
import com.google.gson.Gson
import io.reactivex.Scheduler
import unnamed.ClickCallback
import unnamed.IHelper
import unnamed.SearchExtras
import unnamed.parseAndAddView

/**
 *@description  搜索框 Helper
 */
class SearchViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String, private val type: Int = 0) : IHelper {

    /**
     * Caches; only the field matching type is ever filled.
     */
    private var searchView: SearchView? = null
    private var searchBar: SearchBar? = null

    override fun create(): ViewGroup {
        return getOrCreateView(parseData(jsonStr))
    }

    /**
     * Builds lazily. Once a view is cached, later entities are ignored and the first one is kept.
     */
    private fun getOrCreateView(entity: SearchEntity): ViewGroup {
        if (type == 0) {
            if (searchBar == null) {
                searchBar = SearchBar(context).create(entity, object : ClickCallback {
                    override fun onClick(tag: String, urlObj: Any, position: Int) {
                        // Only a SearchBean triggers navigation; parseData sets urlObj to the
                        // parsed bean, so a parsed bar passes this check.
                        if (urlObj is SearchBean) {
                            // The SDK listener is notified with 10, an empty string and an empty
                            // list before SearchActivity is launched.
                            SdkUtil.getOnBtnClickListener().onImagesSelected(10, "", ArrayList<String>())
                            val intent = Intent(context, SearchActivity::class.java)
                            intent.putExtra(SearchExtras.getSearchBeanExtra(), urlObj)
                            context.startActivity(intent)
                        }
                    }
                })
            }
            return searchBar!!
        }
        if (searchView == null) {
            // The second argument is true only when s_rec_show equals 1.
            searchView = SearchView(context).create(entity.id, entity.s_rec_show == 1)
        }
        return searchView!!
    }

    /**
     * When Gson returns null, for example on empty input, the entity keeps all its default values.
     */
    private fun parseData(s: String): SearchEntity {
        val entity = SearchEntity()
        val bean = Gson().fromJson(s, SearchBean::class.java)
        if (bean != null) {
            entity.id = bean.id
            entity.name = bean.name
            entity.namePos = bean.namePos
            val logoUrl = bean.logoUrl
            // Logo fields are copied only when logoUrl is non-empty; otherwise the entity defaults
            // stay.
            if (logoUrl != null && logoUrl.isNotEmpty()) {
                entity.logoHid = bean.logoHid
                entity.logoUrl = bean.logoUrl
            }
            entity.s_rec_show = bean.s_rec_show
            entity.s_goods_from = bean.s_goods_from
            entity.s_key = bean.s_key
            entity.urlObj = bean
        }
        return entity
    }

    override fun addView(single: Scheduler) {
        // For type 0 the work goes through the scheduler, and an entity whose id is -1000 adds
        // nothing. Other types are built at once with no id check, and the scheduler goes unused.
        if (type == 0){
            parseAndAddView(single, context, { parseData(jsonStr) }, {
                val entity = it
                if (entity.id != -1000) {
                    getOrCreateView(entity)
                    // The parent check keeps a second addView call from attaching the cached bar
                    // again, since Android rejects adding a child that already has a parent.
                    if (searchBar != null && searchBar?.parent ==  null){
                        parentView.addView(searchBar)
                    }
                }
            })
        }else {
            create()
            if (searchView != null && searchView?.parent == null) {
                parentView.addView(searchView)
            }
        }

    }

    /**
     * For type 0 this adds the bar to parentView itself and then returns it. Other types are
     * returned unattached. It returns null when the view is already attached or the id is -1000.
     */
    fun createView(): ViewGroup? {
        if (type == 0) {
            val entity = parseData(jsonStr)
            if (entity.id != -1000) {
                getOrCreateView(entity)
                val bar = searchBar
                if (bar != null && bar.parent == null) {
                    parentView.addView(bar)
                    return bar
                }
            }
        } else {
            create()
            val view = searchView
            if (view != null && view.parent == null) {
                return view
            }
        }
        return null
    }

}
