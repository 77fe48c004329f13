/*
 * Koin factory that builds a ChoiceQuestionViewModel, which takes no dependencies, so nothing is
 * resolved from the scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ChoiceQuestionViewModelDefinition : Function2<Scope, DefinitionParameters, ChoiceQuestionViewModel> {
    /**
     * Each call returns a new instance.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): ChoiceQuestionViewModel = ChoiceQuestionViewModel()
}
