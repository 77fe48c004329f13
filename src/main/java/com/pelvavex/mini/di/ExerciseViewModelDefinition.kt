/*
 * Koin factory that builds an ExerciseViewModel around the ExerciseRepo resolved from the given
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ExerciseRepo

class ExerciseViewModelDefinition : Function2<Scope, DefinitionParameters, ExerciseViewModel> {
    /**
     * Each invocation constructs a separate view model instance.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): ExerciseViewModel = ExerciseViewModel(`$this$viewModel`.get<ExerciseRepo>())
}
