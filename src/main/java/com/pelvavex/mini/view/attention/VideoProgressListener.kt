/*
 * Updates one feed row from its pooled video's progress callback. The progress bar is set to a
 * percentage, and in states 3 or 7 the loading view and cover are hidden; the video is paused if
 * the page is hidden or not resumed.
 */
package com.pelvavex.mini.view.attention

import com.pelvavex.mini.databinding.ItemAttentionBindingImpl
import com.pelvavex.mini.view.widget.CustomVideoView

class VideoProgressListener(private val videoView: CustomVideoView, val itemView: ItemAttentionBindingImpl, private val fragment: AttentionFragment) : CustomVideoView.VideoListener {

    override fun onProgress(position: Long) {
        // For example, position 15000 with duration 60000 gives 0.25, so the bar shows 25.
        val progressF = position * 1.0f / videoView.duration
        val progress = (progressF * 100).toInt()

        itemView.progressBar.progress = progress

        if (videoView.currentPlayState == 3
                || videoView.currentPlayState == 7) {
            fragment.showOrHideLoad(itemView, false)
            fragment.showCover(itemView, false)
            if (!fragment.visible || !fragment.isResumed) {
                videoView.pause()
            }
        }
    }
}
