/*
 * Shows a category picker of up to four side-by-side RecyclerViews, each backed by an
 * ObservableArrayList and a lazily built adapter that reports clicks back to this view. Clicks go
 * to CategorySelectHelper, which calls switchShow through onClickCantAddItem; switchShow fills the
 * next level's list and updates the visibility flags held in PickExamViewData, which the layout
 * reads through its bound viewModel. Callers supply the top level with bindFirstLevelData, and
 * hostContext must be set before any adapter is first touched.
 */
package com.dalrotia.cp_product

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
import com.dalrotia.cp_product.databinding.PickExamLayoutBinding
import com.dalrotia.cp_product.helper.CategorySelectHelper
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import unnamed.CategoryData
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import unnamed.PickExamViewData

/**
 * 选择考试类别的view
 */
class PickExamView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attributeSet, defStyleAttr), ItemClickPresenter<CategoryData> {

    /**
     * Assigned in initView; any use before the constructor's init block finishes would throw.
     */
    private lateinit var binding: PickExamLayoutBinding

    /**
     * Read by every lazy adapter, so the init block assigns it before initView forces
     * adapterLevel1 to be built.
     */
    private lateinit var hostContext: Context

    /**
     * The layout's viewModel, holding one visibility field per level.
     */
    private val levelVisibility = PickExamViewData()

    /**
     * Public and reassignable, but the switchShow callback is attached in init only to the
     * instance created here.
     */
    var categorySelectHelper = CategorySelectHelper()

    //第一个recycleview的数据
    private val level1List = ObservableArrayList<CategoryData>()

    //第二个recycleview的数据
    private val level2List = ObservableArrayList<CategoryData>()

    //第三个recycleview的数据
    private val level3List = ObservableArrayList<CategoryData>()

    /**
     * Data for the fourth RecyclerView, filled only when a level-three item that cannot be added
     * is chosen.
     */
    private val level4List = ObservableArrayList<CategoryData>()

    /**
     * Level one uses item_exam while the deeper levels share item_exam_other; each adapter sends
     * item clicks to onItemClick.
     */
    private val adapterLevel1: SingleTypeAdapter<CategoryData> by lazy {
        SingleTypeAdapter(hostContext, R.layout.item_exam, level1List).apply {
            setItemPresenter(this@PickExamView)
        }
    }

    private val adapterLevel2: SingleTypeAdapter<CategoryData> by lazy {
        SingleTypeAdapter(hostContext, R.layout.item_exam_other, level2List).apply {
            setItemPresenter(this@PickExamView)
        }
    }

    private val adapterLevel3: SingleTypeAdapter<CategoryData> by lazy {
        SingleTypeAdapter(hostContext, R.layout.item_exam_other, level3List).apply {
            setItemPresenter(this@PickExamView)
        }
    }

    private val adapterLevel4: SingleTypeAdapter<CategoryData> by lazy {
        SingleTypeAdapter(hostContext, R.layout.item_exam_other, level4List).apply {
            setItemPresenter(this@PickExamView)
        }
    }

    /**
     * hostContext must be set before initView, because initView reads adapterLevel1 and its lazy
     * builder reads hostContext.
     */
    init {
        hostContext = context
        initView()
        //选中分类后切换各级列表的显示
        categorySelectHelper.onClickCantAddItem = this::switchShow
    }

    /**
     * 每层深度对应的layout显示情况转换
     */
    fun flushLayoutByDepth(depth: Int) {
        // Only depth 1 is handled; any other depth leaves the layout unchanged.
        if (depth == 1) {
            levelVisibility.level2Visibility.set(View.GONE)
            levelVisibility.level3Visibility.set(View.GONE)
            levelVisibility.level4Visibility.set(View.GONE)
            levelVisibility.level1Visibility.set(View.VISIBLE)
            binding.firstList.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Setting the same params object back makes the view request a new layout, so the
            // MATCH_PARENT width takes effect.
            binding.firstList.layoutParams = binding.firstList.layoutParams
        }
    }

    /**
     * 绑定第一层的数据
     */
    fun bindFirstLevelData(list: List<CategoryData>) {
        // level1List是ObservableArrayList，数据变化时会实时刷新UI
        level1List.clear()
        // Passing an empty list leaves level one empty.
        level1List.addAll(list)
    }

    override fun onItemClick(view: View?, item: CategoryData) {
        // LEVEL_ONE items go to onFirstItemClick and all other levels to onOtherLevelItemClick,
        // which may in turn call switchShow.
        if (item.level == CategoryData.LEVEL_ONE) {
            //第一层的recycleview
            onFirstLevel(view, item)
        } else {
            //后面三层的recycleview
            onOtherLevel(view, item)
        }
    }

