package com.pelvavex.mini.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.model.data.EmptyTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ClickHandler2

/** Id of the "presenter" variable in this module's layouts (DataBinderMapperImpl.InnerBrLookup). */
const val BR_PRESENTER = 2

/**
 * Base of the app's screens: binds getLayoutId() into mBinding, then runs initImmersionBar,
 * initView, initListener, initData and loadData(true) (the first load is a refresh). Screens with @Subscribe methods get
 * EventBus events while they exist. The screen is its layout's presenter: the views the layout
 * wires to it reach onClick.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), ClickHandler2 {

    lateinit var mBinding: B

    val binding: B get() = mBinding

    val mDataBinding: B get() = mBinding

    val activityContext: Context get() = this

    var mImmersionBar: ImmersionBar? = null

    /** where this page's videos are opened from (the learning record's source) */
    val mPageSource = EmptyTag()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData(isRefresh: Boolean)

    open fun initListener() {}

    open fun initData() {}

    open fun isAutoUmeng(): Boolean = true

    open fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.statusBarDarkFont(true, 0.2f)?.init()
    }

    override fun onClick(v: View?) {}

    open fun onBackPressedSupport() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR_PRESENTER, this)
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initImmersionBar()
        initView()
        initListener()
        initData()
        loadData(true)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** The intent's extra under key, or default when it is absent or of another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getIntentExtra(key: String, default: T): T = (intent.extras?.get(key) as? T) ?: default

    private fun hasSubscriber(): Boolean =
        javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
}
