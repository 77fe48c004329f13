/*
 * Koin factory that builds a VideoPlayLandViewModel, which needs no dependencies from the scope.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class VideoPlayLandViewModelDefinition : Function2<Scope, DefinitionParameters, VideoPlayLandViewModel> {
    /**
     * A new instance comes back on every call.
     */
    override operator fun invoke(`$this$viewModel`: Scope, it: DefinitionParameters): VideoPlayLandViewModel = VideoPlayLandViewModel()
}
