/*
 * Keeps a part-shadow popup in which the user picks labels for each filter category (specifi_id),
 * with up to three levels per category. Picks live in a shared cache keyed "specifiId-level".
 * Event bus observers react to picks: choice events store a category's state, and label events
 * update the cache and may start the navigation service. setData fills the items, showDialog
 * restores the cached labels and states before showing, and confirming returns the deepest label
 * of each category and backs up the cache.
 */
package com.dalrotia.cp_navigation.filter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalrotia.cp_navigation.R
import com.dalrotia.cp_navigation.event.FilterChoiceEvent
import com.dalrotia.cp_navigation.event.FilterLabelEvent
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean
import com.dalrotia.cp_navigation.filter.bean.LabelBean
import com.dalrotia.cp_navigation.filter.bean.NaviFilterNewStateBean
import com.lxj.xpopup.impl.PartShadowPopupView
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.filter_layout_filterdialog.view.*
import unnamed.DensityUtils3
import unnamed.FilterRecyclerHelper
import unnamed.NaviFilterCache.INSTANCE_HOLDER as NaviFilterCache
import unnamed.NavigationServiceLauncher
import unnamed.asyncComputation2Main
import unnamed.autoDisposed
import com.jeremyliao.liveeventbus.LiveEventBus

class FilterDialog(context: Context, private val onDialogResult: OnFilterDialogResult) : PartShadowPopupView(context) {

    private var filterAdapter: FilterItemAdapter? = null
    var dataArray: MutableList<FilterItemBean> = mutableListOf()
    /**
     * Category ids of the current items, rebuilt by setData and used to reset every category's
     * state.
     */
    private var specifiSet: MutableSet<Int> = hashSetOf()

    private var stationID = 0

    init {

        // The context must be a LifecycleOwner or this cast throws, and both observers follow its
        // lifecycle.
        LiveEventBus.get(FilterChoiceEvent::class.java).observe(context as LifecycleOwner,
                Observer {
                    // Stores the new state under its category, then redraws the list so it shows.
                    NaviFilterCache.states[it.newStateBean.specifi_id] = it.newStateBean
                    filterAdapter?.notifyDataSetChanged()
                })

        LiveEventBus.get(FilterLabelEvent::class.java).observe(context, Observer { event ->
            asyncComputation2Main(Single.create<Boolean> { emitter ->

                saveCheckLabelState(event.label)
                // Runs after the save above, so it sees the cache with this label already added or
                // removed.
                var chuildBean = getSpecifiCheckBean(event.label)
                if (chuildBean != null) {
                    // The service is started only for network events, and only while the category
                    // still has a saved label.
                    if (event.isNet) {
                        NavigationServiceLauncher.instance.startNavigationService(context,
                                chuildBean.specifi_id.toString(),
                                chuildBean.id.toString(),
                                chuildBean.level.toString(),
                                stationID.toString())
                    }
                } else {
                    // Success is emitted only when the category has no saved label left, so the
                    // reset in the subscriber runs only in that case.
                    emitter.onSuccess(true)
                }

            }).autoDisposed(context as LifecycleOwner).subscribe(Consumer {
                for (id in specifiSet) {
                    // Each category gets a fresh unselected state with an empty map.
                    val data = NaviFilterNewStateBean(id, false, hashMapOf())
                    NaviFilterCache.states[id] = data
                    filterAdapter?.notifyDataSetChanged()

                }

            }, Consumer<Throwable> { })
        }
        )

    }

