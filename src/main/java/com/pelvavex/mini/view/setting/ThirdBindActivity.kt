/*
 * Screen that links a QQ, WeChat or Weibo account to the signed-in user. Each button handler
 * starts a Umeng platform-info request with the view model's loginAuthListener, and
 * onActivityResult passes the platform's reply back to the SDK. Changes to authState become
 * toasts; on state 1 the activity calls thirdBind, and on success it sets the matching platform
 * flag in the stored user info and saves it. loadingState shows or dismisses a shared loading
 * dialog around the request.
 */
package com.pelvavex.mini.view.setting

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer

import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.ThirdBindActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.LoadingDialog2
import unnamed.toast

class ThirdBindActivity : BaseActivity<ThirdBindActivityBinding>() {

    /**
     * The delegate is kept separately so the view model is created only on first access through
     * mViewModel.
     */
    private val mViewModelDelegate = lazy { getViewModel<ThirdBindViewModel>() }
    private val mViewModel: ThirdBindViewModel by mViewModelDelegate

    override fun getLayoutId(): Int = R.layout.third_bind_activity

    override fun initView() {
        mBinding.viewModel = mViewModel
        mBinding.accountUtils = AccountUtils
        // 0 shows the loading dialog, anything else hides it
        mViewModel.loadingState.observe(this, Observer<Int> {
            if (it.let { it == 0 }) {
                LoadingDialog2.show(this)
            } else
                LoadingDialog2.dismiss()
        })
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.authState.observe(this, Observer<Int> {
            // Only codes 2, 1, -1 and -2 produce a toast; any other value shows nothing and does
            // not start binding.
            var msg = when (it) {
                2 -> "开始授权"
                1 -> "授权成功"
                -1 -> "授权失败"
                -2 -> "取消授权"
                else -> null
            }
            if (msg != null) {
                toast(msg)
            }
            if (it == 1) {
                mViewModel.showLoading()
                // The dialog is shown before the request, so both result callbacks below must hide
                // it.
                mViewModel.thirdBind()
                    .asyncBindSingle(this)
                    .subscribe(
                        {
                            mViewModel.hideLoading()
                            if (it.isSuccess) {
                                // A stored user info is required here, because !! throws if
                                // getUserInfo returns null.
                                AccountUtils.getUserInfo()!!.let { userInfo ->
                                    when (mViewModel.third.fromSource) {
                                        0 -> userInfo.qq = 1
                                        1 -> userInfo.wechat = 1
                                        else -> userInfo.weibo = 1
                                    }
                                    AccountUtils.saveUserInfo(userInfo)
                                }
                                toast("绑定成功")
                            } else {
                                toast("绑定失败，请重新绑定")
                            }
                        }, {
                            // The error path also hides loading, so the dialog is dismissed
                            // whether the request succeeds or fails.
                            toast("绑定失败，请重新绑定")
                            mViewModel.hideLoading()
                        }
                    )
            }
        })
    }

    /**
     * The three handlers differ only in the SHARE_MEDIA platform they request, and all three
     * report back through the same listener.
     */
    fun doQQ(v: View) {
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.QQ,
            mViewModel.loginAuthListener
        );
    }

    fun doWechat(v: View) {
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.WEIXIN,
            mViewModel.loginAuthListener
        );
    }

    fun doWeibo(v: View) {
        UMShareAPI.get(this).getPlatformInfo(
            this,
            SHARE_MEDIA.SINA,
            mViewModel.loginAuthListener
        );
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Umeng SDK receives the platform's reply here, which it needs to finish the
        // authorization started by the handlers above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
