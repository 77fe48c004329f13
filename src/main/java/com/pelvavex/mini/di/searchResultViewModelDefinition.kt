/*
 * Supplies a Koin definition that creates SearchResultViewModel with no arguments and leaves the
 * definition parameters unused.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val searchResultViewModelDefinition:Scope.(DefinitionParameters) -> SearchResultViewModel
    get() {
        return {_-> SearchResultViewModel() }
    }
