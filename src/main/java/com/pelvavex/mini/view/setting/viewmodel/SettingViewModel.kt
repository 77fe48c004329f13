package com.pelvavex.mini.view.setting.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.model.data.UserInfoVo
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 设置: the signed-in user (setting_activity shows the phone and whether a password is set).
 */
class SettingViewModel(val repo: AuthRepository) : BaseViewModel() {
    val userInfo: MutableLiveData<UserInfoVo?> = AccountUtils.getUserInfoLiveData()
    val isCheckChange = ObservableBoolean(false)

    fun logout() = repo.logout()
}
