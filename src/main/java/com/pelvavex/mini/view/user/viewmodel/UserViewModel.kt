/*
 * Each method returns the repository call directly, and each updateUserInfo call passes exactly
 * one named field, leaving the others unspecified.
 */
package com.pelvavex.mini.view.user.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 个人资料: head image, sex and birthday changes.
 */
class UserViewModel(val repo: AuthRepository) : BaseViewModel() {

    fun upLoadHeadImg(path: String) = repo.uploadFile(path)

    fun modifyInfo(sex: Int) = repo.updateUserInfo(sex = sex)

    fun toUpDateBirth(birthday: String) = repo.updateUserInfo(birthday = birthday)
}
