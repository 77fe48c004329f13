/*
 * Koin factory for MainViewModel that resolves all three constructor arguments from the scope by
 * their declared types.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.main.viewmodel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class MainViewModelFactory private constructor() : (Scope, DefinitionParameters) -> MainViewModel {

    companion object {
        val instance = MainViewModelFactory()
    }

    /**
     * The parameters argument, here named it, is unused.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = MainViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
