/*
 * Koin definition function for ChapterViewModel: each invoke constructs a new instance, taking its
 * ChapterRepository from the scope passed in as p1.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.ChapterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ChapterRepository

object ChapterViewModelCreator : Function2<Scope, DefinitionParameters, ChapterViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChapterViewModel {
        return ChapterViewModel(p1.get<ChapterRepository>())
    }
}
