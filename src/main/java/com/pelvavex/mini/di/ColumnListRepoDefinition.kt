/*
 * Koin definition function that builds ProjectRepository2, imported as ColumnListRepo, from two
 * dependencies.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProjectRepository2 as ColumnListRepo

object ColumnListRepoDefinition : (Scope, DefinitionParameters) -> ColumnListRepo {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ColumnListRepo {
        // Arguments are resolved in constructor order, each one by its declared type.
        return ColumnListRepo(p1.get(),p1.get())
    }
}
