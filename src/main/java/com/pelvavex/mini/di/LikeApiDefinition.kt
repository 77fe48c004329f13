/*
 * Koin definition that produces LikeApi by asking the container's Retrofit for an implementation
 * of that interface; the definition parameters are unused.
 */
package com.pelvavex.mini.di

import unnamed.LikeRemoteSource as LikeApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LikeApiDefinition : (Scope, DefinitionParameters) -> LikeApi {
    override fun invoke(scope: Scope, p: DefinitionParameters): LikeApi {
        val api: LikeApi = scope.get<Retrofit>().create(LikeApi::class.java)
        return api
    }
}
