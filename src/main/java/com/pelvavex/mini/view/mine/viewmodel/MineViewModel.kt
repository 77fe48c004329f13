package com.pelvavex.mini.view.mine.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

/**
 * 我的: the number of columns followed and the header's hint.
 */
class MineViewModel(val repo: AuthRepository) : BaseViewModel() {
    val columns = ObservableField<String>("0")
    val hintText = ObservableField<String>("点击登录")

    fun loadColumns() = repo.getColumnCount()
}
