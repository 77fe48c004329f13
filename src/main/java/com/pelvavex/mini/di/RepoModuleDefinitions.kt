package com.pelvavex.mini.di

import org.koin.core.module.Module

/**
 * Passed where a Module-configuring function is expected; invoking it registers every repository
 * below on that module.
 */
internal class RepoModuleDefinitions private constructor() : (Module) -> Unit {
    companion object {
        val instance = RepoModuleDefinitions()
    }

    /**
     * Definition order does not affect resolution, because lookups match by type.
     */
    private fun Module.declareRepoDefinitions() {
        // Each repository is a lazy singleton: it is built on first lookup and then shared. A
        // dependency that cannot be resolved fails at that first request, not at startup.
        single(createdAtStart = false) { AuthRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { HistoryRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { UpdateRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { VideoRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { VideoLikeRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ContentRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ProjectRepository2Factory.instance.invoke(this, it) }
        single(createdAtStart = false) { ColumnDetailRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { WorksRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { CollectRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { CommentRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ExerciseRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ReportRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ChapterRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { CourseDetailsRepoFactory.instance.invoke(this, it) }

        single(createdAtStart = false) { FeedBackRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { LiveRepoFactory.instance.invoke(this, it) }

        single(createdAtStart = false) { AddressRepoFactory.instance.invoke(this, it) }

    }

    override fun invoke(module: Module) = module.declareRepoDefinitions()

}
