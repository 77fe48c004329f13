/*
 * Shows a filter as up to four side-by-side columns of items, adding each deeper column only when
 * the user clicks an item whose has_child is 1 and filling it through DataRequest. create fills
 * the first column's data from the passed bean, and onShow binds the lists to the columns, so
 * create must run first and onShow must run before column one shows anything. Clicks toggle
 * isSelect on beans in the working lists (firstTemp to fourthTemp), and Done copies them into the
 * committed lists (firstLevelList to fourthLevelList), which onShow copies back the next time the
 * view opens. Done sends the deepest ticked level as a JSON object to FilterDoneListener. Reset
 * clears the ticks and reports an empty result.
 */
package com.dalrotia.cp_filter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.cp_filter.R
import com.dalrotia.cp_filter.adapter.DirectFilterAdapter
import com.dalrotia.cp_filter.databinding.LayoutDirectFilterBinding
import com.dalrotia.cp_filter.entity.DirectFilterBean
import com.dalrotia.cp_filter.entity.DirectFilterItemBean
import com.dalrotia.cp_filter.entity.ViewParmas
import unnamed.FilterDoneListener
import com.dalrotia.cp_filter.net.DataRequest
import com.pelvavex.base.lib.Presenter
import io.reactivex.functions.Consumer
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DensityUtil
import unnamed.bindLifecycle

/**
 * mContext is also cast to LifecycleOwner in loadData, so it must be one (an activity, for
 * example); any other Context makes that cast throw ClassCastException on the first child load.
 */
