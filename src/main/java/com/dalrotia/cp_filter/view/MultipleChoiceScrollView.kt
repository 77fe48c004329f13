/*
 * Builds a filter panel from a list of filter groups: a depth-one "price_range" group becomes a
 * price view, and every other group becomes a grid view, all stacked in the root layout. Child
 * views report picks through onFilterDone, which merges them into the shared parameter map and
 * forwards them to the outer listener without closing. The done button commits each grid's picks
 * and sends price and grid JSON in one array with the close flag true. Reset clears everything and
 * reports false. create must run before either button is clicked, since the lateinit viewTag is
 * set only there.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.databinding.LayoutMultipleScrollviewBinding
import com.dalrotia.cp_filter.entity.MoreFilterEntity
import com.dalrotia.cp_filter.entity.MoreFilterItemEntity
import com.dalrotia.cp_filter.entity.ViewParmas
import unnamed.FilterDoneListener
import com.pelvavex.base.lib.Presenter
import org.json.JSONArray
import org.json.JSONObject

class MultipleChoiceScrollView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    mContext, attrs, defStyleAttr
), Presenter, FilterDoneListener, ItemViewCallback {
    private lateinit var mBinding: LayoutMultipleScrollviewBinding

    private lateinit var moreFilterData: ArrayList<MoreFilterEntity>

    private lateinit var viewTag: String
    private var priceView: PriceView? = null
    private var filterDoneListener: FilterDoneListener? = null
    private val filterParams = HashMap<String, String>() //保存筛选的参数
    private val gridViewList = arrayListOf<MultipleChoiceGridView>()
    /**
     * Each grid's initial item list, keyed by the grid's view id, so that onShow can reload it.
     */
    private val gridViewListDataMap = HashMap<Int, ArrayList<MoreFilterItemEntity>>()


    init {
        initView()
    }

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.layout_multiple_scrollview, this, true
        )
        mBinding = view as LayoutMultipleScrollviewBinding
        mBinding.listener = this
    }

    override fun onClickByAny(v: View?, any: Any) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.resetTv -> {
                clearFilter()
                // Reset reports the blanked map with the close flag false and no JSON.
                filterDoneListener?.onFilterDone(
                    filterParams,
                    "",
                    false,
                    viewTag,
                    null,
                    null
                )
            }
            R.id.doneTv -> {
                // The grids' picks are committed, so getSubmitJson below reads them.
                gridViewList.forEach { it.saveCurrentRvData() }
                // The price entry goes first, then the grids in the order create added them.
                val resultJArr = JSONArray()
                // The price entry is added only when getItems returns non-null, and inside apply
                // `this` is that items value.
                priceView?.getItems()?.apply {
                    val customObj = JSONObject()
                    customObj.put("specifi_name", priceView?.getSpecifiName())
                    customObj.put("id", priceView?.getEntityID())
                    customObj.put("items", this)
                    resultJArr.put(customObj)
                }
                for (customIndex in 0 until gridViewList.size) {
                    val jObj = gridViewList[customIndex].getSubmitJson()
                    // Grids with nothing to submit return null and are left out of the array.
                    if (jObj != null) {
                        resultJArr.put(jObj)
                    }
                }
                filterDoneListener?.onFilterDone(
                    filterParams,
                    "",
                    true,
                    viewTag,
                    null,
                    resultJArr
                )
            }
        }
    }

    private fun clearFilter() {
        // Every key is kept but its value is blanked, so the listener still receives each key that
        // was set before.
        filterParams.forEach { filterParams[it.key] = "" }
        gridViewList.forEach {
            it.clearFilter()
        }
        priceView?.clear()
    }

    override fun onShow() {
        gridViewList.forEach { gridView ->
            gridViewListDataMap[gridView.id]?.let {
                gridView.updateRvData(it)
            }
        }
    }

    override fun onClose() {

    }


    override fun onFilterDone(
        params: HashMap<String, String>,
        title: String,
        isClose: Boolean,
        viewTag: String,
        postJson: JSONObject?,
        postArrayJson: JSONArray?
    ) {

        // Child params overwrite keys of the same name, and keys missing from params keep their
        // earlier values.
        params.forEach {
            filterParams[it.key] = it.value
        }
        // The close flag is always false here, whatever the child passed, so a child's pick never
        // closes the panel. The tag sent is the child's viewTag parameter, not this panel's field.
        filterDoneListener?.onFilterDone(
            filterParams, title, false, viewTag, postJson, postArrayJson
        )
    }


    fun create(
        moreFilterData: ArrayList<MoreFilterEntity>,
        filterDoneListener: FilterDoneListener? = null
    ): ViewGroup {
        this.filterDoneListener = filterDoneListener
        this.moreFilterData = moreFilterData
        viewTag = ViewParmas.MORE_FILTER_VIEW_TAG.toString()
        moreFilterData.forEach { data ->
            if (data.items_depth == 1 && data.specifi_name == "price_range") {
                val prView = PriceView(mContext).bind(data, this)
                priceView = prView
                mBinding.rootLayout.addView(prView)
            } else {
                // "zone_appli" groups get 6 as the first create argument and every other group
                // gets 4. The fourth argument is true only for "live_status".
                val rows = if (data.specifi_name == "zone_appli") {
                    6
                } else {
                    4
                }
                val multiView = MultipleChoiceGridView(mContext).create(
                    rows,
                    data,
                    this,
                    data.specifi_name == "live_status"
                )
                mBinding.rootLayout.addView(multiView)
                gridViewList.add(multiView)
                // This is a shallow copy: the list is new, but its items are the same objects as
                // in the entity.
                val dataList = ArrayList<MoreFilterItemEntity>()
                dataList.addAll(data.moreFilterItemEntities)
                gridViewListDataMap[multiView.id] = dataList
            }
        }


        // Returns the panel itself, which now holds all the child views.
        return this
    }
}
