/*
 * Supplies Koin with a SplashViewModel factory that resolves AuthRepository from the scope and
 * ignores definition parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.splash.viewmodel.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val splashViewModelDefinition:Scope.(DefinitionParameters) -> SplashViewModel
    get() {
        return { _ ->
            SplashViewModel(get<AuthRepository>())
        }
    }
