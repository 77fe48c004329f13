/*
 * Koin definition function that produces a FeedBackRepo, looking up its single constructor
 * argument in the scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.FeedBackRepo

object FeedBackRepoDefinition:(Scope, DefinitionParameters) -> FeedBackRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): FeedBackRepo {
        return FeedBackRepo(p1.get())
    }
}
