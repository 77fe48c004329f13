/*
 * Koin definition that produces CollectApi by asking the container's Retrofit for an
 * implementation of that interface; the definition parameters are unused.
 */
package com.pelvavex.mini.di

import unnamed.CollectRemote as CollectApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CollectApiDefinition : (Scope, DefinitionParameters) -> CollectApi {
    override fun invoke(scope: Scope, p: DefinitionParameters): CollectApi {
        val api: CollectApi = scope.get<Retrofit>().create(CollectApi::class.java)
        return api
    }
}
