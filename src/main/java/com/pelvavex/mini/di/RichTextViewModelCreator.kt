/*
 * Returns a new RichTextViewModel on each invoke without resolving anything from the Koin scope or
 * parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.web.viewmodel.RichTextViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RichTextViewModelCreator : Function2<Scope, DefinitionParameters, RichTextViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RichTextViewModel {
        return RichTextViewModel()
    }
}
