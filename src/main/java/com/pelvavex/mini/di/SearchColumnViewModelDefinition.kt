/*
 * Koin factory that builds a SearchColumnViewModel, which needs no dependencies from the scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SearchColumnViewModelDefinition : Function2<Scope, DefinitionParameters, SearchColumnViewModel> {
    /**
     * Every call produces a new instance.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): SearchColumnViewModel = SearchColumnViewModel()
}
