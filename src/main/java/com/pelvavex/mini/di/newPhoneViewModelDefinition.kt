/*
 * Builds a NewPhoneViewModel for Koin, looking up AuthRepository in the scope each time the
 * definition runs.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val newPhoneViewModelDefinition: Scope.(DefinitionParameters) -> NewPhoneViewModel
    get() {
        return { _ ->
            NewPhoneViewModel(get<AuthRepository>())
        }
    }
