package com.pelvavex.mini.view.main.viewmodel

import androidx.databinding.ObservableInt
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.FeedBackRepo

/**
 * The selected bottom tab, and topViewFlag (0 hides the top view).
 */
class TabViewModel(val repo: FeedBackRepo) : BaseViewModel() {

    private val selectedTab = ObservableInt(0)

    val topViewFlag = ObservableInt(1)

    fun selectedTab(): ObservableInt = selectedTab
}
