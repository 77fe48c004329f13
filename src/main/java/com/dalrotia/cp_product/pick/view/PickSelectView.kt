/*
 * A custom RelativeLayout that shows a cascading picker of up to four columns, each a RecyclerView
 * with its own observable list and adapter. A click on any row goes to PickSelectHelper.select,
 * and switchShow is registered as that helper's select listener. switchShow shows the next column,
 * hides the deeper ones, and fills the next list from the item's cached children or from the
 * loadChildData hook. Column visibility flows through the PickEaxmViewData bound to the layout.
 * Callers fill the first column with bindFirstLevelData, and columns two to four get their layout
 * manager and adapter only on their first load.
 */
package com.dalrotia.cp_product.pick.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_product.R
import com.dalrotia.cp_product.data.viewdata.PickEaxmViewData
import com.dalrotia.cp_product.databinding.PickSelectLayoutBinding
import com.dalrotia.cp_product.pick.PickSelectHelper
import unnamed.PickItemData
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import com.pelvavex.base.lib.adapter.SingleTypeAdapter

class PickSelectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), ItemClickPresenter<PickItemData> {

    private lateinit var mBinding: PickSelectLayoutBinding
    /**
     * Hook for items whose children are not loaded yet. It must eventually call the supplied
     * callback with the children, or that column stays empty. When it is null, getNextLevelData
     * passes an empty list instead.
     */
    var loadChildData: ((categoryData: PickItemData, callback: (List<PickItemData>) -> Unit) -> Unit)? =
        null
    private lateinit var mContext: Context
    private val pickEaxmViewData = PickEaxmViewData()
    /**
     * init registers switchShow only on the first instance, so assigning a new helper here later
     * leaves clicks without a listener on this view.
     */
    var categorySelectHelper = PickSelectHelper()
    /**
     * Each list is the data of the matching adapter. Lists two to four are cleared before each
     * load, so rows from a previously chosen parent do not linger.
     */
    private val level1List: ObservableArrayList<PickItemData> = ObservableArrayList()
    private val level2List: ObservableArrayList<PickItemData> = ObservableArrayList()
    private val level3List: ObservableArrayList<PickItemData> = ObservableArrayList()
    private val level4List: ObservableArrayList<PickItemData> = ObservableArrayList()

    //适配器
    private val adapterLevel1: SingleTypeAdapter<PickItemData> by lazy {
        // The first column uses item_picker, and the deeper columns share item_picker_other.
        SingleTypeAdapter<PickItemData>(
            mContext,
            R.layout.item_picker,
            level1List
        ).apply { setItemPresenter(this@PickSelectView) }
    }
    private val adapterLevel2: SingleTypeAdapter<PickItemData> by lazy {
        SingleTypeAdapter<PickItemData>(
            mContext,
            R.layout.item_picker_other,
            level2List
        ).apply { setItemPresenter(this@PickSelectView) }
    }
    private val adapterLevel3: SingleTypeAdapter<PickItemData> by lazy {
        SingleTypeAdapter<PickItemData>(
            mContext,
            R.layout.item_picker_other,
            level3List
        ).apply { setItemPresenter(this@PickSelectView) }
    }
    private val adapterLevel4: SingleTypeAdapter<PickItemData> by lazy {
        SingleTypeAdapter<PickItemData>(
            mContext,
            R.layout.item_picker_other,
            level4List
        ).apply { setItemPresenter(this@PickSelectView) }
    }


