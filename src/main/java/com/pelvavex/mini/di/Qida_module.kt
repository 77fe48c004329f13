/*
 * Declares Koin modules that register two view models, grouping them with empty remote and repo
 * modules into one list.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.mine.viewmodel.QidaCollectViewModel
import com.pelvavex.mini.view.mine.viewmodel.QidaMineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module


val thirdViewModelModule= module {
    // Each get() resolves a constructor argument by type from whatever loaded modules define it.
    viewModel{QidaMineViewModel(get(),get())}
    viewModel{QidaCollectViewModel(get())}
}

val thirdRemoteModule= module {

}

val thirdLocalModule= module {

}
val thirdRepoModule= module {

}

// thirdLocalModule is not part of this list
val thirdModule= listOf(thirdViewModelModule,thirdRemoteModule,thirdRepoModule)
