/*
 * Shows the filter options of a MoreFilterEntity as a grid of checkable cells, allowing either
 * many checks or one at a time, and reports single picks through a callback. Clicks change a
 * working selection (mItemCheckedMap or checkedPosistion), which the adapter's bind hook reads to
 * draw each cell. saveCurrentRvData copies it into a committed selection, updateRvData copies the
 * committed one back, and the JSON and id getters read only the committed side. initParams must
 * run before any bind or click, since both build keys from the lateinit mEntity.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.ItemFilterSingleGridChoiceBinding
import com.dalrotia.cp_filter.entity.MoreFilterEntity
import com.dalrotia.cp_filter.entity.MoreFilterItemEntity
import unnamed.BindingItemListener
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * @Description: 复合控件
 */
class MultipleRecycleView @JvmOverloads constructor(
context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ItemClickPresenter<Any> {

    private lateinit var mEntity: MoreFilterEntity //所有的数据展示
    private var onClickCallback: OnClickCallback? = null //选中后对外回调
    private var isMoreSelectedEnable = false  //列表都可多选
    private val mList: ObservableArrayList<MoreFilterItemEntity> = ObservableArrayList()//要展示的数据
    /**
     * Keys are item id, specifi_name and position joined by underscores, e.g. id "5" at position 2
     * under "color" gives "5_color_2". The same item at another position is therefore not counted
     * as checked.
     */
    private var mItemCheckedMap = HashMap<String, MoreFilterItemEntity>() //选中的item，已刷新
    private var grid_columns = 4     //几列
    /**
     * Working single-select position; -1 means nothing is checked.
     */
    private var checkedPosistion = -1
    /**
     * Committed copy of the list, filled by initParams and saveCurrentRvData;
     * currentCheckedItemArray indexes it with currentCheckedPosistion.
     */
    var currentRvData = ArrayList<MoreFilterItemEntity>()
    private var currentCheckedPosistion = -1  //当前点击的item位置
    private var currentCheckedMap = HashMap<String, MoreFilterItemEntity>() //选中的item，还未刷新


    private lateinit var drawRightNormal: Drawable
    private lateinit var drawRightChecked: Drawable

    /**
     * Created on first access. This view serves as both the click presenter and the per-cell bind
     * decorator.
     */
    private val mAdapter: SingleTypeAdapter<MoreFilterItemEntity> by lazy {
        val adapter = SingleTypeAdapter<MoreFilterItemEntity>(context, R.layout.item_filter_single_grid_choice, mList)
        adapter.setItemPresenter(this)
        adapter.setItemDecorator(object : BindingItemListener {
            override fun onItemEvent(itemHolder: BindingViewHolder<out ViewDataBinding>?, position: Int, eventId: Int) {

                // The cast relies on every cell using the item_filter_single_grid_choice layout.
                val binding = itemHolder?.binding as ItemFilterSingleGridChoiceBinding
                val item = mList[position]
                binding.item = item
                val key = item.id + "_" + mEntity.specifi_name + "_" + position
                var checked = false
                // Multi mode checks by key lookup, while single mode compares the cell position
                // with checkedPosistion.
                if (isMoreSelectedEnable) {
                    checked = mItemCheckedMap.get(key) != null
                } else {
                    checked = position == checkedPosistion
                }
                binding.mCheckLayout.setChecked(checked)
                binding.mCheckedTV.setChecked(checked)
                // 有子项时在右侧显示箭头，按选中状态切换图标
                binding.mCheckedTV.setCompoundDrawablesWithIntrinsicBounds(null, null, if (item.children.isNotEmpty()) if (checked) drawRightChecked else drawRightNormal else null, null);
            }
        })
        adapter
    }

    /**
     * Both arrow icons are loaded once so that binding a cell only picks between them.
     */
    init {
        drawRightNormal =
            getResources().getDrawable(R.drawable.ic_filter_more_child_normal)
        drawRightChecked =
            getResources().getDrawable(R.drawable.ic_filter_more_child_selected)

    }

    /**
     * Only clicks on the mCheckLayout view act; clicks on any other view are ignored.
     */
    override fun onItemClick(v: View?, any: Any) {
        if (v?.id == R.id.mCheckLayout) {
            val mItem: MoreFilterItemEntity = any as MoreFilterItemEntity
            // indexOf matches by equals, so an equal item earlier in the list supplies its
            // position, and the result is -1 if the item is absent.
            val position: Int = mList.indexOf(mItem)
            val key = mItem.id + "_" + mEntity.specifi_name + "_" + position
            if (isMoreSelectedEnable) {
                // Toggles the key and mirrors the result into the item's select flag. Multi mode
                // does not call the callback.
                if (mItemCheckedMap.containsKey(key) && mItemCheckedMap.get(key) != null) {
                    mItemCheckedMap.remove(key)
                    mItem.select = false
                } else {
                    mItemCheckedMap.put(key, mItem)
                    mItem.select = true
                }
            } else {
                //不允许多选
                checkedPosistion = if (checkedPosistion == position) -1 else position //如果点击已选中的，则不选中
                // Sends the item name with its children, or with an empty list when the click
                // cleared the selection.
                onClickCallback?.onFilterSelected(mItem.name,if(checkedPosistion==-1) ArrayList() else mItem.children)

            }
            // Redraws every cell so that the previously checked cell also loses its check.
            mAdapter.notifyDataSetChanged()
        }
    }

    interface OnClickCallback {
        fun onFilterSelected(title: String, morechildlist: MutableList<MoreFilterItemEntity>)
    }

    /**
     * Returns mList itself, not a copy.
     */
    val currentAdapterData: ArrayList<MoreFilterItemEntity>
        get() = mList

    /**
     * 真实选中的ID，对外返回
     * @return
     */
    val currentCheckedItemArray: JSONArray?
        get() {

            val array = JSONArray()
            if (isMoreSelectedEnable) {
                // An empty committed selection ends in null below, not in an empty array.
                if (currentCheckedMap.size > 0) {
                    for ((_, value) in currentCheckedMap.entries) {
                        val o = JSONObject()
                        o.put("id", value.id)
                        o.put("has_child", value.has_child)
                        array.put(o)
                    }
                    return array
                }
            } else {
                // E.g. a committed position of 3 yields one object built from currentRvData[3],
                // not from mList.
                if (currentCheckedPosistion != -1 && currentCheckedPosistion >= 0) {
                    val entity = currentRvData[currentCheckedPosistion]
                    val o = JSONObject()
                    o.put("id", entity.id)
                    o.put("has_child", entity.has_child)
                    array.put(o)
                    return array
                }
            }
            return null
        }

    /**
     * 真实选中的ID，用于刷新
     * @return
     */
    val currentCheckedItems: String?
        get() {
            if (currentCheckedMap.size > 0) {
                val builder = StringBuilder()
                for ((key, value) in currentCheckedMap.entries) {
                    builder.append(value.ids + ",")
                }
                // Drops the trailing comma, so "3," plus "7," gives "3,7". Order follows HashMap
                // iteration.
                return builder.toString().substring(0, builder.toString().length - 1)
            }
            return null
        }

    val isHasCheckedItem: Boolean
        get() = currentCheckedMap.isNotEmpty()

    /**
     * 保存当前点击的选中状态
     */
    fun saveCurrentRvData() {
        // Commits the working list and selection into the current* copies.
        currentRvData.clear()
        currentRvData.addAll(currentAdapterData)
        currentCheckedPosistion = checkedPosistion
        currentCheckedMap.clear()
        currentCheckedMap.putAll(mItemCheckedMap)
    }

    /**
     * 根据点击的item刷新
     */
    fun updateRvData(rvData: ArrayList<MoreFilterItemEntity>) {
        // Discards uncommitted clicks by restoring the committed selection, then shows rvData.
        checkedPosistion = currentCheckedPosistion
        mItemCheckedMap.clear()
        mItemCheckedMap.putAll(currentCheckedMap)
        updateData(rvData)
    }

    fun initParams(
        mEntity: MoreFilterEntity,
        isMoreSelectedEnable: Boolean,
        onClickCallback: OnClickCallback,
        grid_columns: Int//几列
    ) {
        this.mEntity = mEntity
        this.onClickCallback = onClickCallback
        this.isMoreSelectedEnable = isMoreSelectedEnable
        this.grid_columns = grid_columns
        //设置所有的数据
        currentRvData.clear()
        currentRvData.addAll(mEntity.moreFilterItemEntities)

        // The column count is fixed here, and later changes apply only on the next call.
        layoutManager = GridLayoutManager(context, grid_columns)
        adapter = mAdapter
    }

    fun clearFilter() {
        // Resets both the working and committed selection. The items' select flags are left as
        // they are.
        checkedPosistion = -1
        currentCheckedPosistion = -1
        if (mItemCheckedMap.size > 0) {
            mItemCheckedMap.clear()
        }
        currentCheckedMap.clear()
        mAdapter.notifyDataSetChanged()

    }

    fun updateData(dataList: List<MoreFilterItemEntity>) {
        // Keys and checkedPosistion hold positions, so existing checks land on whatever items now
        // sit at those positions.
        mList.clear()
        mList.addAll(dataList)
        mAdapter.notifyDataSetChanged()
    }
}
