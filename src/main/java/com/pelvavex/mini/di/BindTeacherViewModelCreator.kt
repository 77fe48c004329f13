/*
 * Supplies Koin with a definition function that builds a BindTeacherViewModel, resolving its
 * AuthRepository from the given scope each time it is invoked.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.BindTeacherViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

object BindTeacherViewModelCreator : Function2<Scope, DefinitionParameters, BindTeacherViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BindTeacherViewModel {
        return BindTeacherViewModel(p1.get<AuthRepository>())
    }
}
