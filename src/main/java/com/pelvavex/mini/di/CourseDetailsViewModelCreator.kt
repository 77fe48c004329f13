/*
 * Builds a new CourseDetailsViewModel on every invoke by looking up ChapterRepository in the Koin
 * scope; that lookup fails if no ChapterRepository is defined there.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ChapterRepository

object CourseDetailsViewModelCreator : Function2<Scope, DefinitionParameters, CourseDetailsViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CourseDetailsViewModel {
        return CourseDetailsViewModel(p1.get<ChapterRepository>())
    }
}
