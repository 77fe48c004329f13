package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 修改手机号, first step: the code sent to the current phone (modify_phone_activity binds phoneText).
 */
class ModifyPhoneViewModel(val repo: AuthRepository) : BaseViewModel() {
    val phoneText = ObservableField<String>("")
}