    /**
     * 切换各个recycleview的显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun switchShow(o: CategoryData) {
        // Each branch opens the next level and closes every deeper one, so choosing at level one
        // hides levels three and four even if they were showing.
        when (o.level) {
            CategoryData.LEVEL_ONE -> {
                // An addable item ends the chain, so the lower levels are hidden and level2List
                // keeps its old contents.
                if (o.canAdd) {
                    //在第一级就可以添加到表单，各个都不显示
                    levelVisibility.level2Visibility.set(View.GONE)
                    levelVisibility.level3Visibility.set(View.GONE)
                    levelVisibility.level4Visibility.set(View.GONE)
                    return
                }
                levelVisibility.level2Visibility.set(View.VISIBLE)
                levelVisibility.level3Visibility.set(View.GONE)
                levelVisibility.level4Visibility.set(View.GONE)
                // If childList is null, level2List is not cleared and keeps the previous children
                // while level two becomes visible.
                o.childList?.run {
                    level2List.clear()
                    level2List.addAll(this)
                }
                binding.secondList.run {
                    // Adapter and layout manager are set on first use only; later calls only
                    // change the shared list.
                    if (adapter == null) {
                        layoutManager = LinearLayoutManager(hostContext)
                        adapter = adapterLevel2
                    }
                    // Example: three children and isMaxDepth(2) false gives a divider; one child,
                    // or depth 2 being the maximum, removes it.
                    if (!categorySelectHelper.isMaxDepth(2) && level2List.size > 1) {
//                        如果有下一级，给下一级加分割线
                        if (itemDecorationCount <= 0) {
                            addDevider(this)
                        }
                    } else {
//                        如果无下一级，分割线去掉
                        if (itemDecorationCount > 0) {
                            // Removes the decoration at index 0, which here can only be the
                            // divider added by addDevider.
                            binding.secondList.removeItemDecorationAt(0)
                        }
                    }
                }
            }
            CategoryData.LEVEL_TWO -> {
                // Level two itself stays visible; only levels three and four are hidden.
                if (o.canAdd) {
                    levelVisibility.level3Visibility.set(View.GONE)
                    levelVisibility.level4Visibility.set(View.GONE)
                    return
                }
                levelVisibility.level3Visibility.set(View.VISIBLE)
                levelVisibility.level4Visibility.set(View.GONE)
                o.childList?.run {
                    level3List.clear()
                    level3List.addAll(this)
                }
                binding.thirdList.run {
                    if (adapter == null) {
                        layoutManager = LinearLayoutManager(hostContext)
                        adapter = adapterLevel3
                    }

                    // Same divider rule as level two, checked against depth 3 and level3List.
                    if (!categorySelectHelper.isMaxDepth(3) && level3List.size > 1) {
//                        如果有下一级，给下一级加分割线
                        if (itemDecorationCount <= 0) {
                            addDevider(this)
                        }
                    } else {
// 如果无下一级，分割线去掉
                        if (itemDecorationCount > 0) {
                            binding.thirdList.removeItemDecorationAt(0)
                        }
                    }
                }
            }
            CategoryData.LEVEL_THREE -> {
                // Only level four can be below level three, so it alone is hidden.
                if (o.canAdd) {
                    levelVisibility.level4Visibility.set(View.GONE)
                    return
                }
                levelVisibility.level4Visibility.set(View.VISIBLE)
                o.childList?.run {
                    level4List.clear()
                    level4List.addAll(this)
                }

                binding.fourthList.run {
                    if (adapter == null) {
                        layoutManager = LinearLayoutManager(hostContext)
                        adapter = adapterLevel4
                    }

                    // The same rule is checked at depth 4 for the fourth list.
                    if (!categorySelectHelper.isMaxDepth(4) && level4List.size > 1) {
//                        如果有下一级，给下一级加分割线
                        if (itemDecorationCount <= 0) {
                            addDevider(this)
                        }
                    } else {
//                        如果无下一级，分割线去掉
                        if (itemDecorationCount > 0) {
                            binding.fourthList.removeItemDecorationAt(0)
                        }
                    }
                }
            }
        }

    }

    /**
     * 一级分类点击
     */
    private fun onFirstLevel(view: View?, item: CategoryData) {
        // The view argument is not used; the selection is handled entirely by the helper.
        categorySelectHelper.onFirstItemClick(item)

    }

    /**
     * Handles items from levels two to four the same way, leaving the level checks to the helper.
     */
    private fun onOtherLevel(view: View?, item: CategoryData) {
        categorySelectHelper.onOtherLevelItemClick(item)
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attached to this RelativeLayout directly, so the inflated layout becomes this view's
        // only content.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.pick_exam_layout, this, true) as PickExamLayoutBinding

        binding.viewModel = levelVisibility
        binding.firstList.apply {
            layoutManager = LinearLayoutManager(hostContext)
            // Reading adapterLevel1 here builds the lazy adapter, so level one is ready before any
            // data is bound.
            adapter = adapterLevel1
        }
    }

    private fun addDevider(recyclerView: RecyclerView) {
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        var gradientDrawable = recyclerView.context.resources.getDrawable(R.drawable.shap_divide_line) as GradientDrawable
        // A vertical DividerItemDecoration draws each line at the drawable's intrinsic height, so
        // this sets a one-pixel line.
        gradientDrawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        dividerItemDecoration.setDrawable(gradientDrawable)
        // Appended after any existing decorations; switchShow calls this only when the list has
        // none.
        recyclerView.addItemDecoration(dividerItemDecoration)

    }

}
