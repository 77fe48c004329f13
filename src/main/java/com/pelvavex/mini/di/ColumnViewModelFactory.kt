/*
 * Koin definition that builds a ColumnViewModel per invocation.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.ColumnViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProjectRepository

/**
 * Its parameters are ignored, and ProjectRepository must be resolvable from the scope or Koin
 * throws.
 */
val columnViewModelFactory: Scope.(DefinitionParameters) -> ColumnViewModel =
{
    ColumnViewModel(get<ProjectRepository>())
}
