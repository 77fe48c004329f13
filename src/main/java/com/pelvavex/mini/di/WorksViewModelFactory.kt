/*
 * Koin definition that builds a WorksViewModel around the scope's WorksRepository.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.WorksViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.WorksRepository

/**
 * Each invocation constructs a new view model, and the parameters are ignored.
 */
val worksViewModelFactory: Scope.(DefinitionParameters) -> WorksViewModel =
{
    WorksViewModel(get<WorksRepository>())
}
