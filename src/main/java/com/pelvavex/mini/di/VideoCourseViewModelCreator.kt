/*
 * Produces a new VideoCourseViewModel on each invoke; the constructor takes no arguments, so
 * nothing is looked up in the scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoCourseViewModelCreator : Function2<Scope, DefinitionParameters, VideoCourseViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): VideoCourseViewModel {
        return VideoCourseViewModel()
    }
}
