/*
 * Creates a ModifyPwdViewModel for Koin from the scope's AuthRepository, discarding any definition
 * parameters the caller supplies.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val modifyPwdViewModelDefinition: Scope.(DefinitionParameters) -> ModifyPwdViewModel
    get() {
        return { _ ->
            ModifyPwdViewModel(get<AuthRepository>())
        }
    }
