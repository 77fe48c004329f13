/*
 * Creates ForgetPwdViewModel for Koin, resolving its one constructor argument from the given
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.login.viewmodel.ForgetPwdViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ForgetPwdViewModelFactory private constructor() : (Scope, DefinitionParameters) -> (ForgetPwdViewModel) {
    companion object {
        val instance = ForgetPwdViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgetPwdViewModel {
        // Definition parameters are ignored, so callers cannot pass runtime values into this view
        // model.
        return ForgetPwdViewModel(scope.get())
    }
}
