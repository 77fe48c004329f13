/*
 * Shows a four-column grid of choices in which at most one item is checked, and tapping the
 * checked item unchecks it. Callers set it up with create, which binds a MultipleEntity and copies
 * its items into the observable list behind the adapter. Each tap, or a call to clearFilter,
 * updates checkedPos and the params map, then redraws the grid. Only taps report params to the
 * listener. The adapter's decorator sets every row's check state from checkedPos, so that field
 * alone holds the selection.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.ItemFilterSingleGridChoiceBinding
import com.dalrotia.cp_filter.databinding.LayoutSingleGridBinding
import com.dalrotia.cp_filter.entity.ChoiceEntity
import com.dalrotia.cp_filter.entity.MultipleEntity
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import unnamed.BindingItemListener
import unnamed.FilterDoneListener
import unnamed.ItemClickListener2

class SingleChoiceGridView @JvmOverloads constructor(
        val mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(mContext, attributeSet, defStyleAttr), ItemClickListener2<ChoiceEntity> {
    private lateinit var binding: LayoutSingleGridBinding
    private var filterDoneListener: FilterDoneListener? = null
    private val items = ObservableArrayList<ChoiceEntity>()
    private var entity = MultipleEntity()
    private val params = HashMap<String, String>()
    /**
     * -1 means nothing is checked; any other value is a position in items.
     */
    private var checkedPos = -1
    /**
     * Built on first use, with this view registered as the click presenter, so taps arrive at
     * onItemClick.
     */
    private val adapter by lazy {
        SingleTypeAdapter<ChoiceEntity>(mContext, R.layout.item_filter_single_grid_choice, items)
                .apply {
                    setItemPresenter(this@SingleChoiceGridView)
                    setItemDecorator(object : BindingItemListener {
                        override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                            val binding = holder?.binding as ItemFilterSingleGridChoiceBinding
                            // Every bind recomputes the check state from checkedPos, which is why
                            // selection changes redraw the whole list with notifyDataSetChanged.
                            binding.mCheckLayout.isChecked = checkedPos == position
                        }
                    })
                }
    }

    init {
        initView()
    }

    private fun initView() {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_single_grid, this, true)
        // Binds the default empty entity until create replaces it.
        binding.entity = entity
    }

    fun create(entity: MultipleEntity, filterDoneListener: FilterDoneListener? = null): SingleChoiceGridView {
        this.filterDoneListener = filterDoneListener
        this.entity = entity
        with(binding) {
            this.entity = this@SingleChoiceGridView.entity
            items.addAll(entity.items)
            with(recyclerView) {
                layoutManager = GridLayoutManager(mContext, 4)
                adapter = this@SingleChoiceGridView.adapter
            }
        }
        return this
    }

    /**
     * Does nothing when nothing is checked, and unlike onItemClick it never calls the listener.
     */
    fun clearFilter() {
        if (checkedPos != -1) {
            checkedPos = -1
            params[entity.specifi_name] = ""
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(view: View?, choiceEntity: ChoiceEntity) {
        val indexOf = items.indexOf(choiceEntity)
        // With item 2 checked, tapping item 2 sets checkedPos to -1 and stores an empty string
        // under the key; tapping item 5 instead moves the check to 5 and stores that item's ids.
        if (checkedPos == indexOf) {
            checkedPos = -1
            params[entity.specifi_name] = ""
        } else {
            checkedPos = indexOf
            params[entity.specifi_name] = choiceEntity.ids
        }
        adapter.notifyDataSetChanged()
        // The whole params map is sent, and a deselection leaves the key mapped to an empty string
        // rather than removing it.
        filterDoneListener?.onFilterDone(params, "", false, "", null, null)
    }
}
