/*
 * Koin definition function that creates a CourseDetailsRepo, taking its only constructor argument
 * from the resolving scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CourseDetailsRepo

object CourseDetailsRepoDefinition:(Scope, DefinitionParameters) -> CourseDetailsRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): CourseDetailsRepo {
        return CourseDetailsRepo(p1.get())
    }
}
