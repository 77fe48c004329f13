/*
 * Koin definition that produces WorksApi by asking the container's Retrofit for an implementation
 * of that interface; the definition parameters are unused.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.model.remote.WorksApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WorksApiDefinition : (Scope, DefinitionParameters) -> WorksApi {
    override fun invoke(scope: Scope, p: DefinitionParameters): WorksApi {
        val api: WorksApi = scope.get<Retrofit>().create(WorksApi::class.java)
        return api
    }
}
