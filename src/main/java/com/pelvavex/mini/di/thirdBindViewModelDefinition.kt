/*
 * Creates a ThirdBindViewModel for Koin with the scope's AuthRepository.
 */
package com.pelvavex.mini.di

import com.pelvavex.mini.view.setting.viewmodel.ThirdBindViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.AuthRepository

internal val thirdBindViewModelDefinition: Scope.(DefinitionParameters) -> ThirdBindViewModel
    get() {
        // Runs with the resolving Scope as receiver, so get uses that scope's bindings.
        return { _ ->
            ThirdBindViewModel(get<AuthRepository>())
        }
    }
