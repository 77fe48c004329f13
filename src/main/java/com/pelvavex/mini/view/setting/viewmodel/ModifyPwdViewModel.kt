package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 修改密码 / 设置密码: the code sent to the user's own phone (phoneText, as modify_pwd_activity
 * names it) and the new password (pwdText, at least 6 characters).
 */
class ModifyPwdViewModel(val repo: AuthRepository) : BaseViewModel() {
    val phoneText = ObservableField<String>("")
    val pwdText = ObservableField<String>("")

    private val tel: String get() = AccountUtils.getUserInfo()?.telphone ?: ""

    fun sendCode() = repo.sendSmsCode(tel)

    fun modifyPwd() = repo.resetPassword(tel, pwdText.get() ?: "", phoneText.get() ?: "")
}
