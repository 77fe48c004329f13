/*
 * Screen that binds a phone number by verification code and logs the user in. initView hands the
 * view model to the layout binding, turns its loading state into a loading dialog, and wires the
 * two buttons. Each button shows loading, starts a request through the view model as a Single
 * bound to this activity, and routes success and error to handlers that hide loading and toast. A
 * successful bind saves the login info, opens MainActivity if it is not already running, and
 * closes this screen.
 */
package com.pelvavex.mini.view.login

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.Observer
import com.pelvavex.mini.App
import com.pelvavex.mini.R
import com.pelvavex.mini.aop.annotation.SingleClick
import com.pelvavex.mini.databinding.BindPhoneActivityBinding
import com.pelvavex.mini.helper.extens.asyncBindSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.login.viewmodel.BindPhoneViewModel
import com.pelvavex.mini.view.main.MainActivity
import com.pelvavex.mini.view.widget.VerifyCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.ToastUtils4
import unnamed.startActivityWithBundle

class BindPhoneActivity : BaseActivity<BindPhoneActivityBinding>(){

    //by lazy表示讲加载Viewmodel的时间延后到 开始使用他的时候
    private val viewModel:BindPhoneViewModel by viewModel()

    /**
     * Read lazily on first use, in onClickOk; a missing extra gives 0 here and "" for openId, and
     * both go straight to bindPhone.
     */
    private val from:Int by lazy { getIntentExtra("intent_extra_from",0) }
    private val openId:String by lazy { getIntentExtra("intent_extra_normal","") }

    override fun getLayoutId(): Int {
        return R.layout.bind_phone_activity
    }

    override fun initData() {
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun initView() {
        binding.viewModel =viewModel

        // The observed value is an Int? so null reaches onLoadingChanged and falls into the
        // dismiss branch.
        viewModel.loadingState.observe(this, Observer(this::onLoadingChanged))

        binding.btnCode.setOnClickListener {onClickCode()}
        binding.btnOk.setOnClickListener { onClickOk() }
    }

    private fun onLoadingChanged(state : Int?){
        // Only 0 shows the dialog; for example 1 or null dismisses it.
        if (state == 0) {
            // 状态为0时显示加载框，其余情况关闭
            LoadingDialog2.show(this);
        } else {
            LoadingDialog2.dismiss();
        }
    }

    /**
     * 发送验证码
     */
    @SingleClick
    private fun onClickCode(){
        // Every result and error handler below calls hideLoading, which pairs it with this call.
        viewModel.showLoading()
        viewModel.sendVerifyCode().asyncBindSingle(this)
            .subscribe(
                {onSendCodeResult(it)}
                ,{onSendCodeError(it)}
            )
        // Focus moves to the code field as soon as the request is subscribed, without waiting for
        // its result.
        findViewById<EditText>(R.id.codeET).requestFocus()
    }

    /**
     * 绑定手机号码
     */
    @SingleClick
    private fun onClickOk(){
        viewModel.showLoading()
        viewModel.bindPhone(from,openId).asyncBindSingle(this)
            .subscribe({onBindResult(it)},{onBindError(it)})
        findViewById<EditText>(R.id.codeET).requestFocus()
    }

    /**
     * 绑定结果
     */

    private fun onBindResult(baseJson: BaseJson<*>){
        viewModel.hideLoading()
        LoadingDialog2.dismiss()
        if (baseJson.isSuccess) {
            ToastUtils4.showToast(this, "登录成功！")
            (baseJson.data as LoginInfo?)?.let {
                onLoginSuccess(it)
            }
            finish()
        } else {
            ToastUtils4.showToast(this, "登录失败:" + baseJson.msg);
        }
    }

    private fun onSendCodeResult(baseJson: BaseJson<*>) {
        viewModel.hideLoading()
        if (baseJson.isSuccess) {
            ToastUtils4.showToast(this, "验证码发送成功！")
            // The countdown starts only after the server reports success, not when the button is
            // pressed.
            findViewById<VerifyCodeView>(R.id.codeBtn).startCountDown()
        } else {
            ToastUtils4.showToast(this, "验证码发送失败:" + baseJson.msg);
        }
    }

    private fun onSendCodeError(error: Throwable) {
        viewModel.hideLoading()
        ToastUtils4.showToast(this, "验证码发送失败！请重新发送:" + error.message);
    }

    private fun onBindError(error: Throwable) {
        viewModel.hideLoading()
        ToastUtils4.showToast(this, "绑定失败:" + error.message);
    }

    /**登录成功*/
    private fun onLoginSuccess(loginInfo: LoginInfo) {
        AccountUtils.saveLoginInfo(loginInfo)
        //跳转到MainActivity
        if (!App.getApp().isContainsActivity(MainActivity::class.java)) {
            val bundle = Bundle()
            bundle.putString("intent_extra_from",LoginActivity.getTag())
            startActivityWithBundle(this,MainActivity::class.java,bundle)
        }
    }
}
