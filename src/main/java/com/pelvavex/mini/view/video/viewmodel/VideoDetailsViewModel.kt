package com.pelvavex.mini.view.video.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.VideoRepository

class VideoDetailsViewModel(val repo: VideoRepository) : BaseViewModel()
