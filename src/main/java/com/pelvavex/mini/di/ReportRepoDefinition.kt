/*
 * Koin definition function that builds a ReportRepository, imported as ReportRepo, from one
 * scope-resolved dependency.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ReportRepository as ReportRepo

object ReportRepoDefinition:(Scope, DefinitionParameters) -> ReportRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReportRepo {
        return ReportRepo(p1.get())
    }
}
