/*
 * Manages an optional top row with a category picker popup and a keyword search box, and adds the
 * chosen category and keyword to request parameters. addFirstRowNew must run first: it stores the
 * root frame, then either reports the row's name to a search host or inflates the stub and wires
 * clicks, the Enter key and text changes. A pick in the lazily built ProvincePopWindow updates
 * selectViewData and the shown title, then calls loadNewData. Deeper levels are fetched on demand
 * through loadChildAndConvertData. fullAddFirstRowParem later reads selectViewData and
 * searchKeyWord to build the upload JSON.
 */
package com.dalrotia.cp_product.helper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.LifecycleOwner
import com.dalrotia.cp_product.R
import com.dalrotia.cp_product.communication.MoreToProductCommunication
import com.dalrotia.cp_product.data.FirstRowNewContentInner
import com.dalrotia.cp_product.databinding.ItemFirstRowNewBinding
import com.dalrotia.cp_product.databinding.ItemTitleBinding
import com.dalrotia.cp_product.popwindow.ProvincePopWindow
import com.pelvavex.base.lib.communication.BaseCommunication
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChildDataRequest
import unnamed.ClickHandler
import unnamed.MoreProductView
import unnamed.PickItemData
import unnamed.ProductsViewConfig
import unnamed.RxHelper
import unnamed.SearchProductView
import unnamed.SelectableOption

/**
 * 顶部新增
 * 一个类 自管理 加载 显示 移除
 */
