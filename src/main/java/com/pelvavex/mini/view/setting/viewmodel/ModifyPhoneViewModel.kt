package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 修改手机号, first step: the code sent to the current phone (modify_phone_activity binds it as
 * phoneText), checked before the new phone is asked for.
 */
class ModifyPhoneViewModel(val repo: AuthRepository) : BaseViewModel() {
    val phoneText = ObservableField<String>("")

    private val tel: String get() = AccountUtils.getUserInfo()?.telphone ?: ""

    fun sendCode() = repo.sendSmsCode(tel)

    fun checkCode() = repo.verifyValidateCode(tel, phoneText.get() ?: "")
}
