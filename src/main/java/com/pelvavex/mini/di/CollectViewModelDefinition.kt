/*
 * Koin factory that builds a CollectViewModel around the CollectRepo resolved from the given
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.mine.viewmodel.CollectViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CollectRepo

class CollectViewModelDefinition : Function2<Scope, DefinitionParameters, CollectViewModel> {
    /**
     * Koin's get throws if the scope lacks a CollectRepo binding.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): CollectViewModel = CollectViewModel(`$this$viewModel`.get<CollectRepo>())
}
