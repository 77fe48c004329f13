/*
 * Parses a JSON string into an RNavigationDataBean and, depending on globalNav.hasSpecifi, builds
 * either a FilterView or a NavigationView and adds it to parentView. Both headers are fed by
 * recursively turning the nested source trees (Children, HasSpecifiChildren, Child) into view
 * beans. Listener objects forward every user action to SdkUtil.onBtnClickListener. addView must
 * run first: it stores stationId and shopId, which the listeners read at click time, and it
 * assigns filterView or navigationView, which updateView calls into.
 */
package com.dalrotia.commoncomponent.helper

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.SearchActivity
import com.dalrotia.cp_navigation.filter.FilterView
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean
import com.dalrotia.cp_navigation.filter.bean.FilterTopViewDataBean
import com.dalrotia.cp_navigation.filter.bean.LabelBean
import com.dalrotia.cp_navigation.navi.NavigationView
import com.dalrotia.data.bean.Child
import com.dalrotia.data.bean.Children
import com.dalrotia.data.bean.CommonUrlBean
import com.dalrotia.data.bean.DefaultChildren
import com.dalrotia.data.bean.DefaultHasSpecifiChildren
import com.dalrotia.data.bean.GlobalNav
import com.dalrotia.data.bean.HasSpecifiChildren
import com.dalrotia.data.bean.RNavigationDataBean
import com.dalrotia.data.bean.SearchBean
import com.dalrotia.data.bean.SearchLogoBean
import com.google.gson.Gson
import io.reactivex.Scheduler
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.AppPrefs
import unnamed.IHelper
import unnamed.NaviFilterCache.INSTANCE_HOLDER as NaviFilterCache
import unnamed.NaviRvBean
import unnamed.SearchExtras
import unnamed.parseAndAddView

/**
 * NavigationHelper：视图助手
 *
 * 负责构建和管理导航或过滤视图。
 * 内部策略：
 * 1. 解析 RNavigationDataBean
 * 2. 根据 hasSpecifi 标志类型，分别构建 NavigationView 或 FilterView
 * 3. 绑定点击交互监听器
 */
