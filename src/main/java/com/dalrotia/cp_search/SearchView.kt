/*
 * Provides a search bar with a history list, a hot-search list and a content area, and reports
 * chosen keywords to a callback supplied by the host. The host inflates the view, then calls
 * create, which loads stored history and attaches both lists to flexbox layouts; setHotData and
 * setDefaultText fill in the hot list and the hint. Pressing Enter in the field, tapping cancelTv,
 * or tapping a history or hot item all lead to startSearch. That method puts the keyword in the
 * field and hides the keyboard; when a callback is set, it also shows the content area, reports
 * the search and stores it in history. Emptying the field returns to the initial page, and the
 * delete icon asks for confirmation before history is wiped.
 */
package com.dalrotia.cp_search

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dalrotia.cp_search.databinding.LayoutSearchViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelvavex.base.lib.adapter.SingleTypeAdapter

import unnamed.AppPrefs
import unnamed.ClickCallback
import unnamed.ClickHandler
import unnamed.ItemClickListener2
import unnamed.SearchViewModel

/**
 * Serves as the item presenter for both list adapters (onItemClick) and as the data-binding click
 * handler (onClick), so every tap in the layout is routed through this instance.
 */
class SearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr), ItemClickListener2<String>, ClickHandler {

    //======================================================================================
    // 整体逻辑如下：
    // 点击清空按钮时，确认后清空历史数据
    // 点击搜索、或者点击历史数据/热门搜索等，需要返回数据给调用者，由调用者决定接下来的逻辑处理
    //======================================================================================

    private lateinit var mContext: Context

    //视图的DataBinding
    private lateinit var mBinding: LayoutSearchViewBinding

    /**
     * When this is null, startSearch still fills the field and hides the keyboard, but it does not
     * show the content area, report the search or save history, and the back button does nothing.
     */
    private var mClickCallback: ClickCallback? = null

    //历史数据
    private var mHistoryData: HistoryData? = null

    /**
     * 搜索页的ViewModel，保存历史搜索、热门搜索数据
     */
    private val mSearchVM = SearchViewModel()

    companion object {

        const val TYPE_ITEM = "item"         //点击项目
        const val TYPE_BAR = "bar"          //点击搜索栏
        const val TYPE_BACK = "back"         //点击返回
        const val TYPE_CANCEL = "cancel"       //点击取消
        const val TYPE_SEARCH = "search"       //点击搜索


        // Tells the callback where a keyword came from: typed text uses SOURCE_DEFAULT, hot and
        // history taps use SOURCE_HOT and SOURCE_HISTORY, and a keyword equal to the current hint
        // uses SOURCE_HINT.
        const val SOURCE_DEFAULT = 0
        const val SOURCE_HOT = 1
        const val SOURCE_HISTORY = 2
        const val SOURCE_HINT = 3
    }


