/*
 * Builds an optional second row of tabs inside a view stub and tracks which tab is selected.
 * addSecondRowNew inflates the stub only when the config has items and does not switch the row
 * off. It wires a selection listener that records the chosen tab and calls loadNewData on every
 * selection after the first. It also registers a message key so a list of ItemTab sent back from
 * ChooseOptionActivity replaces the tabs. fullAddSecoundRowParem then copies the selection into
 * outgoing JSON; the private helpers use the lateinit binding, so they need addSecondRowNew to
 * have run.
 */
package com.dalrotia.cp_product.helper

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.LifecycleOwner
import com.dalrotia.cp_product.R
import com.dalrotia.cp_product.data.ItemTab
import unnamed.ProductsViewConfig
import com.dalrotia.cp_product.databinding.ItemSecondRowNewBinding
import com.dalrotia.cp_product.view.ChooseOptionActivity
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SecondRowNew(var mConfig: ProductsViewConfig, val viewStubProxy: ViewStubProxy, var context: Context, val loadNewData: () -> Unit) {
    //第二个tab
    private var selectedTab: ItemTab? = null
    /**
     * Each instance gets its own key. The same string is passed to ChooseOptionActivity and
     * registered with CommunicationHelper, so replies reach only this row.
     */
    private val messageKey: String by lazy { hashCode().toString() }//fragment内用于通信的消息key
    private val secondRowNewTabSelect: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            /**
             * The first selection event is fired by flushTab during setup, when the first tab
             * added to an empty TabLayout is selected, so it must not trigger a reload.
             */
            var first=true
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // The position indexes config items, which stay aligned because every rebuild adds
                // tabs from that same list in order.
                selectedTab = mConfig.secondRowNew?.items?.get(position)
                if(first){
                    first=false
                }else{
                    loadNewData()
                }
            }
        }
    }
    private lateinit var secondRowNewBind: ItemSecondRowNewBinding//通过include探测器inflate产生的view结构binding

    /**
     * 是否有tab数据
     */
    companion object {
        fun hasTabData(mConfig: ProductsViewConfig): Boolean {
            // A null isShowSecondRowNew counts as false here.
            if (true == mConfig.isShowSecondRowNew && mConfig.secondRowNew?.items?.isNotEmpty() == true) {
                return true
            } else {
                return false
            }
        }

    }


    fun addSecondRowNew(config: ProductsViewConfig) {
        // Only an explicit false stops here; a null flag falls through to the items check.
        if (false == config.isShowSecondRowNew) return
        if (config.secondRowNew?.items?.isNotEmpty() != true) return
        viewStubProxy.viewStub?.visibility = View.VISIBLE
        // The binding can only be read after the stub has been made visible and inflated.
        secondRowNewBind = viewStubProxy.binding as ItemSecondRowNewBinding
        secondRowNewBind.moreView.setOnClickListener {
            ChooseOptionActivity.start(context, messageKey, mConfig.phone, mConfig.viewIdCopy,
                    mConfig.secondRowNew?.id ?: 0, mConfig.userId,
                    arrayListOf<Int>().apply {
                        // The ids of the current tabs are sent, or an empty list when there are no
                        // items.
                        addAll(mConfig.secondRowNew?.items?.map { it.id } ?: listOf())
                    }
            )
        }
        secondRowNewBind.tabLayoutExam.addOnTabSelectedListener(secondRowNewTabSelect)
        config.secondRowNew?.items?.let { tabs ->
            selectedTab = tabs[0]
            flushTab(tabs)//刷新顶部exam类型tab
        }
        // The context must be a LifecycleOwner or this cast throws. Messages that are not lists
        // are ignored, and list elements that are not ItemTab are dropped.
        CommunicationHelper.register(messageKey, context as LifecycleOwner) {
            if(it is List<*>){val temp= mutableListOf<ItemTab>()
              it.forEach { if(it is ItemTab)temp.add(it) }
                setTabs(temp)
            }
        }
        secondRowNewBind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {}
            override fun onViewDetachedFromWindow(v: View?) {
                // The key is released when the row leaves the window.
                CommunicationHelper.unregister(messageKey)
            }
        })
    }

    @Throws(JSONException::class)
    fun fullAddSecoundRowParem(jsonObject: JSONObject): JSONObject {
        // With no row config, or with no selected tab, the object is returned unchanged.
        if (mConfig.secondRowNew == null) return jsonObject
        selectedTab?.let {
            val jsonArray = JSONArray()
            val itemObject = JSONObject()
            itemObject.put("id", mConfig.secondRowNew!!.id)
            itemObject.put("specifi_name", mConfig.secondRowNew!!.specifiName)
            // This puts the selected tab's ids, not the row id.
            itemObject.put("items", it.ids)

            jsonArray.put(itemObject)

            jsonObject.put("second_row_new", jsonArray)
        }
        return jsonObject
    }

    //region tab相关
    /**
     * 全做exam类型切换
     */
    private fun setTabs(tabs: List<ItemTab>) {
        mConfig.secondRowNew?.apply {
            // The items list is mutated in place, so mConfig reflects the new tabs; this throws if
            // items is null.
            this.items!!.clear()
            this.items!!.addAll(tabs)
            flushTabViewAndSelectPrePositon(this.items!!)
        }
    }

    /**
     * 刷新顶部exam类型tab
     */
    private fun flushTab(tabs: List<ItemTab>) {
        secondRowNewBind.tabLayoutExam.removeAllTabs()
        for (tabBean in tabs) {
            secondRowNewBind.tabLayoutExam.addTab(newCustomTab(tabBean.name))
        }
    }

    /**
     * 刷新顶部exam类型tab，并选择上一次选中的tab
     */
    private fun flushTabViewAndSelectPrePositon(tabs: List<ItemTab>) {
        val preTab = secondRowNewBind.tabLayoutExam
        var selectPo = 0
        //region 获取更新数据和上一次选中的数据相同对应的位置
        selectedTab?.apply {
            // For example, if the previous id is 7 and the new ids are [3,7,9], selectPo becomes
            // 1. An id that is not found falls back to 0.
            val findPo = tabs.indexOfFirst { this.id == it.id }
            if (findPo >= 0) {
                selectPo = findPo
            }
        }
        //endregion
        preTab.removeAllTabs()
        tabs.forEach { tabBean ->
            preTab.addTab(newCustomTab(tabBean.name), false)
        }
        preTab.getTabAt(selectPo)?.let {
            it.select()
        }
    }

    /**
     * 创建自定义的tab
     */
    private fun newCustomTab(name: String): TabLayout.Tab {
        val textView = object : AppCompatTextView(context) {
            // Bold follows selection state, while the text colour comes from the selector state
            // list.
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                if (selected) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                } else {
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }
        }

        textView.run {
            setLines(1)
            textSize = 15f
            setTextColor(ContextCompat.getColorStateList(textView.context, R.color.selector_tab))
            text = name
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        //创建tab
        val tab = secondRowNewBind.tabLayoutExam.newTab()
        tab.customView = textView

        return tab
    }
    //endregion
}
