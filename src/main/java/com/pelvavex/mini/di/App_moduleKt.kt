/*
 * Builds the Koin modules the app loads together as appModule. Helper functions fill in the view
 * model, remote and repository modules, while local storage is declared here.
 */
@file:JvmName("App_moduleKt")

package com.pelvavex.mini.di

import com.pelvavex.mini.model.local.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val viewModelModule = module {
    registerViewModels(this)
}

val remoteModule = module {
    declareRemoteDefinitions(this)
}

val localModule = module {
    single { AppDatabase.getInstance(androidApplication()) }
    // Every DAO single resolves the one AppDatabase singleton, so all DAOs share a single database
    // instance. Koin creates it lazily on first request.
    single { get<AppDatabase>().historyDao() }
    single { get<AppDatabase>().columnVideoDao() }
    single { get<AppDatabase>().downloadDao() }
    single { get<AppDatabase>().indexRecommendVideoDao()}
}


val repoModule = module {
    declareRepoDefinitions(this)
}

val appModule = listOf(viewModelModule, remoteModule, localModule, repoModule)
