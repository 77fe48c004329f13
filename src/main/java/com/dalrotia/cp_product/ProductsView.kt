/*
 * Shows a configurable list of products, with a drop-down filter menu, a horizontal row of date
 * chips, optional extra header rows, and pull-to-refresh with paging. Every filter callback
 * (onFilterDone, date-chip clicks, the header rows' reset lambdas) goes through
 * saveFilterCheckedState, which stores the selection and reloads. loadData then builds the request
 * body from all stored selections in getRequestBodyJson. It sends that body either to its own
 * request or, when a "TodayLiveToProductView" communication with a non-null getSelf is injected,
 * through that channel, which then owns the list rendering. Callers must call create once, after
 * construction, before anything else. Buying an item chains queryIsBuy, then createOrder and
 * queryWhitePaper, behind a single loading dialog.
 */
package com.dalrotia.cp_product

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.cp_filter.adapter.DropMenuAdapter
import com.dalrotia.cp_filter.entity.FilterEntity
import com.dalrotia.cp_filter.entity.MultipleEntity
import com.dalrotia.cp_filter.entity.ViewParmas
import unnamed.FilterDoneListener
import com.dalrotia.cp_product.callback.DataParseCallback
import com.dalrotia.cp_product.data.BuyStatusBean
import com.dalrotia.cp_product.data.DateFilterEntity
import com.dalrotia.cp_product.data.ProductItemWraper
import unnamed.ProductsViewConfig
import com.dalrotia.cp_product.data.WhitePaperUrlBean
import com.dalrotia.cp_product.databinding.ItemDateFilterBinding
import com.dalrotia.cp_product.databinding.LayoutProductListBinding
import com.dalrotia.cp_product.helper.FirstRowNew
import com.dalrotia.cp_product.helper.SecondRowNew
import com.dalrotia.cp_product.net.DataRequest
import com.google.gson.Gson
import com.pelvavex.base.lib.Presenter
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.ItemClickPresenter
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import com.pelvavex.base.lib.callback.BackPressListener
import com.pelvavex.base.lib.communication.BaseCommunication
import com.pelvavex.base.lib.communication.todaylive.ITodayLiveChannel
import com.pelvavex.base.lib.communication.todaylive.TodayLive
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BindingItemListener
import unnamed.ClickCallback
import unnamed.DensityUtils3
import unnamed.ErrorViewConfig
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.OtherCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.RxHelper
import landaria.zjconstruction.common.widget.dialog.LoadingDialog

/**
 * Implements the presenter, filter, back-press and communication-injection interfaces, so one
 * object receives clicks from item rows, the header, date chips and the drop-down menu, and owns
 * the state they share.
 */
class ProductsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attributeSet, defStyleAttr), ItemClickPresenter<ProductItemWraper>, Presenter,
    FilterDoneListener, BackPressListener, BaseCommunication.InjectCommunication {
    /**
     * Inflated in initView from the init block, so it is ready before any other method runs.
     */
    private lateinit var binding: LayoutProductListBinding
    private lateinit var mContext: Context
    /**
     * Receives the outward events, tagged with one of the companion's type strings; when it is
     * null, those clicks are ignored.
     */
    private var clickCallback: ClickCallback? = null
    /**
     * Gets the raw response of a successful list request. requestJson checks isEmpty only after
     * this call, so its decisions reflect whatever this callback did to the list.
     */
    private var dataParseCallback: DataParseCallback? = null
    var mDropMenuAdapter: DropMenuAdapter? = null
    var firstRowNew: FirstRowNew? = null
    var secondRowNew: SecondRowNew? = null
    /**
     * Selected date chip as request JSON, or null when no date is chosen; copied into the request
     * body under SELECT_LIVE.
     */
    private var dateFilterCheckedJson: JSONObject? = null
    /**
     * Last default-sort selection. saveFilterCheckedState only ever replaces it with a non-null
     * value, so it is never cleared back to null.
     */
    private var defaultSortCheckedJson: JSONObject? = null
    /**
     * "More" filter selections. They are only replaced with a non-null array, and they are sent
     * only while the array has at least one element.
     */
    private var moreFilterCheckedJson: JSONArray? = null
    /**
     * Kept in step with the window attachment, so onClickBack ignores back presses while the view
     * is off screen.
     */
    private var attached = false
    /**
     * The single loading dialog shared by the purchase request chain; showLoadingDialog replaces
     * it and dismissLoadingDialog nulls it.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Keyed by each communication's module mark, so injecting another one with the same mark
     * replaces the earlier one. Today-live lookups expect the key "TodayLiveToProductView".
     */
    private var communicationMap: MutableMap<Any, BaseCommunication> = LinkedHashMap()
    /**
     * Also carries pageIndex, which addMoreData increments and refreshData resets to 2 once items
     * exist.
     */
    private val dataRequest: DataRequest = DataRequest()
    private var config: ProductsViewConfig = ProductsViewConfig()
    /**
     * Items bound to the product RecyclerView; indexOf on this list gives the position passed to
     * clickCallback, which is -1 for an item that is not in the list.
     */
    private val list: ObservableArrayList<ProductItemWraper> = ObservableArrayList()
    /**
     * Extra request parameters, merged by addParams and never removed, so each one stays in every
     * later request.
     */
    private val params: HashMap<String, String> = HashMap()
    private var searchKey = ""

    //日期筛选数据源
    private var dateCheckedPos = -1
    /**
     * Date chips shown in dateFilterRv. The lazy adapter fills it once from config.dateViewData;
     * index dateCheckedPos in it is the selected chip, and -1 means no selection.
     */
    private var dateFilterData: ObservableList<DateFilterEntity> = ObservableArrayList()
    /**
     * Created on first access, which happens in create only when not in today-live mode.
     */
    private val adapter by lazy(ProductsAdapterFactory(this))

    /**
     * First accessed in create after config has been replaced, so the chips come from the config
     * passed to create and not from the default one.
     */
    private val dateFilterRvAdapter by lazy {
        dateFilterData.clear()
        dateFilterData.addAll(config.dateViewData)
        //日期筛选器适配器
        val dateAdapter = SingleTypeAdapter<DateFilterEntity>(mContext, R.layout.item_date_filter, dateFilterData)
        // Re-run for each bound row. It sets the presenter so a chip click reaches onClickByAny,
        // and it recomputes checked from dateCheckedPos, so notifyDataSetChanged alone is enough
        // to move the highlight.
        dateAdapter.setItemDecorator(object : BindingItemListener {
            override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                val itemBinding = holder?.binding as ItemDateFilterBinding
                itemBinding.presenter = this@ProductsView
                // The first chip shows the left spacer and the last shows the right one. With a
                // single chip, only the position 0 branch runs, so only its left spacer shows.
                if (position == 0) {
                    itemBinding.leftSpceView.visibility = View.VISIBLE
                    itemBinding.rightSpceView.visibility = View.GONE
                } else if (position == dateFilterData.size - 1) {
                    itemBinding.leftSpceView.visibility = View.GONE
                    itemBinding.rightSpceView.visibility = View.VISIBLE
                } else {
                    itemBinding.leftSpceView.visibility = View.GONE
                    itemBinding.rightSpceView.visibility = View.GONE
                }
                val item = dateFilterData[position]
                item.checked = dateCheckedPos == position
                itemBinding.item = item
            }
        })
        dateAdapter
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * directFilterCheckedJsonMap, declared below, is still unassigned while initView runs;
     * initView must not touch it.
     */
    init {
        mContext = context
        initView()
    }

    private val directFilterCheckedJsonMap: HashMap<String, JSONObject> = HashMap()

    /**
     * attached is read only by onClickBack.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    /**
     * Only the "more" button is handled here. It reaches clickCallback as MORE_TYPE with
     * config.urlObj and position 0, and only when both the callback and urlObj are non-null.
     */
    override fun onClick(v: View?) {
        //更多点击
        v?.id?.let {
            if (it == R.id.moreTv) {
                clickCallback?.let { callback ->
                    if (config.urlObj != null) {
                        val entity = config.urlObj!!
                        callback.onClick(MORE_TYPE, entity, 0)
                    }
                }
            }
        }
    }

    /**
     * Consumes a back press (returns true) only when the view is attached and the drop-down menu
     * is open, closing the menu; otherwise the host handles it.
     */
    override fun onClickBack(): Boolean {
        return if (!attached) {
            false
        } else if (binding.dropDownMenu.isShowing()) {
            binding.dropDownMenu.close()
            true
        } else {
            false
        }
    }

    /**
     * Row and consult clicks are forwarded with the item's current index in list. The check button
     * starts the purchase chain in queryIsBuy instead of calling back directly.
     */
    override fun onItemClick(v: View?, item: ProductItemWraper) {
        //item点击
        v?.id?.let {
            when (it) {
                R.id.productRL -> {
                    clickCallback?.onClick(ITEM_TYPE, item.data, list.indexOf(item))
                }
                R.id.serviceTv, R.id.consultLL -> {//在线咨询
                    clickCallback?.onClick(CONSULT_TYPE, item.data, list.indexOf(item))
                }

                R.id.checkTv -> {
                    queryIsBuy(item)
                }
                else -> {}
            }
        }
    }


    /**
     * 当筛选完一项时回调
     * @param title 筛选标题
     * @param isClose 是否关闭筛选视图
     * @param viewTag 当前筛选的是哪个view
     */
    override fun onFilterDone(
        params: HashMap<String, String>,
        title: String,
        isClose: Boolean,
        viewTag: String?,
        postJson: JSONObject?,
        postArrayJson: JSONArray?
    ) {
        //判断当前菜单按钮处于选中状态还是非选中状态
        val position = binding.dropDownMenu.getCurrentIndicatorPosition()
        // A default-sort choice puts the chosen title on its indicator and always stays checked.
        // Any other menu is unchecked only when both postJson is null and postArrayJson is null or
        // empty; for example, a "more" filter returning an empty array unchecks its indicator.
        var selected = true
        if (viewTag?.startsWith(ViewParmas.DEFAULT_SORT_VIEW_TAG) == true) {
            binding.dropDownMenu.setCurrentIndicatorText(title)
        } else if (postJson == null && (postArrayJson == null || postArrayJson.length() <= 0)) {
            selected = false
        }
        binding.dropDownMenu.setIndicatorChecked(
            position,
            selected
        )
        if (isClose) {
            binding.dropDownMenu.close()
        }
        // Stores the selection for the tag and, for a networked list, reloads it from the first
        // page.
        saveFilterCheckedState(params, viewTag, postJson, postArrayJson)
    }

    //日期筛选点击事件：日期处理，数据请求
    override fun onClickByAny(v: View?, any: Any) {
        // Only the date chip text view is handled; the cast fails if any other object reaches this
        // branch.
        if (v?.id == R.id.itemDateFilterTV) {
            // Example: with chip 2 selected, clicking it again sets dateCheckedPos to -1; clicking
            // chip 4 instead sets it to 4.
            any as DateFilterEntity
            //获取所点击item的position
            val clickPos = dateFilterData.indexOf(any)
            //若所点击的item与已选择的item为同一个item，表示为取消选中；所点击的item与已选择的item不是同一个item，则更改选中item
            dateCheckedPos = if (dateCheckedPos == clickPos) -1 else clickPos
            if (isFromTodayLive()) {
                // Passes whether the clicked chip's tab_type equals 2, whether the click selects
                // or clears that chip.
                getTodayLiveChannel().setLoading(any.tab_type == 2)
            }
            //更新数据源
            dateFilterRvAdapter.notifyDataSetChanged()
            //更新请求参数
            //如果dateCheckedPos 为-1表示没有选择日期（选中-未选中），否则为选择状态（不选-选中）
            val json = if (dateCheckedPos != -1) JSONObject().also { fillDateFilterInfo(it, any) } else null
            // Passing null json on deselection makes saveFilterCheckedState clear
            // dateFilterCheckedJson. The empty map adds no parameters.
            saveFilterCheckedState(HashMap(), ViewParmas.DATE_FILTER_VIEW_TAG.toString(), json, null)
        }
    }

    /**
     * Stores the communication for later lookups, then completes the handshake for the two modules
     * handled here. The search module also gets a callback that opens the first header row's
     * search popup; other modules are only stored.
     */
    override fun injectCommunication(communication: BaseCommunication?) {
        if (communication != null) {
            communicationMap[communication.getModuleMark()] = communication
            if (communication.isFromModule("searchActivityToProductView")) {
                communication.setOther(object : OtherCallback {
                    override fun onCallback() {
                        firstRowNew?.showPopForSearch()
                    }

                })
                communication.otherInitFinish()
            } else if (communication.isFromModule("MoreToProductView")) {
                communication.otherInitFinish()
            }
        }
    }

    /**
     * Only used to build the next request body; it is sent under KEY_WORDS when non-empty and does
     * not reload by itself.
     */
    fun setSearchKey(mSearchKey: String) {
        searchKey = mSearchKey
    }

    /**
     * Adds or overwrites entries in params; keys absent from the argument keep their old values.
     */
    fun addParams(params: HashMap<String, String>) {
        for ((k, v) in params) {
            this.params[k] = v
        }
    }

    /**
     * Must run once before the view is used: it installs the config, callbacks, filter menu,
     * header rows and list layout, then loads the first page. Returns this so the call can be
     * chained after construction.
     */
    fun create(
        config: ProductsViewConfig,
        parseCallback: DataParseCallback,
        clickCallback: ClickCallback? = null
    ): ProductsView {
        this.config = config
        // In today-live mode, isVisible is forced to false on the installed config before binding.
        if (isFromTodayLive()) this.config.isVisible = false
        binding.config = this.config
        //初始化日期筛选视图
        val dateFilterRV = binding.dateFilterRv
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dateFilterRV.layoutManager = mLayoutManager
        // First access of dateFilterRvAdapter, which copies config.dateViewData into
        // dateFilterData.
        dateFilterRV.adapter = dateFilterRvAdapter
        if (isFromTodayLive()) {
            // Must follow the adapter line above so the preselected index matches dateFilterData;
            // the list itself is attached to and rendered by the today-live channel, so no layout
            // manager or adapter is set here.
            selectCurrentSelectDate()
            getTodayLiveChannel().attachRecyclerView(binding.productRv)
            binding.productRv.setBackgroundColor(Color.parseColor("#f5f5f5"))
        } else {
            // Config types 3 and 6 get a two-column grid and every other type a single column; for
            // example, type 6 gives two columns.
            val column = if (config.type != 3 && config.type != 6) 1 else 2
            binding.productRv.layoutManager = GridLayoutManager(mContext, column)
            binding.productRv.adapter = adapter
        }
        this.clickCallback = clickCallback
        this.dataParseCallback = parseCallback
        initRefreshLayout(config)
        initFilter(config)
        // Each configured size is halved before being applied in dp; for example, a
        // subtitleFontSize of 28 gives 14 dp.
        binding.subtitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.config.subtitleFontSize / 2)
        binding.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.config.titleFontSize / 2)
        binding.moreTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.config.fontSize / 2)
        addFirstRowNew(config)
        addSecondRowNew(config)
        // today's lives come only through the channel's request, so that list loads here too
        if (config.loadMoreEnable || isFromTodayLive()) {
            // Also applies any date preselected by selectCurrentSelectDate, since the request body
            // reads dateFilterCheckedJson.
            loadData(true)
        } else {
            //不需要请求服务器则要将自身单独的数据显示
            if (config.list.size > 0) {
                // Shows the config's own items without a request. pageIndex ends at 2 either way,
                // because refreshData has already set it.
                refreshData(config)
                dataRequest.pageIndex = 2
            }
        }
        return this
    }

    /**
     * Replaces the list contents with config.list. When that list is non-empty, pageIndex ends at
     * 2 whatever its previous value, because addMoreData increments it and this line then resets
     * it.
     */
    fun refreshData(config: ProductsViewConfig) {
        list.clear()
        addMoreData(config)
        if (config.list.size > 0) {
            dataRequest.pageIndex = 2
        }
    }

    /**
     * Read after every load to choose between the error view and a scroll back to the top.
     */
    fun isEmpty(): Boolean {
        return list.size == 0
    }

    /**
     * Appends config.list to the shown list. A null or empty list adds nothing and marks the
     * refresh layout as having no more data to load.
     */
    fun addMoreData(config: ProductsViewConfig) {
        if (config.list.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            val items = config.list
            if (items.size > 0) {
                // Example: pageIndex 1 with ten items becomes 2; the increment happens once per
                // call, not once per item.
                dataRequest.pageIndex++
            }
            val arrayList: MutableList<ProductItemWraper> = ArrayList(items.size)
            for (bean in items) {
                // Wraps each bean with the userId of the config installed in create, not the one
                // passed in.
                arrayList.add(ProductItemWraper(bean, this.config.userId))
            }
            list.addAll(arrayList)
        }
    }

    private fun addSecondRowNew(config: ProductsViewConfig) {
        // The row is built only when the config has tab data; otherwise secondRowNew stays null
        // and adds nothing to requests.
        if (SecondRowNew.hasTabData(this.config)) {
            // Null tag: nothing stored changes. The call only reloads when loadMoreEnable or in
            // today-live mode.
            val resetFilter = {
                saveFilterCheckedState(HashMap(), null, null, null)
            }
            // The row gets a reset callback that reruns saveFilterCheckedState with no tag, so any
            // change it makes to the row's own request fields takes effect on the next load.
            secondRowNew = SecondRowNew(this.config, binding.sencondRowNew, this.context, resetFilter)
            secondRowNew?.addSecondRowNew(config)
        }
    }

    private fun addFirstRowNew(config: ProductsViewConfig) {
        // Built only when checkConfig accepts the config. The row receives the shared
        // communicationMap, a callback that finishes the host Activity (and does nothing when the
        // context is not an Activity), and the same reset-and-reload callback as the second row.
        if (FirstRowNew.checkConfig(this.config)) {
            val finishActivity = {
                if (context is Activity) {
                    (context as Activity).finish()
                }
                Unit
            }
            // A null tag changes no stored selection; the call only reloads, and only when
            // load-more is enabled or in today-live mode.
            val resetFilter = {
                saveFilterCheckedState(HashMap(), null, null, null)
            }
            firstRowNew = FirstRowNew(this.config, binding.firstRowNew, this.context, communicationMap, finishActivity, resetFilter)
            // Receives frRoot as well as the config passed to create.
            firstRowNew?.addFirstRowNew(config, binding.frRoot)
        }
    }

    /**
     * Builds one menu entry per filter row with select_type 1, 2 or 3, together with an icon in
     * the same order, so icons and entries stay aligned one to one. Rows of any other type are
     * skipped, and a null filterRowData gives an empty menu.
     */
    private fun initFilter(config: ProductsViewConfig) {
        val mFilters: MutableList<FilterEntity> = ArrayList()
        val icons: MutableList<Int> = ArrayList()
        var filterEntity: FilterEntity
        var multipleEntity: MultipleEntity
        config.filterRowData?.let { filterRows ->
            for (filterRow in filterRows) {
                if (filterRow.select_type == 1) {
                    //排序
                    icons.add(R.drawable.level_filter_sort)
                    filterEntity = FilterEntity()
                    filterEntity.text = filterRow.select_name
                    filterEntity.type = 1
                    multipleEntity = MultipleEntity()
                    multipleEntity.specifi_name = "sortlist"
                    // A sort entry holds a single group, named "sortlist", that contains all of
                    // config.sortList; types 2 and 3 instead take every group from
                    // config.selectList.
                    multipleEntity.items.addAll(config.sortList)
                    filterEntity.multipleList.add(multipleEntity)
                    filterEntity.cotentStr = filterRow.content
                    mFilters.add(filterEntity)
                } else if (filterRow.select_type == 2) {
                    icons.add(R.drawable.level_filter)
                    filterEntity = FilterEntity()
                    filterEntity.text = filterRow.select_name
                    filterEntity.type = 2
                    filterEntity.multipleList.addAll(config.selectList)
                    filterEntity.cotentStr = filterRow.content
                    mFilters.add(filterEntity)
                } else if (filterRow.select_type == 3) {
                    icons.add(R.drawable.level_filter)
                    filterEntity = FilterEntity()
                    filterEntity.text = filterRow.select_name
                    filterEntity.type = 3
                    filterEntity.multipleList.addAll(config.selectList)
                    filterEntity.cotentStr = filterRow.content
                    mFilters.add(filterEntity)
                }
            }
        }
        // This view is passed as the listener, so every finished selection comes back through
        // onFilterDone.
        mDropMenuAdapter = DropMenuAdapter(mContext, mFilters, this)
        binding.dropDownMenu.setMenuAdapter(mDropMenuAdapter, icons)
    }

    private fun initRefreshLayout(config: ProductsViewConfig) {
        binding.refreshLayout.setEnableRefresh(config.isRefreshEnable)
        binding.refreshLayout.setEnableLoadMore(config.loadMoreEnable)
        // The listener is registered only when at least one gesture is enabled. A pull reloads
        // from the first page and load-more requests the next page.
        if (config.isRefreshEnable || config.loadMoreEnable) {
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })
        }
    }

    /**
     * Inflates the layout into this RelativeLayout, attached to it as a child, and binds the
     * default config until create installs the real one.
     */
    private fun initView() {
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        binding =
            DataBindingUtil.inflate(
                systemService as LayoutInflater,
                R.layout.layout_product_list,
                this,
                true
            )
        binding.config = config
        binding.presenter = this
    }

    //————————————————今日直播————————————————

    private fun selectCurrentSelectDate() {
        // In today-live mode, preselects the first date chip whose live_time contains the
        // channel's monthDay. It stores that chip's JSON without triggering a load, because create
        // loads right afterwards. Nothing is selected when monthDay is empty or no chip matches.
        val todayLive = getTodayLiveCommunication()
        val monthDay = todayLive.monthDay
        if (!monthDay.isNullOrEmpty()) {
            val mutableList = config.dateViewData
            val currentSelectDate = mutableList.find {
                it.live_time.contains(monthDay)
            }
            if (currentSelectDate != null) {
                currentSelectDate.checked = true
                dateCheckedPos = mutableList.indexOf(currentSelectDate)
                val json = JSONObject()
                fillDateFilterInfo(json, currentSelectDate)
                dateFilterCheckedJson = json
            }
        }
    }

    //————————————————公用功能 ————————————————
    private fun showLoadingDialog() {
        // Any previous dialog is dismissed first, so only one is tracked. It cannot be cancelled
        // by the user, so the purchase chain must dismiss it on every exit path; exceptions from
        // showing it are swallowed.
        try {
            progressDialog?.dismiss()
            progressDialog = LoadingDialog(mContext)
            progressDialog?.let {
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
                it.resumeAnimation()
                it.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called at the end of every branch of the purchase chain; the dialog reference is cleared so
     * the next show starts fresh.
     */
    fun dismissLoadingDialog() {
        try {
            progressDialog?.stopAndDismiss()
            progressDialog = null
        } catch (e: Exception) {
        }
    }

    /**
     * The retry button reloads from the first page; errorCode is handed to the error view as is.
     */
    private fun showErrorView(errorCode: Int) {
        binding.emptyView.visibility = View.VISIBLE
        val errorViewConfigBuilder = ErrorViewConfig.Builder().setImageRes(R.drawable.ic_product_empty)
            .setErrorCode(errorCode)
            .setTip("没有找到相关内容")
            .setRetryListener(View.OnClickListener { loadData(true) })
        binding.emptyView.setConfig(errorViewConfigBuilder.build())
    }

    /**
     * 判断是否已经购买过此商品
     */
    private fun queryIsBuy(item: ProductItemWraper) {
        // Starts the purchase chain. The dialog stays open while createOrder or queryWhitePaper
        // still runs and is closed by whichever step finishes the chain. The cast requires the
        // context to be a LifecycleOwner and throws otherwise.
        showLoadingDialog()
        val params = HashMap<String, String>()
        params["phone"] = config.phoneValue
        params["spuid"] = item.spuId

        RxHelper.bindLifecycle(dataRequest.queryIsBuy(params), mContext as LifecycleOwner)
            .subscribe({ s ->
                val jsonObject = JSONObject(s)
                val code = jsonObject.optInt("code", -1)
                val message = jsonObject.optString("message", "")
                val data = jsonObject.optJSONObject("data")
                if (code == 0 && data != null) {
                    val buyStatusBean = Gson().fromJson(data.toString(), BuyStatusBean::class.java)
                    // If already bought and the item jumps directly, the callback gets a bean with
                    // jump_type 2 and the order number; if bought and not direct, the white-paper
                    // query runs.
                    if (buyStatusBean.isHaveBuy) {
                        if (item.data.extraInfo.isDirectJump) {
                            dismissLoadingDialog()
                            val bean = WhitePaperUrlBean()
                            bean.jump_type = 2
                            bean.systemSn = buyStatusBean.systemSn ?: ""
                            clickCallback?.onClick(CHECK_NOW_TYPE, bean)
                        } else {
                            queryWhitePaper(buyStatusBean.systemSn, item)
                        }
                    } else {
                        // If not bought: an orderable item that jumps directly, or any item that
                        // is not orderable, goes to the callback with the item data; an orderable
                        // item that does not jump directly first creates an order.
                        if (item.isOrderable) {
                            if (item.data.extraInfo.isDirectJump) {
                                dismissLoadingDialog()
                                clickCallback?.onClick(CHECK_NOW_TYPE, item.data)
                            } else {
                                // 需要新建订单
                                createOrder(buyStatusBean, item)
                            }
                        } else {
                            dismissLoadingDialog()
                            clickCallback?.onClick(CHECK_NOW_TYPE, item.data)
                        }
                    }
                } else {
                    // A non-zero code or a missing data object ends the chain, with a toast only
                    // when the server sent a message.
                    dismissLoadingDialog()
                    if (message.isNotEmpty()) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }) { throwable ->
                dismissLoadingDialog()
                Toast.makeText(mContext, throwable.message, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * 创建订单
     */
    private fun createOrder(buyStatusBean: BuyStatusBean, item: ProductItemWraper) {
        // Builds the order from the purchase-status response; order_source is always "1".
        val params = HashMap<String, String>()
        params["phone"] = config.phoneValue
        params["pay_money"] = buyStatusBean.price.toString()
        params["spu_id"] = buyStatusBean.goodsId
        params["order_source"] = "1"
        params["channel_order"] = config.channelOrder.toString()

        RxHelper.bindLifecycle(dataRequest.createOrder(params), mContext as LifecycleOwner)
            .subscribe({ s ->
                val jsonObject = JSONObject(s)
                val code = jsonObject.optInt("code", -1)
                val message = jsonObject.optString("message", "")
                val data = jsonObject.optJSONObject("data")
                if (code == 0 && data != null) {
                    // Missing fields fall back to 0 and an empty order number; both are passed on
                    // to queryWhitePaper, where loadingTime goes to offerCourse.
                    val loadingTime = data.optLong("loading_time", 0)
                    val systemSn = data.optString("system_order", "")

                    queryWhitePaper(systemSn, item, loadingTime)
                } else {
                    dismissLoadingDialog()
                    if (message.isNotEmpty()) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }) { throwable ->
                dismissLoadingDialog()
                Toast.makeText(mContext, throwable.message, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * 查询白皮书内容
     */
    private fun queryWhitePaper(systemSn: String, item: ProductItemWraper, loadingTime: Long = 0) {
        // Final step of the purchase chain. The dialog is dismissed as soon as a response arrives,
        // before the code is checked, and a successful result reaches the callback as a bean with
        // jump_type 3.
        val params = HashMap<String, String>()

        params["system_order"] = systemSn
        params["mb_id"] = item.data.extraInfo.mbId
        params["coding"] = item.data.extraInfo.coding
        params["zj_id"] = item.data.extraInfo.zjId

        RxHelper.bindLifecycle(dataRequest.offerCourse(params, loadingTime), mContext as LifecycleOwner)
            .subscribe({ s ->
                val jsonObject = JSONObject(s)
                val code = jsonObject.optInt("code", -1)
                val message = jsonObject.optString("message", "")
                val data = jsonObject.optJSONObject("data")
                dismissLoadingDialog()
                if (code == 0 && data != null) {
                    val bean = Gson().fromJson(data.toString(), WhitePaperUrlBean::class.java)
                    bean.jump_type = 3
                    clickCallback?.onClick(CHECK_NOW_TYPE, bean)
                } else {
                    if (message.isNotEmpty()) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }) { throwable ->
                dismissLoadingDialog()
                Toast.makeText(mContext, throwable.message, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * 网络请求填充数据
     * @param isRefresh 是否刷新
     */
    private fun loadData(isRefresh: Boolean = true) {
        // A viewIdCopy of -1000 only ends the running refresh or load-more animation and sends no
        // request.
        if (config.viewIdCopy == -1000) {
            if (isRefresh) binding.refreshLayout.finishRefresh()
            else binding.refreshLayout.finishLoadMore()
            return
        }
        // Set only once, so a later change to viewIdCopy is not reflected in params, although the
        // JSON body always carries the current value.
        if (!params.containsKey("product_component_id")) {
            params["product_component_id"] = config.viewIdCopy.toString()
        }
        binding.emptyView.visibility = View.GONE
        //隐藏错误界面,显示加载布局
        if (isRefresh && isEmpty()) {
            binding.loadingLayout.loadingCL.visibility = View.VISIBLE
        }
        val json = getRequestBodyJson()
        if (isFromTodayLive()) {
            getTodayLiveChannel().hideTopBar("")
            submitToTodayLive(json, isRefresh)
        } else {
            requestJson(json, isRefresh)
        }
    }

    /**
     * After parseData runs on a zero code, the refresh layout and empty state are updated first
     * and toasts are shown after. Example: a refresh with a non-zero code that leaves the list
     * empty calls showErrorView(3) and then showErrorView(0), so the second config replaces the
     * first.
     */
    private fun requestJson(jsonObject: JSONObject, isRefresh: Boolean) {
        RxHelper.bindLifecycle(
            dataRequest.getProductList(config.dataUrlValue, params, jsonObject, isRefresh),
            mContext as LifecycleOwner
        )
            .subscribe({ s ->
                val object1 = JSONObject(s)
                val code = object1.optInt("code", -1)
                val message = object1.optString("message", "")
                if (code == 0) {
                    dataParseCallback?.parseData(isRefresh, s)
                }
                if (isRefresh) {
                    binding.loadingLayout.loadingCL.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                    if (isEmpty()) {
                        showErrorView(3)
                    } else {
                        binding.productRv.scrollToPosition(0)
                        // Re-enables load-more after an earlier "no more data" state, because a
                        // fresh first page may have further pages.
                        binding.refreshLayout.resetNoMoreData()
                    }
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                if (code == 0) {
                    if (isRefresh && isEmpty()) {
                        Toast.makeText(mContext, "没有找到相关内容，请更换筛选条件", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (isEmpty()) {
                        showErrorView(0)
                    }
                    if (message.isNotEmpty()) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
            { throwable ->
                if (isRefresh) {
                    binding.loadingLayout.loadingCL.visibility = View.GONE
                    binding.refreshLayout.finishRefresh()
                    if (isEmpty()) {
                        showErrorView(0)
                    }
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                Toast.makeText(mContext, throwable.message, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Same state handling as requestJson, but the response goes to the channel's sendJson and
     * emptiness is read from the channel instead of the local list.
     */
    private fun submitToTodayLive(jsonObject: JSONObject, isRefresh: Boolean) {
        getTodayLiveChannel().requestData(jsonObject.toString(), isRefresh, { s ->
            val object1 = JSONObject(s)
            val code = object1.optInt("code", -1)
            val message = object1.optString("message", "")
            if (code == 0) {
                getTodayLiveChannel().sendJson(s, isRefresh)
            }
            if (isRefresh) {
                binding.loadingLayout.loadingCL.visibility = View.GONE
                binding.refreshLayout.finishRefresh()
                if (getTodayLiveChannel().isEmpty()) {
                    showErrorView(3)
                } else {
                    binding.productRv.scrollToPosition(0)
                    binding.refreshLayout.resetNoMoreData()
                }
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (code == 0) {
                if (isRefresh && getTodayLiveChannel().isEmpty()) {
                    Toast.makeText(mContext, "没有找到相关内容，请更换筛选条件", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (getTodayLiveChannel().isEmpty()) {
                    showErrorView(0)
                }
                if (message.isNotEmpty()) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
                }
            }
        }, { throwable ->
            if (isRefresh) {
                binding.loadingLayout.loadingCL.visibility = View.GONE
                binding.refreshLayout.finishRefresh()
                if (getTodayLiveChannel().isEmpty()) {
                    showErrorView(0)
                }
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            Toast.makeText(mContext, throwable.message, Toast.LENGTH_SHORT).show()
        })
    }

    //获取请求body中的json
    private fun getRequestBodyJson(): JSONObject {
        // Each selection is added only when it is set, so cleared filters leave their key out
        // entirely.
        val json = JSONObject().apply {
            if (moreFilterCheckedJson != null && moreFilterCheckedJson!!.length() > 0) {
                //更多 select_more
                put(ViewParmas.SELECT_MORE, moreFilterCheckedJson)
            }
        }
        //默认排序 default_sort
        defaultSortCheckedJson?.let {
            json.put(ViewParmas.DEFAULT_SORT, defaultSortCheckedJson)
        }
        if (directFilterCheckedJsonMap.size > 0) {
            val jsonArray = JSONArray()
            // One array entry per stored direct-filter tag, in HashMap iteration order.
            for ((_, value) in directFilterCheckedJsonMap) {
                jsonArray.put(value)
            }
            //筛选
            json.put(ViewParmas.SELECT_DIRECT, jsonArray)
        }
        dateFilterCheckedJson?.let {
            //日期 select_live
            json.put(ViewParmas.SELECT_LIVE, dateFilterCheckedJson)
        }
        //视图id
        json.put(ViewParmas.PRODUCT_COMPONENT_ID, config.viewIdCopy)
        if (searchKey.isNotEmpty()) {
            json.put(ViewParmas.KEY_WORDS, searchKey)
        }
        //第二栏
        secondRowNew?.fullAddSecoundRowParem(json)
        //第一栏
        firstRowNew?.fullAddFirstRowParem(json)
        return json
    }

    /**
     * Stores a filter selection according to the prefix of its tag, merges map into params, then
     * reloads the first page for networked or today-live lists. A null tag stores nothing and only
     * reloads.
     */
    private fun saveFilterCheckedState(map: HashMap<String, String>, viewTag: String?, json: JSONObject?, jsonArray: JSONArray?) {
        //单层筛选的排序或直接筛选
        if (json != null) {
            if (viewTag?.startsWith(ViewParmas.DIRECT_VIEW_TAG) == true) {
                directFilterCheckedJsonMap[viewTag] = json
            } else if (viewTag?.startsWith(ViewParmas.DEFAULT_SORT_VIEW_TAG) == true) {
                defaultSortCheckedJson = json
            }
        }

        //双层筛选的其中一项被选中
        viewTag?.let {
            // For direct tags, a non-null json overwrites the stored entry and a null json removes
            // it; for example, clearing one direct menu drops only that menu's entry from
            // SELECT_DIRECT.
            if (it.startsWith(ViewParmas.DIRECT_VIEW_TAG)) {
                if (json != null) {
                    directFilterCheckedJsonMap[it] = json
                } else {
                    directFilterCheckedJsonMap.remove(it)
                }
            }
        }
        //日期筛选被选中
        if (viewTag?.startsWith(ViewParmas.DATE_FILTER_VIEW_TAG) == true) {
            // Assigned even when json is null, which is how a deselected date chip clears the date
            // filter.
            dateFilterCheckedJson = json
        }
        //更多筛选被选中
        if (jsonArray != null && viewTag?.startsWith(ViewParmas.MORE_FILTER_VIEW_TAG) == true) {
            // A null array leaves the previous "more" selection in place.
            moreFilterCheckedJson = jsonArray
        }


        //设置其他非筛选请求参数
        addParams(map)
        //需要网络获取数据
        if (config.loadMoreEnable || isFromTodayLive()) {
            // With load-more disabled and no today-live channel, the list shows config.list only,
            // so selections are stored but no request is sent.
            loadData(true)
        }
    }

    /**
     * 填充日期筛选信息
     */
    private fun fillDateFilterInfo(json: JSONObject, dateFilterEntity: DateFilterEntity) {
        // The chip's live_time is sent under "items".
        json.put("specifi_name", dateFilterEntity.specifi_name)
        json.put("id", dateFilterEntity.id)
        json.put("items", dateFilterEntity.live_time)
        json.put("tab_type", dateFilterEntity.tab_type)
    }

    //————————————————————common—————————————————————————
    private fun isFromTodayLive(): Boolean {
        // True only when the entry exists and its getSelf is non-null; getTodayLiveChannel may be
        // called only after this returns true.
        if (communicationMap.containsKey("TodayLiveToProductView")) {
            val baseCommunication = communicationMap.get("TodayLiveToProductView")
            if (baseCommunication?.getSelf() != null) return true
        }
        return false
    }

    /**
     * Applies the horizontal margin, converted to px, to the title row. For config type 3, it also
     * narrows the list margin by half the item margin; for example, a margin of 16 and an item
     * margin of 12 give the list 16 - 6 = 10 dp on each side, applied only while the outer margin
     * exceeds that half.
     */
    private fun setMargins(viewConfig: ProductsViewConfig) {
        if (viewConfig.leftAndRightMargin > 0) {
            val titleRL = binding.titleRL
            val left = DensityUtils3.dp2px(mContext, viewConfig.leftAndRightMargin)
            val right = DensityUtils3.dp2px(mContext, viewConfig.leftAndRightMargin)
            DensityUtils3.setMargins(titleRL, left, 0, right, 0)
            if (viewConfig.type == 3) { //需要单独判断布局item左右边距
                val itemMargin: Float = if (viewConfig.itemLeftRightMargin > 0) viewConfig.itemLeftRightMargin / 2 else 0f
                if (viewConfig.leftAndRightMargin > itemMargin) {
                    val marginExceptItem = viewConfig.leftAndRightMargin - itemMargin
                    val margin = DensityUtils3.dp2px(mContext, marginExceptItem)
                    DensityUtils3.setMargins(binding.productRv, margin, 0, margin, 0)
                }
            }
        }
    }

    //获取今日直播通道
    private fun getTodayLiveChannel(): ITodayLiveChannel {
        // Throws if no today-live communication is stored or if its getSelf is not an
        // ITodayLiveChannel.
        return communicationMap["TodayLiveToProductView"]!!.getSelf() as ITodayLiveChannel
    }

    /**
     * Requires the stored entry itself to be a TodayLive.
     */
    private fun getTodayLiveCommunication(): TodayLive {
        return communicationMap["TodayLiveToProductView"]!! as TodayLive
    }

    /**
     * The accessors give code outside the instance read access to the private config, list and
     * context. The constants are the type strings passed to ClickCallback.onClick.
     */
    companion object {
        fun getConfigFrom(view: ProductsView) = view.config
        fun getListFrom(view: ProductsView) = view.list
        fun getContextFrom(view: ProductsView) = view.mContext

        const val CONSULT_TYPE = "consult"
        const val CHECK_NOW_TYPE = "check_now"
        const val MORE_TYPE = "more"
        const val ITEM_TYPE = "item"

    }


}
