/*
 * Koin definition function that constructs a ChapterRepository from a single dependency resolved
 * in the calling scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ChapterRepository as ChapterRepo

object ChapterRepoDefinition:(Scope, DefinitionParameters) -> ChapterRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChapterRepo {
        return ChapterRepo(p1.get())
    }

}
