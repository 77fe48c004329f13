/*
 * Supplies Koin with a NewPwdViewModel factory whose only dependency, AuthRepository, comes from
 * the resolving scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val newPwdViewModelDefinition:Scope.(DefinitionParameters) -> NewPwdViewModel
    get() {
        return { _ ->
            NewPwdViewModel(get<AuthRepository>())
        }
    }
