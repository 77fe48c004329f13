/*
 * Shows a two-level filter picker: a parent grid of options and, below it, a child grid filled
 * with the options of whichever parent item was picked. create() must run first, because it sets
 * the lateinit fields that every other method reads, stores the grid width, works out how many
 * items fit while collapsed, and wires both grids. Each grid shows a truncated slice from
 * truncateItems until its arrow is tapped, and each grid has its own expand flag. getSubmitJson
 * reads the checked items back out of whichever grid applies to the current mode.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.LayoutMultipleFilterBinding
import com.dalrotia.cp_filter.entity.MoreFilterEntity
import com.dalrotia.cp_filter.entity.MoreFilterItemEntity
import unnamed.FilterDoneListener
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import org.json.JSONObject

/**
 * Also acts as the click presenter bound into the layout, so arrow taps arrive at onItemClick.
 */
class MultipleChoiceGridView @JvmOverloads constructor(
    val mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(mContext, attributeSet, defStyleAttr), ItemClickPresenter<Any> {

    private lateinit var binding: LayoutMultipleFilterBinding
    /**
     * After create, entity and moreFilterEntity refer to the same object.
     */
    private lateinit var entity: MoreFilterEntity

    /**
     * True only when the depth is 1 and single choice is not forced; it is handed to the parent
     * grid's initParams.
     */
    private var isSingleDepth = false

    private var filterDoneListener: FilterDoneListener? = null
    private lateinit var moreFilterEntity: MoreFilterEntity
    /**
     * Expand state of the parent and child grids; false means collapsed to maxVisibleCount items.
     */
    private var isFilterShowAllData: Boolean = false
    private var isChildFilterShowAllData: Boolean = false

    // 是否单选
    private var isForceSingleChoice: Boolean = false

    private val rvDataList = ObservableArrayList<MoreFilterItemEntity>()
    private val itemCheckedMap = HashMap<String, String>()

    /**
     * Starts at 4; create overwrites it with the column count it is given.
     */
    private var gridRows = 4

    //每个角标选计算最大显示个数
    private val showCount = 2
    /**
     * Number of items shown while collapsed, 4 * 2 = 8 by default; create recomputes it because
     * this initializer runs only once.
     */
    private var maxVisibleCount = gridRows * showCount


    // 保存第二个 RV 的全部数据（用于折叠/展开逻辑）
    private var currentChildAllData: MutableList<MoreFilterItemEntity> = mutableListOf()

    init {
        initBinding()
    }

    private fun initBinding() {
        val mInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(
            mInflater,
            R.layout.layout_multiple_filter, this, true
        )
        binding.listener = this
    }

    /**
     * Returns null when the chosen grid reports nothing checked, so callers must handle null;
     * calling it before create throws on the lateinit fields.
     */
    public fun getSubmitJson(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject.put("specifi_name", moreFilterEntity.specifi_name)
        jsonObject.put("id", moreFilterEntity.id)
        // Forced single choice always reads the parent grid's array form, whatever the depth.
        if (isForceSingleChoice) {
            val mCheckedItemArray = binding.filterRecyclerView.currentCheckedItemArray
            if (mCheckedItemArray != null) {
                jsonObject.put("items", mCheckedItemArray)
                return jsonObject
            }
        } else if (moreFilterEntity.items_depth == 1) {
            val mCheckedItems = binding.filterRecyclerView.currentCheckedItems
            if (mCheckedItems != null) {
                jsonObject.put("items", mCheckedItems)
                return jsonObject
            }
        } else {
            // For deeper hierarchies a child selection wins, and the parent grid is used only when
            // no child is checked.
            if (binding.mChildFilterRecyclerView.isHasCheckedItem) {
                val mCheckedItemArray = binding.mChildFilterRecyclerView.currentCheckedItemArray
                if (mCheckedItemArray != null) {
                    jsonObject.put("items", mCheckedItemArray)
                    return jsonObject
                }
            } else {
                val mCheckedItemArray = binding.filterRecyclerView.currentCheckedItemArray
                if (mCheckedItemArray != null) {
                    jsonObject.put("items", mCheckedItemArray)
                    return jsonObject
                }
            }
        }
        return null
    }

    private fun initFilterRV() {
        // For example, depth 1 gives true, unless single choice is forced.
        this.isSingleDepth = 1 == entity.getItems_depth()
        if (isForceSingleChoice) {
            this.isSingleDepth = false
        }
        binding.filterRecyclerView.initParams(entity, isSingleDepth,
            object : MultipleRecycleView.OnClickCallback {
                override fun onFilterSelected(
                    mMenuItemName: String,
                    itemArray: MutableList<MoreFilterItemEntity>
                ) {
                    // Picking a parent resets the child grid to collapsed before refilling it, so
                    // a new child list always starts truncated.
                    isChildFilterShowAllData = false
                    binding.mChildFilterArrowIV.setImageResource(
                        if (isChildFilterShowAllData)
                            R.drawable.ic_filter_up
                        else
                            R.drawable.ic_filter_down
                    )
                    updateChildViews(mMenuItemName, itemArray)
                }

            }, gridRows)
        binding.filterRecyclerView.updateData(truncateItems(isFilterShowAllData,entity.moreFilterItemEntities))
        // With a max of 8, 8 items hide the arrow and 9 items show it.
        if (entity.moreFilterItemEntities.size <= maxVisibleCount) {
            binding.mFilterArrowIV.visibility = View.GONE
        } else {
            binding.mFilterArrowIV.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(view: View?, item: Any) {
        when (view?.id) {
            R.id.mFilterArrowIV ->{
                var moreFilterEntity = item as MoreFilterEntity
                // The icon is chosen from the flag before it flips, so expanding shows the up
                // icon.
                binding.mFilterArrowIV.setImageResource(if (!isFilterShowAllData) R.drawable.ic_filter_up else R.drawable.ic_filter_down)
                // The item from the binding must be a MoreFilterEntity, or the cast throws.
                binding.filterRecyclerView.updateData(truncateItems(!isFilterShowAllData,moreFilterEntity.moreFilterItemEntities))
                isFilterShowAllData = !isFilterShowAllData
            }
            R.id.mChildFilterArrowIV ->{
                binding.mChildFilterArrowIV.setImageResource(if (!isChildFilterShowAllData) R.drawable.ic_filter_up else R.drawable.ic_filter_down)
                // Re-slices from currentChildAllData, the full list saved by updateChildViews,
                // because the child grid holds only the visible slice.
                binding.mChildFilterRecyclerView.updateData(truncateItems(!isChildFilterShowAllData, currentChildAllData))
                isChildFilterShowAllData = !isChildFilterShowAllData
            }
        }
    }

    /**
     * Both grids are handled, parent first.
     */
    fun saveCurrentRvData() {
        binding.filterRecyclerView.saveCurrentRvData()
        binding.mChildFilterRecyclerView.saveCurrentRvData()
    }

    fun clearFilter() {
        binding.filterRecyclerView.clearFilter()
        binding.mChildFilterRecyclerView.clearFilter()
    }

    private fun initChildFilterRV(it: MutableList<MoreFilterItemEntity>) {
        // Starts with an empty list, so the child section stays hidden until a parent is picked.
        updateChildViews("", it)

        // Set from the parent entity's item count, which overrides the value updateChildViews just
        // set from the child list.
        binding.mChildFilterArrowIV.visibility = if (entity.moreFilterItemEntities.size > maxVisibleCount) VISIBLE else GONE
        // The child grid takes multiple choices unless single choice is forced.
        binding.mChildFilterRecyclerView.initParams(entity, !isForceSingleChoice,
            object : MultipleRecycleView.OnClickCallback {
                override fun onFilterSelected(
                    mMenuItemName: String,
                    itemArray: MutableList<MoreFilterItemEntity>
                ) {
                    // Every child pick reports itemCheckedMap with empty or null extras; nothing
                    // is sent when no listener was given.
                    if (filterDoneListener != null) {
                        filterDoneListener?.onFilterDone(
                            itemCheckedMap,
                            "", false, "", null, null
                        )
                    }
                }

            }, gridRows)
    }


    private fun updateChildViews(
        mMenuItemName: String,
        itemArray: MutableList<MoreFilterItemEntity>
    ) {
        // A full copy is kept so the arrow can later expand beyond the truncated slice.
        currentChildAllData.clear()
        currentChildAllData.addAll(itemArray)

        // Clears the previous child selection so checks from the old parent are not carried over.
        binding.mChildFilterRecyclerView.clearFilter()

        // 根据展开状态决定显示多少条
        val displayList = truncateItems(isChildFilterShowAllData,itemArray)
        binding.mChildFilterRecyclerView.updateData(displayList)
        // An empty list hides the whole child section.
        binding.mChildFilterRVLayout.visibility =
            if (itemArray.isNotEmpty()) VISIBLE else GONE
        binding.mChildFilterRecyclerView.visibility =
            if (itemArray.isNotEmpty()) VISIBLE else GONE
        // 箭头按钮：仅当总数超过 maxVisibleCount 时才显示
        binding.mChildFilterArrowIV.visibility = if (itemArray.size <= maxVisibleCount) GONE else VISIBLE
        // create passes "", so the title starts blank.
        binding.mChildTitleTV.text = mMenuItemName
    }

    /**
     * Always builds a new list. For example, with a max of 6, 10 items collapsed give items 0 to
     * 5, while expanded, or with 6 or fewer items, all items are copied.
     */
    private fun truncateItems(isAllData: Boolean, list: MutableList<MoreFilterItemEntity>): ObservableArrayList<MoreFilterItemEntity> {
        var observableArrayList = ObservableArrayList<MoreFilterItemEntity>()
        if (list.size > maxVisibleCount && !isAllData) {
            observableArrayList.addAll(list.subList(0, maxVisibleCount))
        } else {
            observableArrayList.addAll(list)
        }
        return observableArrayList
    }

    fun updateRvData(data: ArrayList<MoreFilterItemEntity>) {
        // Re-slices each grid from its own currentRvData, using that grid's expand flag.
        binding.filterRecyclerView.updateData(truncateItems(isFilterShowAllData,binding.filterRecyclerView.currentRvData))
        binding.mChildFilterRecyclerView.updateData(truncateItems(isChildFilterShowAllData,binding.mChildFilterRecyclerView.currentRvData))
    }

    /**
     * mGridColumns sets both gridRows and the collapsed count, so 3 gives 6. The fields are
     * assigned before initFilterRV because it reads entity, isForceSingleChoice and
     * maxVisibleCount. Returns this for chaining.
     */
    fun create(mGridColumns: Int, itemEntity: MoreFilterEntity, filterDoneListener: FilterDoneListener? = null, isForceSingleChoice: Boolean): MultipleChoiceGridView {
        this.isForceSingleChoice = isForceSingleChoice
        gridRows = mGridColumns
        maxVisibleCount = gridRows * showCount
        moreFilterEntity = itemEntity
        // The view's id is taken from the entity's id.
        this.id = moreFilterEntity.id
        this.filterDoneListener = filterDoneListener
        entity = moreFilterEntity
        binding.filterEntity = moreFilterEntity
        rvDataList.clear()
        rvDataList.addAll(moreFilterEntity.moreFilterItemEntities)
        initFilterRV()
        initChildFilterRV(ArrayList())
        return this
    }


}
