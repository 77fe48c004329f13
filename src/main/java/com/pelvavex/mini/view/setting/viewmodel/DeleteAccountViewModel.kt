/*
 * Stateless view model that the account-deletion layout binds as viewModel.
 */
package com.pelvavex.mini.view.setting.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class DeleteAccountViewModel : BaseViewModel()
