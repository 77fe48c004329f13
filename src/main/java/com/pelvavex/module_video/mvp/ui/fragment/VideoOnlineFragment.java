/*
 * Hosts online video playback inside a fragment. A caller sets up playback through playVideo,
 * which stores the ids and then either constructs an M3u8VideoLoader at once or, when the fragment
 * has no activity yet, raises pendingStart so that initData starts it later. The VideoPresenter is
 * not built up front: whichever of the four main-thread EventBus handlers fires first creates it,
 * and each handler then passes its event on to it. handleVideoExit reports the current position
 * for certain from-ids, and the lifecycle callbacks forward pause, resume, destroy and
 * configuration changes to the presenter when it exists.
 */
package com.pelvavex.module_video.mvp.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.module_video.R;
import com.pelvavex.router.services.ActivityFinishService;
import com.pelvavex.module_playback.bean.KaiXueBean;
import com.pelvavex.video.video.VideoPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.LessonEvent2;
import unnamed.M3u8VideoLoader;
import unnamed.PlayStatusFactory;
import unnamed.PlayerInitEvent;
import unnamed.VideoEntry;

@Route(path = "/VIDEO/FRAGMENT")
public class VideoOnlineFragment extends BaseFragment {

    /**
     * initData reads this key into fullScreen. newInstance never puts this key, and
     * Bundle.getBoolean returns false for a missing key.
     */
    private static final String IS_FULL_SCREEN = "isFullScreen";
    private static final String VIDEO_ID = "videoId";
    private static final String IS_FROM_19 = "inPack";
    private static final String REALKEY = "realKey";

