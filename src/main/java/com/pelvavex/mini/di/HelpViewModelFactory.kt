/*
 * Koin definition that creates a HelpViewModel, which needs no dependencies.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.help.viewmodel.HelpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its definition parameters go unused.
 */
val helpViewModelFactory: Scope.(DefinitionParameters) -> HelpViewModel =
{
    HelpViewModel()
}
