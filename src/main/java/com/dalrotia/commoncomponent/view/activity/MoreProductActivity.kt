/*
 * Shows a page of product components built from server JSON. onCreate reads a title and a
 * parameter map from the intent, then loadData fetches a listing through the view model and passes
 * the response to a ComponentViewDispatcher, which fills containerLL. If the listing holds an item
 * of type 9, that listing is dropped and loadProductDetail fetches that product instead, rendering
 * it with a communication object that can hide the top bar. Every failure path hides the loading
 * layout and calls showErrorView, whose click listener reruns loadData.
 */
package com.dalrotia.commoncomponent.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dalrotia.commoncomponent.R
import com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreProductBinding
import com.dalrotia.commoncomponent.viewmodel.MoreProductVM
import com.dalrotia.cp_product.communication.MoreToProductCommunication
import com.pelvavex.base.lib.view.activity.BaseActivity
import io.reactivex.Scheduler
import org.json.JSONObject
import unnamed.ClickHandler
import unnamed.ComponentViewDispatcher
import unnamed.ErrorViewConfig
import unnamed.IntentExtraKeys
import unnamed.SchedulerProvider
import unnamed.SelfListener
import unnamed.autoDisposedSingle
import landaria.zjwidget.emptyview.CommonViewErrorView

class MoreProductActivity : BaseActivity(), ClickHandler {
    private lateinit var dataBinding: AppearanceActivityMoreProductBinding

    lateinit var mViewModel: MoreProductVM
    private var singleTask: Scheduler? = null
    private lateinit var customViewHelper: ComponentViewDispatcher
    private lateinit var errorView: CommonViewErrorView
    /**
     * Reset to false at the start of each successful listing response, then set to true if any
     * scanned item has type 2.
     */
    var isLoadProductDetail = false
    /**
     * Filled from the intent in getIntentData; stays null if the extra is missing or is not a
     * HashMap. Its shop_id, station_id and page_id entries go to the dispatcher before each
     * render.
     */
    var params: HashMap<String, String>? = null