class FirstRowNew(
    var mConfig: ProductsViewConfig,
    val viewStubProxy: ViewStubProxy,
    var context: Context,
    var communicationMap: Map<Any, BaseCommunication>,
    var onBack: () -> Unit,
    val loadNewData: () -> Unit,
) : ClickHandler {
    /**
     * Set only when addFirstRowNew inflates the stub, so code that can run without it checks
     * isInitialized first.
     */
    private lateinit var firstRowNewBind: ItemFirstRowNewBinding
    /**
     * Null means no category is chosen, and then fullAddFirstRowParem adds no first_row_new entry.
     */
    private var selectViewData: FirstRowNewContentInner? = null
    private var mAllowSearchDefault: Boolean = true
    private lateinit var frRoot: FrameLayout
    /**
     * Built on first use of pop. Depth 1 gets a flat list of options wrapping each item; deeper
     * trees start with the top items as level-one PickItemData, and lower levels come from
     * loadChildAndConvertData.
     */
    val pop: ProvincePopWindow by lazy {
        ProvincePopWindow(context).apply {
            getPickSelectView().loadChildData = ::loadChildAndConvertData
            // Without a firstRowNew config the popup gets no data and no selection handler, only
            // the dismiss listener.
            this@FirstRowNew.mConfig.firstRowNew?.let { it ->
                // 创建层级数据显示层级部分
                if (it.items_depth == 1) {
                    // 仅一个层级
                    initOneLevelShow(it.items.map{i->SelectableOption<Any?>(ObservableBoolean(false), i.name, i)}.toMutableList())
                } else {
                    // 初始化首次显示数据
                    initMoreLevelShow(it.items.map { e ->
                        convertData(e)
                    }.toMutableList(), it.items_depth)
                }
                // 选中结果回调
                onSelectData={any ->
                    if(any==null){
                        // A null pick clears the filter and falls back to the row's own name as
                        // the title.
                        selectViewData=null
                        setSelectTextShow(it.name)
                    }else if(any is FirstRowNewContentInner){
                        selectViewData=any
                        setSelectTextShow(any.name)
                    }
                    this@apply.remove()
                    loadNewData()//重新请求数据
                }
            }
            // 弹窗消失时重置箭头并通知搜索页
            onDismissListener = {
                if(::firstRowNewBind.isInitialized) {
                    // Guarded because showPopForSearch can open the popup on the search path,
                    // where the binding is never inflated.
                    firstRowNewBind.arrowIV.isSelected = false
                }
                getSearch()?.onDismiss()
            }
        }
    }

    /**
     * The host page is identified by which key the communication map holds; addFirstRowNew and
     * setSelectTextShow check the search key first.
     */
    private fun isFromMore():Boolean{
        return  this.communicationMap.containsKey("MoreToProductView")
    }
    private fun isFromSearch():Boolean{
        return this.communicationMap.containsKey("searchActivityToProductView")
    }

    private fun getFromMore():MoreToProductCommunication?{
        return communicationMap["MoreToProductView"] as? MoreToProductCommunication
    }

    private fun getMoreForProduct():MoreProductView?{
        return getFromMore()?.self as? MoreProductView
    }

    private fun getSearch():SearchProductView?{
        return getSearchCommunication()?.self as? SearchProductView
    }

    private fun getSearchCommunication():BaseCommunication? {
        return communicationMap["searchActivityToProductView"]
    }

    /**
     * 显示弹窗
     */
    fun showPop() {
        if(!::firstRowNewBind.isInitialized){
            return
        }
        firstRowNewBind.arrowIV.isSelected = true
        // Acts as a toggle: a call while the popup is shown removes it instead.
        if (pop.isShow()) {
            pop.remove()
        } else {
            // The show block receives the popup view, copies its layout params if any, forces full
            // size with top gravity, and attaches it to frRoot.
            pop.show {
                (if (it.layoutParams != null) {
                    FrameLayout.LayoutParams(it.layoutParams)
                } else FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP)).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.TOP
                    // Starts the popup just below the row, so the row stays visible above it.
                    topMargin = getViewInFrRootBottom(firstRowNewBind.root)
                }.let {layoutParams->
                    // 添加到全屏
                    frRoot.addView(it,layoutParams)
                }

            }
        }
    }

    /**
     * Same toggle for the search host, where no binding exists: the margin is 0, so the popup
     * covers the whole root, and the arrow is not touched.
     */
    fun showPopForSearch(){
        if (pop.isShow()) {
            pop.remove()
        } else {
            pop.show {
                (if (it.layoutParams != null) {
                    FrameLayout.LayoutParams(it.layoutParams)
                } else FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP)).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.TOP
                    topMargin = 0
                }.let {layoutParams->
                    // 添加到全屏
                    frRoot.addView(it,layoutParams)
                }

            }
        }
    }

    override fun onClick(v: View?) {
        // The join point is made before handling, and the aspect is called in finally, so it runs
        // even if a branch throws.
        val joinPoint = Factory.makeJP(onClickJoinPoint,this,this,v)
        try {
            when(v?.id){
                // Opens the picker only when a firstRowNew config exists, and flips the tapped
                // view's selected state.
                R.id.line_select->{
                    mConfig.firstRowNew?.let {
                        v?.let {
                            it.isSelected=!it.isSelected
                        }
                        showPop()
                    }
                }
                // The keyword is already kept in searchKeyWord by the text watcher; this hides the
                // keyboard and reloads, and fullAddFirstRowParem sends the keyword.
                R.id.searchTv->{
                    val value = firstRowNewBind.etSearch.text.toString()
                    if (value.trim().isEmpty() && mAllowSearchDefault) {
                        val hint = firstRowNewBind.etSearch.hint.toString()
                        if(hint.trim().toString() =="请输入关键字"){
                        }
                    }
                    hideInput(context,firstRowNewBind.etSearch)
                    loadNewData()
                }
                R.id.search_back->{
                   onBack()
                }
                else->{
                }
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint)
        }
    }

    /**
     * frRoot must be an ancestor of v. Adds v's height and top to the tops of its ancestors, but
     * the child directly under frRoot adds nothing. Example: row top 10, height 120, inside C (top
     * 56) inside D (top 30) inside frRoot gives 120+10+56+0 = 186. A view sitting directly in
     * frRoot gives 0.
     */
    private fun getViewInFrRootBottom(v:View):Int{
        val vg = v.parent as ViewGroup
        if(vg==this.frRoot){
            return 0
        }
        return v.height + v.top + getViewInFrRootTop(vg)
    }

    /**
     * Recurses up the parents, adding each top until the parent is frRoot.
     */
    private fun getViewInFrRootTop(v:View):Int{
        val vg = v.parent as ViewGroup
        if(vg==this.frRoot){
            return 0
        }
        return v.top + getViewInFrRootTop(vg)
    }

    override fun onClickByAny(v: View?, any: Any) {
    }

    private fun addTitle() {
    }

    /**
     * Keeps at most four characters: "Shanghai" becomes "Shan...", and a four-character name stays
     * as it is.
     */
    private fun setSelectTextShow(text: String) {
        var textShow = text
        if (textShow.length > 4) {
            textShow = text.subSequence(0, 4).toString() + "..."
        }
        // On the search host there is no binding, so the text goes to the search page with its
        // communication id.
        if(isFromSearch()){
            getSearch()?.let {
                it.onSelectChanged(textShow,getSearchCommunication()?.id?:"")
            }
        }else{
            firstRowNewBind.titleTV.text = textShow
        }

    }

    /**
     * When both the picker and the search box are hidden, shows the title stub with the more
     * page's title; the more page's own top bar is hidden whenever that view is present.
     */
    private fun handleFromMore(config: ProductsViewConfig) {
        if (!config.showFirstRowNewSelectCategory && !config.showFirstRowNewSearch) {
            firstRowNewBind.titleStub.viewStub?.visibility = View.VISIBLE
            val titleBindinBinding = firstRowNewBind.titleStub.binding as? ItemTitleBinding
            titleBindinBinding?.let {
                it.titleText.text = getFromMore()?.titleShow ?: ""
            }
        }
        getMoreForProduct()?.let {
            it.hideTopBar(getFromMore()?.id?:"")
        }
    }

    /**
     * Entry point; it must be called before showPop, showPopForSearch or any click, since they
     * rely on frRoot and the binding.
     */
    fun addFirstRowNew(config: ProductsViewConfig, frRoot: FrameLayout) {
        this.frRoot = frRoot
        // frRoot is stored before this return, so showPopForSearch can still attach the popup when
        // the row is off.
        if (!config.showFirstRowNewFullLine) {
            return
        }else if(isFromSearch()){
            if(config.showFirstRowNewSearch) {
                getSearch()?.onSelected(this.mConfig.firstRowNew?.name?:"",getSearchCommunication()?.id?:"")
            }
            return
        }
        viewStubProxy.viewStub?.visibility = View.VISIBLE
        // The cast throws if the stub inflates a different binding type.
        firstRowNewBind = viewStubProxy.binding as ItemFirstRowNewBinding
        if (isFromMore()) {
            handleFromMore(config)
        }
        // Shows the row's name until a pick replaces it.
        firstRowNewBind.titleTV.text = (config.firstRowNew?.name ?: "")
        // through the setter: the binding's public field of the same name would take the value without marking it for
        // the next bind, and the picker (startBlock) would stay hidden
        firstRowNewBind.setConfig(config)
        firstRowNewBind.clickListener = this
        // Enter reloads on ACTION_DOWN only, so the key-up event does not trigger a second load.
        // Returning false leaves the event to other handlers.
        firstRowNewBind.etSearch.setOnKeyListener { v, keyCode, event ->
            //回车键 搜索
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    when(event.action) {
                        KeyEvent.ACTION_DOWN->{
                            val value = firstRowNewBind.etSearch.text.toString()
                            if (value.trim().isEmpty() && mAllowSearchDefault) {
                                val hint = firstRowNewBind.etSearch.hint.toString()
                                if(hint.trim().toString() =="请输入关键字"){
                                }
                            }
                            hideInput(context,firstRowNewBind.etSearch)
                            loadNewData()
                        }
                        else->{

                        }
                    }
                }
            }
            false
        }

        firstRowNewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            //搜索文字框
            override fun afterTextChanged(s: Editable) {
                // After the first edit this stays non-null, even when the box is cleared.
                searchKeyWord = s.toString()
            }
        })
    }

    /**
     * Wraps a category for the picker. A top item gets LEVEL_1, and a child gets its parent's
     * level plus one, with parent linked for walking back up.
     */
    private fun convertData(m: FirstRowNewContentInner, p: PickItemData? = null): PickItemData {
        return PickItemData(m, m.hasChild()).apply {
            name = m.name
            level = p?.let { p.level + 1 } ?: PickItemData.LEVEL_1
            parent = p
            itemData = m
        }
    }

    /**
     * 查询下一层级
     */
    private val dataRequest = ChildDataRequest()
    /**
     * Null until the user types into the search box.
     */
    private var searchKeyWord: String? = null

    /**
     * The parent id comes from the item (0 if it is not a FirstRowNewContentInner), with the row
     * id (0 if none). The request is bound to the context's lifecycle, so the context must be a
     * LifecycleOwner. Results are stored in childList and passed to callback. A null response
     * yields an empty list, and errors go to LoadErrorConsumer, which also answers with an empty
     * list.
     */
    private fun loadChildAndConvertData(categoryData: PickItemData, callback: (List<PickItemData>) -> Unit) {
        val typeParen = if(categoryData.itemData is FirstRowNewContentInner){(categoryData.itemData as FirstRowNewContentInner).id}else 0
        RxHelper.bindLifecycle(RxHelper.applySchedulers(dataRequest.load(typeParen,mConfig.firstRowNew?.id?:0)), context as LifecycleOwner)
            .subscribe(
                {
                    if(it==null||it.items==null){
                        callback(ArrayList())
                    }else{
                        val listData = it.items.map { item ->
                            convertData(item,categoryData)
                        }
                        categoryData.childList= listData.toList()
                        callback(listData)
                    }
                },
                LoadErrorConsumer(callback)
            )
    }

    /**
     * Hides the keyboard tied to the view's window token.
     */
    private fun hideInput(context: Context, view: View) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Fills the given object and returns that same object. first_row_new is added only when both a
     * row config and a pick exist: it is an array with one object holding the row id, the
     * specifi_name, the picked name, and an items array with the picked id and has_child.
     */
    fun fullAddFirstRowParem(jsonObject: JSONObject): JSONObject {
        // 增加筛选项内容到上传参数里
        if(null != mConfig.firstRowNew){
            selectViewData?.let { selectViewData->
                val firstRowNewJson = JSONArray().put(JSONObject().also { first->
                    first.put("id", mConfig.firstRowNew!!.id)
                    first.put("specifi_name",mConfig.firstRowNew!!.specifi_name)
                    first.put("name",selectViewData.name)
                    first.put("items", JSONArray().put(JSONObject().also { ite->
                       ite.put("id",selectViewData.id)
                        ite.put("has_child",selectViewData.has_child)
                    }))
                })
                jsonObject.put("first_row_new", firstRowNewJson);
            }
        }
        if (searchKeyWord != null) {
            // Base64.DEFAULT wraps lines and adds a trailing newline to the encoded UTF-8 text.
            jsonObject.put("key_words",
                Base64.encodeToString(searchKeyWord!!.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            )
        }
        return jsonObject;
    }

    companion object{
        /**
         * Describes onClick for the click aspect; the companion builds it once and shares it
         * across instances.
         */
        private fun initJoinPoints(): JoinPoint.StaticPart {
            val factory = Factory("FirstRowNew.kt", FirstRowNew::class.java)
            return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_product.helper.FirstRowNew", "android.view.View", "v", "", "void"), 217)
        }
        private val onClickJoinPoint = initJoinPoints()

        /**
         * Tests the same flag that addFirstRowNew checks before building anything.
         */
        fun checkConfig(mProductsViewConfig: ProductsViewConfig): Boolean {
            return mProductsViewConfig.showFirstRowNewFullLine
        }
    }
}
