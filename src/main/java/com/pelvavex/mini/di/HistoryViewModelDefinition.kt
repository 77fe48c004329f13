/*
 * Koin factory that builds a HistoryViewModel around the HistoryRepo resolved from the given
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.HistoryRepo

class HistoryViewModelDefinition : Function2<Scope, DefinitionParameters, HistoryViewModel> {
    /**
     * Koin's get throws if no HistoryRepo is bound in the scope.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): HistoryViewModel = HistoryViewModel(`$this$viewModel`.get<HistoryRepo>())
}
