/*
 * Supplies a Koin definition that builds a BindPhoneViewModel from the scope's AuthRepository,
 * ignoring any definition parameters passed in.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.login.viewmodel.BindPhoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val bindPhoneViewModelDefinition: Scope.(DefinitionParameters) -> BindPhoneViewModel
    get() {
        return { _ ->
            BindPhoneViewModel(get<AuthRepository>())
        }
    }
