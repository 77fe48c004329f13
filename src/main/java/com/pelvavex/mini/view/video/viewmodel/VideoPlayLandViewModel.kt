package com.pelvavex.mini.view.video.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.mini.viewmodel.BaseViewModel

/**
 * 横屏播放: the video's title and cover.
 */
class VideoPlayLandViewModel : BaseViewModel() {
    val title = ObservableField<String>("")
    val imageUrl = ObservableField<String>("")
}
