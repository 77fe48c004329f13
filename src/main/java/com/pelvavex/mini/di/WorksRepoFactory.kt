/*
 * Koin factory that builds the repository aliased as WorksRepo from one dependency found in the
 * scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.WorksRepository as WorksRepo

internal class WorksRepoFactory private constructor() : (Scope, DefinitionParameters) -> (WorksRepo) {
    companion object {
        val instance = WorksRepoFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): WorksRepo {
        // Parameters are ignored, and the result is cached by the single binding that calls this.
        return WorksRepo(scope.get())
    }
}
