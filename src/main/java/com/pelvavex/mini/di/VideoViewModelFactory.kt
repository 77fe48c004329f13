/*
 * Koin definition that assembles a VideoViewModel from eight repositories resolved out of the
 * scope it runs in, without using the definition parameters.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.ChapterRepository
import unnamed.CollectRepo
import unnamed.CommentRepository
import unnamed.ContentRepository
import unnamed.HistoryRepo
import unnamed.VideoLikeRepository
import unnamed.VideoRepository
import unnamed.WorksRepository

/**
 * Arguments are passed by position, so their order must match the VideoViewModel constructor, and
 * each of the eight types needs a reachable definition or resolution throws.
 */
val videoViewModelFactory: Scope.(DefinitionParameters) -> VideoViewModel =
{
    VideoViewModel(get<VideoRepository>(),get<HistoryRepo>(),get<CollectRepo>(),get<ContentRepository>(),get<WorksRepository>(),get<VideoLikeRepository>(),get<CommentRepository>(),get<ChapterRepository>())
}
