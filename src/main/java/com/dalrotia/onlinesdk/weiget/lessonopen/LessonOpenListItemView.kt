/*
 * Shows one level of a multi-level option list as a vertical RecyclerView and tracks which row is
 * selected at that level. Each constructor runs initView, which inflates the layout and routes
 * adapter row clicks to clickLevel. setLevelData must then be called to set the level, show or
 * hide the divider, and load the rows. The selected index lives in a companion map keyed by level,
 * so every instance with the same level reads and writes the same entry. A click clears the old
 * row, marks the new one, refreshes both rows and reports the item to the listener.
 */
package com.dalrotia.onlinesdk.weiget.lessonopen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrotia.onlinesdk.R
import com.dalrotia.onlinesdk.course.bean.OpenLessonItemBean

class LessonOpenListItemView<T : LessonOpenListData> : FrameLayout {

    companion object {
        /**
         * Maps each level to its selected row index, with -1 meaning none; it is shared by all
         * instances and all type arguments.
         */
        var selectedPositions: HashMap<Int, Int> = hashMapOf()
    }

    interface OnSelectorItemListener{
        fun onOptionSelected(level: Int, courseDetailBean: OpenLessonItemBean)
    }

    /**
     * 当前选择器等级
     */
    var level = -1

    private var optionsData: MutableList<T> = ArrayList()

    private lateinit var optionAdapter: LessonOpenListItemAdapter<T>

    private lateinit var dividerView: View

    private lateinit var option: RecyclerView

    private var listener: OnSelectorItemListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun setItemListener(l: OnSelectorItemListener) {
        this.listener = l
    }

    /**
     * 设置该层级的信息
     */
    fun setLevelData(level: Int, data2: MutableList<T>?) {
        // Level 0 is the top list, so it has no divider above it.
        if (level == 0) {
            dividerView.visibility = View.GONE
        } else {
            dividerView.visibility = View.VISIBLE
        }
        this.level = level

        // 默认每层都没选中
        if (!selectedPositions.containsKey(level)) {
            selectedPositions[level] = -1
        }

        // 填入数据
        optionAdapter.level = level
        // Null data leaves the previous rows and the adapter untouched.
        if (null != data2) {
            optionsData = data2
            optionAdapter.setNewData(optionsData)
        }
    }

    /**
     * 初始化布局
     */
    private fun initView(context: Context) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_item_lesson_open_selector, this)
        option = root.findViewById(R.id.recycle_view)
        dividerView = root.findViewById(R.id.view_divider)
        option.layoutManager = LinearLayoutManager(context)
        optionAdapter = LessonOpenListItemAdapter(optionsData)
        option.adapter = optionAdapter
        optionAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View,
                position: Int
            ) {
                clickLevel(position)
            }

        }
    }

    /**
     * 选中选项
     */
    private fun clickLevel(position: Int) {
        // Requires setLevelData to have already added this level to the map, otherwise the
        // non-null assertion throws.
        val selectedPos = selectedPositions[level]!!
        val entity =  optionsData[position]

        if (entity.isSelected) {
            return
        }

        // 取消之前选中
        val oldPos = if (selectedPos >= optionsData.size) -1 else selectedPos
        if (oldPos != -1) {
            optionsData[oldPos].isSelected = false
            optionAdapter.notifyItemChanged(oldPos)
        }

        // 选中当前
        selectedPositions[level] = position
        entity.isSelected = true
        optionAdapter.notifyItemChanged(position)
        // The cast requires every row item to be an OpenLessonItemBean.
        listener?.onOptionSelected(level, entity as OpenLessonItemBean)
    }


}