    /**
     * Packs the three strings into the arguments under VIDEO_ID, IS_FROM_19 and REALKEY. None of
     * them is read back in this class, where playVideo supplies videoId and realKey instead.
     */
    public static VideoOnlineFragment newInstance(String videoId, String isInPack, String realKey) {
        Bundle args = new Bundle();
        args.putString(VIDEO_ID, videoId);
        args.putString(IS_FROM_19, isInPack);
        args.putString(REALKEY, realKey);
        VideoOnlineFragment fragment = new VideoOnlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(2131427476)
    public FrameLayout imgOrMvFm;

    public VideoPresenter presenter;
    /**
     * Passed to every presenter this fragment creates. It is set only from the arguments in
     * initData, so a presenter created by an event before initData gets false.
     */
    public boolean fullScreen;

    public String videoId;
    public String realKey;
    public String courseId;
    public String lessonId;

    /**
     * Opts the fragment into EventBus delivery, which the four onEvent handlers rely on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    private void createPresenter(){
        presenter = new VideoPresenter(getActivity(), imgOrMvFm, false, -55166116, fullScreen);
    }

    /**
     * Reports the exit position only for from-ids "8" and "28", then releases the player. Any
     * other id reports nothing.
     */
    public void handleVideoExit(){
        // report the playback position in seconds to the finish service
        if(TextUtils.equals(ConfigUtils.getFromId(),"8")) {
            // For this from-id, videoId is expected to be JSON for a KaiXueBean, and the report
            // sends along its extend value.
            KaiXueBean kaiXueBean = GsonUtils.fromJson(videoId, KaiXueBean.class);
            // Converts milliseconds to whole seconds by integer division; for example, 95400 ms
            // gives 95.
            long currentPosition = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition()/1000;
            try {
                ActivityFinishService service = ARouter.getInstance().navigation(ActivityFinishService.class);
                service.onVideoPrepared(videoId, kaiXueBean.getExtend(), currentPosition, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sends the same report without the extend value. It is a separate if rather than else-if,
        // but the two ids cannot both match.
        if(TextUtils.equals(ConfigUtils.getFromId(),"28")) {
            long currentPosition = GSYVideoManager.instance().getMediaPlayer().getCurrentPosition()/1000;
            try {
                ActivityFinishService service = ARouter.getInstance().navigation(ActivityFinishService.class);
                service.onVideoPrepared(videoId, null, currentPosition, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(presenter != null){
            presenter.onDestroy();
        }
    }

    public void playVideo(String videoId, String realKey, String courseId, String lessonId){
        this.videoId = videoId;
        this.realKey = realKey;
        this.courseId = courseId;
        this.lessonId = lessonId;

        // No activity means the fragment is not attached, so the request is parked in pendingStart
        // and the fields above, and initData replays it.
        if(getActivity() == null){
            pendingStart.set(true);
        }else {
            pendingStart.set(false);
            VideoTransmitBean videoTransmitBean = new VideoTransmitBean();
            // The video is addressed by videoId only when courseId and lessonId are both empty. If
            // either is set, the course/lesson pair is sent and videoId is not.
            if(TextUtils.isEmpty(courseId) && TextUtils.isEmpty(lessonId)){
                videoTransmitBean.setFrom19(false);
                videoTransmitBean.setVideoId(videoId);
            }else {
                videoTransmitBean.setFrom19(true);
                videoTransmitBean.setCourseId(courseId);
                videoTransmitBean.setLessonId(lessonId);
            }
            videoTransmitBean.setInPack("0");
            videoTransmitBean.setRealKey(realKey);
            videoTransmitBean.setSure4G(false);

            // The loader is constructed with the activity and bean and is not kept; nothing else
            // in this class refers to it.
            new M3u8VideoLoader(VideoOnlineFragment.this.getActivity(), videoTransmitBean);
        }

    }

    public boolean isPlaying(){
        // Returns false when there is no presenter, and onBackPressed is then not called.
        // Otherwise it returns the presenter's onBackPressed answer as is.
        return (presenter != null) && presenter.onBackPressed();
    }

    /**
     * playVideo sets this when it is called while detached and clears it when it is called while
     * attached. initData reads it to decide whether to start the stored request.
     */
    public AtomicBoolean pendingStart = new AtomicBoolean();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(getArguments() != null){
            fullScreen = getArguments().getBoolean(IS_FULL_SCREEN);
        }

        // start the playback requested before the fragment was attached
        if(pendingStart.get()){
            VideoTransmitBean videoTransmitBean = new VideoTransmitBean();
            // Rebuilds the bean from the fields playVideo stored, using the same rules as the
            // attached path.
            if(TextUtils.isEmpty(courseId) && TextUtils.isEmpty(lessonId)){
                videoTransmitBean.setFrom19(false);
                videoTransmitBean.setVideoId(videoId);
            }else {
                videoTransmitBean.setFrom19(true);
                videoTransmitBean.setCourseId(courseId);
                videoTransmitBean.setLessonId(lessonId);
            }
            videoTransmitBean.setInPack("0");
            videoTransmitBean.setRealKey(realKey);
            videoTransmitBean.setSure4G(false);

            new M3u8VideoLoader(VideoOnlineFragment.this.getActivity(), videoTransmitBean);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root of fragment_video are not
        // applied.
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(presenter != null){
            presenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onDestroy() {
        // Unlike onPause and onResume, the base class runs first here and the presenter is
        // released after it.
        super.onDestroy();
        if(presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Each handler runs on the main thread and creates the presenter on first use, so these events
     * can be handled before any playVideo call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayStatusFactory data) {
        if (presenter == null){
            createPresenter();
        }
        presenter.showSubtitle(data);
    }

    /**
     * Loads the entity carried by the event, addressed by the stored videoId with from19 false,
     * whatever courseId or lessonId hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessonEvent2 entity) {
        if (presenter == null){
            createPresenter();
        }
        VideoTransmitBean videoTransmitBean = new VideoTransmitBean();
        videoTransmitBean.setFrom19(false);
        videoTransmitBean.setVideoId(videoId);
        presenter.loadVideo(entity.getEntity(), videoTransmitBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoEntry data) {
        if (presenter == null){
            createPresenter();
        }
        presenter.showWifiDialog(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerInitEvent data) {
        if (presenter == null){
            createPresenter();
        }
        presenter.showLoadingState();
    }

    @Override
    public void onPause() {
        Log.d("zzzz", "onPause: ");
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
