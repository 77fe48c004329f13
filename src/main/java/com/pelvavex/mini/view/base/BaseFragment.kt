package com.pelvavex.mini.view.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.model.data.EmptyTag
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ClickHandler2

/**
 * Base of the app's pages: binds getLayoutId() into mBinding, then runs initView, onSetup and
 * loadData(false). Each time the page is shown (resumed, unhidden or selected in a pager) visible is set and lazyLoad()
 * runs; the page decides there whether to load (hasLoadOnce: its views are ready, isLazyLoadEnabled
 * / lazyLoadEnabled: it has loaded). onVisible/onInvisible follow hide and show. The page is its
 * layout's presenter (onClick).
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), ClickHandler2 {

    lateinit var mBinding: B

    val binding: B get() = mBinding

    lateinit var mContext: Context

    var mActivity: Activity? = null

    var mImmersionBar: ImmersionBar? = null

    @JvmField
    var isImmersionBarEnabled = false

    @JvmField
    var isLazyLoadEnabled = false

    var lazyLoadEnabled: Boolean
        get() = isLazyLoadEnabled
        set(value) {
            isLazyLoadEnabled = value
        }

    var hasLoadOnce = false

    var isPrepared = false

    var visible = false

    /** The page's name (a page shown in several roles, like the video feed, names each one). */
    private var clsName: String = javaClass.simpleName

    fun setClsName(name: String) {
        clsName = name
    }

    /** Marks what this page opens, so the pages it opens can send their results back to it. */
    val pageTag = EmptyTag()

    val immersionBar: ImmersionBar? get() = mImmersionBar

    val activityContext: Context get() = mContext

    fun setImmersionBarEnabled(enabled: Boolean) {
        isImmersionBarEnabled = enabled
    }

    /** Registers the page for EventBus events now (pages with @Subscribe methods are anyway). */
    fun setEventBusEnabled(enabled: Boolean) {
        if (enabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun setUserVisible(visible: Boolean) {
        this.visible = visible
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData(isRefresh: Boolean)

    open fun onSetup() {}

    open fun lazyLoad() {}

    open fun reload(now: Boolean) {}

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun isAutoUmeng(): Boolean = true

    /** Reports this page shown to the statistics service, under its name. */
    fun onPageStart() {
        MobclickAgent.onPageStart(clsName)
    }

    fun onPageEnd() {
        MobclickAgent.onPageEnd(clsName)
    }

    open fun initImmersionBar() {
        if (isImmersionBarEnabled) {
            mImmersionBar = ImmersionBar.with(this)
        }
    }

    open fun onBackPressed(): Boolean = false

    override fun onClick(v: View?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(BR_PRESENTER, this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initImmersionBar()
        initView()
        onSetup()
        loadData(false)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            checkLazyLoad()
            onVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            checkLazyLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // onInvisible still sees whether the page was shown until now.
            onInvisible()
            visible = false
        } else {
            checkLazyLoad()
            onVisible()
            if (isImmersionBarEnabled) {
                initImmersionBar()
            }
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    private fun checkLazyLoad() {
        visible = true
        lazyLoad()
    }
}
