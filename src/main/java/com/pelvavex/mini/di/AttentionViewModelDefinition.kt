/*
 * Koin factory that builds an AttentionViewModel from three repositories resolved out of the given
 * scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.CollectRepo
import unnamed.CommentRepository
import unnamed.VideoLikeRepository

class AttentionViewModelDefinition : Function2<Scope, DefinitionParameters, AttentionViewModel> {
    /**
     * Repositories resolve left to right (likes, collections, comments), and any missing binding
     * makes Koin's get throw before construction.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): AttentionViewModel = AttentionViewModel(`$this$viewModel`.get<VideoLikeRepository>(),
            `$this$viewModel`.get<CollectRepo>(), `$this$viewModel`.get<CommentRepository>())
}
