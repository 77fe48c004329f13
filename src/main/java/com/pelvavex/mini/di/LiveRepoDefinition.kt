/*
 * Koin definition function that creates a LiveRepo from one dependency resolved through the given
 * scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.LiveRepo

object LiveRepoDefinition:(Scope, DefinitionParameters) -> LiveRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): LiveRepo {
        return LiveRepo(p1.get())
    }
}
