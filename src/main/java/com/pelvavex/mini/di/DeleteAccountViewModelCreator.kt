/*
 * Definition function that returns a new DeleteAccountViewModel on each invoke; the constructor
 * takes no arguments, so nothing is resolved from the scope or parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteAccountViewModelCreator : Function2<Scope, DefinitionParameters, DeleteAccountViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeleteAccountViewModel {
        return DeleteAccountViewModel()
    }
}
