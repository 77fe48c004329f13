/*
 * Shows a feed of moments that can be filtered by tag, with pull-to-refresh, manual load-more and
 * an inline audio player. The refresh and load-more listeners set isRefreshing and call loadData
 * with a time cursor; the presenter answers through showDynamic, which either replaces or appends
 * to momentList and then moves the latestPublishTime and oldestPublishTime cursors. Tapping an
 * audio item starts and binds AudioService and disables the controls. An AudioPlayEvent re-enables
 * them and starts a 500 ms progress loop on progressHandler. stopAudio, also reached from
 * AudioEndEvent, the close button and onDestroy, ends that loop and unbinds.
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

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleCommonFragment;
import com.dalrotia.onlinesdk.course.ui.activity.VideoPlayActivity;
import com.dalrotia.onlinesdk.dynamic.adapter.DynamicAdapter;
import com.dalrotia.onlinesdk.dynamic.adapter.DynamicTagAdapter;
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

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.LessonDownloadManager;
import unnamed.DateUtils2;
import unnamed.BottomListSheet;
import unnamed.ListUtils4;
import unnamed.PdfLessonOpener;
import unnamed.UserSession;
import unnamed.BasePresenter3;
import unnamed.AudioPlayEvent;
import unnamed.DynamicRefreshListener;
import com.dalrotia.onlinesdk.dynamic.services.AudioService.AudioBinder;
import unnamed.AudioEndEvent;

public class DynamicFragment extends BaseSimpleCommonFragment implements DynamicView, DynamicAdapter.UrlLinkClickListener {

    /**
     * Sent to the presenter as the page size on every load, and also passed to clearTabRedDot.
     */
    public static final int PAGE_SIZE = 3;

    public ImageView closeView;
    /**
     * Static, so it is shared by every instance and outlives this one; only the tag click handler
     * writes it.
     */
    public static int lastSelectedTagId = 0;
    /**
     * What code for the message that drives the audio progress loop in progressHandler.
     */
    public static final int MSG_UPDATE_PROGRESS = 0;

    public DynamicPresenter presenter = new DynamicPresenter(this);

    /**
     * The same list object backs dynamicAdapter, so every clear or add here must be followed by a
     * notify call on the adapter.
     */
    public List<DynamicBean.MomentBean> momentList = new ArrayList<>();
    public DynamicAdapter dynamicAdapter = new DynamicAdapter(R.layout.adapter_dynamic_item, momentList);
    public LoadingDialog loadingDialog5;
    public SmartRefreshLayout refreshLayout;
    public OnlineClassEmptyLayout emptyLayout;
    public TextView refreshCountText;
    /**
     * Cursor for load-more, taken from the last loaded moment after each showDynamic; it stays
     * empty until the first response arrives.
     */
    public String oldestPublishTime = "";
    /**
     * Cursor for refresh; it starts at the time the fragment was constructed and is moved to the
     * newest moment's publish time after each refresh response.
     */
    public String latestPublishTime = DateUtils2.getCurrentTime();
    /**
     * Chooses between replace and append in showDynamic; it must be set before loadData because it
     * is also passed to the presenter.
     */
    public boolean isRefreshing = false;
    /**
     * Consumed by a single loadData call: true picks FIRSTCACHE for that call, and loadData resets
     * it to false afterwards.
     */
    public boolean useCache = false;

    public ShapeLinearLayout audioViewLayout;
    public ImageView playPauseButton;
    public TextView currentPositionText;
    public SeekBar progressSeekBar;
    public TextView durationText;
    public DynamicTagAdapter tagAdapter;
    public List<DynamicBean.TagBean> tagList = new ArrayList<>();
    /**
     * Tag filter for refresh and load-more; loadData treats the default of 0 specially by clearing
     * the tab red dot.
     */
    public int selectedTagId;
    public Intent audioIntent;
    public AudioService audioService;
    public AudioServiceConnection audioConnection;
    /**
     * Tracks whether unbindService is still owed for audioConnection, so that unbinding happens at
     * most once per bind.
     */
    public boolean isServiceBound;
    public int pageIndex;
    public int pendingCount;
    public OnDynamicListener dynamicListener;
    /**
     * A single MSG_UPDATE_PROGRESS starts a loop, because scheduleProgressUpdate posts the same
     * message again 500 ms later; it runs until stopAudio removes all messages. The no-argument
     * Handler binds to the looper of the thread that creates the fragment.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PROGRESS) {
                DynamicFragment.this.scheduleProgressUpdate();
            }
        }
    };

    /**
     * Factory that stores the module id under "module_id" in the fragment arguments.
     */
    public static DynamicFragment newInstance(int moduleId) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("module_id", moduleId);
        dynamicFragment.setArguments(arguments);
        return dynamicFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioEndEvent audioEndEvent) {
        stopAudio();
        playPauseButton.setImageResource(R.mipmap.audio_play);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent audioPlayEvent) {
        playPauseButton.setEnabled(true);
        progressSeekBar.setEnabled(true);
        if (audioService == null) {
            return;
        }
        durationText.setText(DateUtils2.formatTime(audioService.getDuration()));
        scheduleProgressUpdate();
        playPauseButton.setImageResource(R.mipmap.audio_pause);
    }

    @Override
    public void onApiError(int error) {
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    @Subscribe
    public void musicPlayProgress(MusicEntity eventData) {
        if (dynamicAdapter == null) {
            return;
        }
        if (eventData != null && eventData.getPlayPosition() != 0)
            dynamicAdapter.notifyItemChanged(eventData.getPlayPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAudio();
        if (audioService != null) {
            audioService.release();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        useCache = false;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError2(String contentUrl) {
        Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
        intent.putExtra("study_report_url", contentUrl);
        startActivity(intent);
    }

    @Override
    public void showContent() {
        emptyLayout.hide();
        refreshLayout.finishRefresh(0);
        if (loadingDialog5 != null) {
            dismissDialog(loadingDialog5);
        }
        dismissLoadingDialog();
    }

    public void setOnDynamicListener(OnDynamicListener listener) {
        dynamicListener = listener;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh(0);
        momentList.clear();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
        emptyLayout.setCustomImg(R.drawable.courseware_empty);
        emptyLayout.setNoDataContentOne("暂无动态");
        emptyLayout.setTVOnClickListener(v -> refreshLayout.autoRefresh());
        emptyLayout.setNoDataContent("点击页面刷新");
        dynamicAdapter.notifyDataSetChanged();
        isRefreshing = false;
        dismissLoadingDialog();

    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        isRefreshing = false;
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();

    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog(loadingDialog5);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        useCache = false;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onApiError(ApiException exception) {
        super.onApiError(exception);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
        dismissDialog(loadingDialog5);
    }

    /**
     * Linear scan of the loaded moments, returning the tag id of the first one whose tag name
     * matches. For example, with moments tagged A(3) and B(7), "B" gives 7, while an unknown name
     * or an empty list gives -1.
     */
    private int findTagId(String tagName) {
        if (ListUtils4.isEmpty(momentList)) {
            return -1;
        }
        for (DynamicBean.MomentBean momentBean : momentList) {
            if (TextUtils.equals(momentBean.getTag_name(), tagName)) {
                return momentBean.getTag_id();
            }
        }
        return -1;
    }

    @Override
    public void onReportClick(String url) {
        presenter.loadSsoUrl(url);
    }

    @Override
    public void onBusinessClick(String url) {
        presenter.loadBusinessOrders(url);
    }

    /**
     * Order matters: stop playback, reset the icon and time text, then unbind. The flag is cleared
     * before unbindService so a second call does not unbind again, and the pending progress
     * messages are removed last to end the loop.
     */
    private void stopAudio() {
        if (audioService != null) {
            audioService.stop();
        }
        playPauseButton.setImageResource(R.mipmap.audio_play);
        currentPositionText.setText("00:00");
        if (audioConnection != null) {
            if (isServiceBound) {
                isServiceBound = false;
                getSupportActivity().unbindService(audioConnection);
            }
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Assumes audioService is non-null; each call updates the UI once and queues the next tick 500
     * ms later.
     */
    private void scheduleProgressUpdate() {
        showAudioProgress(audioService.getCurrentPosition());
        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500L);
    }

    @Override
    public void initView4(View mContextView, ViewGroup mContainer) {
        super.initView4(mContextView, mContainer);
        // Created here because showLoading, showContent and onApiError all use it.
        loadingDialog5 = new LoadingDialog(_mActivity);

        emptyLayout = mContextView.findViewById(R.id.iv_empty_dynamic);
        refreshCountText = mContextView.findViewById(R.id.tv_refresh_count);
        audioViewLayout = mContextView.findViewById(R.id.ll_audio_view);
        playPauseButton = mContextView.findViewById(R.id.iv_play_pause);
        currentPositionText = mContextView.findViewById(R.id.tv_current_position);
        progressSeekBar = mContextView.findViewById(R.id.sb_progress);
        durationText = mContextView.findViewById(R.id.tv_duration);
        closeView = mContextView.findViewById(R.id.iv_close);

        RecyclerView tagRecyclerView = mContextView.findViewById(R.id.rv_tag);

        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
        tagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagRecyclerView.setLayoutManager(tagLayoutManager);
        tagAdapter = new DynamicTagAdapter(R.layout.layout_dynamic_tag_item, tagList);
        tagRecyclerView.setAdapter(tagAdapter);
        // Stores the tag both per instance and statically, lets autoRefresh reload through the
        // refresh listener with the new selectedTagId, and rebinds the whole tag row.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicBean.TagBean clickedItem = tagList.get(position);
            isRefreshing = false;
            selectedTagId = clickedItem.getId();
            lastSelectedTagId = selectedTagId;
            refreshLayout.autoRefresh();
            tagAdapter.notifyDataSetChanged();
        });

        // Ignores taps until the service is connected. The icon is chosen from the state before
        // togglePlay, so a playing service shows the play icon after the tap.
        playPauseButton.setOnClickListener(v -> {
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

        // Hides the player bar and then releases playback and the binding.
        closeView.setOnClickListener(v -> {
            audioViewLayout.setVisibility(View.GONE);
            stopAudio();
        });

        progressSeekBar.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());

        RecyclerView dynamicRecyclerView = mContextView.findViewById(R.id.rc_dynamic);
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        dynamicRecyclerView.addItemDecoration(new SimpleItemDecoration(context, R.color.cf5f5f5, R.dimen.dpsize_10));
        ((SimpleItemAnimator) Objects.requireNonNull(dynamicRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

        refreshLayout = mContextView.findViewById(R.id.sr_dynamic);
        // A refresh asks for moments newer than latestPublishTime with no older bound, and clears
        // the no-more-data flag so load-more works again after an earlier end.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout2 -> {
            isRefreshing = true;
            loadData(latestPublishTime, "", selectedTagId);
            refreshLayout.setNoMoreData(false);
        });
        // Load-more runs only when the user pulls up, not when the list end scrolls into view.
        refreshLayout.setEnableAutoLoadMore(false);
        // Load-more asks for moments older than oldestPublishTime; isRefreshing false makes
        // showDynamic append the result.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout2 -> {
            isRefreshing = false;
            loadData("", oldestPublishTime, selectedTagId);
        });
        dynamicRecyclerView.setAdapter(dynamicAdapter);

        dynamicAdapter.setOnUrlLinkClickListener(this);
        // Dispatches on the clicked child view id: file package, video or audio.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean.MomentBean momentBean = momentList.get(position);
            int id = view.getId();
            if (id == R.id.ll_Info_package) {
                // Each document becomes a Lesson that uses its URL both as id and as download URL,
                // so the sheet can track download state per file.
                if (momentBean.getFiles() == null) {
                    return;
                }
                List<DocEntity> docs = momentBean.getFiles().getDocs();
                if (ListUtils4.isEmpty(docs)) {
                    return;
                }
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
                BottomListSheet.Builder dialog = new BottomListSheet.Builder(context, true)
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
                        .build();
                dialog.show();
            } else if (id == R.id.fl_video) {
                playVideo(position);
            } else if (id == R.id.ll_audio) {
                playAudio(momentBean);
            }
        });

        // Reloads by the tag name clicked inside an item. Names not found among the loaded moments
        // are ignored. selectedTagId is left unchanged, so later refresh and load-more go back to
        // the previously selected tag.
        dynamicAdapter.setActionListener(new DynamicAdapter.ActionListener2() {
            @Override
            public void onAction(String tagName) {
                if (!presenter.isViewAttached() || findTagId(tagName) == -1) {
                    return;
                }
                isRefreshing = true;
                loadData(latestPublishTime, "", findTagId(tagName));
            }
        });
    }

    /**
     * Without a logged-in user it shows the empty state and sends no request. The red dot is
     * cleared only on remote loads for tag 0. useCache is reset at the end, so the cache is used
     * at most once per setting.
     */
    private void loadData(String latestPublishTime, String earliestPublishTime, int tagId) {
        User currentUser = UserSession.getUser();
        if (currentUser == null) {
            showEmpty();
            return;
        }
        if (useCache) {
            presenter.loadMoments(CacheMode.FIRSTCACHE, 86400L, currentUser, isRefreshing, latestPublishTime, earliestPublishTime, tagId, PAGE_SIZE);
        } else {
            if (tagId == 0) {
                if (dynamicListener != null) {
                    dynamicListener.clearTabRedDot(PAGE_SIZE);
                }
            }
            presenter.loadMoments(CacheMode.ONLYREMOTE, 86400L, currentUser, isRefreshing, latestPublishTime, earliestPublishTime, tagId, PAGE_SIZE);
        }
        useCache = false;
    }

    /**
     * Chooses the sheet's mode from the lesson's current download status in the shared download
     * manager.
     */
    private void showDownloadSheet(Lesson lesson) {
        if (lesson == null) {
            return;
        }

        new DownloadBottomSheet.BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build()
                .show();
    }

    /**
     * Plays the moment's first video; it assumes the videos list is non-empty and passes an empty
     * lesson id.
     */
    private void playVideo(int position) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        Lesson lesson = new Lesson();
        lesson.setLesson_id("");
        lesson.setUrl_online(this.momentList.get(position).getVideos().get(0).getPlay_url());
        intent.putExtra("play_url", this.momentList.get(position).getVideos().get(0).getPlay_url());
        intent.putExtra("snapshot_url", this.momentList.get(position).getVideos().get(0).getSnapshot());
        intent.putExtra("video_info", lesson);
        startActivity(intent);
    }


    /**
     * Tags are replaced only when the response carries a non-empty tag list; otherwise the old
     * tags stay.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showDynamic(DynamicBean dynamicBean, boolean isFromCache) {
        List<DynamicBean.TagBean> tags = dynamicBean.getTag();
        if (!ListUtils4.isEmpty(tags)) {
            if (!ListUtils4.isEmpty(tagList)) {
                tagList.clear();
            }
            tagList.addAll(tags);
        }
        tagAdapter.notifyDataSetChanged();
        // Refresh branch: showContent runs before the items are added, and an empty result
        // switches to the empty state instead.
        if (isRefreshing) {
            if (!ListUtils4.isEmpty(momentList)) {
                momentList.clear();
            }
            if (!ListUtils4.isEmpty(dynamicBean.getMomentBean())) {
                showContent();
                momentList.addAll(dynamicBean.getMomentBean());
                dynamicAdapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
            // The banner is hidden after 2000 ms. TimerTask runs on a background thread, so the
            // hide is posted back to the UI, and the timer cancels itself after one run.
            if (dynamicBean.getRefreshNum() > 0) {
                refreshCountText.setVisibility(View.VISIBLE);
                refreshCountText.setText("更新了" + dynamicBean.getRefreshNum() + "条动态");
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        DynamicFragment.this.post(() -> {
                            refreshCountText.setVisibility(View.GONE);
                        });
                        timer.cancel();
                    }
                }, 2000);
            }
            // With a first moment published at 12345, the next refresh sends "12345" as its
            // newer-than cursor.
            if (momentList.size() > 0) {
                latestPublishTime = "" + momentList.get(0).getPublish_time();
            }
            refreshLayout.finishRefresh(0);
            isRefreshing = false;
        } else {
            // Load-more branch: an empty page marks the end, so the footer stops offering more.
            if (ListUtils4.isEmpty(dynamicBean.getMomentBean())) {
                refreshLayout.setNoMoreData(true);
            } else {
                momentList.addAll(dynamicBean.getMomentBean());
                dynamicAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMore(true);
        }
        // Runs after both branches, so refresh and load-more both move the older cursor; an empty
        // list falls back to the empty state.
        if (momentList.size() > 0) {
            oldestPublishTime = "" + momentList.get(momentList.size() - 1).getPublish_time();
        } else {
            showEmpty();
        }
    }

    /**
     * The controls stay disabled until AudioPlayEvent arrives. Only the first audio of the moment
     * is played, and a non-empty list is assumed.
     */
    private void playAudio(DynamicBean.MomentBean momentBean) {
        playPauseButton.setEnabled(false);
        progressSeekBar.setEnabled(false);
        List<AudioEntity> audios = momentBean.getAudios();
        audioViewLayout.setVisibility(View.VISIBLE);
        startAudioService(audios.get(0));
    }

    /**
     * The service is started before it is bound. Any earlier binding is dropped first so only one
     * connection is held, and bindService's result decides whether stopAudio must unbind later.
     */
    private void startAudioService(AudioEntity audioBean) {
        audioIntent = new Intent();
        audioIntent.putExtra("audio", audioBean);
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
     * The seek bar's maximum is reset to the service duration on every tick, then the bar and the
     * text are set to the same position.
     */
    private void showAudioProgress(int progress) {
        currentPositionText.setText(DateUtils2.formatTime(progress));
        progressSeekBar.setMax(audioService.getDuration());
        progressSeekBar.setProgress(progress);
    }

    @Override
    public void showDialog(String text, String id) {
        // An empty id becomes -1; any other id is parsed with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text.
        PdfLessonOpener.INSTANCE.open(this.context, text, id.isEmpty() ? -1 : Integer.valueOf(id));
    }

    public class AudioServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the service from the binder; scheduleProgressUpdate and the control handlers
            // use this reference.
            DynamicFragment.this.audioService = ((AudioBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. The progress loop's own setProgress calls arrive with fromUser
            // false, so they do not seek again.
            if (fromUser && audioService != null) {
                audioService.seekTo(progress);
                showAudioProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Adds nothing to DynamicRefreshListener; it is the type that setOnDynamicListener accepts and
     * that loadData calls to clear the red dot.
     */
    public interface OnDynamicListener extends DynamicRefreshListener {

    }

}
