/*
 * Koin definition function that builds VideoRepository, imported as VideoRepo, from four
 * scope-resolved dependencies.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.VideoRepository as VideoRepo

object VideoRepoDefinition : (Scope, DefinitionParameters) -> VideoRepo {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VideoRepo {
        // If any argument has no matching definition, get() throws and construction fails.
        return VideoRepo(p1.get(), p1.get(), p1.get() , p1.get())
    }
}
