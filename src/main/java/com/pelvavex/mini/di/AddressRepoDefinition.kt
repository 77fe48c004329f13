/*
 * Koin definition function that constructs an AddressRepository, resolving its only constructor
 * argument by type from the scope.
 */
package com.pelvavex.mini.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AddressRepository as AddressRepo

object AddressRepoDefinition:(Scope, DefinitionParameters) -> AddressRepo{
    override fun invoke(p1: Scope, p2: DefinitionParameters): AddressRepo {
        return AddressRepo(p1.get())
    }

}
