/*
 * Koin definition function that builds ContentRepository, imported as SearchVideoRepo, from three
 * scope-resolved dependencies.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ContentRepository as SearchVideoRepo

object SearchVideoRepoDefinition:(Scope, DefinitionParameters) -> SearchVideoRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): SearchVideoRepo {
        // The definition parameters are not read, so only the scope supplies the arguments.
        return SearchVideoRepo(p1.get(),p1.get() , p1.get())
    }
}
