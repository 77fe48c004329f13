/*
 * Koin definition that builds a LoginViewModel from the scope's auth and update repositories.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.login.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository
import unnamed.UpdateRepo

/**
 * Arguments follow the constructor order, AuthRepository first and then UpdateRepo, and the
 * parameters go unused.
 */
val loginViewModelFactory: Scope.(DefinitionParameters) -> LoginViewModel =
{
    LoginViewModel(get<AuthRepository>(),get<UpdateRepo>())
}
