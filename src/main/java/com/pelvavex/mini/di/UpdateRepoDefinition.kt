/*
 * Koin definition function that creates an UpdateRepo from two dependencies, each resolved from
 * the scope by type.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.UpdateRepo

object UpdateRepoDefinition:(Scope, DefinitionParameters) -> UpdateRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): UpdateRepo {
        return UpdateRepo(p1.get(),p1.get())
    }
}
