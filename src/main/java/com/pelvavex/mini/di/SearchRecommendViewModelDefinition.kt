/*
 * Koin factory that builds a SearchRecommendViewModel around the ContentRepository resolved from
 * the given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ContentRepository

class SearchRecommendViewModelDefinition : Function2<Scope, DefinitionParameters, SearchRecommendViewModel> {
    /**
     * Koin's get throws before construction if the scope has no ContentRepository binding.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): SearchRecommendViewModel = SearchRecommendViewModel(`$this$viewModel`.get<ContentRepository>())
}
