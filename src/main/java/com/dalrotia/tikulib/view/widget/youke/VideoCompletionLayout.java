/*
 * Overlay shown when a video finishes, offering a restart, an auto-play countdown to the next
 * item, or a message that nothing follows. Each of the three constructors inflates the same layout
 * into this view and wires the four clickable children to this class. Its onClick forwards taps to
 * a single VideoCompletionListener. The host picks the state with setComplete or
 * setCompleteAndIsEnd and drives the countdown ring through setPbNextVideoProgress; nothing here
 * advances the progress on its own.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.onlinesdk.weiget.CompletedView;

public class VideoCompletionLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Optional receiver of the three actions; while it is null, taps are ignored.
     */
    public VideoCompletionListener videoCompletionListener;
    public ImageView ivRestartVideo;
    public TextView tvRestart;
    public RelativeLayout rlComplete;
    public CompletedView pbNextVideo;
    public TextView tvNextVideoName;
    public TextView tvCancelPlayNextVideo;

    public VideoCompletionLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // lookups below find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tiku_video_completion_layout, this);
        ivRestartVideo = (ImageView) view.findViewById(R.id.iv_restart_video);
        tvRestart = (TextView) view.findViewById(R.id.tv_restart);
        rlComplete = (RelativeLayout) view.findViewById(R.id.rl_complete);
        pbNextVideo = (CompletedView) view.findViewById(R.id.pb_next_video);
        tvCancelPlayNextVideo = (TextView) view.findViewById(R.id.tv_cancel_play_next_video);
        tvNextVideoName = (TextView) view.findViewById(R.id.tv_next_video_name);

        initListener();
    }

    private void initListener() {
        tvRestart.setOnClickListener(this);
        tvCancelPlayNextVideo.setOnClickListener(this);
        pbNextVideo.setOnClickListener(this);
        ivRestartVideo.setOnClickListener(this);
    }

    public void setVideoCompletionListener(VideoCompletionListener videoCompletionListener) {
        this.videoCompletionListener = videoCompletionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The restart label and the restart icon both map to the same callback.
        if (id == R.id.tv_restart || id == R.id.iv_restart_video) {//重新加载、重新播放
            if (null != videoCompletionListener) {
                videoCompletionListener.onRestart();
            }
        } else if (id == R.id.tv_cancel_play_next_video) {//取消播放
            if (null != videoCompletionListener) {
                videoCompletionListener.onCancelPlayNextVideo();
            }
        } else if (id == R.id.pb_next_video) {//播放下一节
            if (null != videoCompletionListener) {
                videoCompletionListener.onPbNextVideo();
            }
        }
    }

    /**
     * Passes the value straight to the ring view; its range and scale are whatever CompletedView
     * uses.
     */
    public void setPbNextVideoProgress(int progress) {
        pbNextVideo.setProgress(progress);
    }

    /**
     *
     * @param name  下一节视频名字
     * @param position 下一节视频位置
     */
    public void setComplete(String name,int position) {
        // Prefixes the name with a fixed label and shows every next-video control, undoing an
        // earlier setCompleteAndIsEnd; the position argument is not read.
        tvNextVideoName.setText("自动播放下一讲：" + name);
        tvNextVideoName.setVisibility(View.VISIBLE);
        pbNextVideo.setVisibility(View.VISIBLE);
        rlComplete.setVisibility(View.VISIBLE);
        tvCancelPlayNextVideo.setVisibility(View.VISIBLE);
    }

    public void setCompleteAndIsEnd() {
        // Hides the countdown ring, the completion block and the cancel label, but leaves the name
        // label's visibility as it was, so the end message shows only if that label is already
        // visible.
        tvNextVideoName.setText("已经没有更多视频了");
        pbNextVideo.setVisibility(View.GONE);
        rlComplete.setVisibility(View.GONE);
        tvCancelPlayNextVideo.setVisibility(View.GONE);

    }

    public void setTvCancelPlayNextVideo(String str) {
        tvCancelPlayNextVideo.setText(str);
    }

    /**
     * Implemented by the host: onRestart fires for either restart control, onPbNextVideo for a tap
     * on the ring, and onCancelPlayNextVideo for the cancel label.
     */
    public interface VideoCompletionListener {
        void onRestart();

        void onPbNextVideo();

        void onCancelPlayNextVideo();
    }


    public VideoCompletionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoCompletionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
