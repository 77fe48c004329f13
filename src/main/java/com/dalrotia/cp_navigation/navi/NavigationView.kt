/*
 * Shows a horizontal row of categories, a title, and a hidden list below the row that opens for a
 * category with children. A tap on a leaf category, or on an entry of the opened list, closes the
 * list, sets the title and reports it. A tap on a category with children selects it and opens its
 * list, and a second tap on the same category closes it. The open state lives in the top adapter's
 * isOpenArrow and selectedPosition, which both the row clicks and the title click read.
 */
package com.dalrotia.cp_navigation.navi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_navigation.databinding.LayoutNavigationBinding
import com.dalrotia.cp_navigation.filter.bean.FilterTopViewDataBean
import unnamed.ClickHandler
import unnamed.NaviItemHelper
import unnamed.NaviRvBean

/**
 * Navigation bar without filter details: a row of categories (a category with children opens its
 * list below the row), the current title, and the search box and icon links at the top.
 */
class NavigationView(context: Context, private val builder: Builder) : LinearLayout(context), ClickHandler {

    private val binding = LayoutNavigationBinding.inflate(LayoutInflater.from(context), this, true)
    private val childList = RecyclerView(context)
    private lateinit var topAdapter: NaviTopRvAdapter

    init {
        orientation = VERTICAL
        binding.clickHandler = this
        topAdapter = NaviTopRvAdapter(binding.topNaviRecyclerView, object : NaviTopRvAdapter.OnItemClick {
            override fun onItemClick(item: NaviRvBean) {
                val children = item.children
                // Three cases, for example with position 2 holding children: the first tap selects
                // 2 and opens its list, a second tap on 2 while it is open closes it, and a tap on
                // position 3 moves the selection there and replaces the list.
                if (children.isNullOrEmpty()) {
                    closeChildren()
                    choose(item)
                } else if (topAdapter.isOpenArrow && topAdapter.selectedPosition == item.position) {
                    closeChildren()
                } else {
                    // A missing position falls back to 0.
                    topAdapter.selectedPosition = item.position ?: 0
                    openChildren(children)
                }
            }
        })
        binding.topNaviRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.topNaviRecyclerView.adapter = topAdapter
        topAdapter.setDefaultConfig(builder.defaultID, builder.defaultTitle, builder.defaultSubTitle)
        topAdapter.setData(builder.topRvAdapterData)
        // The title and subtitle are joined with nothing between them.
        binding.titleView.text = builder.defaultTitle + builder.defaultSubTitle
        // The child list is created in code and stays hidden until a category with children is
        // opened.
        binding.contentLayout.addView(childList, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        childList.visibility = View.GONE
        addTopViews()
    }

    private fun addTopViews() {
        val topLayout = binding.naviTopViewLayout
        // Only topDisplay 1 adds the search entry, which takes the leftover width, while the links
        // below are added whatever topDisplay is.
        if (builder.topDisplay == 1) {
            topLayout.addView(TextView(context).apply {
                text = builder.hideText
                setOnClickListener { builder.itemClick?.onSearchClick(builder.toSearch) }
            }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        for (bean: FilterTopViewDataBean in builder.topViewArray) {
            topLayout.addView(TextView(context).apply {
                text = bean.name
                setOnClickListener { builder.itemClick?.onLinkClick(bean.url) }
            })
        }
        topLayout.visibility = if (topLayout.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun openChildren(children: List<NaviRvBean>) {
        // A new adapter is built on each open, and picking an entry closes the list before
        // choosing, as a leaf tap does.
        childList.adapter = NaviItemHelper().getView(context, childList, children, object : NaviItemRvAdapter.OnItemClickLis {
            override fun onItemClick(bean: NaviRvBean) {
                closeChildren()
                choose(bean)
            }
        })
        childList.visibility = View.VISIBLE
        topAdapter.isOpenArrow = true
        // The whole row is redrawn so the arrow and the selection show the new state.
        topAdapter.notifyDataSetChanged()
    }

    private fun closeChildren() {
        childList.visibility = View.GONE
        topAdapter.isOpenArrow = false
        topAdapter.notifyDataSetChanged()
    }

    private fun choose(bean: NaviRvBean) {
        val title = bean.titleName ?: ""
        binding.titleView.text = title
        builder.itemClick?.onTitleChanged(title)
        // onTitleChanged is always called, but onCategoryClick only when the category has a url,
        // with position 0 when it has none.
        bean.url?.let { builder.itemClick?.onCategoryClick(it, bean.position ?: 0) }
    }

    /** Shows the category with this id as chosen, with its title and subtitle. */
    fun updateDefaultTitle(id: Int, title: String, subTitle: String) {
        val data = topAdapter.data
        // Categories are matched by id, so selectedPosition becomes the index in data rather than
        // the item's position field.
        val index = data.indexOfFirst { it.id == id }
        if (index >= 0) {
            data[index].titleName = title
            data[index].subTitleName = subTitle
            topAdapter.selectedPosition = index
        }
        // An unknown id still changes the shown title but keeps the old selection. Example:
        // ("Math", "Algebra") shows "Math-Algebra", and an empty subtitle shows just "Math".
        binding.titleView.text = if (subTitle.isEmpty()) title else "$title-$subTitle"
        topAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // A title tap only closes an open list, and other clicks do nothing.
        if (v === binding.titleView && topAdapter.isOpenArrow) closeChildren()
    }

    override fun onClickByAny(v: View?, any: Any) {}

    interface OnItemClick {
        fun onCategoryClick(url: Any, i: Int)
        fun onSearchClick(searchBean: Any?)
        fun onTitleChanged(title: String?)
        fun onSortChanged(sortRule: String)
        fun onLinkClick(obj: Any?)
    }

    class Builder {
        var topRvAdapterData: List<NaviRvBean> = listOf()
        var defaultID = -1
        var defaultTitle = ""
        var defaultSubTitle = ""
        var allowSort = false
        var topViewArray: List<FilterTopViewDataBean> = listOf()
        var topDisplay = 0
        var hideText = ""
        var toSearch: Any? = null
        var itemClick: OnItemClick? = null

        fun setTopRvAdapterData(data: List<NaviRvBean>) = apply { topRvAdapterData = data }
        fun setDefaultID(id: Int) = apply { defaultID = id }
        fun setDefaultTitle(title: String) = apply { defaultTitle = title }
        fun setDefaultSubTitle(subTitle: String) = apply { defaultSubTitle = subTitle }
        fun setAllowSort(allow: Boolean) = apply { allowSort = allow }
        fun setTopViewArray(array: List<FilterTopViewDataBean>) = apply { topViewArray = array }
        fun setTopDisplay(display: Int) = apply { topDisplay = display }
        fun setHideText(text: String) = apply { hideText = text }
        fun setToSearch(search: Any?) = apply { toSearch = search }
        fun setItemClick(click: OnItemClick) = apply { itemClick = click }

        fun createView(context: Context) = NavigationView(context, this)
    }
}
