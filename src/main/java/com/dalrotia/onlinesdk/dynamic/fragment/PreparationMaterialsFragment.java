/*
 * Shows a feed of moments filtered by tag, with a horizontal tag bar above it and a mini audio
 * player bar. A pull to refresh asks the presenter for items newer than newestPublishTime and
 * replaces the list; a pull to load more asks for items older than oldestPublishTime and appends
 * them. showDynamic receives both kinds of result, and the isRefreshing flag, set just before each
 * request, tells it which one arrived. Tapping an audio moment starts and binds AudioService.
 * EventBus play and end events then start or stop a 500 ms Handler loop that moves the seek bar,
 * and stopAudio unbinds the service and ends that loop.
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
import com.dalrotia.onlinesdk.dynamic.adapter.DynamicAdapter;
import com.dalrotia.onlinesdk.dynamic.adapter.PreparationMaterialTagAdapter;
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

import common.utils.NetUtils;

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

import com.dalrotia.onlinesdk.dynamic.services.AudioService.AudioBinder;
import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.BasePresenter3;
import unnamed.BottomListSheet;
import unnamed.DateUtils2;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.LessonDownloadManager;
import unnamed.ListUtils4;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.PdfLessonOpener;
import unnamed.DynamicRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ToastUtils5;
import unnamed.UserSession;

/**
 * 动态Module
 * ========
 */
public class PreparationMaterialsFragment extends BaseSimpleCommonFragment implements DynamicView, DynamicAdapter.UrlLinkClickListener {
    /**
     * Passed with every presenter request and to clearTabRedDot, so the requests and the red dot
     * refer to the same kind of feed.
     */
    public static final int DYNAMIC_TYPE = 2;
    /**
     * Compared with a tag id, not a page: loading with tag id 0 from the remote source is what
     * clears the tab red dot.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;
    public DynamicPresenter presenter = new DynamicPresenter(this);
    public List<DynamicBean.MomentBean> moments = new ArrayList<>();
    public DynamicAdapter dynamicAdapter = new DynamicAdapter(R.layout.adapter_dynamic_item, moments);
    public SmartRefreshLayout refreshLayout;
    /**
     * Filled from the last moment in the list after each result, and sent as the lower bound of a
     * load-more request; empty until the first non-empty result.
     */
    public String oldestPublishTime = "";
    /**
     * Starts at the current time, then after each non-empty refresh it holds the first moment's
     * publish time, and it is sent as the upper bound of a refresh request.
     */
    public String newestPublishTime = DateUtils2.getCurrentTime();
    /**
     * Holds the id of the selected tag rather than a page number; 0 until a tag is tapped, and
     * reused by every later refresh and load-more.
     */
    public int currentPage;
    /**
     * Tells showDynamic whether the next result replaces the list (true) or is appended (false);
     * it is set just before each request and cleared once a refresh is handled, or on error or
     * empty.
     */
    public boolean isRefreshing = false;
    /**
     * Cleared after every loadMoments call, so cache-first mode covers at most the single next
     * request.
     */
    public boolean useCacheFirst = false;
    public PreparationMaterialListener preparationListener;
    public Intent audioIntent;
    public AudioService audioService;
    public AudioServiceConnection audioConnection;
    /**
     * Holds what bindService returned; it is checked before each unbindService so the same
     * connection is not unbound twice.
     */
    public boolean isServiceBound;
    public List<DynamicBean.TagBean> tags = new ArrayList<>();
    public PreparationMaterialTagAdapter tagAdapter;
    public int index;
    public TextView refreshCountText;
    /**
     * Static, so every instance of this fragment shares the last tapped tag id.
     */
    public static int selectedTagId;
    public OnlineClassEmptyLayout emptyLayout;
    public LoadingDialog loadingDialog6;
    public ShapeLinearLayout audioViewContainer;
    public ImageView playPauseButton/*播放暂停*/, closeButton/*关闭*/;
    public TextView currentPositionText/*当前位置*/, durationText/*总时长*/;
    public SeekBar progressSeekBar;
    public int counter;


