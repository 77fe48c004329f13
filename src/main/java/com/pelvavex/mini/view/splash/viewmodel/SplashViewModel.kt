/*
 * Bound to the splash layout; only holds an AuthRepository.
 */
package com.pelvavex.mini.view.splash.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.AuthRepository

class SplashViewModel(val repo: AuthRepository) : BaseViewModel()
