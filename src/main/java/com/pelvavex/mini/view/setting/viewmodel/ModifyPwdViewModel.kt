package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 修改密码: the old password (phoneText) and the new one (pwdText, at least 6 characters).
 */
class ModifyPwdViewModel(val repo: AuthRepository) : BaseViewModel() {
    val phoneText = ObservableField<String>("")
    val pwdText = ObservableField<String>("")

    fun modifyPwd() = repo.changePassword(pwdText.get() ?: "", phoneText.get() ?: "")
}
