/*
 * Supplies a Koin definition that builds a HomeViewModel with no dependencies and ignores
 * definition parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.main.viewmodel.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val homeViewModelDefinition:Scope.(DefinitionParameters) -> HomeViewModel
    get() {
        return {_-> HomeViewModel()  }
    }
