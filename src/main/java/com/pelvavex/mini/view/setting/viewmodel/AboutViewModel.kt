package com.pelvavex.mini.view.setting.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.UpdateRepo
import java.util.Calendar

/**
 * 关于我们: the copyright line (about_activity) and the update check's repository.
 */
class AboutViewModel(val repo: UpdateRepo) : BaseViewModel() {
    val copyRight: String = "Copyright © 2019-${Calendar.getInstance().get(Calendar.YEAR)}"
}