    @SuppressLint("CheckResult")
    private fun initView() {
        // The error view is created in code and added to containerLL, so it sits with the rendered
        // components and stays hidden until a request fails.
        errorView = CommonViewErrorView(this)
        dataBinding.containerLL.addView(errorView)
        errorView.visibility = View.GONE
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun loadProductDetail(productId: Int) {
        dataBinding.emptyView.visibility = View.GONE
        dataBinding.loadingLayout.loadingCL.visibility = View.VISIBLE
        mViewModel.loadProductDetail(productId).autoDisposedSingle(this).subscribe(
                {
                    dataBinding.loadingLayout.loadingCL.visibility = View.GONE
                    try {
                        val jsonObj = JSONObject(it)
                        // A missing code defaults to -1, so the response counts as a failure. It
                        // shows error code 2 and a toast with the server message.
                        val code = jsonObj.optInt("code", -1)
                        val message = jsonObj.optString("message", "")
                        if (code == 0) {
                            dataBinding.emptyView.visibility = View.GONE
                            val data = jsonObj.optJSONObject("data")
                            customViewHelper.setArticleParams(params?.get("shop_id"), params?.get("station_id"), params?.get("page_id"))
                            // Key 9 in the communication map links the product component to this
                            // screen: it passes the current title, and its hideTopBar callback
                            // hides this activity's top bar.
                            customViewHelper.addViewItem(this, SchedulerProvider.INSTANCE.scheduler, dataBinding.containerLL, data, communicationMap = hashMapOf(9 to MoreToProductCommunication("","MoreToProductView").also {
                                it.titleShow = mViewModel.title().get();
                                it.self = object :SelfListener{
                                    override fun hideTopBar(id: Any) {
                                        dataBinding.topBar.visibility=View.GONE
                                    }

                                }
                            }))
                        } else {
                            showErrorView(2)
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a missing field in the parsed data ends up here as
                        // error code 2.
                        showErrorView(2)
                    }
                },
                {
                    dataBinding.loadingLayout.loadingCL.visibility = View.GONE
                    // A failed request, rather than a bad response, uses error code 0.
                    showErrorView(0)
                }
        )
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        dataBinding.emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        dataBinding.loadingLayout.loadingCL.visibility = View.VISIBLE
        mViewModel.loadMoreProduct().autoDisposedSingle(this).subscribe(
                {
                    dataBinding.loadingLayout.loadingCL.visibility = View.GONE
                    try {
                        val jsonObj = JSONObject(it)
                        val code = jsonObj.optInt("code", -1)
                        isLoadProductDetail = false
                        if (code == 0) {
                            val data = jsonObj.optJSONObject("data")
                            // If data or list is missing, the calls below throw and the catch
                            // shows error code 2.
                            var list = data.optJSONArray("list")
                            val size = list.length()
                            for (index in 0 until size) {
                                val obj = (list[index]) as JSONObject
                                // A type 9 item is a single product: show its detail instead of the list
                                if (obj.opt("type") == 9) {
                                    val detail = obj.optJSONObject("detail")
                                    val productId = detail.optInt("id")
                                    loadProductDetail(productId)
                                    // Leaves the callback, so only the first type 9 item is used
                                    // and the list below is never rendered. For example, with
                                    // items [type 2, type 9], the flag is set to true and then the
                                    // product detail load takes over.
                                    return@subscribe
                                }else{
                                    if(obj.opt("type") == 2){
                                        isLoadProductDetail = true
                                    }
                                }
                            }
                            dataBinding.emptyView.visibility = View.GONE
                            customViewHelper.setArticleParams(params?.get("shop_id"), params?.get("station_id"), params?.get("page_id"))
                            // The raw response string is passed, not the parsed data object, so
                            // the dispatcher parses the whole payload itself.
                            customViewHelper.addView(this, SchedulerProvider.INSTANCE.scheduler, dataBinding.containerLL, it, communicationMap = null)

                        } else {
                            // A non-zero code uses error code 3, which keeps it apart from a parse
                            // failure (2) and a failed request (0).
                            showErrorView(3)
                        }
                    } catch (e: Exception) {
                        showErrorView(2)
                    }
                },
                {
                    dataBinding.loadingLayout.loadingCL.visibility = View.GONE
                    showErrorView(0)
                }
        )
    }

    private fun getIntentData() {
        mViewModel.title().set(this.intent.getStringExtra(IntentExtraKeys.EXTRA_TITLE) ?: "")
        // The safe cast gives null instead of throwing when the extra has another type.
        params = intent.getSerializableExtra(IntentExtraKeys.EXTRA_PARAMS) as? HashMap<String, String>
        params?.forEach {
            // Each intent parameter is copied into the map that requestParams() returns before
            // loadData runs.
            mViewModel.requestParams()[it.key] = it.value
        }
    }

    override fun onClick(v: View?) {
        // Only the back icon is handled; clicks on any other view are ignored.
        when (v?.id) {
            R.id.backIv -> {
                finish()
            }
        }
    }

    override fun onClickByAny(v: View?, any: Any) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(true)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.appearance_activity_more_product)
        mViewModel = ViewModelProvider(this).get(MoreProductVM::class.java)
        singleTask = SchedulerProvider.INSTANCE.scheduler
        dataBinding.viewModel = mViewModel
        dataBinding.clickHandler = this
        customViewHelper = ComponentViewDispatcher()
        // The order matters: getIntentData must run before initView, because initView starts
        // loadData, which reads the title and params.
        getIntentData()
        initView()
    }

    fun showErrorView(errorCode: Int) {
        // Each call builds a new config; the retry listener calls loadData, which hides this view
        // again before the new request.
        errorView.visibility = View.VISIBLE
        val builder = ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun)
                .setCode(errorCode)
                .setText("   ")
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        loadData()
                    }
                })
        errorView.setConfig(builder.build())
    }
}
