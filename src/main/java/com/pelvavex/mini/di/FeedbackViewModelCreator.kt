/*
 * FeedbackViewModel factory for Koin: invoke pulls the FeedBackRepo out of scope p1 and hands it
 * to a newly constructed view model.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.feedback.viewmodel.FeedbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.FeedBackRepo

object FeedbackViewModelCreator : Function2<Scope, DefinitionParameters, FeedbackViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FeedbackViewModel {
        return FeedbackViewModel(p1.get<FeedBackRepo>())
    }
}
