/*
 * Runs a keyword search for one product component and renders the server's JSON result as views
 * inside the conentLL container. onCreate sets up data binding, SearchVM and a CustomViewHelper,
 * then copies intent extras into the view model and fields before initView runs. initView starts a
 * first search and makes the Enter key search again. searchData clears old views, passes Base64
 * keywords and the component id on, and subscribes to SearchVM.search; a code 0 reply goes to
 * CustomViewHelper with a communication map built from componentType, while any other outcome
 * shows an error view whose retry calls searchData again.
 */
package com.dalrotia.commoncomponent.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.commoncomponent.R
import com.dalrotia.commoncomponent.databinding.AppearanceActivityProductComponentBinding
import com.dalrotia.commoncomponent.helper.CustomViewHelper
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.viewmodel.SearchVM
import com.dalrotia.cp_product.communication.MoreToProductCommunication
import com.pelvavex.base.lib.Presenter
import com.pelvavex.base.lib.communication.BaseCommunication
import com.pelvavex.base.lib.communication.todaylive.TodayLive
import com.pelvavex.base.lib.view.activity.BaseActivity
import io.reactivex.Scheduler
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import unnamed.CommunicationCallback
import unnamed.ErrorViewConfig
import unnamed.IntentExtraKeys
import unnamed.LiveChannel
import unnamed.SchedulerProvider
import unnamed.autoDisposedSingle

class ProductComponentActivity : BaseActivity(), Presenter {
    private lateinit var mViewModel: SearchVM
    private lateinit var mDataBinding: AppearanceActivityProductComponentBinding
    private lateinit var singleTask: Scheduler
    private lateinit var customViewHelper: CustomViewHelper