class NavigationHelper(
    private val context: Context,
    private val parentView: ViewGroup,
    private val viewJson: String,
    private val isVisitor: Boolean = false
) : IHelper {

    /**
     * Zero until addView runs. Listeners read them when the user clicks, so they always carry the
     * values from the latest addView call.
     */
    private var stationId = 0
    private var shopId = 0
    /**
     * Each addView call assigns only the view of the branch it takes. updateView reaches them
     * through safe calls, so a view that was never built is skipped.
     */
    private var navigationView: NavigationView? = null
    private var filterView: FilterView? = null
    private val gson = Gson()

    private var logger: Logger = LoggerFactory.getLogger(NavigationHelper::class.java)

    /**
     * Returns a new NavigationView from a default builder, without using viewJson; the header with
     * real data is built in addView.
     */
    override fun create(): ViewGroup {
        return NavigationView.Builder().createView(context)
    }

    /**
     * 获取无明细数据
     */
    private fun getNoSpecifData(globalNav: GlobalNav): List<NaviRvBean> {
        // Keeps the source order and stores each item's index as its position; an empty children
        // list gives an empty result.
        val itemMutableList = mutableListOf<NaviRvBean>()
        globalNav.children.forEachIndexed { index, children ->
            itemMutableList.add(addNoSpecifItem(index, children))
        }
        return itemMutableList
    }

    /**
     * 获取有明细的数据
     */
    private fun getSpecifData(globalNav: GlobalNav): List<FilterItemBean> {
        // Does the same as getNoSpecifData for hasSpecifiChildren, producing the top-level filter
        // groups in source order.
        val itemMutableList = mutableListOf<FilterItemBean>()
        globalNav.hasSpecifiChildren.forEachIndexed { index, children ->
            itemMutableList.add(addSpecifItem(index, children))
        }
        return itemMutableList
    }

    /**
     * 创建【不带有明细】的头部（NavigationView）
     */
    private fun createNavigation(globalNav: GlobalNav): NavigationView.Builder {
        // The builder is only configured here; it is built and added in the addView callback. A
        // non-empty subTitle gets a leading dash, so "Math" becomes "-Math", and an empty one
        // stays empty. Visitors never get sorting, even when allow_sort is 1.
        return NavigationView.Builder()
            .setTopRvAdapterData(getNoSpecifData(globalNav))
            .setDefaultID(globalNav.defaultChildren.id)
            .setDefaultTitle(globalNav.defaultChildren.title)
            .setAllowSort(globalNav.allow_sort == 1 && !isVisitor) // 当设置为1是允许排序，为0是不允许排序
            .setTopViewArray(getTopViewArray(globalNav.topSearch.searchLogo))
            .setTopDisplay(globalNav.topSearch.topDisplay)
            .setDefaultSubTitle(if (globalNav.defaultChildren.subTitle.isEmpty()) "" else "-" + globalNav.defaultChildren.subTitle)
            .setHideText(globalNav.topSearch.name)
            .setToSearch(globalNav.topSearch)
            .setItemClick(object : NavigationView.OnItemClick {
                override fun onCategoryClick(url: Any, i: Int) {
                    // The hard cast requires a CommonUrlBean and throws ClassCastException for any
                    // other type. The click index is passed on with the ids stored by addView.
                    SdkUtil.onBtnClickListener.openCommonUrlWithStyle(url as CommonUrlBean, i, shopId, stationId)

                }

                override fun onSearchClick(searchBean: Any?) {
                    // goToSearch ignores any value that is not a SearchBean, including null.
                    goToSearch(searchBean)
                }

                override fun onTitleChanged(title: String?) {
                    // Reports the new title with code -2 and an empty list.
                    SdkUtil.onBtnClickListener.onImagesSelected(-2, title, arrayListOf())
                }

                override fun onSortChanged(sortRule: String) {
                    // Forwards the chosen sort rule together with the shop and station ids stored
                    // by addView.
                    SdkUtil.onBtnClickListener.onResultReceived(shopId, stationId, sortRule)
                }

                override fun onLinkClick(obj: Any?) {
                    // The safe cast turns any non-CommonUrlBean into null before it reaches
                    // openCommonUrl.
                    SdkUtil.onBtnClickListener.openCommonUrl((obj as? CommonUrlBean))
                }
            })
    }

    /**
     * 创建无明细的数据bean
     */
    private fun addNoSpecifItem(index: Int, children: Children): NaviRvBean {
        return NaviRvBean().apply {
            id = children.id
            titleName = children.name
            position = index
            // Depth is capped at 3: a source depth of 5 becomes 3, and any value up to 3 passes
            // unchanged.
            depth = if (children.depth <= 3) children.depth else 3
            url = children.url

            // Recurses into non-leaf nodes and numbers each level from zero, so the result mirrors
            // the source tree. The !! throws if NaviRvBean has no children list.
            if (!children.isLeaf) {
                children.children.forEachIndexed { idx, c ->
                    this.children!!.add(addNoSpecifItem(idx, c))
                }
            }
        }
    }

    /**
     * 创建有明细的 FilterItemBean
     */
    private fun addSpecifItem(index: Int, children: HasSpecifiChildren): FilterItemBean {
        return FilterItemBean().apply {
            titleName = children.specifi_name
            subTitleName = children.specifi_desc
            specifi_id = children.specifi_id
            // Each Child becomes a LabelBean through addLabelItem, which recurses into deeper
            // levels.
            if (children.child.isNotEmpty()) {
                children.child.forEachIndexed { idx, it ->
                    this.childrenFilter.add(
                        addLabelItem(idx, it)
                    )
                }
            }
        }
    }

    /**
     * When a child has its own children, the label gets exactly one nested FilterItemBean in
     * childrenLabel that holds their labels. Each deeper level is therefore wrapped as label, then
     * group, then labels.
     */
    private fun addLabelItem(index: Int, child: Child): LabelBean {
        return LabelBean().apply {
            specifi_id = child.specifi_id
            id = child.id
            level = child.level
            labelName = child.name
            // The label's open state starts from the source click_status.
            isOpen.set(child.click_status)
            // Position is the index within the parent's child list and restarts at zero on each
            // level.
            position = index
            if (child.child.isNotEmpty()) {
                childrenLabel.add(
                    FilterItemBean().apply {
                        id = child.id
                        level = child.level
                        titleName = child.name
                        child.child.forEachIndexed { idx, it ->
                            childrenFilter.add(
                                addLabelItem(idx, it)
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * 跳转搜索页面
     */
    private fun goToSearch(searchBean: Any?) {
        // Only a SearchBean starts SearchActivity, with the bean as an extra; after that, code -4
        // is reported. Any other value does nothing.
        if (searchBean is SearchBean) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(SearchExtras.getSearchBeanExtra(), searchBean)
            context.startActivity(intent)
            SdkUtil.onBtnClickListener.onImagesSelected(-4, "", arrayListOf())
        }
    }

    /**
     * For each logo, in order, copies the link fields out of its url, and also passes the url
     * object itself, the image and the name.
     */
    private fun getTopViewArray(searchLogos: List<SearchLogoBean>): MutableList<FilterTopViewDataBean> {
        val theList = mutableListOf<FilterTopViewDataBean>()
        searchLogos.forEachIndexed { index, it ->
            theList.add(
                FilterTopViewDataBean(
                    it.url.internal_link,
                    it.url.link_type,
                    it.url.jump_type,
                    it.url.link_content,
                    it.url,
                    it.img,
                    it.name
                )
            )
        }
        return theList
    }

    /**
     * 创建【带有明细】的头部（FilterView）
     */
    private fun createFilter(globalNav: GlobalNav): FilterView.Builder {

        NaviFilterCache.reset()

        // The same list instance goes to the builder and to FilterListener.
        val list = getSpecifData(globalNav)

        // The search box is shown only when topDisplay is 1, and the raw value is passed on as
        // well. The stationId stored by addView becomes the builder's settingID.
        return FilterView.Builder()
            .setFilterData(list)
            .setShowSearch(globalNav.topSearch.topDisplay == 1)
            .setTopDisplay(globalNav.topSearch.topDisplay)
            .setDefaultTitle(globalNav.defaultHasSpecifiChildren.path)
            .setSettingID(stationId)
            .setTopViewArray(getTopViewArray(globalNav.topSearch.searchLogo))
            .apply {
                // Inside apply, this is the builder, so the listener holds the same builder it is
                // attached to and reads settingID from it when a filter is confirmed.
                setOnFilterClick(FilterListener(this, this@NavigationHelper, list, globalNav))
            }
    }

    /**
     * Holds the helper so it can reach goToSearch and shopId, and holds nav for the search target.
     */
    private class FilterListener(
        private val builder: FilterView.Builder,
        private val helper: NavigationHelper,
        private val list: List<FilterItemBean>,
        private val nav: GlobalNav
    ) : FilterView.OnFilterClick {

        override fun onTitleClick() {
            SdkUtil.onBtnClickListener.onImagesSelected(-3, "", arrayListOf())
        }

        override fun onSearchClick() {
            // topSearch is passed as Any, so the search page opens only if it is a SearchBean.
            helper.goToSearch(nav.topSearch)
        }

        /**
         * Walks the selected labels in map order. It builds a JSON array of id, specifi_id and
         * level objects plus a comma-joined id string; the map keys are not used.
         */
        override fun onFilterConfirmed(title: String, checkLabelMap: MutableMap<Int, LabelBean>) {
            var customParameter = ""
            var additionalData = ""
            val data = JSONArray()
            checkLabelMap.forEach { (key, value) ->
                val label = JSONObject()
                label.put("id", value.id)
                customParameter += value.id.toString() + ","
                label.put("specifi_id", value.specifi_id)
                label.put("level", value.level)
                data.put(label)
            }

            // Removes the trailing comma, so ids 5 and 9 give "5,9" and an empty map gives an
            // empty string.
            customParameter = customParameter.removeSuffix(",")

            // Sends the JSON, the builder's settingID as text, the id string, shopId and the
            // confirmed title.
            SdkUtil.onBtnClickListener.shareContent(
                data.toString(),
                builder.settingID.toString(),
                customParameter,
                helper.shopId,
                title
            )

            //设置小标题
            additionalData = title


            val titleList = mutableListOf<String>()
            // Splits the title on dashes, so "Math-Grade 3" gives ["Math", "Grade 3"]. A title
            // without dashes gives one entry, so index 0 always exists.
            additionalData.split("-").forEachIndexed { index, s ->
                titleList.add(s)
            }

            // Reports the pieces with code 4, and the first piece then becomes the page name.
            SdkUtil.onBtnClickListener.onImagesSelected(4, "", ArrayList(titleList))

            // 设置标题
            SdkUtil.getHomeSdkFragment().pageName = titleList?.get(0)
        }

        /**
         * Uses the first restored path element as the page name; a null path sets it to null.
         */
        override fun onPathRestored(path: MutableList<String>?) {
            // 设置标题
            SdkUtil.getHomeSdkFragment().pageName = path?.get(0)
        }

        override fun onResult(data: Any?) {
            // The safe cast passes null to openCommonUrl when data is not a CommonUrlBean.
            SdkUtil.onBtnClickListener.openCommonUrl((data as? CommonUrlBean))
        }

    }

    /**
     * Gson fills the bean from viewJson. The ids are stored before any view is built, so the
     * listeners created below read them.
     */
    override fun addView(single: Scheduler) {
        val dataBean = gson.fromJson(viewJson, RNavigationDataBean::class.java)

        stationId = dataBean.station_id
        shopId = dataBean.shop_id

        // Writes defaultHasSpecifiChildren.exam_id through AppPrefs, keyed by the station id. It
        // runs before the branch, so it happens for both header types.
        AppPrefs.instance.putValue(
            dataBean.station_id.toString(),
            dataBean.globalNav.defaultHasSpecifiChildren.exam_id, "sp_base"
        )

        // The builder lambda and the add callback go to parseAndAddView with the scheduler. The
        // default URL is opened as soon as that call returns, independent of when the add callback
        // runs.
        if (dataBean.globalNav.hasSpecifi) {
            // 有明细 -> 筛选视图
            parseAndAddView(single, context, { createFilter(dataBean.globalNav) }, {
                filterView = it.build(context) as FilterView
                parentView.addView(filterView)
            })
            SdkUtil.onBtnClickListener.openCommonUrl(dataBean.globalNav.defaultHasSpecifiChildren.url)
        } else {
            // 无明细 -> 导航栏视图
            parseAndAddView(
                single, context, { createNavigation(dataBean.globalNav) },
                {
                    navigationView = it.createView(context) as NavigationView
                    parentView.addView(navigationView)
                }
            )
            SdkUtil.onBtnClickListener.openCommonUrl(dataBean.globalNav.defaultChildren.url)
        }
    }

    /**
     * VIEW 渲染更新
     */
    fun updateView(
        hasSpecifi: Int,
        defaultChildren: DefaultChildren?,
        hasSpecifiChildren: DefaultHasSpecifiChildren?
    ) {
        // 1 refreshes the filter header and 2 the navigation header; any other value, or a null
        // bean, does nothing. The URL is still opened when the matching view is null.
        when (hasSpecifi) {
            1 -> {
                hasSpecifiChildren?.also {
                    filterView?.updateDefaultTitle(it.path)
                    SdkUtil.onBtnClickListener.openCommonUrl(it.url)
                }
            }
            2 -> {
                defaultChildren?.also {
                    navigationView?.updateDefaultTitle(it.id, it.title, it.subTitle)
                    SdkUtil.onBtnClickListener.openCommonUrl(it.url)
                }
            }
        }
    }

}
