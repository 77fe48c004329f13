/*
 * Koin definition function that assembles a HistoryRepo from three dependencies, each looked up in
 * the scope by type.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.HistoryRepo

object HistoryRepoDefinition : (Scope, DefinitionParameters) -> HistoryRepo {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HistoryRepo {
        return HistoryRepo(p1.get(), p1.get(), p1.get())
    }
}
