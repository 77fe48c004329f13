/*
 * Registers each listed repository in a Koin module as a lazy singleton, built by its factory
 * object or definition on first request. Applying the instance to a Module runs invoke, which
 * forwards to the private extension.
 */
package com.pelvavex.mini.di

import org.koin.core.module.Module

internal class RepoModuleDefinitions private constructor() : (Module) -> Unit {
    companion object {
        val instance = RepoModuleDefinitions()
    }

    /**
     * Each lambda receives the resolving Scope as this and the request's DefinitionParameters as
     * it, and passes both to a factory.
     */
    private fun Module.declareRepoDefinitions() {
        // With createdAtStart = false nothing is built at startup; the first request for that type
        // creates the one cached instance.
        single(createdAtStart = false) { AuthRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { HistoryRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { UpdateRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { VideoRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { AttentionRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { SearchVideoRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { ColumnListRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { ColumnDetailRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { WorksRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { CollectRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { CommentRepoFactory.instance.invoke(this, it) }
        single(createdAtStart = false) { ExerciseRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { ReportRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { ChapterRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { CourseDetailsRepoDefinition.invoke(this, it) }

        single(createdAtStart = false) { FeedBackRepoDefinition.invoke(this, it) }
        single(createdAtStart = false) { LiveRepoDefinition.invoke(this, it) }

        single(createdAtStart = false) { AddressRepoDefinition.invoke(this, it) }

    }

    /**
     * Because the instance is a (Module) -> Unit, it can be applied to any Module that should hold
     * these bindings.
     */
    override fun invoke(module: Module) = module.declareRepoDefinitions()

}
