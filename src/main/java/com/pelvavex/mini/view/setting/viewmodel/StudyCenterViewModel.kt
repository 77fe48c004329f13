/*
 * Holds an AuthRepository for its screen and adds no state.
 */
package com.pelvavex.mini.view.setting.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

class StudyCenterViewModel(val repo: AuthRepository) : BaseViewModel()
