/*
 * Provides the Koin factory lambda for ModifyPhoneViewModel, passing it an AuthRepository.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val modifyPhoneViewModelDefinition: Scope.(DefinitionParameters) -> ModifyPhoneViewModel
    get() {
        // Resolution fails if no AuthRepository is registered.
        return { _ ->
            ModifyPhoneViewModel(get<AuthRepository>())
        }
    }
