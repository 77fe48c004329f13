/*
 * Koin factory producing a ColumnListViewModel whose single dependency is fetched from the scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ColumnListViewModelFactory private constructor() : (Scope, DefinitionParameters) -> (ColumnListViewModel) {
    companion object {
        /**
         * One shared stateless instance, which the private constructor forces callers to use.
         */
        val instance = ColumnListViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ColumnListViewModel {
        return ColumnListViewModel(scope.get())
    }
}
