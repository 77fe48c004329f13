/*
 * A Koin definition function, shared through one instance, that builds a CommentRepository with no
 * dependencies on each call.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CommentRepository

internal class CommentRepoFactory private constructor() : (Scope, DefinitionParameters) -> (CommentRepository) {
    companion object {
        val instance = CommentRepoFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommentRepository {
        // Both arguments go unused, and each call returns a new repository.
        return CommentRepository()
    }
}
