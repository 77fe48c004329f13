/*
 * Reads a SearchBean from the launching intent, builds a SearchView configured from it, and runs a
 * search whenever that view reports a "search" tap or the error view's retry is pressed. doSearch
 * stores the Base64-encoded keyword in the params map and calls the view model. It then either
 * hands the response's data object to ComponentViewDispatcher, which fills the search view's
 * content area, or shows the error view. A product component created during that fill reports back
 * through a communication object: it gives the activity the popup that the left-select control
 * opens, and selectListener mirrors its selections into the search view.
 */
package com.dalrotia.commoncomponent.view.activity

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.dalrotia.commoncomponent.R
import com.dalrotia.commoncomponent.databinding.AppearanceActivitySearchBinding
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.viewmodel.SearchVM
import com.dalrotia.cp_product.communication.BaseProductCommuniaction
import com.dalrotia.cp_search.SearchView
import com.dalrotia.data.bean.SearchBean
import com.pelvavex.base.lib.view.activity.BaseActivity

import io.reactivex.Scheduler

import org.json.JSONObject

import unnamed.ClickHandler
import unnamed.ComponentViewDispatcher
import unnamed.ErrorViewConfig
import unnamed.ProductForSearch
import unnamed.SchedulerProvider
import unnamed.SearchExtras
import unnamed.SearchForProduct
import unnamed.SearchViewClickListener
import unnamed.autoDisposedSingle

import landaria.zjwidget.emptyview.CommonViewErrorView

