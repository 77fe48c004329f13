/*
 * Empty view model for the column search screen; BaseViewModel supplies everything.
 */
package com.pelvavex.mini.view.search.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class SearchColumnViewModel : BaseViewModel()
