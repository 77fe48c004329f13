/*
 * Koin definition function that creates an ExerciseRepo, taking its one constructor argument from
 * the resolving scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ExerciseRepo

object ExerciseRepoDefinition:(Scope, DefinitionParameters) -> ExerciseRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): ExerciseRepo {
        return ExerciseRepo(p1.get())
    }
}
