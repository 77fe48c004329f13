/*
 * Koin definition for ProvinceViewModel; two lookups on scope p1 supply AuthRepository and then
 * AddressRepository in the constructor's argument order, and a missing binding for either makes
 * construction fail.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddressRepository
import unnamed.AuthRepository

object ProvinceViewModelCreator : Function2<Scope, DefinitionParameters, ProvinceViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProvinceViewModel {
        return ProvinceViewModel(p1.get<AuthRepository>(), p1.get<AddressRepository>())
    }
}
