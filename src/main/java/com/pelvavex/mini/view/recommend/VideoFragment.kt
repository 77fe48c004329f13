package com.pelvavex.mini.view.recommend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.pelvavex.mini.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.mini.databinding.ItemVideoDetailsBinding
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel
import com.pelvavex.mini.view.widget.CustomVideoView
import com.pelvavex.mini.view.widget.Love
import com.pelvavex.mini.view.widget.indicatorSeekbar.IndicatorSeekBar
import com.pelvavex.mini.view.widget.video.CustomVideoController
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.EventAttend
import unnamed.IndicatorSeekBarListener
import unnamed.IndicatorState
import unnamed.ItemDecorator
import unnamed.VideoItem
import unnamed.VideoShareDialog
import unnamed.CountFormatter

class VideoFragment {

    /**
     * Koin resolves VideoViewModel only when this is invoked, scoped to the given owner.
     */
    private class VideoViewModelInit(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> ViewModel {
        override fun invoke(): ViewModel {
            return owner.getViewModel(VideoViewModel::class, qualifier, parameters)
        }
    }


    class VideoControllerBinder(
        private val fragment: VideoFragment
    ) : ItemDecorator {
        override fun onBind(viewHolder: BindingViewHolder<out ViewDataBinding>?, position: Int, index: Int) {
            val item = fragment.getViewModel().getList()[position]
            val activity = fragment.getActivity()
            val video = item
            if (activity != null) {
                // Each item gets one controller that is kept on the item and reused. A rebind only
                // refreshes the title.
                if (video.getVideoController() == null) {
                    val controller = CustomVideoController(activity)
                    controller.setTitle(video.getContent())
                    video.setVideoController(controller)
                } else {
                    val videoController = video.getVideoController()
                    videoController?.setTitle(video.getContent())
                }
            }
        }
    }

    class LikeClickListener(
        private val binding: ItemVideoDetailsBinding,
        private val fragment: VideoFragment
    ) : Love.OnClickListener {
        override fun onClick() {
            val likeButton = binding.likeBtn
            fragment.setIsSeeking(true)
            // An item that is already liked is not liked again, though setIsSeeking(true) still
            // runs first.
            if (!likeButton.isLiked()) {
                val item = fragment.getViewModel().getList()[fragment.getCurrentPosition()]
                fragment.love(likeButton, item)
            }
        }
    }

    class SeekBarListener(
        private val binding: ItemVideoDetailsBinding,
        private val view: CustomVideoView,
        private val fragment: VideoFragment
    ) : IndicatorSeekBarListener {
        companion object {
            fun fadeOutCover(fragment: VideoFragment, bind: ItemVideoDetailsBinding) {
                // If the user touched the bar again during the delay, it stays visible.
                if (!fragment.isTouching()) {
                    bind.seekBar.setAlpha(0f)
                }
            }
        }

        override fun onProgressChanged(seekParams: IndicatorState) {
            if (seekParams.showing) {
                binding.seekBar.setAlpha(1f)
                // Progress is a 0–100 percentage of the duration. For example, a duration of 60000
                // at progress 25 seeks to 60000 * 25 / 100 = 15000.
                val seekTo = view.getDuration() * seekParams.progress / 100
                binding.titleText.setText(CountFormatter.formatTime(seekTo))
                binding.durationText.setText(CountFormatter.formatTime(view.getDuration()))
            }
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            binding.seekBar.setAlpha(1f)
            val seekTo = view.getDuration() * seekBar.getProgress() / 100
            binding.titleText.setText(CountFormatter.formatTime(seekTo))
            binding.durationText.setText(CountFormatter.formatTime(view.getDuration()))
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            val seekTo = view.getDuration() * seekBar.getProgress() / 100
            binding.progressBar.setProgress(seekBar.getProgress())
            view.seekTo(seekTo)
            // The bar fades 1500 ms after release.
            binding.seekBar.postDelayed({ fadeOutCover(fragment, binding) }, 1500L)
        }
    }

    class ProgressListener(
        private val view: CustomVideoView,
        private val fragment: VideoFragment,
        private val binding: ItemVideoDetailsBinding,
        private val video: VideoItem
    ) : CustomVideoView.VideoListener {
        override fun onProgress(curPosition: Long) {
            var progress = 0f
            if (view.getDuration() > 0) {
                // The 1.0f forces float division, so 15000 of 60000 gives 25.0 instead of 0. The
                // duration check avoids dividing by zero.
                progress = curPosition * 1.0f / view.getDuration() * 100
            }
            // While the user is dragging, progress updates are not applied, so they cannot
            // overwrite the thumb position.
            if (!fragment.isTouching()) {
                binding.seekBar.setProgress(progress)
                binding.progressBar.setProgress(progress.toInt())
            } else {
                binding.seekBar.setAlpha(1f)
            }
            if (view.getCurrentPlayState() == 3 || view.getCurrentPlayState() == 7) {
                fragment.setCommentVisible(binding, false)
                fragment.setPlayControlsVisible(binding, false)
                // Playback that continues while the fragment is hidden or not resumed is paused
                // here.
                if (!fragment.getVisible() || !fragment.isResumed()) {
                    view.pause()
                }
            }
            if (view.getDuration() > 0 && fragment.getCurrentPosition() >= 0) {
                val currentItem = fragment.getViewModel().getList()[fragment.getCurrentPosition()]
                // The tip shows in the final 5000 of the duration, and only while the item has
                // questions that are still unanswered.
                if ((view.getDuration() - curPosition) < 5000 && currentItem.getHasQuestions().get() && !currentItem.getHasAnswered().get()) {
                    binding.bottomView.tipView.setVisibility(View.VISIBLE)
                } else {
                    binding.bottomView.tipView.setVisibility(View.INVISIBLE)
                }
                // The flag is set before branching, so this runs once per reset of isAdShown,
                // after position 3000.
                if (curPosition > 3000 && !fragment.isAdShown()) {
                    fragment.setAdShown(true)
                    if (video.getAdType() == 2) {
                        val courseRL: RelativeLayout = binding.bottomView.courseRL
                        fragment.playScaleAnimation(courseRL, binding.bottomView.rootView.getWidth())
                    } else {
                        if (currentItem.isHasAd()) {
                            val shareDialog: VideoShareDialog? = currentItem.getShareDialog()
                            if (shareDialog != null) {
                                shareDialog.setShowing(false)
                            }
                        }
                    }
                }
            }
        }
    }

    class AnimationEndListener(
        private val view: View,
        private val video: VideoItem,
        private val fragment: VideoFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            // Rotation and scale are reset before hiding, so the view is neutral the next time it
            // is shown.
            view.setRotation(0f)
            view.setScaleX(1f)
            view.setScaleY(1f)
            video.getAttended().set(true)
            view.setVisibility(View.INVISIBLE)
            val videoViewModel = fragment.getViewModel()
            val videos = videoViewModel.getDataList()
            // The index in getList() is used to read getDataList(), so both lists must share
            // order. indexOf returns -1 for an unknown item, and that index throws.
            val data = videos[videoViewModel.getList().indexOf(video)] as VideoEntity
            data.getProject().setAttended(true)
            EventBus.getDefault().post(EventAttend(data.getProject()))
        }
    }

    class ShowViewListener(
        private val view: View
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

        }

        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            view.setVisibility(View.VISIBLE)
        }
    }

}