class DirectFilterView @JvmOverloads constructor(val mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(mContext, attributeSet, defStyleAttr), Presenter, ItemViewCallback {
    /**
     * Passed as the first argument of onFilterDone on both Reset and Done.
     */
    private val mParams = HashMap<String, String>()
    private val mDataRequest = DataRequest()

    /**
     * Inflated in initView from init, so it exists before create or any click uses rootLayout.
     */
    private lateinit var mBinding: LayoutDirectFilterBinding
    private var mFilterDoneListener: FilterDoneListener? = null
    /**
     * Set in create and shared by every column: its width is the screen width divided by
     * levelNumber, so a 1080 px screen with depth 3 gives 360 px per column.
     */
    private lateinit var layoutParams: RecyclerView.LayoutParams
    /**
     * True while that column is attached. The next click on a parent row then reloads the existing
     * column instead of creating a new one.
     */
    private var isAddTwo = false
    private var isAddThree = false
    private var isAddFour = false
    /**
     * Column one is built in create. Columns two to four are built on the first click that needs
     * them and detached when a click at a shallower level happens.
     */
    private var oneRecyclerView: CustomRecyclerView? = null
    private var twoRecyclerView: CustomRecyclerView? = null
    private var threeRecyclerView: CustomRecyclerView? = null
    private var fourRecyclerView: CustomRecyclerView? = null
    /**
     * splitLineOne sits before column three and splitLineTwo before column four. Column two gets
     * no divider.
     */
    private var splitLineOne: View? = null
    private var splitLineTwo: View? = null
    /**
     * Taken from items_depth. It sets the column width in create, whether column one ticks or
     * single-selects, and which levels Reset clears. A depth of 0 makes the width division in
     * create throw ArithmeticException.
     */
    private var levelNumber: Int = 0
    /**
     * Holds the last clicked row that leads to a deeper level, or any row clicked in column one
     * when levelNumber is not 1. findSelectedItems returns it only when no level has ticks. Reset
     * clears it.
     */
    private var selectedBean: DirectFilterItemBean? = null
    /**
     * Both come from the first DirectFilterBean. parentId is sent as "id" with every loadData call
     * and goes into the Done JSON together with specifiName.
     */
    private var parentId = 0
    private var specifiName = ""
    /**
     * Built in create, so a Reset or Done before create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewTag: String

    /**
     * Saved from each column on Done, where -1 means no selection. onShow reapplies them, except
     * to the column whose index equals levelNumber. Column four's position is not kept.
     */
    private var oneSelectedPosition = -1
    private var twoSelectedPosition = -1
    private var threeSelectedPosition = -1
    /**
     * Committed copies written on Done. onShow rebuilds the working lists from these when they are
     * non-empty.
     */
    private val firstLevelList = ArrayList<DirectFilterItemBean>()
    private val secondLevelList = ArrayList<DirectFilterItemBean>()
    private val thirdLevelList = ArrayList<DirectFilterItemBean>()
    private val fourthLevelList = ArrayList<DirectFilterItemBean>()
    /**
     * Working lists handed to the columns through setData. Item clicks flip isSelect on these
     * beans directly.
     */
    private val firstTemp = ArrayList<DirectFilterItemBean>()
    private val secondTemp = ArrayList<DirectFilterItemBean>()
    private val thirdTemp = ArrayList<DirectFilterItemBean>()
    private val fourthTemp = ArrayList<DirectFilterItemBean>()

    init {
        initView()
    }

    /**
     * Reached through mBinding.listener for the reset and done buttons in the inflated layout.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.resetTv -> {
                // Clears ticks only on levels up to levelNumber. Depth 1 only clears ticks, while
                // deeper depths also reset each column's selected position to -1.
                when (levelNumber) {
                    1 -> {
                        for (bean in firstTemp) {
                            bean.isSelect = false
                        }
                        oneRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                    2 -> {
                        oneRecyclerView?.setSelectPosition(-1)
                        twoRecyclerView?.setSelectPosition(-1)
                        for (bean in firstTemp) {
                            bean.isSelect = false
                        }
                        oneRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in secondTemp) {
                            bean.isSelect = false
                        }
                        twoRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                    3 -> {
                        oneRecyclerView?.setSelectPosition(-1)
                        twoRecyclerView?.setSelectPosition(-1)
                        threeRecyclerView?.setSelectPosition(-1)
                        for (bean in firstTemp) {
                            bean.isSelect = false
                        }
                        oneRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in secondTemp) {
                            bean.isSelect = false
                        }
                        twoRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in thirdTemp) {
                            bean.isSelect = false
                        }
                        threeRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                    4 -> {
                        oneRecyclerView?.setSelectPosition(-1)
                        twoRecyclerView?.setSelectPosition(-1)
                        threeRecyclerView?.setSelectPosition(-1)
                        fourRecyclerView?.setSelectPosition(-1)
                        for (bean in firstTemp) {
                            bean.isSelect = false
                        }
                        oneRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in secondTemp) {
                            bean.isSelect = false
                        }
                        twoRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in thirdTemp) {
                            bean.isSelect = false
                        }
                        threeRecyclerView?.adapter?.notifyDataSetChanged()
                        for (bean in fourthTemp) {
                            bean.isSelect = false
                        }
                        fourRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                }
                // Dropping the fallback means a Done after Reset with no new ticks sends a null
                // object.
                selectedBean = null
                // Only the working lists are cleared. The committed lists keep their last Done
                // state, so the next onShow rebuilds the working lists from them.
                mFilterDoneListener?.onFilterDone(mParams, "", false, viewTag, null, null)
            }
            R.id.doneTv -> {
                // Positions are read before the snapshot so the next onShow can highlight the same
                // rows again.
                oneRecyclerView?.selectedPosition?.let { oneSelectedPosition = it }
                twoRecyclerView?.selectedPosition?.let { twoSelectedPosition = it }
                threeRecyclerView?.selectedPosition?.let { threeSelectedPosition = it }
                firstLevelList.clear()
                // Snapshot of all four levels. Copying keeps later clicks on working beans out of
                // the committed lists.
                firstLevelList.addAll(copyOf(firstTemp))
                secondLevelList.clear()
                secondLevelList.addAll(copyOf(secondTemp))
                thirdLevelList.clear()
                thirdLevelList.addAll(copyOf(thirdTemp))
                fourthLevelList.clear()
                fourthLevelList.addAll(copyOf(fourthTemp))
                val findSelectedItems = findSelectedItems()
                var jsonObject: JSONObject? = null
                val jsonArray = JSONArray()
                // Each chosen bean becomes {"id": "...", "has_child": "..."} with string values.
                // For example, ticks on ids 7 and 9 under parent 5 give {"specifi_name":
                // specifiName, "id": "5", "items": [{"id": "7", "has_child": "0"}, {"id": "9",
                // "has_child": "0"}]}.
                if (findSelectedItems.isNotEmpty()) {
                    for (directFilterItemBean in findSelectedItems) {
                        val jsonObj = JSONObject()
                        jsonObj.put("id", directFilterItemBean.id.toString())
                        jsonObj.put("has_child", directFilterItemBean.has_child.toString())
                        jsonArray.put(jsonObj)
                    }
                }
                // With nothing chosen, jsonObject stays null and the listener still receives true
                // for done.
                if (jsonArray.length() > 0) {
                    jsonObject = JSONObject()
                    jsonObject.put("specifi_name", specifiName)
                    jsonObject.put("id", parentId.toString())
                    jsonObject.put("items", jsonArray)
                }
                mFilterDoneListener?.onFilterDone(mParams, "", true, viewTag, jsonObject, null)
            }
            else -> {
            }
        }
    }

    /**
     * Left empty; this view reacts only through onClick and the column callbacks.
     */
    override fun onClickByAny(v: View?, any: Any) {

    }

    // The committed and working lists hold their own beans, so ticks made after a Done and not
    // confirmed leave the committed choices as they were.
    private fun copyOf(list: List<DirectFilterItemBean>) = list.map {
        DirectFilterItemBean().apply { id = it.id; name = it.name; has_child = it.has_child; isSelect = it.isSelect }
    }

    /**
     * 查找被选择的项
     * 1、查找最后一级所有选择项
     * 2、如没有则查找倒数第二级被选择项
     * 3、如没有则查找倒数第三级被选择项
     * 4、如没有则查找第一级被选择项
     * 5、如没有则返回上次被选择项
     */
    private fun findSelectedItems(): ArrayList<DirectFilterItemBean> {
        // The first level, counted from the deepest, that has any ticked item wins; ticks on
        // shallower levels are ignored. For example, ticks on a level-two item and a level-three
        // item return only the level-three item.
        val arrayList = arrayListOf<DirectFilterItemBean>()
        // 第四级查找被选择的项
        for (directFilterItemBean in fourthTemp) {
            if (directFilterItemBean.isSelect) {
                arrayList.add(directFilterItemBean)
            }
        }
        if (arrayList.isEmpty()) {
            // 第三级查找被选择的项
            for (directFilterItemBean in thirdTemp) {
                if (directFilterItemBean.isSelect) {
                    arrayList.add(directFilterItemBean)
                }
            }
            if (arrayList.isEmpty()) {
                // 第二级查找被选择的项
                for (directFilterItemBean in secondTemp) {
                    if (directFilterItemBean.isSelect) {
                        arrayList.add(directFilterItemBean)
                    }
                }
                if (arrayList.isEmpty()) {
                    // 第一级查找被选择的项
                    for (directFilterItemBean in firstTemp) {
                        if (directFilterItemBean.isSelect) {
                            arrayList.add(directFilterItemBean)
                        }
                    }
                    // The fallback yields a single bean, which can be a parent (has_child 1)
                    // rather than a leaf.
                    if (arrayList.isEmpty()) {
                        if (selectedBean != null) {
                            arrayList.add(selectedBean!!)
                        }
                    }
                }
            }
        }
        return arrayList
    }

    override fun onShow() {
        // A one-level filter lets column one tick several rows. Deeper filters single-select in
        // column one and give it a grey background.
        if (levelNumber == 1) {
            oneRecyclerView?.setSelectMode(false)
        } else {
            oneRecyclerView?.setSelectMode(true)
            oneRecyclerView?.setBackgroundColor(Color.parseColor("#f5f5f5"))
        }
        // Before the first Done the working list is shown as it is. After a Done it is rebuilt
        // from the committed copy, so ticks made since then without Done are dropped.
        if (firstLevelList.isEmpty()) {
            oneRecyclerView?.setData(firstTemp)
        } else {
            firstTemp.clear()
            firstTemp.addAll(copyOf(firstLevelList))
            oneRecyclerView?.setData(firstTemp)
        }
        // The column at the last level uses ticks, so its saved position is not reapplied.
        if (oneSelectedPosition != -1 && levelNumber != 1) {
            oneRecyclerView?.setSelectPosition(oneSelectedPosition)
        }

        if (secondLevelList.isEmpty()) {
            twoRecyclerView?.setData(secondTemp)
        } else {
            secondTemp.clear()
            secondTemp.addAll(copyOf(secondLevelList))
            // Levels two and three clear their committed copy after restoring, while level one
            // keeps its copy. A second onShow with no Done in between therefore leaves those two
            // working lists as they are.
            secondLevelList.clear()
            twoRecyclerView?.setData(secondTemp)
        }
        if (twoSelectedPosition != -1 && levelNumber != 2) {
            twoRecyclerView?.setSelectPosition(twoSelectedPosition)
        }

        if (thirdLevelList.isEmpty()) {
            threeRecyclerView?.setData(thirdTemp)
        } else {
            thirdTemp.clear()
            thirdTemp.addAll(copyOf(thirdLevelList))
            thirdLevelList.clear()
            threeRecyclerView?.setData(thirdTemp)
        }
        if (threeSelectedPosition != -1 && levelNumber != 3) {
            threeRecyclerView?.setSelectPosition(threeSelectedPosition)
        }
    }

    /**
     * Wires the click chain. Each column's callback first detaches every deeper column and
     * divider, then may add or reload the next column.
     */
    private fun onClickListener() {
        oneRecyclerView?.setCallback(object : DirectFilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                if (fourRecyclerView != null) {
                    // removeViewInLayout detaches without requesting a layout pass. Clearing the
                    // flag makes the next parent click build a fresh column.
                    mBinding.rootLayout.removeViewInLayout(fourRecyclerView)
                    isAddFour = false
                }
                if (splitLineTwo != null) {
                    mBinding.rootLayout.removeViewInLayout(splitLineTwo)
                    isAddFour = false
                }

                if (threeRecyclerView != null) {
                    mBinding.rootLayout.removeViewInLayout(threeRecyclerView)
                    isAddThree = false
                }
                if (splitLineOne != null) {
                    mBinding.rootLayout.removeViewInLayout(splitLineOne)
                    isAddThree = false
                }

                // i indexes firstTemp directly, which relies on column one showing that same list.
                val oneBean = firstTemp[i]
                // A one-level filter toggles the tick. Otherwise the row becomes the single
                // selection and the fallback for findSelectedItems.
                if (levelNumber == 1) {
                    oneRecyclerView?.setSelectMode(false)
                    oneBean.isSelect = !oneBean.isSelect
                    oneRecyclerView?.adapter?.notifyDataSetChanged()
                } else {
                    oneRecyclerView?.setSelectMode(true)
                    oneRecyclerView?.setSelectPosition(i)
                    selectedBean = oneBean
                }

                if (oneBean.has_child == 1) {
                    // isAddTwo is not cleared by the removals above, so while column two exists a
                    // parent click only reloads it (see the else branch).
                    if (!isAddTwo) {
                        twoRecyclerView = CustomRecyclerView(mContext)
                        twoRecyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        mBinding.rootLayout.addView(twoRecyclerView, layoutParams)
                        // A non-empty committed list means a Done happened and onShow has not yet
                        // consumed it, so that data is reused instead of sending a request.
                        if (secondLevelList.isEmpty()) {
                            loadData(oneBean.id.toString(), secondTemp, twoRecyclerView)
                        } else {
                            secondTemp.clear()
                            secondTemp.addAll(copyOf(secondLevelList))
                            twoRecyclerView?.setData(secondTemp)
                        }
                        twoRecyclerView?.setCallback(object : DirectFilterAdapter.OnItemClickListener {
                            override fun onItemClick(view: View?, i: Int) {

                                if (fourRecyclerView != null) {
                                    mBinding.rootLayout.removeViewInLayout(fourRecyclerView)
                                    isAddFour = false
                                }
                                if (splitLineTwo != null) {
                                    mBinding.rootLayout.removeViewInLayout(splitLineTwo)
                                    isAddFour = false
                                }

                                // Clicks in column two index secondTemp and follow the same
                                // pattern as column one.
                                val twoBean = secondTemp[i]
                                // A leaf both moves the selection and toggles its tick. A parent
                                // only moves the selection and becomes the fallback bean.
                                if (twoBean.has_child != 1) {
                                    twoRecyclerView?.setSelectPosition(i)
                                    twoBean.isSelect = !twoBean.isSelect
                                    twoRecyclerView?.adapter?.notifyDataSetChanged()
                                } else {
                                    twoRecyclerView?.setSelectMode(true)
                                    twoRecyclerView?.setSelectPosition(i)
                                    selectedBean = twoBean
                                }

                                if (twoBean.has_child == 1) {
                                    if (!isAddThree) {
                                        splitLineOne = View(mContext)
                                        splitLineOne?.setBackgroundColor(Color.parseColor("#e6e6e6"))
                                        // A one-column-wide divider whose width comes from
                                        // DensityUtil.dp2px(mContext, 1f), added before column
                                        // three.
                                        mBinding.rootLayout.addView(splitLineOne, LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 1f), LinearLayout.LayoutParams.MATCH_PARENT))

                                        threeRecyclerView = CustomRecyclerView(mContext)
                                        threeRecyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                                        mBinding.rootLayout.addView(threeRecyclerView, layoutParams)
                                        // Fills thirdTemp with the children of the clicked
                                        // level-two row.
                                        loadData(twoBean.id.toString(), thirdTemp, threeRecyclerView)
                                        threeRecyclerView?.setCallback(object : DirectFilterAdapter.OnItemClickListener {
                                            override fun onItemClick(view: View?, i: Int) {
                                                val threeBean = thirdTemp[i]
                                                // Same leaf and parent handling as column two,
                                                // applied to thirdTemp.
                                                if (threeBean.has_child != 1) {
                                                    threeRecyclerView?.setSelectPosition(i)
                                                    threeBean.isSelect = !threeBean.isSelect
                                                    threeRecyclerView?.adapter?.notifyDataSetChanged()
                                                } else {
                                                    threeRecyclerView?.setSelectMode(true)
                                                    threeRecyclerView?.setSelectPosition(i)
                                                    selectedBean = threeBean
                                                }
                                                if (threeBean.has_child == 1) {
                                                    // Column four is created once with its own divider
                                                    // and reloaded on later parent clicks.
                                                    if (!isAddFour) {
                                                        splitLineTwo = View(mContext)
                                                        splitLineTwo?.setBackgroundColor(Color.parseColor("#e6e6e6"))
                                                        mBinding.rootLayout.addView(splitLineTwo, LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 1f), LinearLayout.LayoutParams.MATCH_PARENT))

                                                        fourRecyclerView = CustomRecyclerView(mContext)
                                                        fourRecyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                                                        mBinding.rootLayout.addView(fourRecyclerView, layoutParams)
                                                        loadData(threeBean.id.toString(), fourthTemp, fourRecyclerView)
                                                        fourRecyclerView?.setCallback(object : DirectFilterAdapter.OnItemClickListener {
                                                            override fun onItemClick(view: View?, i: Int) {
                                                                // The deepest column. Its parent rows only move the
                                                                // selection, since no fifth column exists.
                                                                val bean = fourthTemp[i]
                                                                if (bean.has_child != 1) {
                                                                    fourRecyclerView?.setSelectPosition(i)
                                                                    bean.isSelect = !bean.isSelect
                                                                    fourRecyclerView?.adapter?.notifyDataSetChanged()
                                                                } else {
                                                                    fourRecyclerView?.setSelectMode(true)
                                                                    fourRecyclerView?.setSelectPosition(i)
                                                                    selectedBean = bean
                                                                }
                                                            }
                                                        })
                                                        isAddFour = true
                                                    } else {
                                                        // Column four already exists, so only its content
                                                        // changes. loadData empties fourthTemp before the
                                                        // new rows arrive.
                                                        loadData(threeBean.id.toString(), fourthTemp, fourRecyclerView)
                                                    }
                                                } else {
                                                    // A leaf at level three drops column four and its
                                                    // divider.
                                                    if (fourRecyclerView != null) {
                                                        mBinding.rootLayout.removeViewInLayout(fourRecyclerView)
                                                        isAddFour = false
                                                    }
                                                    if (splitLineTwo != null) {
                                                        mBinding.rootLayout.removeViewInLayout(splitLineTwo)
                                                    }
                                                }
                                            }
                                        })
                                        isAddThree = true
                                    } else {
                                        // Column three already exists, so it is refilled with the
                                        // children of the newly clicked row.
                                        loadData(twoBean.id.toString(), thirdTemp, threeRecyclerView)
                                    }
                                } else {
                                    // A leaf at level two drops column three and its divider.
                                    // Column four was already detached at the start of this
                                    // callback.
                                    if (threeRecyclerView != null) {
                                        mBinding.rootLayout.removeViewInLayout(threeRecyclerView)
                                        isAddThree = false
                                    }
                                    if (splitLineOne != null) {
                                        mBinding.rootLayout.removeViewInLayout(splitLineOne)
                                    }
                                }

                            }
                        })
                        isAddTwo = true
                    } else {
                        // Column two already exists, so secondTemp is refilled with the children
                        // of the new first-level row.
                        loadData(oneBean.id.toString(), secondTemp, twoRecyclerView)
                    }
                } else {
                    // A leaf at level one leaves only column one attached.
                    if (twoRecyclerView != null) {
                        mBinding.rootLayout.removeViewInLayout(twoRecyclerView)
                        isAddTwo = false
                    }
                }
            }
        })
    }

    private fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true places the layout inside this RelativeLayout. The layout's rootLayout
        // then receives every column and divider.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_direct_filter, this, true)
        mBinding.listener = this
    }

    /**
     * Empties tempList before the request, then sends {"select_id": clicked id, "id": parentId};
     * for example, row 12 under parent 5 sends {"select_id": "12", "id": "5"}. The column is not
     * redrawn until ItemListConsumer calls setData.
     */
    private fun loadData(selectId: String, tempList: ArrayList<DirectFilterItemBean>, recyclerView: CustomRecyclerView?) {
        tempList.clear()
        val map = HashMap<String, String>()
        map["select_id"] = selectId
        map["id"] = parentId.toString()
        // The subscription is tied to the context's lifecycle. A failed request only shows the
        // error message as a toast and leaves tempList empty.
        mDataRequest.load(map).bindLifecycle(mContext as LifecycleOwner).subscribe(ItemListConsumer(tempList, recyclerView), Consumer {
            Toast.makeText(mContext, it.message, Toast.LENGTH_SHORT).show()
        })
    }

    fun create(list: Array<DirectFilterBean>, filterDoneListener: FilterDoneListener? = null): ViewGroup {
        // 第一级数据加载
        val itemBean = list[0]
        parentId = itemBean.id
        specifiName = itemBean.specifi_name
        viewTag = ViewParmas.DIRECT_VIEW_TAG + specifiName + "-" + parentId
        levelNumber = itemBean.items_depth
        firstTemp.clear()
        // addAll keeps the caller's bean instances, so ticks in column one change those beans
        // until a Done and onShow replace them with copies.
        firstTemp.addAll(itemBean.items)
        this.mFilterDoneListener = filterDoneListener
        layoutParams = RecyclerView.LayoutParams(DensityUtil.screenWidth(mContext) / levelNumber, RecyclerView.LayoutParams.MATCH_PARENT)

        oneRecyclerView = CustomRecyclerView(mContext)
        oneRecyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Column one gets no data here; onShow binds firstTemp to it.
        mBinding.rootLayout.addView(oneRecyclerView, layoutParams)

        // The callbacks are installed after column one exists, because onClickListener
        // dereferences it.
        onClickListener()
        // The same view is returned so the caller can place it in its own container.
        return this
    }

    /**
     * Parses a response shaped like {"code", "message", "data": {"list": [{"id", "name",
     * "has_child"}]}} into the given list and binds it to the column. Only code 0 with a data
     * object changes anything.
     */
    class ItemListConsumer(private val list: ArrayList<DirectFilterItemBean>,
                           private val recyclerView: CustomRecyclerView?) : Consumer<String> {
        override fun accept(t: String?) {
            val jsonObj = JSONObject(t)
            val code = jsonObj.optInt("code", -1)
            val msg = jsonObj.optString("message", "")
            val data = jsonObj.optJSONObject("data")
            if (code == 0 && data != null) {
                // The list is cleared again here, so rows already in it are replaced rather than
                // added to.
                list.clear()
                val jsonArray = data.optJSONArray("list")
                val size = jsonArray.length()
                for (i in 0 until size) {
                    val bean = DirectFilterItemBean()
                    val obj = jsonArray[i] as JSONObject
                    bean.id = obj.getInt("id")
                    bean.name = obj.getString("name")
                    bean.has_child = obj.getInt("has_child")
                    list.add(bean)
                }
                // The column single-selects if any row has children and ticks otherwise. For
                // has_child values [0, 0, 1], the loop sets false, then false, then true and
                // stops.
                for (item in list) {
                    if (item.has_child == 1) {
                        recyclerView?.setSelectMode(true)
                        break
                    } else {
                        recyclerView?.setSelectMode(false)
                    }
                }
                recyclerView?.setData(list)
                // New rows make any old index meaningless, so the selection goes back to -1.
                if (recyclerView?.selectedPosition != -1) {
                    recyclerView?.setSelectPosition(-1)
                }
            }
        }
    }

    /**
     * Nothing is released on close; the columns and lists stay as they are for the next onShow.
     */
    override fun onClose() {

    }

}
