/*
 * Personal-center screen. It binds a view model and AccountUtils into the layout, and sends taps
 * on its rows through one onClick handler to activities or SDK pages. On load it asks the view
 * model whether feedback has something unread. A data value of 1 is passed as a fresh
 * EventShowSpot to the same handler that EventBus calls on the main thread, and that handler
 * changes only the feedback badge. Tapping feedback clears the badge before opening the feedback
 * screen.
 */
package com.pelvavex.mini.view.mine

import android.view.Gravity
import android.view.View
import android.widget.AdapterView

import com.dalrotia.tikulib.sdk.TikuSdkUtil
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.CheckLogin
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.QidaMineFragmentBinding
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.base.BaseFragment
import com.pelvavex.mini.view.feedback.FeedbackActivity
import com.pelvavex.mini.view.mine.viewmodel.QidaMineViewModel
import com.pelvavex.mini.view.setting.SettingActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

import q.rorbin.badgeview.QBadgeView

import unnamed.ActivityLauncher
import unnamed.AppDomainConfig
import unnamed.DeviceUtils
import unnamed.DialogUtils
import unnamed.EventShowSpot
import unnamed.HttpContents
import unnamed.OnlineClassSdkManager
import unnamed.Presenter
import unnamed.openHelpQA
import unnamed.startActivity

/**
 * 个人中心
 */
class QidaMineFragment : BaseFragment<QidaMineFragmentBinding>(), Presenter {

    private val mViewModel: QidaMineViewModel by lazy {
        getViewModel<QidaMineViewModel>()
    }

    /**
     * Created on first use and attached to the feedback text at its end, vertically centred, so it
     * is built only once a badge is set or cleared.
     */
    private val mFeedBackBadgeView by lazy {
        QBadgeView(mContext).bindTarget(mBinding.feedbackText).setBadgeTextSize(8f, true).setBadgeGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    override fun getLayoutId(): Int = R.layout.qida_mine_fragment

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // mImmersionBar is assigned even when disabled; only the styling and init are skipped.
        if (isImmersionBarEnabled) {
            mImmersionBar?.apply {
                statusBarColor(R.color.black)
                statusBarDarkFont(true, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.accountUtils = AccountUtils

        //客服
        mBinding.courseButton.setOnClickListener { openCustomerService(it) }
    }

    override fun loadData(isRefresh: Boolean) {
        //获取反馈标识
        mViewModel.hasFeedbackRead().bindJsonSingle(this).subscribe(
                {
                    onRedDotLoaded(it)
                },
                {
                    onLoadError(it)
                })

    }

    override fun onSetup() {
    }

    @CheckLogin
    @SingleClick
    override fun onClick(v: View?) {
        // A null view or an id not listed falls through with no action.
        when (v?.id) {
            //个人信息
            R.id.useInfoRL -> startActivity(UserInfoActivity::class.java)
            //订单
            R.id.orderLinear -> OnlineClassSdkManager.openCourseSupportH5(mContext)
            //课收藏
            R.id.collectLinear -> {
                // Skipped when the fragment has no activity, for example after it is detached.
                activity?.apply {
                    ActivityLauncher.INSTANCE.openCollect(this, 0)
                }
            }
            //课下载管理
            R.id.downloadLinear -> OnlineClassSdkManager.startDownloadManagerActivity(mContext)
            //课地址
            R.id.addressLL -> OnlineClassSdkManager.startAddressManagerActivity(mContext)
            //设置
            R.id.settingLL -> startActivity(SettingActivity::class.java)

            //反馈
            R.id.feedbackLL -> {
                // Cleared before leaving, so returning from feedback shows no stale count.
                mFeedBackBadgeView.setBadgeNumber(0)
                startActivity(FeedbackActivity::class.java)
            }
            //帮助
            R.id.helpLL -> {
                activity?.apply {
                    // The help page address is the app domain followed by the problem path and
                    // this app's id as a query parameter.
                    openHelpQA("${AppDomainConfig.getAppDomain()}videos/problem/?AppId=${HttpContents.appId}",
                            ActivityLauncher.INSTANCE.subject, "帮助")
                }
            }
            //学情统计
            R.id.learningLinear -> TikuSdkUtil.toExercisePage(context, 4)
            //做题记录
            R.id.practiceRecordLinear -> TikuSdkUtil.toExercisePage(context, 2)
            //错题本
            R.id.wrongBookLinear -> TikuSdkUtil.toExercisePage(context, 9)
            //收藏试题本
            R.id.collectBookLinear -> TikuSdkUtil.toExercisePage(context, 1)
        }
    }

    /**
     * 获取红点标识
     */
    private fun onRedDotLoaded(json: BaseJson<*>) {
        // Null data gives null, which is not 1, so no event is raised.
        val showSpot = json.data as Int?
        if (showSpot == 1) {
            // The default event goes through the same handler, so the badge changes only if that
            // event's pos is 2.
            onShowSpotEvent(EventShowSpot())
        }
    }

    private fun onLoadError(throwable: Throwable) {
    }

    private fun openCustomerService(view: View) {
        // The dialog has one option, so position 0 is the only choice and it dials the fixed
        // number.
        val list = ArrayList<String>()
        list.add("电话客服")
        DialogUtils.showOptionDialog(activity, list, AdapterView.OnItemClickListener { parent, view, position, id ->
            if (position == 0) {
                DeviceUtils.openDial(activity, "01000000000")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSpotEvent(event: EventShowSpot) {
        // Events for other positions are ignored here, and showCount becomes the badge number as
        // given.
        if (event.pos == 2) {
            mFeedBackBadgeView.setBadgeNumber(event.showCount)
        }
    }
}
