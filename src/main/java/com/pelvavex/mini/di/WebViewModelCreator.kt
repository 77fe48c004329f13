/*
 * Koin definition that constructs a WebViewModel with no dependencies, creating a new instance on
 * each invoke.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.web.viewmodel.WebViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WebViewModelCreator : Function2<Scope, DefinitionParameters, WebViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WebViewModel {
        return WebViewModel()
    }
}
