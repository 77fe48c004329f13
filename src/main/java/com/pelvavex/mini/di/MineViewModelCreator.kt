/*
 * Creates a MineViewModel whenever Koin invokes this definition, injecting the AuthRepository it
 * resolves from scope p1.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.mine.viewmodel.MineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

object MineViewModelCreator : Function2<Scope, DefinitionParameters, MineViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MineViewModel {
        return MineViewModel(p1.get<AuthRepository>())
    }
}
