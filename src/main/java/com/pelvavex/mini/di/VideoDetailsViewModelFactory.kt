/*
 * Koin definition that builds a VideoDetailsViewModel from the scope's VideoRepository.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.VideoRepository

/**
 * Resolution throws if no VideoRepository definition is reachable, and the parameters are ignored.
 */
val videoDetailsViewModelFactory: Scope.(DefinitionParameters) -> VideoDetailsViewModel =
{
    VideoDetailsViewModel(get<VideoRepository>())
}
