/*
 * A view model without state of its own beyond BaseViewModel.
 */
package com.pelvavex.mini.view.help.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class HelpViewModel : BaseViewModel()
