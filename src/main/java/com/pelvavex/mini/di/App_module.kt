/*
 * Declares the Koin definitions that let screens obtain their view models by type instead of
 * constructing them directly. The value is a lambda with a Module receiver, not a Module, so
 * nothing is registered until a caller applies it to a module that is then loaded into Koin.
 * Resolving a view model before that fails. Each entry is a factory keyed by the view model's
 * class with no qualifier, and each class here appears once, so no two entries compete for the
 * same key. Every constructor is called without arguments, so the entries do not depend on one
 * another and their order does not matter.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.attention.viewmodel.AttentionViewModel
import com.pelvavex.mini.view.category.viewmodel.CategoryViewModel
import com.pelvavex.mini.view.column.viewmodel.ChapterViewModel
import com.pelvavex.mini.view.column.viewmodel.ColumnListViewModel
import com.pelvavex.mini.view.column.viewmodel.ColumnViewModel
import com.pelvavex.mini.view.column.viewmodel.CourseDetailsViewModel
import com.pelvavex.mini.view.column.viewmodel.RecommendColumnViewModel
import com.pelvavex.mini.view.column.viewmodel.VideoCourseViewModel
import com.pelvavex.mini.view.column.viewmodel.WorksViewModel
import com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel
import com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel
import com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel
import com.pelvavex.mini.view.feedback.model.WriteOpinionViewModel
import com.pelvavex.mini.view.feedback.viewmodel.FeedbackViewModel
import com.pelvavex.mini.view.help.viewmodel.HelpViewModel
import com.pelvavex.mini.view.login.viewmodel.BindPhoneViewModel
import com.pelvavex.mini.view.login.viewmodel.ForgetPwdViewModel
import com.pelvavex.mini.view.login.viewmodel.LoginViewModel
import com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel
import com.pelvavex.mini.view.login.viewmodel.PwdLoginViewModel
import com.pelvavex.mini.view.main.viewmodel.HomeViewModel
import com.pelvavex.mini.view.main.viewmodel.MainViewModel
import com.pelvavex.mini.view.main.viewmodel.TabViewModel
import com.pelvavex.mini.view.mine.viewmodel.CollectViewModel
import com.pelvavex.mini.view.mine.viewmodel.HistoryViewModel
import com.pelvavex.mini.view.mine.viewmodel.MineViewModel
import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel
import com.pelvavex.mini.view.search.viewmodel.SearchColumnViewModel
import com.pelvavex.mini.view.search.viewmodel.SearchRecommendViewModel
import com.pelvavex.mini.view.search.viewmodel.SearchResultViewModel
import com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel
import com.pelvavex.mini.view.search.viewmodel.SearchViewModel
import com.pelvavex.mini.view.setting.viewmodel.AboutViewModel
import com.pelvavex.mini.view.setting.viewmodel.BindTeacherViewModel
import com.pelvavex.mini.view.setting.viewmodel.DeleteAccountViewModel
import com.pelvavex.mini.view.setting.viewmodel.ModifyPhoneViewModel
import com.pelvavex.mini.view.setting.viewmodel.ModifyPwdViewModel
import com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel
import com.pelvavex.mini.view.setting.viewmodel.SettingViewModel
import com.pelvavex.mini.view.setting.viewmodel.StudyCenterViewModel
import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel
import com.pelvavex.mini.view.splash.viewmodel.SplashViewModel
import com.pelvavex.mini.view.transition.viewmodel.TransitionViewModel
import com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel
import com.pelvavex.mini.view.user.viewmodel.ProvinceViewModel
import com.pelvavex.mini.view.user.viewmodel.UserViewModel
import com.pelvavex.mini.view.video.viewmodel.VideoDetailsViewModel
import com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel
import com.pelvavex.mini.view.web.viewmodel.RichTextViewModel
import com.pelvavex.mini.view.web.viewmodel.WebViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers every screen's view model as a Koin factory definition.
val viewModelModule: Module.() -> Unit = {
    viewModel {
        // Koin runs this block again on each resolution. Android's ViewModelProvider keeps the
        // created instance in the requesting activity's or fragment's ViewModelStore, so the same
        // owner gets the same instance back, including across configuration changes. A new one is
        // built only after that store is cleared.
        MainViewModel()
    }
    viewModel {
        // If a screen asks for a class that is missing from this list, Koin reports the missing
        // definition only when that request is made, not when the module is loaded.
        SplashViewModel()
    }
    viewModel { TabViewModel()}
    viewModel { MineViewModel() }

    viewModel { ColumnViewModel() }

    viewModel { WorksViewModel() }

    viewModel {
        // No view model here receives a dependency through get(), so each class must obtain
        // whatever it needs by itself. Adding a constructor parameter means adding a matching
        // get() or parameter lookup inside this block.
        VideoViewModel()
    }
    viewModel{
        // This definition is separate from VideoViewModel's, so asking for one never yields the
        // other, and the two never share an instance, even on the same owner.
        VideoDetailsViewModel()
    }

    viewModel { LoginViewModel() }

    viewModel { PwdLoginViewModel() }

    viewModel { ForgetPwdViewModel() }

    viewModel { ColumnListViewModel() }
    
    viewModel { RecommendColumnViewModel() }

    viewModel { HomeViewModel() }

    viewModel { SettingViewModel() }

    viewModel { ModifyPwdViewModel() }

    viewModel { ModifyPhoneViewModel() }

    viewModel { BindPhoneViewModel() }
    viewModel{ NewPhoneViewModel() }
    viewModel{ NewPwdViewModel() }
    viewModel{ ThirdBindViewModel() }
    viewModel { UserViewModel() }

    viewModel { ModifyInfoViewModel() }

    viewModel { SearchViewModel() }

    viewModel { SearchResultViewModel() }

    viewModel { SearchVideoViewModel() }

    viewModel { SearchColumnViewModel() }

    viewModel { SearchRecommendViewModel() }

    viewModel { AttentionViewModel() }

    viewModel { AboutViewModel() }

    viewModel { HistoryViewModel() }

    viewModel { CollectViewModel() }

    viewModel { CategoryViewModel() }

    viewModel { ExerciseViewModel() }

    viewModel { ChoiceQuestionViewModel() }

    viewModel { ReportCardViewModel() }

    viewModel { VideoPlayLandViewModel() }

    viewModel { VideoCourseViewModel() }

    viewModel { ChapterViewModel() }

    viewModel { CourseDetailsViewModel() }

    viewModel { FeedbackViewModel() }

    viewModel { WriteOpinionViewModel() }

    viewModel { WebViewModel() }

    viewModel { RichTextViewModel() }

    viewModel { ProvinceViewModel() }

    viewModel { DeleteAccountViewModel() }

    viewModel { BindTeacherViewModel() }

    viewModel { StudyCenterViewModel() }

    viewModel { TransitionViewModel() }

    viewModel { HelpViewModel() }

}
