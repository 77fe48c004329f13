/*
 * Builds a ModifyInfoViewModel for Koin, injecting the AuthRepository resolved from the calling
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val modifyInfoViewModelDefinition: Scope.(DefinitionParameters) -> ModifyInfoViewModel
    get() {
        // The definition parameters are ignored by this lambda.
        return { _ ->
            ModifyInfoViewModel(get<AuthRepository>())
        }
    }
