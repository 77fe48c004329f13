/*
 * Drives a single profile-text edit screen; the observable labels and the length limit of 12 start
 * out for the nickname case. saveInfo updates one field from content: any type other than 0 or 1,
 * not only 2, goes to college.
 */
package com.pelvavex.mini.view.user.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 修改资料: one text field of the profile (type 0 nickname, 1 signature, 2 school).
 */
class ModifyInfoViewModel(val repo: AuthRepository) : BaseViewModel() {
    val title = ObservableField<String>("昵称")
    val subTitle = ObservableField<String>("我的昵称")
    val hint = ObservableField<String>("请输入")
    val content = ObservableField<String>("")
    val maxLength = ObservableInt(12)

    fun saveInfo(type: Int) = when (type) {
        0 -> repo.updateUserInfo(nickName = content.get())
        1 -> repo.updateUserInfo(signature = content.get())
        else -> repo.updateUserInfo(college = content.get())
    }
}