    private fun initView() {

        filterAdapter = FilterRecyclerHelper().setupAdapter(context, conetntRV, dataArray)
        conetntRV.adapter = filterAdapter

        cancelBtn.setOnClickListener {
            dismiss()
        }

        sureBtn.setOnClickListener {
            val itemMap = getCheckItem()

            // With three items but labels saved in only two categories, the map holds 2 entries,
            // so a toast is shown and the dialog stays open.
            if (itemMap.size < dataArray.size) {
                DensityUtils3.showToast(context, "请选择")
                return@setOnClickListener

            }

            onDialogResult.onResult(itemMap)
            dismiss()

            // These backups run only after a confirmed choice, and showDialog later calls the
            // matching restores for labels and states.
            NaviFilterCache.backupLabels()
            NaviFilterCache.backupPositions()
            NaviFilterCache.backupStates()
        }


        filterLayout.setOnClickListener { dismiss() }
    }

    private fun getCheckItem(): MutableMap<Int, LabelBean> {
        val itemMap = mutableMapOf<Int, LabelBean>()

        // Keeps one label per category, the one with the highest level; for saved "5-1" and "5-2",
        // category 5 maps to the level-2 label.
        for ((_, labelBean) in NaviFilterCache.labels) {
            if (itemMap.containsKey(labelBean.specifi_id)) {
                val holder = itemMap[labelBean.specifi_id]
                if (holder!!.level < labelBean.level) {
                    itemMap[labelBean.specifi_id] = labelBean
                }
                continue
            }
            itemMap[labelBean.specifi_id] = labelBean
        }
        return itemMap
    }

    fun showDialog() {

        // This flag is set true here and cleared again in onShow.
        NaviFilterCache.isFiltered = true

        NaviFilterCache.restoreLabels()
        NaviFilterCache.restoreStates()

        filterAdapter?.notifyDataSetChanged()

        show()

    }

    override fun getImplLayoutId() = R.layout.filter_layout_filterdialog

    override fun onCreate() {
        super.onCreate()
        initView()
        // The adapter is first created in initView, so a notifyDataSetChanged in showDialog before
        // the first create does nothing.
        filterAdapter?.setData(dataArray)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDialogResult.onDismiss()
    }

    override fun onShow() {
        super.onShow()
        onDialogResult.onShow()
        NaviFilterCache.isFiltered = false

    }

    interface OnFilterDialogResult {
        fun onResult(map: Map<Int, LabelBean>)

        fun onDismiss()

        fun onShow()

    }

    // 从第3级到第1级查找同一分类下已保存的Label
    private fun getSpecifiCheckBean(bean: LabelBean): LabelBean? {
        val specifiId = bean.specifi_id
        // Checking levels from 3 down means the deepest saved level wins.
        for (i in 3 downTo 1) {
            if (NaviFilterCache.labels.containsKey("$specifiId-" + "$i")) {
                return NaviFilterCache.labels[specifiId.toString() + "-" + i.toString()]
            }
        }
        return null
    }

    fun setData(data: MutableList<FilterItemBean>, stationID: Int) {

        this.stationID = stationID

        this.dataArray.clear()
        this.dataArray.addAll(data)
        // Duplicate category ids in the data collapse into one entry.
        specifiSet.clear()
        for (item in data) {
            specifiSet.add(item.specifi_id)
        }
    }

    private fun saveCheckLabelState(bean: LabelBean) {
        // For specifi_id 7 at level 2 the key is "7-2".
        val key = "${bean.specifi_id}-${bean.level}"

        if (bean.isChecked) {

            if (NaviFilterCache.labels.containsKey(key)) {
                // 当前label存在，并且之后的有，全部都要去除
                for (i in bean.level..3) {
                    val nextKey = "${bean.specifi_id}-$i"
                    NaviFilterCache.labels.remove(nextKey)

                }
            }


            NaviFilterCache.labels[key] = bean
        } else {
            NaviFilterCache.labels.remove(key)

            // Unchecking goes down through each child filter, unchecking and removing it
            // depth-first.
            if (bean.childrenLabel.isNotEmpty()) {
                for (item in bean.childrenLabel) {
                    for (labelBean in item.childrenFilter) {
                        labelBean.isChecked = false
                        saveCheckLabelState(labelBean)
                    }
                }
            }
        }
    }
}
