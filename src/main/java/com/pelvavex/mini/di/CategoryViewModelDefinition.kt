/*
 * Koin factory that builds a CategoryViewModel around the ProjectRepository2 resolved from the
 * given scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.category.viewmodel.CategoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ProjectRepository2

class CategoryViewModelDefinition : Function2<Scope, DefinitionParameters, CategoryViewModel> {
    /**
     * A fresh view model is created on every call.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): CategoryViewModel = CategoryViewModel(`$this$viewModel`.get<ProjectRepository2>())
}
