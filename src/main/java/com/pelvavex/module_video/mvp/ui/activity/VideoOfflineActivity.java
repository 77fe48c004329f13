/*
 * Plays a downloaded video. initData reads a JSON download record and a video id from the
 * launching intent, builds a VideoPresenter over playerContainer and hands it both. After that the
 * activity only forwards configuration changes and pause, resume and destroy to the presenter.
 * Each forward is null-guarded because the presenter is assigned only in initData.
 */
package com.pelvavex.module_video.mvp.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.module_video.R;
import com.pelvavex.video.video.VideoPresenter;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;

import unnamed.ActivityComponent;

@Route(path = "/VIDEO/OFF_LINE", name = "录播播放器：离线播放")
public class VideoOfflineActivity extends BaseActivity {

    /**
     * ButterKnife-bound host view that initData passes to the presenter as the player container.
     */
    @BindView(2131427549)
    public FrameLayout playerContainer;
    public VideoPresenter presenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String entity = getIntent().getStringExtra("DownEntityN");
        // The extra holds the download entity as JSON, and GsonUtils turns it back into a
        // DownEntityGen for loadVideo.
        DownEntityGen db = GsonUtils.fromJson(entity, DownEntityGen.class);
        String videoId = getIntent().getStringExtra("videoId");
        presenter = new VideoPresenter(VideoOfflineActivity.this, playerContainer
                , true, -55166116, true);

        VideoTransmitBean videoTransmitBean = new VideoTransmitBean();
        // This is the same id-only setup the online fragment uses when no course or lesson id is
        // given: from19 false plus the video id.
        videoTransmitBean.setFrom19(false);
        videoTransmitBean.setVideoId(videoId);
        presenter.loadVideo(db, videoTransmitBean);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_offline;
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent appComponent) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down; pause and
        // resume below use the same presenter-first order.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
        super.onResume();
    }
}