    init {
        // This must come before initView, because initView reads adapterLevel1, whose builder
        // reads the lateinit mContext.
        mContext = context
        initView()
        categorySelectHelper.setOnSelectListener(::switchShow)

    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflated layout is attached to this view, and the generic binding is cast to the
        // layout's own binding class.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.pick_select_layout,
            this,
            true
        ) as PickSelectLayoutBinding
        // The level1 to level4 visibility fields in this object decide which columns are shown.
        mBinding.setViewData(pickEaxmViewData)
        mBinding.recyclerView1.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = adapterLevel1
        }
    }


    /**
     * This replaces the first column's rows. It does not touch deeper columns or the helper's
     * selection.
     */
    fun bindFirstLevelData(list: List<PickItemData>) {
        level1List.clear()
        level1List.addAll(list)
    }

    /**
     * Only depth 1 is handled: it shows just the first column at full width. Any other depth
     * changes nothing.
     */
    fun flushLayoutByDepth(depth: Int) {
        if (depth == 1) {
            pickEaxmViewData.level2.set(GONE)
            pickEaxmViewData.level3.set(GONE)
            pickEaxmViewData.level4.set(GONE)
            pickEaxmViewData.level1.set(VISIBLE)
            mBinding.recyclerView1.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the same params back makes the view request a new layout, so the width
            // change takes effect.
            mBinding.recyclerView1.layoutParams = mBinding.recyclerView1.layoutParams
        }
    }


    /**
     * Routes by the item's level. Both branches currently end in categorySelectHelper.select.
     */
    override fun onItemClick(view: View?, item: PickItemData) {
        if (item.level == PickItemData.LEVEL_1) {
            onFirstLevel(view, item)
        } else {
            onOtherLevel(view, item)
        }
    }


    //第一级独特处理
    private fun onFirstLevel(view: View?, item: PickItemData) {
        categorySelectHelper.select(item)
    }

    //其他级别的独特处理
    private fun onOtherLevel(view: View?, item: PickItemData) {
        categorySelectHelper.select(item)
    }


    /**
     * 重置
     */
    fun reset() {
        pickEaxmViewData.level2.set(GONE)
        pickEaxmViewData.level3.set(GONE)
        pickEaxmViewData.level4.set(GONE)
    }

    /**
     * Cached children win, and a null cached list becomes empty. If the hook is set, its invoke
     * returns Unit, so the elvis branch runs only when the hook is null.
     */
    private fun getNextLevelData(item: PickItemData, callback: (List<PickItemData>) -> Unit) {
        if (item.haveLoadListChild()) {
            callback(item.getChildList() ?: ArrayList())
        } else {
            loadChildData?.invoke(item, callback) ?: callback(ArrayList())
        }
    }




    @SuppressLint("UseCompatLoadingForDrawables")
    private fun switchShow(item: PickItemData) {
        if (item.level == PickItemData.LEVEL_1) {
            if (item.haveChild) {
                pickEaxmViewData.level2.set(VISIBLE)
                pickEaxmViewData.level3.set(GONE)
                pickEaxmViewData.level4.set(GONE)
                level2List.clear()
                if (!item.haveChild) return
                getNextLevelData(item) { list ->
                    level2List.clear()
                    level2List.addAll(list)
                    mBinding.recyclerView2.let {
                        // The layout manager, divider and adapter are set only on the first load,
                        // so needDivider(2) is checked once for the view's lifetime.
                        if (it.adapter == null) {
                            mBinding.recyclerView2.apply {
                                layoutManager = LinearLayoutManager(mContext)

                                if (categorySelectHelper.needDivider(2)) addDevider(this)

                                adapter = adapterLevel2
                            }
                        }
                    }
                }
            } else {
                // A level-1 leaf hides all deeper columns.
                pickEaxmViewData.level2.set(GONE)
                pickEaxmViewData.level3.set(GONE)
                pickEaxmViewData.level4.set(GONE)
            }
        } else if (item.level == PickItemData.LEVEL_2) {

            if (item.haveChild) {
                // Choosing a level-2 item shows column three and hides column four, even if column
                // four showed children of a sibling.
                pickEaxmViewData.level3.set(VISIBLE)
                pickEaxmViewData.level4.set(GONE)
                level3List.clear()

                getNextLevelData(item) { list ->
                    level3List.clear()
                    level3List.addAll(list)

                    mBinding.recyclerView3.let {
                        if (it.adapter == null) {
                            mBinding.recyclerView3.apply {
                                layoutManager = LinearLayoutManager(mContext)
                                if (categorySelectHelper.needDivider(3)) addDevider(this)
                                adapter = adapterLevel3
                            }
                        }
                    }
                }

            } else {
                pickEaxmViewData.level3.set(GONE)
                pickEaxmViewData.level4.set(GONE)
            }

        } else if (item.level == PickItemData.LEVEL_3) {

            if (item.haveChild) {
                // Column three has no deeper column to hide, so only column four is shown.
                pickEaxmViewData.level4.set(VISIBLE)
                level4List.clear()
                getNextLevelData(item) { list ->
                    level4List.clear()
                    level4List.addAll(list)

                    mBinding.recyclerView4.let {
                        if (it.adapter == null) {
                            mBinding.recyclerView4.apply {
                                layoutManager = LinearLayoutManager(mContext)
                                adapter = adapterLevel4
                            }
                        }
                    }

                    // Unlike columns two and three, the divider here is rechecked on every load.
                    // For example, a one-row result removes the decoration at index 0, and a
                    // three-row result adds one. The count check keeps dividers from stacking.
                    if (categorySelectHelper.needDivider(4) && level4List.size > 1) {
                        if (mBinding.recyclerView4.itemDecorationCount <= 0) {
                            addDevider(mBinding.recyclerView4)
                        }
                    } else {
                        if (mBinding.recyclerView4.itemDecorationCount > 0) {
                            mBinding.recyclerView4.removeItemDecorationAt(0)
                        }
                    }
                }
            } else {
                pickEaxmViewData.level4.set(GONE)
            }

        }
    }


    /**
     * The drawable must be a shape drawable, or the GradientDrawable cast throws. A vertical
     * DividerItemDecoration takes the line thickness from the intrinsic height, so setSize with
     * height 1 gives a one-pixel line.
     */
    private fun addDevider(view: RecyclerView) {
        val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(
            (view.context.resources.getDrawable(R.drawable.shap_divide_line) as GradientDrawable).apply {
                setSize(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                )
            })
        view.addItemDecoration(decoration)
    }

}
