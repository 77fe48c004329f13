/*
 * Koin definition function that builds a VideoLikeRepository, imported here as AttentionRepo, from
 * two scope-resolved dependencies.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.VideoLikeRepository as AttentionRepo

object AttentionRepoDefinition :(Scope, DefinitionParameters) -> AttentionRepo {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AttentionRepo {
        // Each get() call resolves the type of the constructor parameter it fills.
        return AttentionRepo(p1.get(),p1.get())
    }

}