    /**
     * Message 0 runs scheduleProgressUpdate, which posts message 0 again after 500 ms, so one
     * message keeps the seek bar updating until stopAudio removes all pending messages.
     */
    public Handler progressHandler = new Handler() {//进度Handler
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                scheduleProgressUpdate();
            }
        }
    };


    /**
     * Adds nothing to DynamicRefreshListener; loadMoments calls its clearTabRedDot through the
     * field set by setOnPreparationMaterialListener.
     */
    public interface PreparationMaterialListener extends DynamicRefreshListener {

    }

    /**
     * Puts the module id in the fragment arguments under "module_id", so it is kept if the system
     * recreates the fragment.
     */
    public static PreparationMaterialsFragment newInstance(int moduleId) {
        PreparationMaterialsFragment dynamicFragment = new PreparationMaterialsFragment();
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
     * Wires the views, the tag bar, the audio bar and the feed list; the first data load only
     * happens later, in onLazyInitView.
     */
    @Override
    public void initView4(View currentLayoutView, ViewGroup parent) {
        super.initView4(currentLayoutView, parent);
        loadingDialog6 = new LoadingDialog(_mActivity);
        emptyLayout = currentLayoutView.findViewById(R.id.iv_empty_dynamic);
        refreshCountText = currentLayoutView.findViewById(R.id.tv_refresh_count);
        audioViewContainer = currentLayoutView.findViewById(R.id.ll_audio_view);
        playPauseButton = currentLayoutView.findViewById(R.id.iv_play_pause);
        currentPositionText = currentLayoutView.findViewById(R.id.tv_current_position);
        progressSeekBar = currentLayoutView.findViewById(R.id.sb_progress);
        durationText = currentLayoutView.findViewById(R.id.tv_duration);
        closeButton = currentLayoutView.findViewById(R.id.iv_close);
        RecyclerView rvTag = currentLayoutView.findViewById(R.id.rv_tag);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(tagLayoutManager);
        tagAdapter = new PreparationMaterialTagAdapter(R.layout.layout_dynamic_tag_item, tags);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isRefreshing is set to false here, but autoRefresh fires the refresh listener,
                // which sets it back to true, so the new tag's result replaces the list.
                DynamicBean.TagBean tagBean = tags.get(position);
                isRefreshing = false;
                currentPage = tagBean.getId();
                selectedTagId = currentPage;
                refreshLayout.autoRefresh();
                tagAdapter.notifyDataSetChanged();
            }
        });
        // The icon is chosen from the state before the toggle: while playing, the play icon is
        // shown because the tap will pause.
        playPauseButton.setOnClickListener(view -> {//播放 暂停
            if (audioService == null) {
                return;
            }
            if (audioService.isPlaying()) {
                playPauseButton.setImageResource(R.mipmap.audio_play);
            } else {
                playPauseButton.setImageResource(R.mipmap.audio_pause);
            }
            audioService.togglePlay();
        });
        // Hides the bar, then stops playback, unbinds the service and cancels the progress loop.
        closeButton.setOnClickListener(view -> {
            audioViewContainer.setVisibility(View.GONE);
            stopAudio();
        });
        // Only changes made by the user seek; see AudioSeekBarChangeListener.
        progressSeekBar.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());
        RecyclerView rlDynamic = currentLayoutView.findViewById(R.id.rc_dynamic);
        rlDynamic.setLayoutManager(new LinearLayoutManager(_mActivity));
        rlDynamic.addItemDecoration(new SimpleItemDecoration(context, R.color.cf5f5f5, R.dimen.dpsize_10));
        ((SimpleItemAnimator) Objects.requireNonNull(rlDynamic.getItemAnimator())).setSupportsChangeAnimations(false);
        refreshLayout = currentLayoutView.findViewById(R.id.sr_dynamic);
        // Asks for moments newer than newestPublishTime, then resets the no-more-data state so
        // load-more works again after an earlier end of feed.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            isRefreshing = true;
            loadMoments(newestPublishTime, "", currentPage);
            this.refreshLayout.setNoMoreData(false);
        });
        // Load-more then runs only on an explicit pull up, not when the end of the list is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);
        // An empty newest time and oldestPublishTime as the bound ask for older items; showDynamic
        // appends them.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            isRefreshing = false;
            loadMoments("", oldestPublishTime, currentPage);
        });
        rlDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnUrlLinkClickListener(PreparationMaterialsFragment.this);
        // Dispatches taps on parts of a moment's row by view id; the position indexes moments
        // directly.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final DynamicBean.MomentBean momentBean = moments.get(position);
            int viewId = view.getId();
            if (viewId == R.id.ll_Info_package) {//整个课程包 课程包信息
                // A package with no files or no documents opens nothing.
                if (momentBean.getFiles() == null) {
                    return;
                }
                List<DocEntity> docList = momentBean.getFiles().getDocs();
                if (ListUtils4.isEmpty(docList)) {
                    return;
                }
                // Each document becomes a Lesson whose id and download URL are both the document
                // URL, typed "6" and marked downloadable, so the sheet can show and download them.
                ArrayList<Lesson> lessons = new ArrayList<>();
                for (DocEntity doc : docList) {
                    Lesson lesson = new Lesson();
                    lesson.setLesson_name(doc.getName());
                    lesson.setLesson_id(doc.getUrl());
                    lesson.setUrl_download(doc.getUrl());
                    lesson.setLesson_type("6");
                    lesson.setDownloadEnable(1);
                    lessons.add(lesson);
                }
                // Tapping a row and tapping its download button both open the same download sheet
                // for that lesson.
                new BottomListSheet.Builder(context, true)
                        .setListener(new BottomListSheet.Builder.ItemListener() {
                            @Override
                            public void onMenuClick(View v, int position, Lesson lesson) {
                                downloadLesson(lesson);
                            }

                            @Override
                            public void onDownloadClick(View v, int position, Lesson lesson) {
                                downloadLesson(lesson);
                            }
                        })
                        .setSelectable(true)
                        .setTitle(momentBean.getFiles().getPackage_name())
                        .addLessons(lessons)
                        .build()
                        .show();
            } else if (viewId == R.id.fl_video) {//视频
                playVideo(position);
            } else if (viewId == R.id.ll_homework) {//作业任务
                openHomeworkTask(momentBean);
            } else if (viewId == R.id.ll_audio) {//音频
                playAudioMoment(momentBean);
            }
        });
        dynamicAdapter.setActionListener(tagName -> {
            // currentPage is left as it is. The result replaces the list like a refresh. A
            // name with no matching moment loads nothing.
            if (presenter.isViewAttached() && findTagIdByName(tagName) != -1) {
                isRefreshing = true;
                loadMoments(newestPublishTime, "", findTagIdByName(tagName));
            }
        });
    }

    /**
     * Scans the loaded moments in order and returns the tag id of the first one whose tag name
     * matches; returns -1 on an empty list or no match.
     */
    private int findTagIdByName(String tagName) {
        if (ListUtils4.isEmpty(moments)) {
            return -1;
        }
        for (DynamicBean.MomentBean moment : moments) {
            if (TextUtils.equals(moment.getTag_name(), tagName)) {
                return moment.getTag_id();
            }
        }

        return -1;
    }

    /**
     * Plays only the first video of the moment; the URL goes both in the Lesson and as the
     * "play_url" extra, and the Lesson gets an empty id.
     */
    private void playVideo(int position) {
        Intent videoIntent = new Intent(getActivity(), VideoPlayActivity.class);
        Lesson videoInfo = new Lesson();
        videoInfo.setLesson_id("");
        videoInfo.setUrl_online(moments.get(position).getVideos().get(0).getPlay_url());
        videoIntent.putExtra("play_url", moments.get(position).getVideos().get(0).getPlay_url());
        videoIntent.putExtra("snapshot_url", moments.get(position).getVideos().get(0).getSnapshot());
        videoIntent.putExtra("video_info", videoInfo);
        startActivity(videoIntent);
    }

    /**
     * Returns at once for a null moment or an empty task id; when offline it shows the no-network
     * toast.
     */
    private void openHomeworkTask(DynamicBean.MomentBean momentBean) {//作业任务
        if (momentBean == null) {
            return;
        }
        if (TextUtils.isEmpty(momentBean.getTask_id())) {
            return;
        }
        if (!NetUtils.isConnected(_mActivity)) {
            ToastUtils5.show(getString(R.string.no_net));
        }
    }

    /**
     * With no logged-in user it shows the empty state and sends no request. Otherwise it picks the
     * cache mode, passes the current isRefreshing flag and both time bounds to the presenter, and
     * the reply comes back through showDynamic or an error callback.
     */
    private void loadMoments(String newestTime, String oldestTime, int tagId) {
        User user = UserSession.getUser();
        if (user == null) {
            showEmpty();
            return;
        }
        if (useCacheFirst) {
            presenter.loadMoments(CacheMode.FIRSTCACHE, 86400L, user, isRefreshing, newestTime, oldestTime, tagId, DYNAMIC_TYPE);
        } else {
            // Only a remote load for tag id 0 clears the red dot; cache-first loads never do.
            if (tagId == DEFAULT_PAGE_INDEX) {
                if (preparationListener != null) {
                    preparationListener.clearTabRedDot(DYNAMIC_TYPE);
                }
            }
            presenter.loadMoments(CacheMode.ONLYREMOTE, 86400L, user, isRefreshing, newestTime, oldestTime, tagId, DYNAMIC_TYPE);
        }
        useCacheFirst = false;
    }

    /**
     * Disables the controls until audioPlay re-enables them when playback really starts, then
     * plays only the moment's first audio.
     */
    private void playAudioMoment(DynamicBean.MomentBean momentBean) {//播放音频
        playPauseButton.setEnabled(false);
        progressSeekBar.setEnabled(false);
        List<AudioEntity> audios = momentBean.getAudios();
        audioViewContainer.setVisibility(View.VISIBLE);
        startAudioPlayback(audios.get(0));
    }

    /**
     * Starts the service with the audio as an extra, then binds to it so this fragment can control
     * it; an earlier binding is released first, so only one connection is held at a time.
     */
    private void startAudioPlayback(AudioEntity audioEntity) {//开启音频
        audioIntent = new Intent();
        audioIntent.putExtra("audio", audioEntity);
        audioIntent.setClass(getSupportActivity(), AudioService.class);
        getSupportActivity().startService(audioIntent);
        if (audioConnection != null && isServiceBound) {
            isServiceBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        audioConnection = new AudioServiceConnection();
        isServiceBound = getSupportActivity().bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stores the service taken from the binder; a disconnect leaves audioService as it was.
     */
    public class AudioServiceConnection implements ServiceConnection {//音频链接

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioBinder binder = (AudioBinder) service;
            audioService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * The first load runs when the fragment becomes visible for the first time, as a remote-only
     * refresh.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        useCacheFirst = false;
        refreshLayout.autoRefresh();
    }

    /**
     * Opens the download sheet in the mode LessonDownloadManager reports for this lesson; a null
     * lesson opens nothing.
     */
    private void downloadLesson(Lesson lesson) {//下载弹框
        if (lesson == null) {
            return;
        }
        new DownloadBottomSheet
                .BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build()
                .show();
    }

    /**
     * The tag bar is replaced only when the response carries tags, so an empty tag list keeps the
     * old tags. On refresh the moments are replaced; otherwise they are appended, and an empty
     * page marks the end of the feed. Example: a refresh with publish times 300, 200 and 100 sets
     * newestPublishTime to "300" and oldestPublishTime to "100", so the next load-more asks for
     * items older than 100.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDynamic(DynamicBean dynamicBean, boolean newest) {
        List<DynamicBean.TagBean> mTags = dynamicBean.getTag();
        if (!ListUtils4.isEmpty(mTags)) {
            if (!ListUtils4.isEmpty(tags)) {
                tags.clear();
            }
            tags.addAll(mTags);
        }
        tagAdapter.notifyDataSetChanged();
        if (isRefreshing) {
            if (!ListUtils4.isEmpty(moments)) {
                moments.clear();
            }
            List<DynamicBean.MomentBean> newMoments = dynamicBean.getMomentBean();
            if (!ListUtils4.isEmpty(newMoments)) {
                showContent();
                moments.addAll(newMoments);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
            // The "updated N items" banner appears only when the server reports new items.
            if (dynamicBean.getRefreshNum() > 0) {
                refreshCountText.setVisibility(View.VISIBLE);
                refreshCountText.setText("更新了" + dynamicBean.getRefreshNum() + "条动态");
                // The timer runs on its own thread, so it cancels itself and posts the hide back
                // to the UI thread after 2000 ms.
                final Timer hideTimer = new Timer();
                hideTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideTimer.cancel();
                        post(() -> refreshCountText.setVisibility(View.GONE));
                    }
                }, 2000);
            }
            if (moments.size() > 0) {
                newestPublishTime = moments.get(0).getPublish_time() + "";
            }
            refreshLayout.finishRefresh(0);
            isRefreshing = false;
        } else {
            List<DynamicBean.MomentBean> newMoments = dynamicBean.getMomentBean();
            if (ListUtils4.isEmpty(newMoments)) {
                // An empty page turns off further load-more until the next refresh resets it.
                refreshLayout.setNoMoreData(true);
            } else {
                moments.addAll(dynamicBean.getMomentBean());
                dynamicAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMore(true);
        }
        // With no moments left after either path, the empty state is shown, and showEmpty clears
        // the list again.
        if (moments.size() > 0) {
            oldestPublishTime = moments.get(moments.size() - 1).getPublish_time() + "";
        } else {
            showEmpty();
        }
    }

    @Override
    public void showDialog(String title, String msg) {
        // An empty msg maps to -1; any other msg must be an integer string, or parseInt throws
        // NumberFormatException.
        PdfLessonOpener.INSTANCE.open(context, title, msg.isEmpty() ? -1 : Integer.parseInt(msg));
    }

    @Override
    public void onReportClick(String url) {
        // The presenter turns the URL into an SSO URL and hands the result back through
        // showError2, which opens the report page.
        presenter.loadSsoUrl(url);
    }

    @Override
    public void showError2(String url) {//学习报告
        Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
        intent.putExtra("study_report_url", url);
        startActivity(intent);
    }

    @Override
    public void onBusinessClick(String url) {
        presenter.loadBusinessOrders(url);
    }

    /**
     * Adds the presenter to the base class list on each call.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog(loadingDialog6);
    }

    /**
     * Hides the empty layout, stops the refresh animation and closes both loading dialogs.
     */
    @Override
    public void showContent() {
        emptyLayout.hide();
        refreshLayout.finishRefresh(0);
        if (loadingDialog6 != null) {
            dismissDialog(loadingDialog6);
        }
        dismissLoadingDialog();
    }

    /**
     * Clears isRefreshing so the next result is not taken as a refresh by mistake, and stops both
     * the refresh and the load-more animations.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        isRefreshing = false;
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

    /**
     * Clears the moments and redraws the list, so no old rows stay under the empty view; tapping
     * the empty view text starts a new refresh.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh(0);
        moments.clear();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.courseware_empty);
        emptyLayout.setNoDataContentOne("暂无动态");
        emptyLayout.setTVOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        emptyLayout.setNoDataContent("点击页面刷新");
        dynamicAdapter.notifyDataSetChanged();
        isRefreshing = false;
        dismissLoadingDialog();
    }

    /**
     * Switches the empty layout to its network error look and stops the refresh animation.
     */
    @Override
    public void onApiError(int errorCode) {
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Override
    public void onApiError(ApiException apiException) {
        super.onApiError(apiException);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
        dismissDialog(loadingDialog6);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        useCacheFirst = false;
        refreshLayout.autoRefresh();
    }

    /**
     * Redraws the row at the reported play position; a position of 0 is ignored, so this handler
     * never redraws the first row.
     */
    @Subscribe
    public void musicPlayProgress(MusicEntity musicEntity) {
        if (dynamicAdapter != null && musicEntity != null && musicEntity.getPlayPosition() != 0) {
            dynamicAdapter.notifyItemChanged(musicEntity.getPlayPosition());
        }
    }


    /**
     * Seeks and updates the labels only for changes made by the user; changes made by
     * updateAudioProgress have fromUser false and do not seek again.
     */
    public class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {//滑动进度条 监听

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (audioService != null) {
                    audioService.seekTo(progress);
                    updateAudioProgress(progress);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Sets the maximum from the service duration before the progress, so the value is not clipped
     * by an old maximum; audioService must not be null.
     */
    private void updateAudioProgress(int progress) {//更新音频滑块进度条
        currentPositionText.setText(DateUtils2.formatDuration(progress));
        progressSeekBar.setMax(audioService.getDuration());
        progressSeekBar.setProgress(progress);
    }

    /**
     * Resets the bar to the play icon and "00:00", unbinds once if bound, and removes all Handler
     * messages, which ends the progress loop.
     */
    private void stopAudio() {//停止音频
        if (audioService != null) {
            audioService.stop();
        }
        playPauseButton.setImageResource(R.mipmap.audio_play);
        currentPositionText.setText("00:00");
        if (audioConnection != null && isServiceBound) {
            isServiceBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the current position from the service and schedules the next update in 500 ms;
     * audioService must not be null.
     */
    private void scheduleProgressUpdate() {//进度条
        updateAudioProgress(audioService.getCurrentPosition());
        progressHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Runs on the main thread because it touches views. The controls are enabled even when the
     * service is not yet connected, but the duration and the progress loop then wait for a later
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent audioPlayEvent) {//播放音频
        playPauseButton.setEnabled(true);
        progressSeekBar.setEnabled(true);
        if (audioService == null) {
            return;
        }
        int duration = audioService.getDuration();
        durationText.setText(DateUtils2.formatDuration(duration));
        scheduleProgressUpdate();
        playPauseButton.setImageResource(R.mipmap.audio_pause);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioEndEvent audioEndEvent) {//停止音频
        stopAudio();
        playPauseButton.setImageResource(R.mipmap.audio_play);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAudio();
        if (audioService != null) {
            audioService.release();
        }
    }

    /**
     * Stores the listener whose clearTabRedDot loadMoments calls; it may stay null, and
     * loadMoments checks for that.
     */
    public void setOnPreparationMaterialListener(PreparationMaterialListener preparationListener) {
        this.preparationListener = preparationListener;
    }

}
