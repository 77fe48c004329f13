package com.pelvavex.mini.view.main.viewmodel

import androidx.databinding.ObservableInt
import com.pelvavex.mini.viewmodel.BaseViewModel

/**
 * ShowState 0 hides the home page's top bar, 1 shows it.
 */
class HomeViewModel : BaseViewModel() {
    val ShowState = ObservableInt(1)
}