    /**
     * Null when the intent has no componentType extra. The value 13 selects the TodayLive branch
     * in getCommunication and search type "1", and any non-null value makes searchData tag the
     * result data with type 9.
     */
    private var componentType: Int? = null
    /**
     * Only startWithDay supplies this, and only the componentType 13 branch reads it; otherwise it
     * stays null.
     */
    private var selectMoneyDay: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(true)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.appearance_activity_product_component)
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.window_bg))
        mViewModel = ViewModelProvider(this).get(SearchVM::class.java)
        singleTask = SchedulerProvider.INSTANCE.scheduler
        mDataBinding.viewModel = mViewModel
        mDataBinding.clickHandler = this
        customViewHelper = CustomViewHelper()

        // Must run before initView, because the first search there reads productComponentId,
        // componentType and title from the view model and fields set here.
        getIntentData()

        initView()
    }

    override fun onClickByAny(v: View?, any: Any) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static channel, so from now on WrapLiveChannel drops forwarded calls
        // and isEmpty reports true; this also affects any other live instance.
        liveChannel = null
    }

    private fun initView() {
        /*edit搜索框设置回车事件*/
        mDataBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the down event searches, so one Enter press does not fire two searches
                    // on down and up.
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        //回车事件做处理
                        var keyWords = mDataBinding.etSearch.text.toString().trim()
                        // 如果编辑框没有输入
                        if (keyWords.isEmpty()) {
                            keyWords = mDataBinding.etSearch.hint.toString().trim()
                            // The default prompt hint is not a real keyword, so an empty box with
                            // that hint searches with an empty string; any other hint becomes the
                            // keyword.
                            if (keyWords == "请输入关键字") keyWords = ""
                        }
                        mViewModel.keyWords = keyWords
                        searchData()
                    }
                }
                // Returning false lets the key event continue to the default handling.
                return false
            }
        })

        // The initial search uses whatever keyWords SearchVM starts with.
        searchData()
    }

    /**
     * Always holds exactly one entry, under key 9, which matches the type 9 that searchData puts
     * into the result data. For example, componentType 13 gives TodayLive with selectMoneyDay, and
     * null or any other value gives MoreToProductCommunication, whose callback hides the top bar.
     */
    private fun getCommunication(): HashMap<Any, BaseCommunication> {
        val hashMap = HashMap<Any, BaseCommunication>()
        when (componentType) {
            13 -> {
                val thatBaseCommunication = TodayLive(selectMoneyDay)
                thatBaseCommunication.setSelf(WrapLiveChannel())

                hashMap[9] = thatBaseCommunication
            }

            else -> {
                val communication = MoreToProductCommunication("", "MoreToProductView")
                communication.setTitleShow(mViewModel.title.get())
                communication.self = object : CommunicationCallback {
                    override fun hideTopBar(id: Any) {
                        mDataBinding.topBar.visibility = View.GONE
                    }
                }
                hashMap[9] = communication
            }
        }
        return hashMap

    }

    private fun getIntentData() {
        val intent = intent
        //获取标题
        mViewModel.title.run {
            set(intent.getStringExtra(IntentExtraKeys.EXTRA_TITLE) ?: "")
        }
        // 获取组件id
        mViewModel.productComponentId = intent.getIntExtra(EXTRA_COMPONENT_ID, 0)
        componentType = if (intent.hasExtra(EXTRA_COMPONENT_TYPE)) {
            intent.getIntExtra(EXTRA_COMPONENT_TYPE, 0)
        } else {
            null
        }
        // 获取自选时间
        selectMoneyDay = intent.getStringExtra(EXTRA_SELECT_MONEY_DAY)
    }

    /***
     * 搜索
     */
    private fun searchData() {
        //隐藏键盘
        hideInput(this, mDataBinding.etSearch)
        mDataBinding.etSearch.clearFocus()

        //先清空下以前的view
        if (mDataBinding.conentLL.childCount > 0) {
            mDataBinding.conentLL.removeAllViews()
        }
        //把errorView隐藏
        mDataBinding.emptyView.visibility = View.GONE

        // Flag 0 is Base64.DEFAULT, which adds a line break, so "abc" becomes "YWJj\n" with the
        // trailing newline included.
        getParamsMap()["key_words"] = Base64.encodeToString(mViewModel.keyWords.toByteArray(), 0)

        getParamsMap()["product_component_id"] = mViewModel.productComponentId.toString()
        // The same encoding is computed again here for the value handed to setKeyWords.
        var key = Base64.encodeToString(mViewModel.keyWords.toByteArray(), 0)
        // 把编码后的关键字交给基类
        setKeyWords(key)

        showOrHideLoading(true)
        // Only componentType 13 maps to "1"; null and all other values map to "0".
        val searchType = if (componentType == 13) "1" else "0"
        mViewModel.search("1", searchType)
                .autoDisposedSingle(this)
                .subscribe({ r ->
                    showOrHideLoading(false)
                    try {
                        val jsonObj = JSONObject(r)
                        // A reply without a code field yields -1, which falls into the error
                        // branch.
                        val resultCode = jsonObj.optInt("code", -1)
                        val resultMsg = jsonObj.optString("message", "")
                        if (resultCode == 0) {
                            /**正常的接口访问*/
                            mDataBinding.emptyView.visibility = View.GONE
                            // optJSONObject returns null when data is missing; if componentType is
                            // set, the put below then throws and the catch shows the server-error
                            // view.
                            val resultData = jsonObj.optJSONObject("data")
                            //有组件类型时，给定一个type 9
                            if (componentType != null) {
                                resultData.put("type", 9)
                            }
                            // A new communication map is built on every search, so each render
                            // gets a fresh communication object.
                            customViewHelper.addViewItem(this,
                                    SchedulerProvider.INSTANCE.scheduler,
                                    mDataBinding.conentLL,
                                    resultData,
                                    communicationMap = getCommunication())
                            SdkUtil.getOnBtnClickListener().onImagesSelected(5,"", arrayListOf(mViewModel.keyWords, "手动搜索"))
                        } else {
                            // The reply parsed but carried a non-zero code, so the server-error
                            // state is shown along with the server's message.
                            showErrorView(2)
                            Toast.makeText(this, resultMsg, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or any failure while rendering ends here, with no toast.
                        showErrorView(2)
                    }
                }, { t ->
                    showOrHideLoading(false)
                    // Failures of the request itself use error type 0 and toast the throwable's
                    // message.
                    showErrorView(0)
                    Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
                })
    }

    //外部按钮点击
    override fun onClick(v: View?) {
        // The back icon is the only view handled; other ids are ignored.
        when (v?.id) {
            R.id.backIv -> {
                finish()
            }
        }
    }

    /*显示错误的view 状态 0--网络错误 2--服务器异常*/
    fun showErrorView(errorCode: Int) {
        // Retry reruns the whole searchData, which hides this view again and clears any partial
        // content.
        mDataBinding.emptyView.visibility = View.VISIBLE
        val builder = ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setErrorType(errorCode)
                .setTip("   ")
                .setRetryListener(View.OnClickListener {
                    searchData()
                })
        mDataBinding.emptyView.setConfig(builder.build())
    }

    fun showOrHideLoading(show: Boolean) {
        if (show) {
            mDataBinding.loadingLayout.loadingCL.visibility = View.VISIBLE
        } else {
            mDataBinding.loadingLayout.loadingCL.visibility = View.GONE
        }
    }

    /*隐藏键盘*/
    private fun hideInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Apart from hideTopBar, every call forwards to the companion's static liveChannel, which is
     * read at call time, so it uses whatever channel is set at that moment; with no channel, calls
     * are dropped and isEmpty returns true.
     */
    inner class WrapLiveChannel : LiveChannel {
        override fun hideTopBar(id: Any) {
            mDataBinding.topBar.visibility = View.GONE
        }

        override fun setLoading(isVisible: Boolean) {
            liveChannel?.setLoading(isVisible)
        }

        override fun attachRecyclerView(recyclerView: RecyclerView) {
            liveChannel?.attachRecyclerView(recyclerView)
        }

        override fun sendJson(jsonStr: String, hasListener: Boolean) {
            liveChannel?.sendJson(jsonStr, hasListener)
        }

        override fun isEmpty(): Boolean {
            return liveChannel?.isEmpty() ?: true
        }

        override fun requestData(json: String, hasListener: Boolean, onResultSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
            liveChannel?.requestData(json, hasListener, onResultSuccess, onError)
        }
    }


    companion object {

        private const val EXTRA_COMPONENT_ID = "extra_component_id"
        private const val EXTRA_COMPONENT_TYPE = "componentType"

        /*select money day*/
        private const val EXTRA_SELECT_MONEY_DAY = "selectMoneyDay"

        /**
         * A static shared by all instances. This class only reads it and clears it in onDestroy,
         * so it must be assigned elsewhere before a componentType 13 screen can forward anything.
         */
        var liveChannel : LiveChannel? = null

        @JvmStatic
        fun start(context: Context, title: String, mProductComponentId: Int, componentType: Int) {
            // componentType is always put here, so screens opened through start or startWithDay
            // never have a null componentType.
            val intent = Intent(context, ProductComponentActivity::class.java).apply {
                putExtra(IntentExtraKeys.EXTRA_TITLE, title)
                putExtra(EXTRA_COMPONENT_TYPE, componentType)
                putExtra(EXTRA_COMPONENT_ID, mProductComponentId)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithDay(context: Context, title: String, mProductComponentId: Int, componentType: Int, price_money: String?) {
            // Same as start, plus selectMoneyDay; a null price_money leaves selectMoneyDay null.
            val intent = Intent(context, ProductComponentActivity::class.java).apply {
                putExtra(IntentExtraKeys.EXTRA_TITLE, title)
                putExtra(EXTRA_COMPONENT_TYPE, componentType)
                putExtra(EXTRA_SELECT_MONEY_DAY, price_money)
                putExtra(EXTRA_COMPONENT_ID, mProductComponentId)
            }
            context.startActivity(intent)
        }
    }


}
