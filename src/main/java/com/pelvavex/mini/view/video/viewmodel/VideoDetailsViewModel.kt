package com.pelvavex.mini.view.video.viewmodel

import com.pelvavex.mini.helper.extens.execute
import com.pelvavex.mini.viewmodel.BaseViewModel
import unnamed.VideoRepository

class VideoDetailsViewModel(val repo: VideoRepository) : BaseViewModel() {

    /** Records the course video watched last in the study history; the result is not needed. */
    fun uploadCourseRecord(videoId: Int) {
        repo.remote.recordHistory(videoId).execute()
    }
}
