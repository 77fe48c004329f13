/*
 * Koin factory that returns a fresh RecommendColumnViewModel on each call and needs nothing from
 * the scope or parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.column.viewmodel.RecommendColumnViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RecommendColumnViewModelFactory private constructor() : (Scope, DefinitionParameters) -> (RecommendColumnViewModel) {
    companion object {
        val instance = RecommendColumnViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecommendColumnViewModel {
        // There are no arguments because the view model takes no injected dependencies.
        return RecommendColumnViewModel()
    }
}