class SearchActivity : BaseActivity(),ClickHandler {
    /**
     * Callbacks from the product side: the first selection reveals the left-select label, later
     * changes only retext it, and dismissal clears the selected state set when the label was
     * clicked.
     */
    private val selectListener = object : SearchForProduct {
        override fun onSelected(name: String, id: Any) {
            searchView.setLeftSelectVisiable(View.VISIBLE)
            searchView.setLeftSelectTextShow(name)
        }

        override fun onSelectChanged(name: String, id: Any) {
            searchView.setLeftSelectTextShow(name)
        }

        override fun onDismiss() {
            searchView?.getLeftSelectView()?.isSelected=false
        }
    }
    private lateinit var viewModel: SearchVM
    private lateinit var binding: AppearanceActivitySearchBinding
    private lateinit var searchView: SearchView
    private lateinit var contentView: ViewGroup
    private lateinit var errorView: CommonViewErrorView
    private lateinit var scheduler : Scheduler
    /**
     * Source of the last search as passed by the search view; doSearch maps 1, 2 and 3 to hot,
     * history and default search labels, and any other value to manual input.
     */
    private var type = 0
    private lateinit var customViewHelper: ComponentViewDispatcher
    /**
     * Stays null until the product component finishes initialising; until then left-select clicks
     * do nothing.
     */
    private var selectPopup : ProductForSearch?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        binding = DataBindingUtil.setContentView(this, R.layout.appearance_activity_search)
        viewModel = ViewModelProvider(this).get(SearchVM::class.java)
        scheduler = SchedulerProvider.INSTANCE.scheduler
        binding.viewModel = viewModel
        binding.handler=this
        customViewHelper = ComponentViewDispatcher()
        // loadIntentData must run before initView, because initView reads the bean it stores in
        // the view model.
        loadIntentData()
        initView()
    }

    private fun initView() {
        // Defaults used when the intent carried no bean: id 0 with both flags on.
        var id = 0
        var top = true
        var flag = true
        viewModel.getSearchBean()?.let {
            viewModel.setGoodsFrom(it.s_goods_from)
            id = it.id
            // Only the value 1 turns a flag on, so 0 or 2 both hide it.
            top = it.s_rec_show == 1
            flag = it.title_show == 1
        }
        searchView = SearchView(this).create(id, top, flag, object : SearchViewClickListener {
            override fun onSearchViewClick(tag: String, mText: Any, i: Int) {
                if ("search" == tag) {
                    // mText is cast straight to String, so a non-String payload with the "search"
                    // tag would throw.
                    viewModel.setKeyword(mText as String)
                    type = i
                    doSearch()
                } else if ("cancel" == tag) onBackPressed()

            }
        })
        searchView.setOnLeftSelectListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                selectPopup ?.let{
                    // Marked selected before the popup opens; selectListener.onDismiss clears it
                    // again.
                    searchView?.getLeftSelectView()?.isSelected=true
                    it.onCallback()
                }
            }
        } )
        binding.contentLayout.addView(searchView)
        contentView = searchView.getContentView()
        errorView = CommonViewErrorView(this)

        // Without a bean the keyword is left unset here, so a search relies on whatever the search
        // view later supplies.
        if (viewModel.getSearchBean() == null) searchView.setDefaultText("")
        else viewModel.getSearchBean()?.let {
            searchView.setDefaultText(it.name)
            viewModel.setKeyword(it.name)
            it.s_key?.let {
                searchView.setHotData(it)
            }
        }
    }


    private fun loadIntentData() {
        val intent = getIntent()
        val serializableExtra = intent.getSerializableExtra(SearchExtras.getSearchBeanExtra())
        viewModel.setSearchBean(serializableExtra as? SearchBean)
    }


    private fun doSearch() {
        // Old results are removed so each search starts empty; the error view is re-added first
        // and kept hidden until a failure.
        if (contentView.childCount > 0) contentView.removeAllViews()
        contentView.addView(errorView)
        errorView.setVisibility(View.GONE)


        // UTF-8 bytes encoded with Base64.DEFAULT, which ends the text with a newline, e.g. "abc"
        // becomes "YWJj\n"; the same string is also passed to setKeyWords.
        getParamsMap()["key_words"] = Base64.encodeToString(viewModel.getKeyword().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        getParamsMap()["product_component_id"] = "${viewModel.getProductComponentId()}"
        setKeyWords(Base64.encodeToString(viewModel.getKeyword().toByteArray(Charsets.UTF_8), Base64.DEFAULT))
        searchView.showOrHideLoading(true)
        viewModel.search().autoDisposedSingle(this).subscribe(
                {
                    searchView.showOrHideLoading(false)
                    try {
                        val jsonObject = JSONObject(it)
                        // A missing code defaults to -1, so only an explicit 0 counts as success.
                        val code = jsonObject.optInt("code", -1)
                        val msg = jsonObject.optString("message", "")
                        if (code == 0) {
                            errorView.setVisibility(View.GONE)
                            // The data object drives the result views, and the map hands over a
                            // communication object whose own side is selectListener.
                            customViewHelper.addViewItem(this@SearchActivity,SchedulerProvider.INSTANCE.scheduler,contentView,jsonObject.optJSONObject("data"),false,hashMapOf(
                                    Pair(9,BaseProductCommuniaction(2, "", "searchActivityToProductView").apply {
                                        setSelf(selectListener)
                                        // keep the product side's handle once it has finished initialising
                                        setOtherInitFinish {
                                            selectPopup=other as? ProductForSearch
                                        }
                                    })
                            ))
                            when(type){
                                1-> SdkUtil.onBtnClickListener.onImagesSelected(5,"", arrayListOf(viewModel.getKeyword(),"热门搜索"))
                                2-> SdkUtil.onBtnClickListener.onImagesSelected(5,"", arrayListOf(viewModel.getKeyword(),"历史搜索"))
                                3-> SdkUtil.onBtnClickListener.onImagesSelected(5,"", arrayListOf(viewModel.getKeyword(),"默认搜索"))
                                else-> SdkUtil.onBtnClickListener.onImagesSelected(5,"", arrayListOf(viewModel.getKeyword(),"手动输入"))
                            }

                        } else {
                            // A non-zero code shows error code 2 plus the server message, while a
                            // JSON parse failure shows code 2 without a toast.
                            showErrorView(2)
                            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        showErrorView(2)
                    }
                },
                {
                    searchView.showOrHideLoading(false)
                    // A failed request, as opposed to a bad response, uses error code 0 and toasts
                    // the throwable's message.
                    showErrorView(0)
                    Toast.makeText(this,it.message,Toast.LENGTH_SHORT).show()
                }
        )

    }

    /**
     * Retry reruns doSearch with the current keyword, which clears the content area and rebuilds
     * it from scratch.
     */
    fun showErrorView(code: Int) {
        errorView.setVisibility(View.VISIBLE)
        val builder = ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setErrorCode(code)
                .setTip("   ")
                .setOnRetryClickListener(View.OnClickListener {
                    doSearch()
                })
        errorView.setConfig(builder.build())
    }


    /**
     * Bound as the layout's handler in onCreate, but both callbacks do nothing.
     */
    override fun onClick(v: View?) {

    }

    override fun onClickByAny(v: View?, any: Any) {

    }

}
