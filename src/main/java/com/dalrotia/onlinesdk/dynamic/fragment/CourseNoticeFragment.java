/*
 * Shows a paged feed of course notice moments with tag filter chips, an inline audio bar, video
 * playback and document download sheets. Pull-to-refresh and load-more both call loadMoments,
 * passing either the newest or the oldest loaded publish time as a cursor. The presenter answers
 * through showDynamic, which replaces or appends to the moments list that the adapter also reads.
 * The isRefreshing flag, set before each load, decides between replacing and appending. For audio,
 * tapping a moment starts and binds AudioService, and the controls stay disabled until an
 * AudioPlayEvent arrives; a Handler loop then polls the play position every 500 ms until stopAudio
 * removes its messages.
 */
package com.dalrotia.onlinesdk.dynamic.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleCommonFragment;
import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity;
import com.dalrotia.onlinesdk.dynamic.adapter.CourseNoticeTagAdapter;
import com.dalrotia.onlinesdk.dynamic.adapter.DynamicAdapter;
import com.dalrotia.onlinesdk.dynamic.bean.AudioEntity;
import com.dalrotia.onlinesdk.dynamic.bean.DocEntity;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean;
import com.dalrotia.onlinesdk.dynamic.bean.MusicEntity;
import com.dalrotia.onlinesdk.dynamic.services.AudioService;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.ui.activity.StudyReportH5JavaActivity;
import com.dalrotia.onlinesdk.weiget.DownloadBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.shape.ShapeLinearLayout;
import ui.wegit.OnlineClassEmptyLayout;
import ui.wegit.SimpleItemDecoration;

import unnamed.AudioPlayEvent;
import unnamed.UserSession;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.DynamicPresenter;
import unnamed.LessonDownloadManager;
import unnamed.DateUtils2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.DynamicView;
import unnamed.DynamicRefreshListener;
import unnamed.BasePresenter3;
import unnamed.BottomListSheet;
import unnamed.ListUtils4;
import com.dalrotia.onlinesdk.dynamic.services.AudioService.AudioBinder;
import unnamed.PdfLessonOpener;
import unnamed.AudioStopEvent;

/**
 * 课程公告
 */
