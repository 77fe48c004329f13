package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 绑定新手机号: the new phone and the code sent to it.
 */
class NewPhoneViewModel(val repo: AuthRepository) : BaseViewModel() {
    val phone = ObservableField<String>("")
    val code = ObservableField<String>("")

    fun sendCode() = repo.sendSmsCode(phone.get() ?: "")

    fun updatePhone() = repo.smsLogin(phone.get() ?: "", code.get() ?: "")
}
