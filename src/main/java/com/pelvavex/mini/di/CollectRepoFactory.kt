/*
 * A Koin definition function, shared through one instance, that builds a CollectRepo from its
 * single constructor argument, resolved by type from the scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CollectRepo

internal class CollectRepoFactory private constructor() : (Scope, DefinitionParameters) -> (CollectRepo) {
    companion object {
        val instance = CollectRepoFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CollectRepo {
        // scope.get() infers the type it resolves from the constructor's parameter. The parameters
        // argument goes unused.
        return CollectRepo(scope.get())
    }
}
