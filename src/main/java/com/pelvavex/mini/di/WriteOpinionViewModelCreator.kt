/*
 * Builds a WriteOpinionViewModel for Koin by resolving FeedBackRepo from scope p1 and passing it
 * to the constructor on each invoke.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.feedback.model.WriteOpinionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.FeedBackRepo

object WriteOpinionViewModelCreator : Function2<Scope, DefinitionParameters, WriteOpinionViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WriteOpinionViewModel {
        return WriteOpinionViewModel(p1.get<FeedBackRepo>())
    }
}
