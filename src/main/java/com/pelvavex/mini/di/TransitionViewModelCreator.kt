/*
 * Koin calls invoke to obtain a TransitionViewModel, which is constructed here around the
 * AuthRepository resolved from scope p1.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.transition.viewmodel.TransitionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

object TransitionViewModelCreator : Function2<Scope, DefinitionParameters, TransitionViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TransitionViewModel {
        return TransitionViewModel(p1.get<AuthRepository>())
    }
}
