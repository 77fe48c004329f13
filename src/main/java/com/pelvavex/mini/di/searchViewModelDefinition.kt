/*
 * Creates a SearchViewModel for Koin without any dependencies, discarding whatever definition
 * parameters are passed.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.search.viewmodel.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val searchViewModelDefinition:Scope.(DefinitionParameters) -> SearchViewModel
    get() {
        return {_-> SearchViewModel()  }
    }
