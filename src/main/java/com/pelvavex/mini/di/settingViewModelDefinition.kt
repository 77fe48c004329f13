/*
 * Builds a SettingViewModel for Koin, injecting the AuthRepository found in the scope and ignoring
 * definition parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.SettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val settingViewModelDefinition:Scope.(DefinitionParameters) -> SettingViewModel
    get() {
        return {_-> SettingViewModel(get<AuthRepository>()) }
    }
