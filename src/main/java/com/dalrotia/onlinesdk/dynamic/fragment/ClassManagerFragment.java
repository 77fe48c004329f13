/*
 * Shows a feed of moments that can be filtered by tag, with an inline audio player for audio
 * moments. Pull-to-refresh and load-more both go through loadMoments, which asks the presenter for
 * a page. The presenter answers through showDynamic, showEmpty, showError or showContent. The
 * shared refreshing flag is set before each request and tells showDynamic whether to replace the
 * list or append to it. firstPublishTime and lastPublishTime are the cursors for newer and older
 * pages. Audio starts and binds AudioService; EventBus events then enable the controls, run a 500
 * ms progress loop on the handler, and stop it.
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
import com.dalrotia.onlinesdk.dynamic.adapter.ClassManagerTagAdapter;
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

import com.dalrotia.onlinesdk.dynamic.services.AudioService.AudioBinder;
import unnamed.AudioEndEvent;
import unnamed.AudioPlayEvent;
import unnamed.BasePresenter3;
import unnamed.BottomListSheet;
import unnamed.DynamicPresenter;
import unnamed.DynamicRefreshListener;
import unnamed.DynamicView;
import unnamed.LessonClickListener;
import unnamed.LessonDownloadManager;
import unnamed.ListUtils4;
import unnamed.PdfLessonOpener;
import unnamed.TimeUtils;
import unnamed.UserSession;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ClassManagerFragment extends BaseSimpleCommonFragment implements DynamicView, DynamicAdapter.UrlLinkClickListener {

    /**
     * Built with this fragment as its view and handed to the base class through getPresenters.
     */
    private DynamicPresenter presenter = new DynamicPresenter(this);
    private OnlineClassEmptyLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list instance, so every change here needs a notify call before
     * it shows on screen.
     */
    private List<DynamicBean.MomentBean> moments = new ArrayList<>();
    private DynamicAdapter momentAdapter = new DynamicAdapter(R.layout.adapter_dynamic_item, moments);
    /**
     * Publish time of the last loaded moment, sent as the cursor for load-more; it stays empty
     * until showDynamic has seen at least one moment.
     */
    private String lastPublishTime = "";
    /**
     * Cursor for refresh requests; it starts at the current time and is replaced by the first
     * moment's publish time after each refresh.
     */
    private String firstPublishTime = TimeUtils.getCurrentTime();
    /**
     * Set to true just before a refresh request and read by showDynamic to pick replace or append;
     * it is cleared once the reply is handled or fails.
     */
    private boolean refreshing = false;
    private LoadingDialog loadingDialog;
    private TextView refreshCountText;    //刷新了多少条动态  +11
    /**
     * When true, the next loadMoments asks for the cached copy first; loadMoments sets it back to
     * false after issuing any request.
     */
    private boolean useCache = false;
    private List<DynamicBean.TagBean> tags = new ArrayList<>();
    private ClassManagerTagAdapter tagAdapter;
    /**
     * Tag filter for refresh and load-more; it stays 0 until a tag is tapped, and a remote load
     * with tag 0 also clears the tab red dot.
     */
    private int tagId;
    private Intent audioIntent;
    private AudioServiceConnection audioConnection;
    private AudioService audioService;
    private int pendingPosition;
    private ShapeLinearLayout audioLayout;
    private ImageView playPauseButton;
    private TextView currentTimeText;
    private SeekBar progressSeekBar;
    private TextView durationText;
    private ImageView closeButton;
    /**
     * True only while bindService reported success; it guards every unbindService call so an
     * unbound connection is never unbound.
     */
    private boolean audioBound;
    private int requestType;
    /**
     * Static, so the last tapped tag is shared by every instance of this fragment.
     */
    public static int selectedTagId;            //筛选id
    /**
     * Also passed to clearTabRedDot when the unfiltered feed is loaded from the network.
     */
    private static final int PAGE_SIZE = 4;    //每次请求动态的数量
    private static final int INITIAL_PAGE = 0;
    /**
     * Message 0 drives the progress loop: each one calls scheduleProgressUpdate, which posts the
     * next 0 after 500 ms, until removeCallbacksAndMessages ends it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                scheduleProgressUpdate();
            }
        }
    };

    /**
     * Clearing audioBound before unbinding keeps a later call, such as close followed by
     * onDestroy, from unbinding twice. audioService is not cleared here, so onDestroy can still
     * release it.
     */
    private void stopAudio() {
        if (audioService != null) {
            audioService.stop();
        }
        playPauseButton.setImageResource(R.mipmap.audio_play);
        currentTimeText.setText("00:00");
        if (audioConnection != null && audioBound) {
            audioBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The module id is stored in the arguments bundle under "module_id".
     */
    public static ClassManagerFragment newInstance(int moduleId) {
        ClassManagerFragment fragment = new ClassManagerFragment();
        Bundle args = new Bundle();
        args.putInt("module_id", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    /**
     * Runs on the main thread because stopAudio touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioEnd(AudioEndEvent event) {
        stopAudio();
        playPauseButton.setImageResource(R.mipmap.audio_play);
    }

    /**
     * Returns early if the service connection has not yet delivered the service. Otherwise it
     * re-enables the controls that playAudioMoment disabled, shows the duration and starts the
     * progress loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlay(AudioPlayEvent event) {
        if (audioService == null) {
            return;
        }
        playPauseButton.setEnabled(true);
        progressSeekBar.setEnabled(true);
        int duration = audioService.getDuration();
        durationText.setText(TimeUtils.formatDuration(duration));
        scheduleProgressUpdate();
        playPauseButton.setImageResource(R.mipmap.audio_pause);
    }

    /**
     * Each call draws the current position and queues message 0, whose handling calls this again.
     * Three seconds of playback therefore give about six updates.
     */
    private void scheduleProgressUpdate() {
        updateAudioProgress(audioService.getCurrentPosition());
        handler.sendEmptyMessageDelayed(0, 500);
    }

    //更新音频播放时间和进度条
    private void updateAudioProgress(int progress) {
        currentTimeText.setText(TimeUtils.formatDuration(progress));
        progressSeekBar.setMax(audioService.getDuration());
        progressSeekBar.setProgress(progress);
    }

    /**
     * Finishes the refresh animation at once and switches the empty layout to its network error
     * view.
     */
    @Override
    public void onApiError(int statusCode) {
        refreshLayout.finishRefresh(0);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
    }

    /**
     * Redraws only the row at the reported position; null entities and position 0 are ignored.
     */
    @Subscribe
    public void musicPlayProgress(MusicEntity entity) {
        if (momentAdapter==null || entity==null || entity.getPlayPosition()==0){
            return;
        }
        momentAdapter.notifyItemChanged(entity.getPlayPosition());
    }

    /**
     * Playback is stopped and unbound before the service is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAudio();
        if (audioService != null) {
            audioService.release();
        }
    }

    /**
     * autoRefresh fires the refresh listener set in initView4, so the first load always goes to
     * the network.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        useCache = false;
        refreshLayout.autoRefresh();
    }

    /**
     * audioService stays null until onServiceConnected runs, which is why audioPlay and the seek
     * listener check for null.
     */
    private class AudioServiceConnection implements ServiceConnection {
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
     * Opens the given URL in StudyReportH5JavaActivity under the extra "study_report_url".
     */
    @Override
    public void showError2(String url) {
        Intent intent = new Intent(context, StudyReportH5JavaActivity.class);
        intent.putExtra("study_report_url", url);
        startActivity(intent);
    }

    /**
     * Hides the empty layout, ends the refresh animation and closes both the local loading dialog
     * and the base class dialog.
     */
    @Override
    public void showContent() {
        emptyLayout.hide();
        refreshLayout.finishRefresh(0);
        if (loadingDialog != null) {
            dismissDialog(loadingDialog);
        }
        dismissLoadingDialog();
    }

    private ClassManagerRefreshListener refreshListener;

    public interface ClassManagerRefreshListener extends DynamicRefreshListener {

    }

    /**
     * The listener is only told to clear its red dot, from loadMoments, on remote loads with tag
     * 0.
     */
    public void setOnClassManagerRefreshListener(ClassManagerRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Clears the moments and redraws, then shows the empty state; tapping its text starts a new
     * refresh. refreshing is reset so the next reply is not mistaken for a refresh.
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
        momentAdapter.notifyDataSetChanged();
        refreshing = false;
        dismissLoadingDialog();
    }

    /**
     * Ends both the refresh and the load-more animations, since either kind of request may have
     * failed.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshing = false;
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showDialog(loadingDialog);
    }

    /**
     * Adds the presenter to the inherited items list and returns that list.
     */
    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    /**
     * Forces a network load by clearing useCache before the refresh starts.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        useCache = false;
        refreshLayout.autoRefresh();
    }

    /**
     * Shows the network error view and closes the loading dialog that showLoading opened.
     */
    @Override
    public void onApiError(ApiException exception) {
        super.onApiError(exception);
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);
        dismissDialog(loadingDialog);
    }

    /**
     * Only drags by the user seek; setProgress from updateAudioProgress comes with fromUser false,
     * so ticks do not seek back into the player.
     */
    private class AudioSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {   //只有人为拖动才进入
                if (audioService != null) {
                    audioService.seekTo(progress);
                    updateAudioProgress(progress);
                }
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
     * Uses the first video of the moment. Its play URL is passed both as "play_url" and inside a
     * Lesson with an empty id under "video_info".
     */
    private void playVideo(int position) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        Lesson lesson = new Lesson();
        lesson.setLesson_id("");
        lesson.setUrl_online(moments.get(position).getVideos().get(0).getPlay_url());
        intent.putExtra("play_url", moments.get(position).getVideos().get(0).getPlay_url());
        intent.putExtra("snapshot_url", moments.get(position).getVideos().get(0).getSnapshot());
        intent.putExtra("video_info", lesson);
        startActivity(intent);
    }

    @Override
    public void initView4(View view, ViewGroup viewRoot) {
        super.initView4(view, viewRoot);
        loadingDialog = new LoadingDialog(_mActivity);
        emptyLayout = view.findViewById(R.id.iv_empty_dynamic);
        refreshCountText = view.findViewById(R.id.tv_refresh_count);
        audioLayout = view.findViewById(R.id.ll_audio_view);
        playPauseButton = view.findViewById(R.id.iv_play_pause);
        currentTimeText = view.findViewById(R.id.tv_current_position);
        progressSeekBar = view.findViewById(R.id.sb_progress);
        durationText = view.findViewById(R.id.tv_duration);
        closeButton = view.findViewById(R.id.iv_close);


        RecyclerView tagRecycler = view.findViewById(R.id.rv_tag);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context);
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecycler.setLayoutManager(tagLayoutManager);
        tagAdapter = new ClassManagerTagAdapter(R.layout.layout_dynamic_tag_item, tags);
        tagRecycler.setAdapter(tagAdapter);
        // refreshing is cleared here, but the refresh listener sets it true again, so the new
        // tag's reply replaces the list. tagId and selectedTagId are both updated.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean.TagBean tagBean = tags.get(position);
                refreshing = false;
                tagId = tagBean.getId();
                selectedTagId = tagId;
                refreshLayout.autoRefresh();
                tagAdapter.notifyDataSetChanged();
            }
        });

        // The icon is chosen from the state before the toggle: a playing track shows the play icon
        // because it is about to pause.
        playPauseButton.setOnClickListener((View v) -> {
            if (audioService.isPlaying()) {
                playPauseButton.setImageResource(R.mipmap.audio_play);
            } else {
                playPauseButton.setImageResource(R.mipmap.audio_pause);
            }
            audioService.togglePlay();
        });
        // Hides the player panel, then stops and unbinds playback.
        closeButton.setOnClickListener((View v) -> {
            audioLayout.setVisibility(View.GONE);
            stopAudio();
        });

        progressSeekBar.setOnSeekBarChangeListener(new AudioSeekBarChangeListener());
        RecyclerView dynamicRecycler = view.findViewById(R.id.rc_dynamic);
        dynamicRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        dynamicRecycler.addItemDecoration(new SimpleItemDecoration(context, R.color.cf5f5f5, R.dimen.dpsize_10));
        ((SimpleItemAnimator) Objects.requireNonNull(dynamicRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        refreshLayout = view.findViewById(R.id.sr_dynamic);
        // Refresh asks for moments newer than firstPublishTime and resets the no-more-data flag,
        // so load-more works again after the end was reached.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            refreshing = true;
            loadMoments(firstPublishTime, "", tagId);
            refreshLayout.setNoMoreData(false);
        });
        // Turning off auto load-more means older pages load only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        // Load-more sends only lastPublishTime, so the reply is appended after the current last
        // moment.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            refreshing = false;
            loadMoments("", lastPublishTime, tagId);
        });
        dynamicRecycler.setAdapter(momentAdapter);
        momentAdapter.setOnUrlLinkClickListener(this);
        // Child clicks are routed by view id: the file package opens a list, the video frame plays
        // the video and the audio row starts the player.
        momentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            DynamicBean.MomentBean momentBean = moments.get(position);
            int id = view1.getId();
            if (id == R.id.ll_Info_package) {
                // Returns without action when the moment has no file package or it holds no docs.
                if (momentBean.getFiles() == null) {
                    return;
                }
                List<DocEntity> docs = momentBean.getFiles().getDocs();
                if (ListUtils4.isEmpty(docs)) {
                    return;
                }
                // Each doc becomes a downloadable Lesson of type "6", with its URL used as both id
                // and download URL. The lessons are shown in a selectable bottom sheet titled with
                // the package name.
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
                BottomListSheet.Builder builder =
                        new BottomListSheet.Builder(context, true);
                builder.setListener(new LessonClickListener(this))
                        .setSelectable(true)
                        .setTitle(momentBean.getFiles().getPackage_name())
                        .addLessons(lessons).build().show();
            } else if (id == R.id.fl_video) {
                playVideo(position);
            } else if (id == R.id.ll_audio) {
                playAudioMoment(momentBean);
            }
        });

        // Only acts while the presenter still has this view attached. It loads the tapped tag as a
        // refresh but leaves tagId unchanged, so later refresh and load-more requests use the
        // previous tag.
        momentAdapter.setActionListener(tagName -> {
            if (presenter.isViewAttached()) {
                //找到id后加载专属数据
                if (findTagIdByName(tagName) == -1) {
                    return;
                }
                refreshing = true;
                loadMoments(firstPublishTime, "", findTagIdByName(tagName));
            }
        });
    }

    /**
     * Returns the tag id of the first loaded moment whose tag name equals the given name, using
     * TextUtils.equals. It returns -1 when the list is empty or nothing matches.
     */
    private int findTagIdByName(String name) {
        if (ListUtils4.isEmpty(moments)){
            return -1;
        }
        for (DynamicBean.MomentBean moment : moments) {
            if (TextUtils.equals(moment.getTag_name(), name)) {
                return moment.getTag_id();
            }
        }
        return -1;
    }


    /**
     * With no logged-in user it shows the empty state and sends no request. The red dot is cleared
     * only for a remote load whose tagId argument is 0, not the field.
     */
    private void loadMoments(String firstPublishTimeText, String lastPublishTimeText, int tagId) {
        User user = UserSession.getUser();
        if (user == null) {
            showEmpty();
            return;
        }

        if (useCache) {
            presenter.loadMoments(
                    CacheMode.FIRSTCACHE, 86400L, user,
                    refreshing, firstPublishTimeText, lastPublishTimeText, tagId, PAGE_SIZE);
        } else {
            // The tag actually loaded decides whether refreshListener is told.
            if (tagId == 0) {
                if (refreshListener != null) {
                    refreshListener.clearTabRedDot(PAGE_SIZE);
                }
            }

            presenter.loadMoments(
                    CacheMode.ONLYREMOTE, 86400L, user,
                    refreshing, firstPublishTimeText, lastPublishTimeText, tagId, PAGE_SIZE);
        }
        useCache = false;
    }

    /**
     * The controls stay disabled until AudioPlayEvent reports that playback began. Only the first
     * audio of the moment is played.
     */
    private void playAudioMoment(DynamicBean.MomentBean moment) {
        playPauseButton.setEnabled(false);
        progressSeekBar.setEnabled(false);
        List<AudioEntity> audios = moment.getAudios();
        audioLayout.setVisibility(View.VISIBLE);
        startAudioService(audios.get(0));
    }

    /**
     * The service is both started and bound. Any earlier connection is unbound first, so the
     * fragment holds at most one connection, and audioBound records whether the new bind
     * succeeded.
     */
    private void startAudioService(AudioEntity audioEntity) {
        audioIntent = new Intent();
        audioIntent.putExtra("audio", audioEntity);
        audioIntent.setClass(getSupportActivity(), AudioService.class);
        getSupportActivity().startService(audioIntent);
        if (audioConnection != null && audioBound) {
            audioBound = false;
            getSupportActivity().unbindService(audioConnection);
        }
        audioConnection = new AudioServiceConnection();
        audioBound = getSupportActivity().bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null lessons are ignored; the sheet's mode comes from the lesson's current download status.
     */
    public void showDownloadSheet(Lesson lesson) {
        if (lesson == null) {
            return;
        }
        DownloadBottomSheet.BottomListSheetBuilder sheet = new DownloadBottomSheet.BottomListSheetBuilder(context)
                .setLesson(lesson)
                .setMode(LessonDownloadManager.getInstance().getDownloadStatus(lesson))
                .build();
        sheet.show();
    }

    /**
     * Tags are replaced only when the reply carries a non-empty tag list; otherwise the old tags
     * stay. After a refresh of four moments with publish times t1 to t4, firstPublishTime becomes
     * t1 and lastPublishTime becomes t4, so the next load-more sends an empty first cursor and t4.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDynamic(DynamicBean dynamicBean, boolean needClear) {
        List<DynamicBean.TagBean> tagBeans = dynamicBean.getTag();
        if (!ListUtils4.isEmpty(tagBeans)) {
            if (!ListUtils4.isEmpty(tags)) {
                tags.clear();
            }
            tags.addAll(tagBeans);
        }
        tagAdapter.notifyDataSetChanged();


        if (refreshing) {
            if (!ListUtils4.isEmpty(moments)) {
                moments.clear();
            }
            List<DynamicBean.MomentBean> dynamics = dynamicBean.getMomentBean();
            if (!ListUtils4.isEmpty(dynamics)) {
                showContent();
                moments.addAll(dynamics);
                momentAdapter.notifyDataSetChanged();
            } else {
                showEmpty();
            }
            if (dynamicBean.getRefreshNum() > 0) {
                refreshCountText.setVisibility(View.VISIBLE);
                refreshCountText.setText("更新了" + dynamicBean.getRefreshNum() + "条动态");
                // The Timer runs on a background thread, so hiding the count banner after 2000 ms
                // is posted back to the UI thread, and the timer cancels itself after that single
                // run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        post(() -> refreshCountText.setVisibility(View.GONE));
                        timer.cancel();
                    }
                }, 2000);
            }
            //刷新数据时, 更新第一次刷新的时间
            if (moments.size() > 0) {
                firstPublishTime = moments.get(0).getPublish_time() + "";
            }
            refreshLayout.finishRefresh(0);
            refreshing = false;
        } else {
            // An empty load-more reply marks the end of the feed instead of changing the list.
            if (ListUtils4.isEmpty(dynamicBean.getMomentBean())) {
                refreshLayout.setNoMoreData(true);
            } else {
                moments.addAll(dynamicBean.getMomentBean());
                momentAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishLoadMore(true);
        }
        // Runs after both branches; an empty list at this point shows the empty state again.
        if (moments.size() > 0) {
            lastPublishTime = moments.get(moments.size() - 1).getPublish_time() + "";
        } else {
            showEmpty();
        }
    }

    /**
     * An empty item id is passed on as -1; any other value is parsed as an integer.
     */
    @Override
    public void showDialog(String serialNumber, String itemId) {
        PdfLessonOpener.INSTANCE.open(context, serialNumber, itemId.isEmpty() ? -1 : Integer.valueOf(itemId));
    }

    /**
     * The report URL goes to the presenter, which resolves it through loadSsoUrl.
     */
    @Override
    public void onReportClick(String url) {
        presenter.loadSsoUrl(url);
    }

    @Override
    public void onBusinessClick(String businessId) {
        presenter.loadBusinessOrders(businessId);
    }
}
