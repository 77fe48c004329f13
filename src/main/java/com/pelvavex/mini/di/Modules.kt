/*
 * Builds the Koin module lists that the app starts with and fills a module with the view-model,
 * remote and repository definitions. The two getters hand back prebuilt lists, and
 * registerViewModels, declareRemoteDefinitions and declareRepoDefinitions each register into the
 * module they are given. The remote definitions create every API interface from one shared
 * Retrofit, so a Retrofit definition must be resolvable from the same container.
 */
package com.pelvavex.mini.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit
import unnamed.FeedBackApi
import unnamed.HistoryApi
import unnamed.AddressApi
import unnamed.AttentionApi
import unnamed.ChapterApi
import unnamed.ColumnListApi
import unnamed.ExerciseApi
import unnamed.ProjectRemoteDataSource
import unnamed.ReportApi
import unnamed.SearchVideoApi
import unnamed.VideoApi
import unnamed.UpdateApi
import unnamed.UserApi

/**
 * The Koin modules App starts with: the app's (view models, remote, local, repositories) and the
 * Qida pages'.
 */
fun getViewModelModule(): List<Module> = appModule

/**
 * Returns thirdModule as it stands. Nothing here builds or copies the list.
 */
fun getThirdModule(): List<Module> = thirdModule

/**
 * Every screen's view model, each built by its definition in this package.
 */
fun registerViewModels(module: Module) {
    // run makes the module the receiver, so each viewModel call registers into this module. Inside
    // each lambda, this is the resolving Scope and it is the DefinitionParameters, and both are
    // forwarded unchanged to the screen's definition.
    module.run {
        // The definition object is constructed inside the lambda, so a new one is made each time
        // the view model is resolved.
        viewModel { AboutViewModelDefinition()(this, it) }
        viewModel { AttentionViewModelDefinition()(this, it) }
        viewModel { BindTeacherViewModelCreator(this, it) }
        viewModel { CategoryViewModelDefinition()(this, it) }
        viewModel { ChapterViewModelCreator(this, it) }
        viewModel { ChoiceQuestionViewModelDefinition()(this, it) }
        viewModel { CollectViewModelDefinition()(this, it) }
        // This form reuses one shared factory instance instead of constructing a definition per
        // resolution.
        viewModel { ColumnListViewModelFactory.instance(this, it) }
        // This form passes a ready function value of type (Scope, DefinitionParameters) to Koin
        // directly, with no wrapping lambda.
        viewModel(definition = columnViewModelFactory)
        viewModel { CourseDetailsViewModelCreator(this, it) }
        viewModel { DeleteAccountViewModelCreator(this, it) }
        viewModel { ExerciseViewModelDefinition()(this, it) }
        viewModel { FeedbackViewModelCreator(this, it) }
        viewModel { ForgetPwdViewModelFactory.instance(this, it) }
        viewModel(definition = helpViewModelFactory)
        viewModel { HistoryViewModelDefinition()(this, it) }
        viewModel(definition = loginViewModelFactory)
        viewModel { MainViewModelFactory.instance(this, it) }
        viewModel { MineViewModelCreator(this, it) }
        viewModel { ProvinceViewModelCreator(this, it) }
        viewModel { PwdLoginViewModelFactory.instance(this, it) }
        viewModel { RecommendColumnViewModelFactory.instance(this, it) }
        viewModel { ReportCardViewModelDefinition()(this, it) }
        viewModel { RichTextViewModelCreator(this, it) }
        viewModel { SearchColumnViewModelDefinition()(this, it) }
        viewModel { SearchRecommendViewModelDefinition()(this, it) }
        viewModel { SearchVideoViewModelDefinition()(this, it) }
        viewModel { StudyCenterViewModelCreator(this, it) }
        viewModel { TabViewModelDefinition()(this, it) }
        viewModel { TransitionViewModelCreator(this, it) }
        viewModel { VideoCourseViewModelCreator(this, it) }
        viewModel(definition = videoDetailsViewModelFactory)
        viewModel { VideoPlayLandViewModelDefinition()(this, it) }
        viewModel(definition = videoViewModelFactory)
        viewModel { WebViewModelCreator(this, it) }
        viewModel(definition = worksViewModelFactory)
        viewModel { WriteOpinionViewModelCreator(this, it) }
        viewModel(definition = bindPhoneViewModelDefinition)
        viewModel(definition = homeViewModelDefinition)
        viewModel(definition = modifyInfoViewModelDefinition)
        viewModel(definition = modifyPhoneViewModelDefinition)
        viewModel(definition = modifyPwdViewModelDefinition)
        viewModel(definition = newPhoneViewModelDefinition)
        viewModel(definition = newPwdViewModelDefinition)
        viewModel(definition = searchResultViewModelDefinition)
        viewModel(definition = searchViewModelDefinition)
        viewModel(definition = settingViewModelDefinition)
        viewModel(definition = splashViewModelDefinition)
        viewModel(definition = thirdBindViewModelDefinition)
        viewModel(definition = userViewModelDefinition)
    }
}

fun declareRemoteDefinitions(module: Module) {
    module.run {
        // single keeps one instance per Koin container. Singles are built lazily on first get, so
        // the order of these lines does not matter.
        single { RetrofitDefinition(this, it) }
        // Each API is a Retrofit proxy created from the shared Retrofit single, so all of them
        // share its base URL and converters.
        single { get<Retrofit>().create(UserApi::class.java) }
        single { get<Retrofit>().create(UpdateApi::class.java) }
        single { get<Retrofit>().create(FeedBackApi::class.java) }
        single { get<Retrofit>().create(HistoryApi::class.java) }
        single { get<Retrofit>().create(AddressApi::class.java) }
        single { get<Retrofit>().create(AttentionApi::class.java) }
        single { get<Retrofit>().create(ChapterApi::class.java) }
        single { get<Retrofit>().create(ColumnListApi::class.java) }
        single { get<Retrofit>().create(ExerciseApi::class.java) }
        single { get<Retrofit>().create(ProjectRemoteDataSource::class.java) }
        single { get<Retrofit>().create(ReportApi::class.java) }
        single { get<Retrofit>().create(SearchVideoApi::class.java) }
        single { get<Retrofit>().create(VideoApi::class.java) }
        // These three APIs go through their own definitions instead of a direct create call.
        single { CollectApiDefinition(this, it) }
        single { LikeApiDefinition(this, it) }
        single { WorksApiDefinition(this, it) }
    }
}

/**
 * Registration is delegated to the shared RepoModuleDefinitions instance, and this function
 * returns whatever that call returns.
 */
fun declareRepoDefinitions(module: Module) = RepoModuleDefinitions.instance(module)
