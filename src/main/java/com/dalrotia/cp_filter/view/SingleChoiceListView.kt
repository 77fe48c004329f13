/*
 * A single-choice filter list: create fills an observable list and attaches a RecyclerView
 * adapter, whose decorator checks the row at mCheckedPos on every bind. A click moves that
 * position, rebinds all rows and reports the choice to the listener. create must run before any
 * click, since it sets viewTag and the listener.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.ItemFilterSingleChoiceBinding
import com.dalrotia.cp_filter.databinding.LayoutSingleListBinding
import com.dalrotia.cp_filter.entity.DefaultFilterEntityItem
import com.dalrotia.cp_filter.entity.ViewParmas
import unnamed.FilterDoneListener
import unnamed.BindingItemListener
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import org.json.JSONObject

class SingleChoiceListView @JvmOverloads constructor(
    val mContext: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attributeSet, defStyleAttr), ItemClickPresenter<DefaultFilterEntityItem>, ItemViewCallback {

    private val mList = ObservableArrayList<DefaultFilterEntityItem>()
    private val mParams = hashMapOf<String, String>()
    private var mFilterDoneListener: FilterDoneListener? = null
    /**
     * Built lazily on first use in create; the presenter is this view, so row clicks arrive in
     * onItemClick.
     */
    private val mAdapter by lazy { SingleTypeAdapter<DefaultFilterEntityItem>(mContext, R.layout.item_filter_single_choice, mList).apply {
        setItemPresenter(this@SingleChoiceListView)
        setItemDecorator(object : BindingItemListener {
            override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                val binding = holder?.binding as ItemFilterSingleChoiceBinding
                // Recomputed on every bind, so the notifyDataSetChanged in onItemClick is what
                // moves the check mark.
                binding.checkTextView.isChecked = mCheckedPos == position
                // Spacing is shown only above the first and below the last item
                binding.topSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.bottomSpace.visibility = if (position == mList.size - 1) View.VISIBLE else View.GONE
            }
        })
    } }
    /**
     * Starts at 0, so the first row shows as checked before any click.
     */
    private var mCheckedPos = 0
    private lateinit var viewTag: String
    private lateinit var mBinding: LayoutSingleListBinding

    init {
        initView()
    }
    private fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout directly to this RelativeLayout.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_single_list, this, true)
    }

    fun create(defaultFilterArrayData: Array<DefaultFilterEntityItem>, filterDoneListener: FilterDoneListener? = null) :ViewGroup {
        viewTag = ViewParmas.DEFAULT_SORT_VIEW_TAG.toString()
        mFilterDoneListener = filterDoneListener
        // addAll appends, so a second create call keeps the old items as well.
        mList.addAll(defaultFilterArrayData)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        return this
    }

    override fun onItemClick(v: View?, item: DefaultFilterEntityItem) {
        // indexOf uses equals, so if two items are equal the first match is marked.
        mCheckedPos = mList.indexOf(item)
        mAdapter.notifyDataSetChanged()
        // Keyed by specifi_name: a later click under the same name overwrites the earlier entry,
        // while entries under other names stay.
        mParams[item.specifi_name] = item.ids
        mFilterDoneListener?.let {
            val jsonObject = JSONObject()
            jsonObject.put("specifi_name", item.specifi_name)
            jsonObject.put("id", item.id)
            jsonObject.put("items", item.ids)
            // The listener receives the accumulated params plus a JSON object describing only the
            // clicked item.
            it.onFilterDone(mParams, item.name, true, viewTag, jsonObject, null)
        }
    }

    /**
     * Both ItemViewCallback hooks do nothing in this view.
     */
    override fun onShow() {

    }

    override fun onClose() {

    }
}