public class CourseNoticeFragment
        extends BaseSimpleCommonFragment
        implements DynamicView, DynamicAdapter.UrlLinkClickListener {

    public static final int TYPE_LOAD_MORE = 0;
    public static final int TYPE_REFRESH = 1;
    /**
     * Built with this fragment as its view and handed to the base class through getPresenters.
     */
    public DynamicPresenter presenter = new DynamicPresenter(this);
    protected LoadingDialog loadingDialog4;
    private OnlineClassEmptyLayout emptyLayout;
    /**
     * Passed by reference to dynamicAdapter, so it must be changed in place and followed by a
     * notify call; assigning a new list here would detach it from the adapter.
     */
    private List<DynamicBean.MomentBean> moments = new ArrayList<>();
    private DynamicAdapter dynamicAdapter = new DynamicAdapter(R.layout.adapter_dynamic_item, moments);
    /**
     * Cursor for load-more: the publish time of the last item in moments. It stays empty until the
     * first page arrives.
     */
    private String lastPublishTime = "";
    /**
     * Cursor for refresh. It starts at the current time and becomes the publish time of moments[0]
     * after each successful refresh.
     */
    private String firstPublishTime = DateUtils2.getCurrentTime();
    /**
     * Tells showDynamic whether to replace the list (true) or append to it (false). It is also
     * passed to the presenter, so it must be set before loadMoments is called.
     */
    private boolean isRefreshing = false;
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays at 0 until a tag chip or a tag name in a moment is clicked. Refresh and load-more both
     * send the current value.
     */
    private int tagId;
    /**
     * One-shot switch between the cache-first and remote-only request; loadMoments resets it to
     * false after every call.
     */
    private boolean useCache = false;
    private List<DynamicBean.TagBean> tags = new ArrayList<>();
    private CourseNoticeTagAdapter tagAdapter;
    private TextView tvRefreshCount;

    /**
     * Assigned only in onServiceConnected, so it is null until the first bind completes; every
     * audio handler checks it first.
     */
    private AudioService audioService;
    private ShapeLinearLayout audioView;
    private ImageView ivPlayPause;
    private TextView tvCurrentPosition;
    private SeekBar sbProgress;
    private TextView tvDuration;
    private ImageView ivClose;
    private CourseNoticeListener courseNoticeListener;
    private Intent audioIntent;
    private AudioServiceConnection audioConnection;
    /**
     * Records what bindService returned, so unbindService runs only for a live binding and never
     * twice for the same connection.
     */
    private boolean audioBound;
    /**
     * 记录上一次点击的标签id
     */
    public static int lastTagId;

    /**
     * The module id goes into the arguments bundle under "module_id", which keeps it across
     * fragment re-creation.
     */
    public static CourseNoticeFragment newInstance(int moduleId) {
        CourseNoticeFragment dynamicFragment = new CourseNoticeFragment();
        Bundle args = new Bundle();
        args.putInt("module_id", moduleId);
        dynamicFragment.setArguments(args);
        return dynamicFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    /**
     * Runs on the main thread. It resets the bar through stopAudio, which also unbinds the service
     * and ends the progress loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioStopEvent event) {
        stopAudio();
        ivPlayPause.setImageResource(R.mipmap.audio_play);
    }

    /**
     * Re-enables the controls that playAudioOf disabled. If the service has not connected yet, it
     * returns before the duration label is set and before the progress loop starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent event) {
        ivPlayPause.setEnabled(true);
        sbProgress.setEnabled(true);
        if (null == audioService) {
            return;
        }
        int duration = audioService.getDuration();
        tvDuration.setText(DateUtils2.formatTime(duration));
        startProgressTimer();
        ivPlayPause.setImageResource(R.mipmap.audio_pause);
    }

    /**
     * Message 0 calls startProgressTimer, which posts message 0 again 500 ms later. The result is
     * a self-repeating tick that only stopAudio ends, by removing all messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                startProgressTimer();
            }
        }
    };

    /**
     * Sets the max to the duration on every tick, so the seek bar and the position share the
     * service's units. For example, position 30000 out of 120000 fills a quarter of the bar.
     */
    private void showProgress(int progress) {
        tvCurrentPosition.setText(DateUtils2.formatTime(progress));
        sbProgress.setMax(audioService.getDuration());
        sbProgress.setProgress(progress);
    }

    /**
     * Requires a non-null audioService; it is reached only from audioPlay after its null check, or
     * from the handler loop that audioPlay started.
     */
    private void startProgressTimer() {
        int position = audioService.getCurrentPosition();
        showProgress(position);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * The 0 ms delay ends the refresh animation at once before the network error view is shown.
     */
    @Override
    public void onApiError(int code) {
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    /**
     * Redraws only the affected row. Entity position 0 is excluded by the != 0 check, so row 0
     * never gets this update.
     */
    @Subscribe
    public void musicPlayProgress(MusicEntity entity) {
        if (this.dynamicAdapter != null && entity != null && entity.getPlayPosition() != 0) {
            this.dynamicAdapter.notifyItemChanged(entity.getPlayPosition());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and unbinds before releasing the service's player.
        stopAudio();
        if (null != audioService) {
            audioService.release();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        useCache = false;
        // The first visible init fires the refresh listener, so the first page always comes from a
        // remote load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError2(String url) {
        // Opens the given URL in the study report web screen under the "study_report_url" extra.
        Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
        intent.putExtra("study_report_url", url);
        startActivity(intent);
    }


    @Override
    public void showContent() {
        // Hides the empty view and closes both the fragment's LoadingDialog and the base class
        // loading dialog, whichever is showing.
        emptyLayout.hide();
        refreshLayout.finishRefresh(0);
        if (loadingDialog4 != null) {
            dismissDialog(loadingDialog4);
        }
        dismissLoadingDialog();
    }

    public void setOnCourseNoticeListener(CourseNoticeListener courseNoticeListener) {
        this.courseNoticeListener = courseNoticeListener;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        this.refreshLayout.finishRefresh(0);
        // Clears the shared list and notifies the adapter so no rows remain behind the empty view.
        // Tapping its text starts a new refresh.
        this.moments.clear();
        this.emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        this.emptyLayout.setCustomImg(R.drawable.courseware_empty);
        this.emptyLayout.setNoDataContentOne("暂无动态");
        this.emptyLayout.setTVOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        this.emptyLayout.setNoDataContent("点击页面刷新");
        this.dynamicAdapter.notifyDataSetChanged();
        this.isRefreshing = false;
        dismissLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        isRefreshing = false;
        this.refreshLayout.finishRefresh(0);
        // Both the refresh and the load-more indicator are finished because either request may be
        // the one that failed.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog(loadingDialog4);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Registers the presenter with the base class so it shares the base lifecycle.
        items.add(presenter);
        return items;
    }


    @Override
    public void onRefreshData() {
        // External refresh request; it forces a remote load and shows the refresh animation.
        super.onRefreshData();
        useCache = false;
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void onReportClick(String url) {
        // Link clicks from the adapter go to the presenter, whose results come back through
        // showError2 or showDialog.
        this.presenter.loadSsoUrl(url);
    }

    @Override
    public void onBusinessClick(String url) {
        this.presenter.loadBusinessOrders(url);
    }

    @Override
    public void onApiError(ApiException msg) {
        super.onApiError(msg);
        this.emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
        dismissDialog(loadingDialog4);
    }

    /**
     * Every view field and listener is set up here, so the callbacks above assume this has already
     * run.
     */
    @Override
    public void initView4(View view, ViewGroup mContainer) {
        super.initView4(view, mContainer);
        this.loadingDialog4 = new LoadingDialog(_mActivity);
        this.emptyLayout = view.findViewById(R.id.iv_empty_dynamic);
        this.tvRefreshCount = view.findViewById(R.id.tv_refresh_count);

        this.audioView = view.findViewById(R.id.ll_audio_view);
        this.ivPlayPause = view.findViewById(R.id.iv_play_pause);
        this.tvCurrentPosition = view.findViewById(R.id.tv_current_position);
        this.sbProgress = view.findViewById(R.id.sb_progress);
        this.tvDuration = view.findViewById(R.id.tv_duration);
        this.ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rvTag = view.findViewById(R.id.rv_tag);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvTag.setLayoutManager(manager);
        tagAdapter = new CourseNoticeTagAdapter(R.layout.layout_dynamic_tag_item, tags);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing isRefreshing here is overridden once autoRefresh fires the refresh
                // listener, which sets it back to true.
                DynamicBean.TagBean tagBean = tags.get(position);
                isRefreshing = false;
                tagId = tagBean.getId();
                lastTagId = tagId;
                refreshLayout.autoRefresh();
                tagAdapter.notifyDataSetChanged();
            }
        });
        ivPlayPause.setOnClickListener(v -> {
            if (null == audioService) {
                return;
            }
            // The icon is chosen from the state before togglePlay runs: if it was playing, the
            // play icon is shown because playback is about to pause.
            if (audioService.isPlaying()) {
                ivPlayPause.setImageResource(R.mipmap.audio_play);
            } else {
                ivPlayPause.setImageResource(R.mipmap.audio_pause);
            }
            audioService.togglePlay();
        });

        ivClose.setOnClickListener(v -> {
            audioView.setVisibility(View.GONE);
            stopAudio();
        });
        sbProgress.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());
        RecyclerView rc = view.findViewById(R.id.rc_dynamic);
        rc.setLayoutManager(new LinearLayoutManager(_mActivity));
        rc.addItemDecoration(new SimpleItemDecoration(context, R.color.cf5f5f5, R.dimen.dpsize_10));
        ((SimpleItemAnimator) Objects.requireNonNull(rc.getItemAnimator())).setSupportsChangeAnimations(false);
        refreshLayout = view.findViewById(R.id.sr_dynamic);
        // A refresh sends only the newest cursor and resets no-more-data, so load-more works again
        // after an earlier page came back empty.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            isRefreshing = true;
            loadMoments(firstPublishTime, "", tagId);
            this.refreshLayout.setNoMoreData(false);
        });
        // Load-more runs only when the user pulls up, not when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) (refreshlayout) -> {
            isRefreshing = false;
            // An empty first cursor with the oldest loaded time asks for the items that come after
            // the current list.
            loadMoments("", lastPublishTime, tagId);
        });
        rc.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnUrlLinkClickListener(this);
        dynamicAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The adapter position indexes moments directly because the adapter and the fragment
            // share the same list.
            DynamicBean.MomentBean momentBean = moments.get(position);
            int id = view1.getId();
            if (id == R.id.ll_Info_package) {
                if (momentBean.getFiles() == null) {
                    return;
                }
                List<DocEntity> docs = momentBean.getFiles().getDocs();
                if (ListUtils4.isEmpty(docs)) {
                    return;
                }
                // Each document becomes a downloadable Lesson of type "6", with its URL used as
                // both the id and the download address.
                ArrayList<Lesson> lessons = new ArrayList<>();
                for (DocEntity doc : docs) {
                    Lesson lesson = new Lesson();
                    lesson.setLesson_name(doc.getName());
                    lesson.setLesson_id(doc.getUrl());
                    lesson.setUrl_download(doc.getUrl());
                    lesson.setLesson_type("6");
                    lesson.setDownloadEnable(1);
                    lessons.add(lesson);
                }
                new BottomListSheet
                        .Builder(context, true)
                        .setListener(new BottomListSheet.Builder.ItemListener() {
                            @Override
                            public void onMenuClick(View v, int position, Lesson lesson) {
                                showDownloadSheet(lesson);
                            }

                            @Override
                            public void onDownloadClick(View v, int position, Lesson lesson) {
                                showDownloadSheet(lesson);
                            }
                        })
                        .setSelectable(true)
                        .setTitle(momentBean.getFiles().getPackage_name())
                        .addLessons(lessons)
                        .build()
                        .show();
            } else if (id == R.id.fl_video) {
                playVideo(position);
            } else if (id == R.id.ll_audio) {
                playAudioOf(momentBean);
            }
        });
        // A tag name clicked inside a moment is resolved through the loaded moments. An unknown
        // name (-1) is ignored, and a match reloads the list directly without the refresh
        // animation.
        dynamicAdapter.setActionListener(tagName -> {
            if (this.presenter.isViewAttached()) {
                if (findTagIdByName(tagName) != -1) {
                    isRefreshing = true;
                    this.tagId = findTagIdByName(tagName);
                    loadMoments(this.firstPublishTime, "", this.tagId);
                }
            }
        });
    }

    /**
     * 播放音频文件
     */
    private void playAudioOf(DynamicBean.MomentBean momentBean) {
        // The controls stay disabled until audioPlay runs. Only the first audio is played, so an
        // empty audio list throws here.
        ivPlayPause.setEnabled(false);
        sbProgress.setEnabled(false);
        List<AudioEntity> audios = momentBean.getAudios();
        audioView.setVisibility(View.VISIBLE);
        bindAudioService(audios.get(0));
    }

    /**
     * 播放视频文件
     */
    private void playVideo(int position) {
        // Uses the first video of the moment, and the Lesson is given an empty id.
        Intent intentPlayVideo = new Intent(getActivity(), VideoPlayActivity.class);
        Lesson lesson = new Lesson();
        lesson.setLesson_id("");
        lesson.setUrl_online(moments.get(position).getVideos().get(0).getPlay_url());
        intentPlayVideo.putExtra("play_url", moments.get(position).getVideos().get(0).getPlay_url());
        intentPlayVideo.putExtra("snapshot_url", moments.get(position).getVideos().get(0).getSnapshot());
        intentPlayVideo.putExtra("video_info", lesson);
        startActivity(intentPlayVideo);
    }

    /**
     * 根据标签找到对应的tagId
     */
    private int findTagIdByName(String tagName) {
        // Returns the tag id of the first moment whose tag name matches, or -1 when the list is
        // empty or nothing matches.
        if (ListUtils4.isEmpty(moments)) {
            return -1;
        } else {
            for (DynamicBean.MomentBean moment : moments) {
                if (TextUtils.equals(moment.getTag_name(), tagName)) {
                    return moment.getTag_id();
                }
            }
        }
        return -1;
    }

    /**
     * 加载动态
     */
    private void loadMoments(String firstPublishTime, String lastPublishTime, int tagId) {
        // Without a logged-in user, no request is sent and the empty view is shown.
        User user = UserSession.getUser();
        if (null == user) {
            showEmpty();
            return;
        }
        if (useCache) {
            // The cache lifetime passed here is 60*60*24 = 86400.
            presenter.loadMoments(CacheMode.FIRSTCACHE, 60 * 60 * 24, user, isRefreshing, firstPublishTime, lastPublishTime, tagId, 1);
        } else {
            // This checks the field tagId, not the parameter. onLoadStart(1) fires only while the
            // field is 0.
            if (this.tagId == 0) {
                if (courseNoticeListener != null) {
                    courseNoticeListener.clearTabRedDot(1);
                }
            }
            presenter.loadMoments(CacheMode.ONLYREMOTE, 60 * 60 * 24, user, isRefreshing, firstPublishTime, lastPublishTime, tagId, 1);
        }
        // The cache-first path stays one-shot: the next call is remote-only unless useCache is set
        // again.
        useCache = false;
    }

    private void bindAudioService(AudioEntity audioEntity) {
        audioIntent = new Intent();
        audioIntent.putExtra("audio", audioEntity);
        audioIntent.setClass(getSupportActivity(), AudioService.class);
        // Starting the service before binding keeps it running when the fragment unbinds.
        getSupportActivity().startService(audioIntent); //starts the service
        // Any earlier binding is released first, so switching audio never leaves two connections
        // bound.
        if (null != audioConnection && audioBound) {
            audioBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        audioConnection = new AudioServiceConnection();
        audioBound = getSupportActivity().bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 弹出课程下载面板
     */
    private void showDownloadSheet(Lesson lesson) {
        // Ignores a null lesson. The sheet's mode comes from the download manager's current status
        // for that lesson.
        if (lesson == null) {
            return;
        }
        new DownloadBottomSheet.BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build()
                .show();
    }

    private void stopAudio() {
        // Works even if no service was ever bound. Stopping does not null audioService, so later
        // handlers may still reach the old instance.
        if (null != audioService) {
            audioService.stop();
        }
        ivPlayPause.setImageResource(R.mipmap.audio_play);
        tvCurrentPosition.setText("00:00");
        if (null != audioConnection && audioBound) {
            audioBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        // Removing every message ends the 500 ms progress loop.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDynamic(DynamicBean dynamicBean, boolean isNotLast) {
        // Tags are replaced only when the response has some; an empty tag list keeps the current
        // chips.
        List<DynamicBean.TagBean> tag = dynamicBean.getTag();
        if (!ListUtils4.isEmpty(tag)) {
            if (!ListUtils4.isEmpty(tags)) {
                tags.clear();
            }
            tags.addAll(tag);
        }
        tagAdapter.notifyDataSetChanged();

        // For example, a refresh returning items with publish times 300, 200 and 100 in list order
        // sets firstPublishTime to "300" and lastPublishTime to "100"; the next load-more then
        // sends ("", "100").
        if (isRefreshing) {
            if (!ListUtils4.isEmpty(moments)) {
                moments.clear();
            }
            List<DynamicBean.MomentBean> momentBean = dynamicBean.getMomentBean();
            if (!ListUtils4.isEmpty(momentBean)) {
                showContent();
                moments.addAll(momentBean);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
            if (dynamicBean.getRefreshNum() > 0) {
                tvRefreshCount.setVisibility(View.VISIBLE);
                tvRefreshCount.setText("更新了" + dynamicBean.getRefreshNum() + "条动态");
                // The Timer thread cannot touch views, so hiding the banner after 2000 ms is
                // posted back to the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        post(() -> tvRefreshCount.setVisibility(View.GONE));
                    }
                }, 2000);
            }
            if (moments.size() > 0) {
                firstPublishTime = moments.get(0).getPublish_time() + "";
            }
            refreshLayout.finishRefresh(0);
            isRefreshing = false;
        } else {
            // An empty page during load-more marks the end of the data instead of changing the
            // list.
            if (ListUtils4.isEmpty(dynamicBean.getMomentBean())) {
                refreshLayout.setNoMoreData(true);
            } else {
                moments.addAll(dynamicBean.getMomentBean());
                dynamicAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMore(true);
        }
        // The last item always sets the load-more cursor; with no items at all the empty view is
        // shown, even after load-more.
        if (moments.size() > 0) {
            lastPublishTime = moments.get(moments.size() - 1).getPublish_time() + "";
        } else {
            showEmpty();
        }
    }

    @Override
    public void showDialog(String msg, String lesson_id) {
        // An empty lesson id becomes -1. Any other value must be numeric, or Integer.valueOf
        // throws NumberFormatException.
        PdfLessonOpener.INSTANCE.open(context, msg, lesson_id.isEmpty() ? -1 : Integer.valueOf(lesson_id));
    }

    public interface CourseNoticeListener extends DynamicRefreshListener {
    }

    /**
     * Takes the service instance from its binder once the bind completes. A disconnect leaves
     * audioService unchanged.
     */
    private class AudioServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioBinder audioServiceBinder = (AudioBinder) service;
            audioService = audioServiceBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    private class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. setProgress from showProgress reports fromUser as false, so
            // the ticks do not seek back into the service.
            if (!fromUser) {
                return;
            }
            if (audioService == null) {
                return;
            }
            audioService.seekTo(progress);
            showProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
