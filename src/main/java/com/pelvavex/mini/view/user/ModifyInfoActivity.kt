/*
 * Edits a single user profile field, chosen by the integer extra "intent_extra_from" (0 nickname,
 * 1 signature, 2 college, default 0). initView reads that type, fills the view model's content
 * from the cached user info and sets the title, subtitle and a 30-character limit for types 1 and
 * 2. The title bar's right action saves through mViewModel.saveInfo. On success the cached user
 * info gets the edited value and the screen closes; on failure only a toast is shown. The view
 * model's loading value shows or hides a shared loading dialog.
 */
package com.pelvavex.mini.view.user

import androidx.lifecycle.Observer
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.ModifyInfoActivityBinding
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel
import com.pelvavex.mini.view.widget.ClearEditText
import com.pelvavex.mini.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoadingDialog2
import unnamed.showToast

class ModifyInfoActivity : BaseActivity<ModifyInfoActivityBinding>() {


    private val mViewModel: ModifyInfoViewModel by viewModel()

    // 0: nickname, 1: signature, 2: college
    private var mIntentType=0

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        mBinding.viewModel = mViewModel
        mIntentType=intent.getIntExtra("intent_extra_from",0)
        findViewById<CommonTitleBar>(R.id.titleBar).setOnEventListener(object : CommonTitleBar.OnEventListener {

            override fun left() {
            }

            override fun right() {
                // Only the nickname is checked: a blank or whitespace-only value stops the save,
                // while a signature or college may be saved empty.
                if(mIntentType== 0){
                    if(mViewModel.content.get()?.trim().isNullOrEmpty()){
                        showToast(this@ModifyInfoActivity, "昵称不能为空！")
                        return
                    }
                }
                // The same type is passed on so the view model saves the matching field, and the
                // result reaches onSaveSuccess or onSaveError.
                mViewModel.saveInfo(mIntentType)
                        .bindJsonSingle(this@ModifyInfoActivity)
                        .subscribe(::onSaveSuccess,::onSaveError)

            }
            override fun centerBottom() {

            }

            override fun centerTop() {

            }
        })

        // Type 0 only fills content and leaves the titles and length limit unchanged; any other
        // type sets nothing here.
        when(mIntentType){
            0->{
                mViewModel.content.set(AccountUtils.getUserInfoLiveData().value?.nickName)

            }
            1->{
                mViewModel.content.set(AccountUtils.getUserInfoLiveData().value?.signature)
                mViewModel.subTitle.set("我的签名")
                mViewModel.maxLength.set(Integer.valueOf(30))
                mViewModel.title.set("个性签名")
            }
            2->{
                mViewModel.content.set(AccountUtils.getUserInfoLiveData().value?.college)
                mViewModel.subTitle.set("我的学校")
                mViewModel.maxLength.set(Integer.valueOf(30))
                mViewModel.title.set("学校")
            }
        }
        // 0 shows the loading dialog, anything else hides it
        mViewModel.loading.observe(this, Observer {
            if (it == null || it != 0) {
                LoadingDialog2.dismiss()
            } else {
                LoadingDialog2.show(this)
            }
        })
        findViewById<ClearEditText>(R.id.editET).requestFocus()

    }

    private fun onSaveSuccess(json:BaseJson<*>){
        showToast(this, "修改成功！")
        // The cached user is asserted non-null, so this throws when no account info is stored.
        val userInfo= AccountUtils.getUserInfo()!!
        when(mIntentType){
            0->{
                // The nickname also asserts content is non-null, while the signature and college
                // accept null.
                userInfo.nickName=mViewModel.content.get()!!
            }
            1->{
                userInfo.signature=mViewModel.content.get()
            }
            2->{
                userInfo.college=mViewModel.content.get()
            }
        }
       AccountUtils.updateUserInfo(userInfo)
        finish()
    }

    private fun onSaveError(throwable: Throwable){
        // The error itself is not used; the screen stays open so the user can save again.
        showToast(this, "修改失败！请重新修改保存")
    }


    override fun getLayoutId(): Int {
        return R.layout.modify_info_activity
    }
}
