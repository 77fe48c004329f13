/*
 * Definition function that builds StudyCenterViewModel for Koin, with the AuthRepository it needs
 * obtained from scope p1 on every call.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.StudyCenterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

object StudyCenterViewModelCreator : Function2<Scope, DefinitionParameters, StudyCenterViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StudyCenterViewModel {
        return StudyCenterViewModel(p1.get<AuthRepository>())
    }
}
