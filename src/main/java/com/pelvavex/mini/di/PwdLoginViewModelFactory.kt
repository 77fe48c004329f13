/*
 * Builds PwdLoginViewModel for Koin, pulling its only dependency from the scope passed in.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PwdLoginViewModelFactory private constructor() : (Scope, DefinitionParameters) -> (PwdLoginViewModel) {
    companion object {
        val instance = PwdLoginViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PwdLoginViewModel {
        // The type of scope.get() comes from the constructor's parameter type, and parameters stay
        // unused.
        return PwdLoginViewModel(scope.get())
    }
}
