/*
 * Koin factory that builds a ReportCardViewModel around the ReportRepository resolved from the
 * given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ReportRepository

class ReportCardViewModelDefinition : Function2<Scope, DefinitionParameters, ReportCardViewModel> {
    /**
     * The repository is looked up anew each time, and a new view model is returned.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): ReportCardViewModel = ReportCardViewModel(`$this$viewModel`.get<ReportRepository>())
}
