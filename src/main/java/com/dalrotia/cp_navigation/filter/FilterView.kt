/*
 * Shows the filter path as a title and opens a dialog, on a title tap or through the bound click
 * handler, where labels are picked per group. When the dialog returns, the picked labels are
 * ordered by their groups' place in filterData, joined with "-" into the new title, and reported
 * with the map. The dialog's show and dismiss events flip the arrow state held in the shared
 * FilterConfig. The view keeps its Builder and reads its fields at each event, while the dialog
 * gets a copy of filterData once, in init.
 */
package com.dalrotia.cp_navigation.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrotia.cp_navigation.databinding.FilterLayoutFilterviewBinding
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean
import com.dalrotia.cp_navigation.filter.bean.FilterTopViewDataBean
import com.dalrotia.cp_navigation.filter.bean.LabelBean
import com.lxj.xpopup.XPopup
import unnamed.ClickHandler
import unnamed.FilterConfig

/**
 * Navigation bar with filter details: shows the chosen path ("A-B") and opens FilterDialog, where
 * one label is chosen in every group; the confirmed labels become the new path.
 */
class FilterView(context: Context, private val builder: Builder) : LinearLayout(context), ClickHandler {

    private val binding = FilterLayoutFilterviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val config = FilterConfig()

    private val dialog = FilterDialog(context, object : FilterDialog.OnFilterDialogResult {
        override fun onResult(map: Map<Int, LabelBean>) {
            // Entries are ordered by where their group's specifi_id sits in filterData, and a key
            // with no matching group gets -1 and sorts first. Example: groups with ids 7 then 3
            // and a map {3=B, 7=A} give A then B, so the title reads "A-B".
            val checked = map.entries.sortedBy { e -> builder.filterData.indexOfFirst { it.specifi_id == e.key } }.associate { it.key to it.value }
            val title = checked.values.joinToString("-") { it.labelName }
            config.name.set(title)
            // A fresh LinkedHashMap keeps that order and lets the listener change its map without
            // touching checked.
            builder.onFilterClick?.onFilterConfirmed(title, LinkedHashMap(checked))
        }

        override fun onDismiss() {
            config.arrowIsOpen.set(false)
        }

        override fun onShow() {
            config.arrowIsOpen.set(true)
        }
    })

    init {
        orientation = VERTICAL
        binding.config = config
        binding.presenter = this
        binding.titleText.setOnClickListener {
            builder.onFilterClick?.onTitleClick()
            openDialog()
        }
        dialog.setData(builder.filterData.toMutableList(), builder.settingID)
        // Anchors the popup to the filter item layout, so the dialog opens from that view.
        XPopup.Builder(context).atView(binding.filterItemLayout).asCustom(dialog)
        // This runs during construction, so onPathRestored fires before build returns and the
        // callback must already be set on the builder.
        updateDefaultTitle(builder.defaultTitle)
        addTopViews()
    }

    private fun addTopViews() {
        val topLayout = binding.filterTopViewLayout
        if (builder.showSearch) {
            topLayout.addView(TextView(context).apply {
                text = "搜索"
                setOnClickListener { builder.onFilterClick?.onSearchClick() }
            }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        for (bean: FilterTopViewDataBean in builder.topViewArray) {
            topLayout.addView(TextView(context).apply {
                text = bean.name
                setOnClickListener { builder.onFilterClick?.onResult(bean.url) }
            })
        }
        // The row is hidden unless topDisplay is 1 and at least one view was added, so with
        // topDisplay 0 even the links stay hidden.
        topLayout.visibility = if (builder.topDisplay == 1 && topLayout.childCount > 0) View.VISIBLE else View.GONE
    }

    private fun openDialog() {
        dialog.showDialog()
    }

    /** Shows the path ("A-B") as the chosen labels and reports its parts. */
    fun updateDefaultTitle(path: String) {
        config.name.set(path)
        // A label name that holds "-" splits into extra parts, and an empty path gives a single
        // empty part.
        builder.onFilterClick?.onPathRestored(path.split("-").toMutableList())
    }

    override fun onClick(v: View?) {
        openDialog()
    }

    override fun onClickByAny(v: View?, any: Any) {}

    interface OnFilterClick {
        fun onTitleClick()
        fun onSearchClick()
        fun onFilterConfirmed(title: String, checkLabelMap: MutableMap<Int, LabelBean>)
        fun onPathRestored(path: MutableList<String>?)
        fun onResult(data: Any?)
    }

    class Builder {
        var filterData: List<FilterItemBean> = listOf()
        var showSearch = false
        var topDisplay = 0
        var defaultTitle = ""
        var settingID = 0
        var topViewArray: List<FilterTopViewDataBean> = listOf()
        var onFilterClick: OnFilterClick? = null

        fun setFilterData(data: List<FilterItemBean>) = apply { filterData = data }
        fun setShowSearch(show: Boolean) = apply { showSearch = show }
        fun setTopDisplay(display: Int) = apply { topDisplay = display }
        fun setDefaultTitle(title: String) = apply { defaultTitle = title }
        fun setSettingID(id: Int) = apply { settingID = id }
        fun setTopViewArray(array: List<FilterTopViewDataBean>) = apply { topViewArray = array }
        fun setOnFilterClick(click: OnFilterClick) = apply { onFilterClick = click }

        fun build(context: Context) = FilterView(context, this)
    }
}
