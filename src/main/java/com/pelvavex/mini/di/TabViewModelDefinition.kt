/*
 * Koin factory that builds a TabViewModel around the FeedBackRepo resolved from the given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.main.viewmodel.TabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.FeedBackRepo

class TabViewModelDefinition : Function2<Scope, DefinitionParameters, TabViewModel> {
    /**
     * Each call resolves the repository and creates a new view model.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): TabViewModel = TabViewModel(`$this$viewModel`.get<FeedBackRepo>())
}
