/*
 * A bare view model; everything it offers comes from BaseViewModel.
 */
package com.pelvavex.mini.view.column.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class VideoCourseViewModel : BaseViewModel()
