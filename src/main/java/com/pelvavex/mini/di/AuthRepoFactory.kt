/*
 * A Koin definition function, shared through one instance, that builds an AuthRepository from its
 * single constructor argument, resolved by type from the scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal class AuthRepoFactory private constructor() : (Scope, DefinitionParameters) -> (AuthRepository) {
    companion object {
        val instance = AuthRepoFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthRepository {
        // scope.get() infers the type it resolves from the constructor's parameter. The parameters
        // argument goes unused.
        return AuthRepository(scope.get())
    }
}
