/*
 * Koin factory that builds a SearchVideoViewModel from three repositories resolved out of the
 * given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CollectRepo
import unnamed.CommentRepository
import unnamed.ContentRepository

class SearchVideoViewModelDefinition : Function2<Scope, DefinitionParameters, SearchVideoViewModel> {
    /**
     * Arguments resolve in constructor order (content, collections, comments), and a missing
     * binding for any of them makes get throw.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): SearchVideoViewModel = SearchVideoViewModel(
            `$this$viewModel`.get<ContentRepository>(), `$this$viewModel`.get<CollectRepo>(), `$this$viewModel`.get<CommentRepository>())
}
