/*
 * Builds a UserViewModel for Koin by resolving AuthRepository from the scope, without reading the
 * definition parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.user.viewmodel.UserViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val userViewModelDefinition: Scope.(DefinitionParameters) -> UserViewModel
    get() {
        return { _ ->
            UserViewModel(get<AuthRepository>())
        }
    }
