/*
 * Holds the user and address repositories for the area picker; state starts at 0 until the screen
 * sets it.
 */
package com.pelvavex.mini.view.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AddressRepository
import unnamed.AuthRepository

/**
 * 选择地区: state 1 once the areas are shown.
 */
class ProvinceViewModel(val repo: AuthRepository, val addressRepo: AddressRepository) : BaseViewModel() {
    val state = MutableLiveData(0)
}
