/*
 * Koin factory that builds an AboutViewModel around the UpdateRepo resolved from the given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.AboutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.UpdateRepo

class AboutViewModelDefinition : Function2<Scope, DefinitionParameters, AboutViewModel> {
    /**
     * Resolution runs on every call, so each invocation yields a new view model.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): AboutViewModel =
            AboutViewModel(`$this$viewModel`.get<UpdateRepo>())
}
