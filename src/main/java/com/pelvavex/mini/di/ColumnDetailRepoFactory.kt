/*
 * Koin factory that builds the aliased ColumnDetailRepo from two dependencies resolved in the
 * calling scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProjectRepository as ColumnDetailRepo

internal class ColumnDetailRepoFactory private constructor() : (Scope, DefinitionParameters) -> (ColumnDetailRepo) {
    companion object {
        val instance = ColumnDetailRepoFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ColumnDetailRepo {
        // Each scope.get() takes its type from the matching constructor parameter, and the
        // definition parameters go unused.
        return ColumnDetailRepo(scope.get(), scope.get())
    }
}
