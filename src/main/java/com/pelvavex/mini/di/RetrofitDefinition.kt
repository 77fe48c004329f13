/*
 * Koin definition that builds Retrofit through RetrofitProvider for whatever domain
 * AppDomainConfig returns when it runs; its parameters are ignored.
 */
package com.pelvavex.mini.di

import unnamed.AppDomainConfig
import com.pelvavex.mini.model.remote.RetrofitProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitDefinition : (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, p: DefinitionParameters): Retrofit {
        return RetrofitProvider.get(AppDomainConfig.getAppDomain())
    }
}