    private var isAttached: Boolean = false


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false

    }

    /**
     * mContext is set here, before create runs and before any listener that reads it fires.
     */
    init {
        mContext = context
        initView()
    }


    //初始化视图
    private fun initView() {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToParent adds the inflated layout directly into this
        // RelativeLayout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_search_view, this, true)

        // Gives the layout this instance as its click handler and mSearchVM as its data.
        mBinding.clickHandler = this
        mBinding.viewModel = mSearchVM

        //监听回车键，开始搜索
        mBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the key-down half of Enter is handled, so one press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    var text: String = mBinding.etSearch.text.toString().trim()
                    var source = SOURCE_DEFAULT
                    // With an empty field and allowSearchDefault on, the hint becomes the keyword;
                    // the fixed prompt string counts as no keyword.
                    if (text.isEmpty() && mAllowSearchDefault) {
                        text = mBinding.etSearch.hint.toString().trim()
                        if (text == "请输入关键字") {
                            text = ""
                        }
                    }
                    // Any keyword equal to the hint, whether typed or taken from the hint, is
                    // marked SOURCE_HINT. For example, hint "shoes" with an empty field searches
                    // "shoes" with SOURCE_HINT.
                    if (text == mBinding.etSearch.hint.toString().trim()) {
                        source = SOURCE_HINT
                    }
                    if (text.isNotEmpty()) {
                        startSearch(text, source)
                    } else {
                        // With nothing to search, the keyboard is reopened on a later pass of the
                        // message queue rather than inside this key event.
                        mBinding.etSearch.post(object : Runnable {
                            override fun run() {
                                showInput(mContext, mBinding.etSearch)
                            }
                        })
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText also receives
                // Enter.
                return false
            }
        })

        //对搜索框增加输入变化的监听，当没有具体内容时，返回初始页
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only an emptied field triggers the reset; setText in startSearch with a
                // non-empty keyword does not.
                if (s.toString().isEmpty()) {
                    backTransitionPage()
                    return
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


    }

    /**
     * Read by the Enter and cancelTv handlers; it stays true until create overwrites it.
     */
    private var mAllowSearchDefault = true

    /**
     * 配置Searchview
     * @param id 用于创建历史数据
     * @param clickCallback 配置点击事件的回调
     */
    fun create(id: Int,
               showHistory:Boolean = true,
               allowSearchDefault:Boolean = true,
               clickCallback: ClickCallback? = null): SearchView {

        // Casting mContext to Activity means this view must be built with an Activity context; any
        // other context throws ClassCastException here.
        AppPrefs.instance.init(((mContext) as Activity).application)
        mAllowSearchDefault = allowSearchDefault

        this.mClickCallback = clickCallback
        // When showHistory is false, mHistoryData stays null and the history list is never loaded
        // or bound. Later save, clear and refresh steps are then skipped by the null-safe calls.
        if (showHistory) {
            mHistoryData = HistoryData(id)
            refreshHistory()
            // The first access here creates mHistoryAdapter over mSearchVM.historyList, which is
            // why refreshHistory clears and refills that same list object instead of assigning a
            // new one.
            mBinding.historyRv.apply {
                layoutManager = FlexboxLayoutManager(mContext)
                adapter = mHistoryAdapter
                isFocusable = false
            }
        }

        // The hot list is bound whatever showHistory is.
        mBinding.hotRv.apply {
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = mHotAdapter
            isFocusable = false
        }

        return this
    }

    /**
     * Resets to the initial page: hides the loading overlay if it is showing, then hides the
     * content area and the left selector.
     */
    private fun backTransitionPage() {
        if (mBinding.loadingLayout.loadingCL.visibility == View.VISIBLE) {
            showOrHideLoading(false)
        }
        showOrHideContent(false)
        setLeftSelectVisiable(View.GONE)
    }

    /**
     * 显示或隐藏加载框
     */
    fun showOrHideLoading(show: Boolean) {
        if (show)
            mBinding.loadingLayout.loadingCL.visibility = View.VISIBLE
        else
            mBinding.loadingLayout.loadingCL.visibility = View.GONE
    }

    /**
     * 刷新历史搜索内容
     */
    private fun refreshHistory() {
        // Requires a non-null mHistoryData; every caller is either create right after assigning it
        // or a block guarded by mHistoryData?.
        mSearchVM.historyList.clear()
        mSearchVM.historyList.addAll(mHistoryData!!.loadHistory())
    }

    /**
     * 搜索历史的数据源
     */
    private val mHistoryAdapter: SingleTypeAdapter<String> by lazy {
        SingleTypeAdapter<String>(mContext, R.layout.item_history, mSearchVM.historyList).apply {
            setItemPresenter(this@SearchView)
        }
    }


    /**
     * 热门搜索的数据源
     */
    private val mHotAdapter: SingleTypeAdapter<String> by lazy {
        SingleTypeAdapter<String>(mContext, R.layout.item_hot, mSearchVM.hotList).apply {
            setItemPresenter(this@SearchView)
        }
    }


    /**
     * Items are told apart by the clicked view's id, so a click on any other view in an item row
     * is ignored.
     */
    override fun onItemClick(view: View?, data: String) {
        when (view?.id) {
            R.id.historyTv -> {
                startSearch(data, SOURCE_HISTORY)
            }
            R.id.hotTv -> {
                startSearch(data, SOURCE_HOT)
            }
        }
    }

    /**
     * An empty string keeps the current hint, but the keyboard is opened either way.
     */
    fun setDefaultText(textDefault: String) {
        if (textDefault.isNotEmpty()) {
            mBinding.etSearch.hint = textDefault
        }
        showInput(mContext, mBinding.etSearch)
    }

    /**
     * 弹开键盘输入
     */
    private fun showInput(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 收起输入软键盘
     */
    private fun hideInput(context: Context, v: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 显示或隐藏内容页
     */
    private fun showOrHideContent(show: Boolean) {
        if (show)
            mBinding.contentLL.visibility = View.VISIBLE
        else
            mBinding.contentLL.visibility = View.GONE
    }

    /**
     * 填写热门数据
     * @param list 热门的搜索数据
     */
    fun setHotData(list: ArrayList<String>) {
        // Appends without clearing, so two calls with [a, b] leave [a, b, a, b].
        mSearchVM.hotList.addAll(list)
    }

    //开启搜索，显示内容页，并将关键字添加到历史数据中
    private fun startSearch(content: String, source:Int = SOURCE_DEFAULT) {
        // Putting the keyword in the field keeps the shown text in step with taps on history or
        // hot items.
        mBinding.etSearch.setText(content)
        hideInput(mContext, mBinding.etSearch)
        // Focus is cleared after the keyboard is hidden, so the field no longer holds the cursor.
        mBinding.etSearch.clearFocus()
        // Everything in this block runs only when a callback is set. The content area is already
        // visible when the callback runs, and history is saved and reloaded afterwards.
        mClickCallback?.run {
            showOrHideContent(true)
            onClick(TYPE_SEARCH, content, source)
            mHistoryData?.apply {
                saveHistory(content)
                refreshHistory()
            }
        }
    }

    /**
     * 在返回按钮位置显示并加载圆形Logo
     * @param url 图片路径
     */
    fun loadLogo(url: String) {
        // The back button is made visible first because the logo is drawn into it. The same
        // drawable serves as the placeholder while loading and as the fallback on failure, and
        // CircleCrop makes the bitmap round.
        mBinding.searchBack.visibility = View.VISIBLE
        Glide.with(mBinding.searchBack)
                .load(url)
                .placeholder(R.drawable.ic_search_logo)
                .error(R.drawable.ic_search_logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mBinding.searchBack)

    }

    /**
     * Returns the area that startSearch shows and backTransitionPage hides.
     */
    fun getContentView(): ViewGroup {
        return mBinding.contentLL
    }

    fun getLeftSelectView(): View = mBinding.lineSelect

    //如果需要让左侧能够使用，需要高度调用此方法
    fun setLeftSelectVisiable(visiable: Int) {
        mBinding.lineSelect.visibility = visiable
    }

    fun setLeftSelectTextShow(selectText: String) {
        // Labels longer than four characters are cut to four plus an ellipsis: "abcdefg" shows as
        // "abcd...", while "abcd" stays whole.
        if (selectText.length > 4) {
            mBinding.leftSelectTv.text = selectText.substring(0, 4) + "..."
        } else {
            mBinding.leftSelectTv.text = selectText
        }
    }

    fun setOnLeftSelectListener(onClickListener: View.OnClickListener) {
        mBinding.lineSelect.setOnClickListener(onClickListener)
    }

    /**
     * Data-binding click entry for the layout's buttons; views with other ids have no effect.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.search_back -> {
                // Only reports TYPE_CANCEL with an empty keyword; the page itself is left
                // unchanged.
                mClickCallback?.onClick(TYPE_CANCEL, "")
            }
            // cancelTv resolves and searches the keyword exactly as the Enter key does, including
            // the hint fallback.
            R.id.cancelTv -> {
                var text: String = mBinding.etSearch.text.toString().trim()
                var source = SOURCE_DEFAULT
                if (text.isEmpty() && mAllowSearchDefault) {
                    text = mBinding.etSearch.hint.toString().trim()
                    if (text == "请输入关键字") {
                        text = ""
                    }
                }
                if (text == mBinding.etSearch.hint.toString().trim()) {
                    source = SOURCE_HINT
                }
                if (text.isNotEmpty()) {
                    startSearch(text, source)
                } else {
                    mBinding.etSearch.post(object : Runnable {
                        override fun run() {
                            showInput(mContext, mBinding.etSearch)
                        }
                    })
                }
            }
            // Deleting history always goes through a confirmation dialog.
            R.id.deleteIv -> {
                showDialog()
            }
        }
    }

    override fun onClickByAny(view: View?, any: Any) {
    }

    fun showDialog() {
        // A new Dialog with its own listeners is built on each call.
        val dialog = Dialog(mContext, R.style.Theme_audioDialog)
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_tips, null)

        val cancelTv: View = view.findViewById(R.id.cancelTv)
        val confirmTv: View = view.findViewById(R.id.confirmTv)
        cancelTv.setOnClickListener(DismissClickListener(dialog))
        // The dialog is dismissed before clearing; clearing and reloading are skipped when history
        // is off.
        confirmTv.setOnClickListener {
            dialog.dismiss()
            mHistoryData?.run {
                clearHistory()
                refreshHistory()
            }
        }

        dialog.setContentView(view)
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // The window may be null, so centering is guarded.
        window?.run {
            setGravity(Gravity.CENTER)
        }
        dialog.show()
    }

}
