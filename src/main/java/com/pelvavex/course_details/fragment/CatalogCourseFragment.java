/*
 * Shows a course catalog as a flat, filterable list and sends each tapped entry to inline video
 * playback, a replay screen, a live room, an article or study material. Catalog data comes from
 * the activity-scoped CourseViewModel. Each emission flattens three nesting levels into lessons,
 * builds a new adapter and stacks optional headers (continue-learning, recent live, category
 * filter) before attaching it. Click handlers share playingLessonId and selectedPosition to skip
 * reloading the current video and to repaint the highlighted row. scrollToPosition and
 * CatalogScrollListener share pendingScroll state to bring a tapped row to the top. EventBus
 * subscribers refresh or open the download dialog and re-filter updated lessons.
 */
package com.pelvavex.course_details.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.adapter.CatalogItemAdapter;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;
import com.pelvavex.course_details.bean.ValidateDataBean;
import com.pelvavex.course_details.callback.M3u8Callback;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.course_details.view.CourseDownloadDialog;
import com.pelvavex.course_details.viewModel.CourseViewModel;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.downloadvideo.event.DownEntityUpdateEvent;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.pelvavex.router.navigation.ArticleNavigator;
import com.pelvavex.router.navigation.LivingRoomNavigator;
import com.pelvavex.router.navigation.MaterialNavigator;
import com.pelvavex.router.navigation.ReplayBackNavigator;
import com.pelvavex.router.services.CourseService;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.zhibo.aboutcourse.adapter.CatalogLastedPlayItemAdapter;
import com.pelvavex.zhibo.aboutcourse.catalog.CourseCatalogUtils;
import com.pelvavex.zhibo.aboutcourse.event.BuyEvent;
import com.pelvavex.zhibo.aboutcourse.event.CourseUpdateEvent;
import com.pelvavex.zhibo.aboutcourse.event.ShowDownloadEvent;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.DensityUtils;
import unnamed.HostConfig;
import unnamed.LifecycleView;
import unnamed.LessonEvent2;
import unnamed.M3u8VideoLoader;
import unnamed.RxLifecycleHelper;
import unnamed.VideoEntry;

/**
 * Description:课程目录列表
 */
public class CatalogCourseFragment extends BaseFragment implements M3u8Callback {
    /**
     * Root container of the inflated catalog layout. ButterKnife binds it, so it is null until the
     * base class has bound the views.
     */
    @BindView(R2.id.parentLayout)
    public LinearLayout parentLayout;
    /**
     * The main list. Its layout manager, animator settings, adapter and scroll listener are all
     * applied again in setupRecyclerView on every catalog emission.
     */
    @BindView(R2.id.catalogRecyclerView)
    public RecyclerView catalogRecyclerView;
    /**
     * Empty-state view that collectLessons shows when the catalog has no top-level lessons and
     * hides otherwise.
     */
    @BindView(R2.id.noDataLayout)
    public LinearLayout noDataLayout;

    /**
     * Recreated on every catalog emission, so headers added to an earlier instance go away with
     * that instance.
     */
    public CatalogItemAdapter catalogAdapter;              //目录列表适配器
    /**
     * Latest value from the view model. Almost every method reads it, so everything outside the
     * observer assumes it is non-null.
     */
    public CatalogDataEntity catalogData;                 //目录数据
    public CourseViewModel courseViewModel;                //视图模型
    /**
     * Flattened rows in depth-first order: each top-level entry, then its children, then each
     * child's grandchildren. handleLessonClick indexes this list with the clicked position.
     */
    public ArrayList<CourseMuluLessonsBean> lessons = new ArrayList<>();       //课程目录课程列表
    /**
     * Holds only the ids of top-level entries, not those of children or grandchildren.
     */
    public ArrayList<String> lessonIds = new ArrayList<>();                           //课程ID列表
    /**
     * Index into catalogData.getHave_type(). Once addFilterHeader has run, index 0 is the "全部"
     * entry it inserts.
     */
    public int selectedFilterIndex;                   //选中的分类  默认为全部
    /**
     * Adapter position of the highlighted row, where -1 means none. The adapter receives this
     * value only at construction. Later changes reach it through notifyItemChanged.
     */
    public int selectedPosition = -1;                 //选中的目录
    /**
     * Created once by initDownloadManager and kept for later emissions, so it keeps the catalog
     * entity it was first built with.
     */
    public CourseDownloadDialog downloadManager;
    /**
     * Id of the lesson last started from this fragment. An online tap on the same id shows a toast
     * instead of reloading. clearPlayingState sets it to null.
     */
    public String playingLessonId;
    /**
     * Set by scrollToPosition when the target row was off screen. The first scroll callback that
     * sees it clears it and aligns the row.
     */
    public boolean pendingScroll = false;    //滚动结束后是否需要偏移
    /**
     * Adapter position that the pending alignment should bring to the top of the list.
     */
    private int pendingScrollPosition;
    /**
     * scrollToPosition and the scroll listener read visible positions from this field, so both
     * require setupRecyclerView to have run.
     */
    public WrapContentLinearLayoutManager layoutManager;
    /**
     * A single listener instance is kept so that setupRecyclerView can detach it before attaching
     * it again.
     */
    private final CatalogScrollListener catalogScrollListener = new CatalogScrollListener();

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public CatalogCourseFragment() {

    }

    /**
     * Inflates with a null parent, so the layout_ attributes on the layout's root are not applied
     * at inflation time.
     */
    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_details_fragment_catalog, null);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent appComponent) {

    }

    /**
     * Uses the activity as the view-model scope, so this fragment shares the CourseViewModel
     * instance with its host. It resets the sign-up result to null through postValue, which
     * applies asynchronously, and then starts observing the catalog.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseViewModel = ViewModelProviders.of(getActivity()).get(CourseViewModel.class);
        courseViewModel.getSignupResult().postValue(null);
        observeCatalogData();
    }

    /**
     * 获取目录列表数据
     */
    private void observeCatalogData() {
        // The observer is bound to this fragment's lifecycle. LiveData delivers values only while
        // the fragment is at least started and removes the observer when it is destroyed.
        courseViewModel.getCatalogData().observe(this, new Observer<CatalogDataEntity>() {
            @Override
            public void onChanged(@Nullable CatalogDataEntity catalogDataEntity) {
                // Stored before the rebuild so that setupRecyclerView reads this emission. The
                // rebuild requires a non-null entity.
                catalogData = catalogDataEntity;
                // LiveData already calls onChanged on the main thread, so runOnUiThread runs the
                // rebuild immediately rather than queueing it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupRecyclerView();
                    }
                });
            }
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        //循环遍历课程目录列表
        collectLessons();
        //初始化目录列表
        layoutManager = // 创建 LayoutManager
                new WrapContentLinearLayoutManager(getActivity());
        // Every emission rebuilds the list completely: a new layout manager and a new adapter
        // replace the old ones, and the headers are added again below.
        catalogRecyclerView.setLayoutManager(layoutManager);
        //关闭条目动画
        catalogRecyclerView.getItemAnimator().setAddDuration(0);
        // Zero durations plus disabled change animations make notifyItemChanged redraw a row in
        // place, with no cross-fade when the highlight moves between rows.
        catalogRecyclerView.getItemAnimator().setChangeDuration(0);
        catalogRecyclerView.getItemAnimator().setMoveDuration(0);
        catalogRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) catalogRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The last argument is a callback the adapter can use to request a scroll. It goes through
        // onItemScrollRequested to the same scroll alignment used for taps.
        catalogAdapter = new CatalogItemAdapter(getActivity(), lessons, lessonIds,
                catalogData, selectedFilterIndex, selectedPosition, position -> onItemScrollRequested(position));
        // Headers are added in call order: continue-learning, then recent live, then the filter
        // row. addFilterHeader checks the header count to decide its top margin, so it must run
        // after the other two and before setAdapter.
        catalogAdapter.setOnItemClickListener((adapter, view, position) -> {
            handleLessonClick(adapter, view, position);
        });

        //添加继续播放
        addLastLearnHeader();
        //最近直播列表
        addLatestLive();
        //添加分类筛选
        addFilterHeader();
        //设置适配器
        catalogRecyclerView.setAdapter(catalogAdapter);

        // 将滚动监听器绑定到 RecyclerView
        catalogRecyclerView.removeOnScrollListener(catalogScrollListener);
        // Detaching first keeps exactly one registration of the shared listener when this method
        // runs again for a new emission.
        catalogRecyclerView.addOnScrollListener(catalogScrollListener);
        //初始化课程下载管理器
        initDownloadManager();
    }


    /**
     * 初始化数据列表
     */
    private void collectLessons() {
        //目录数据
        if (catalogData.getLessons() == null || catalogData.getLessons().size() <= 0) {
            // A null or empty top-level list shows the empty view and returns early. lessons and
            // lessonIds then still hold whatever the previous emission filled in.
            if (noDataLayout.getVisibility() == View.GONE) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if (noDataLayout.getVisibility() == View.VISIBLE) {
                noDataLayout.setVisibility(View.GONE);
            }
        }
        // Both lists are cleared, then refilled depth-first. For A (child A1 with grandchild A1a)
        // followed by B, the order is A, A1, A1a, B. Each getList() must be non-null, because the
        // loops iterate it directly.
        lessons.clear();
        lessonIds.clear();
        for (CourseMuluLessonsBean lessonCompatBean : catalogData.getLessons()) {
            assignItemType(lessonCompatBean);
            lessons.add(lessonCompatBean);
            // Only top-level ids are recorded. Children and grandchildren go into lessons alone.
            lessonIds.add(lessonCompatBean.getId());
            for (CourseMuluLessonsBean childItem : lessonCompatBean.getList()) {
                assignItemType(childItem);
                lessons.add(childItem);
                for (CourseMuluLessonsBean grandChildItem : childItem.getList()) {
                    assignItemType(grandChildItem);
                    lessons.add(grandChildItem);
                }
            }
        }
    }

    /**
     * 判断课程类型并设置itemType
     *
     * @param bean
     */
    private void assignItemType(CourseMuluLessonsBean bean) {
        // A non-empty head type outranks the type field and marks the row as a header (-1). The
        // "最近直播" title bean built in addLatestLive is classed this way.
        if (!TextUtils.isEmpty(bean.getHeadType())) {
            bean.setItemType(-1);
            return;
        }
        // Beans with no type get the default row kind, 2.
        if (TextUtils.isEmpty(bean.getType())) {
            bean.setItemType(2);  // 默认类型
            return;
        }
        // The switch compares strings with equals, so case matters. "unit" maps to 1, "chapter"
        // maps to 0, and everything else, "lesson" included, maps to 2.
        switch (bean.getType()) {
            case "unit":  // 单元
                bean.setItemType(1);
                break;
            case "chapter":  // 章节
                bean.setItemType(0);
                break;
            default:  // 包括"lesson"和其他类型
                bean.setItemType(2);
                break;
        }
    }

    /**
     * 按选中的分类重新生成列表
     */
    private void rebuildLessons() {
        // Unlike collectLessons, an empty catalog returns here without touching the empty view or
        // the current lists.
        if (catalogData.getLessons() == null || catalogData.getLessons().size() <= 0) {
            return;
        }
        // Items are not appended directly. Each one is passed to applyFilter together with
        // lessons, so the rows that appear depend on CourseCatalogUtils.filterData and the
        // selected category.
        lessons.clear();
        lessonIds.clear();

        for (CourseMuluLessonsBean lessonCompatBean : catalogData.getLessons()) {
            assignItemType(lessonCompatBean);
            applyFilter(lessonCompatBean);
            // Every top-level id is still recorded, whatever the filter decides about that entry.
            lessonIds.add(lessonCompatBean.getId());
            for (CourseMuluLessonsBean childItem : lessonCompatBean.getList()) {
                assignItemType(childItem);
                applyFilter(childItem);
                for (CourseMuluLessonsBean grandChildItem : childItem.getList()) {
                    assignItemType(grandChildItem);
                    applyFilter(grandChildItem);
                }
            }
        }
    }

    /**
     * 添加 最近直播
     */
    private void addLatestLive() {
        // With no recent live entries, no recent-live header is built.
        if (catalogData.getLatest_live_array() == null || catalogData.getLatest_live_array().size() <= 0) {
            return;
        }

        ArrayList<CourseMuluLessonsBean> latestLiveLessons = new ArrayList<>();
        // A bean with only a head type set becomes the title row. assignItemType gives it -1, and
        // it sits at index 0 of the header's list.
        CourseMuluLessonsBean headBean = new CourseMuluLessonsBean();
        headBean.setHeadType("最近直播");
        assignItemType(headBean);
        latestLiveLessons.add(headBean);
        for (int i = 0; i < catalogData.getLatest_live_array().size(); i++) {
            // The flag is set on the catalog's own live-entry objects. handleLatestLiveClick acts
            // only on flagged entries, and the title row is not flagged here.
            catalogData.getLatest_live_array().get(i).setHead(true);
            assignItemType(catalogData.getLatest_live_array().get(i));
            latestLiveLessons.add(catalogData.getLatest_live_array().get(i));
        }
        addLatestLiveHeader(latestLiveLessons);
    }

    /**检测是否有上次播放记录----------
     *
     */
    private void addLastLearnHeader() {
        CourseMuluLessonsBean lastLearnBean = catalogData.getLast_learn();
        // No header is built when there is no last-learn record or its id is empty.
        if (lastLearnBean == null || TextUtils.isEmpty(lastLearnBean.getId())) {
            return;
        }
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.course_details_layout_continue, null);
        // The header is attached unless the record is a live lesson (type "2") whose status is "0"
        // or "3". For example, live with status "1" is shown, live with status "3" is not, and any
        // type other than "2" is shown.
        if (!"2".equals(lastLearnBean.getLesson_type()) || (!"0".equals(lastLearnBean.getLive_status()) && !"3".equals(lastLearnBean.getLive_status()))) {
            catalogAdapter.addHeaderView(headerView);
        }
        // The click and close listeners are wired even when the header was not attached above.
        headerView.setOnClickListener(v -> handleLastLearnClick(lastLearnBean, v));
        if (headerView != null) {
            ((TextView) headerView.findViewById(R.id.text_title)).setText(catalogData.getLast_learn().getName());
            // Closing removes the header from the current adapter only. The next catalog emission
            // builds a new adapter and may show it again.
            headerView.findViewById(R.id.img_close).setOnClickListener(v -> removeHeader(headerView, v));
        }
    }




    /**
     * 点击目录列表
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void handleLessonClick(BaseQuickAdapter adapter, View view, int position) {
        //判断是否已经购买该课程或者课程免费
        if (!(CourseData.getInstance().isBuy() || !TextUtils.equals(lessons.get(position).getIs_free(), "0"))) {
            // Reached only when the course is not bought and the row's is_free equals "0". Any
            // other value, null included, lets the click through this first check.
            ToastHelper.getInstance().showToast("请先报名！");
            return;
        }
        // lessons is indexed directly with the position the adapter reports for the clicked row.
        CourseMuluLessonsBean lessonsBean = lessons.get(position);
        // Rows with no type do nothing on click.
        if (TextUtils.isEmpty(lessonsBean.getType())) {
            return;
        }
        //课时
        if (lessonsBean.getType().equals("lesson")) {
            // Login is checked and the row is scrolled into place before any lesson-type handling.
            HostConfig.ensureLoggedIn();
            // 调用滚动辅助方法
            scrollToPosition(position);
            // lesson_type is parsed as an int: 1 for on-demand video, 2 for live, 7 for an
            // article, 9 for material. Any other number does nothing after the scroll. A
            // non-numeric value throws NumberFormatException.
            switch (Integer.parseInt(lessonsBean.getLesson_type())) {
                case 1:
                    // This check is stricter than the first one. Without a purchase, only is_free
                    // "1" passes. For example, is_free null passes the first check but is stopped
                    // here.
                    if (!CourseData.getInstance().isBuy() && !TextUtils.equals(lessonsBean.getIs_free(), "1")) {
                        ToastHelper.getInstance().showToast("还未购买，请报名");
                        return;
                    }
                    // A recorded lesson (is_recorded "2") opens the replay screen with its
                    // settings serialized to JSON. playingLessonId is cleared first, so a later
                    // tap can start that lesson again.
                    if (TextUtils.equals("2", lessonsBean.getIs_recorded())) {
                        ReplayBackTransmitBean bean = new ReplayBackTransmitBean();
                        bean.setFrom19(true);
                        bean.setInPack(lessonsBean.getIn_pack());
                        bean.setOnline(true);
                        bean.setCourseId(CourseData.getInstance().getCourseId());
                        bean.setLessonId(lessonsBean.getId());
                        clearPlayingState();
                        String jsonStr = GsonUtils.toJson(bean);
                        ReplayBackNavigator.openReplayBack(jsonStr);
                    } else {
                        // When offline, the lesson goes out as a VideoEntry event carrying its
                        // video size, and no loader is created. The highlight does not move, and
                        // the same-lesson check applies only when online.
                        if (!NetworkUtils.isConnected()) {
                            playingLessonId = lessonsBean.getId();
                            VideoTransmitBean videoBean = new VideoTransmitBean();
                            videoBean.setFrom19(true);
                            videoBean.setCourseId(CourseData.getInstance().getCourseId());
                            videoBean.setLessonId(lessonsBean.getId());
                            videoBean.setInPack(lessonsBean.getIn_pack());
                            videoBean.setSure4G(false);
                            EventBus.getDefault().post(new VideoEntry(lessonsBean.getVideo_size(), videoBean));
                        } else {
                            // Tapping the lesson that is already playing shows a toast and leaves
                            // the current playback alone.
                            if (TextUtils.equals(playingLessonId, lessonsBean.getId())) {
                                ToastHelper.getInstance().showToast("正在播放该视频，请选择其他视频");
                                return;
                            }
                            // 更新之前选中的Item
                            if (selectedPosition != -1) {
                                // The old row is notified before selectedPosition changes, so both
                                // the old row and the new row are redrawn.
                                catalogAdapter.notifyItemChanged(selectedPosition);
                            }
                            selectedPosition = position;  // 设置当前点击为选中Item
                            catalogAdapter.notifyItemChanged(selectedPosition);

                            playingLessonId = lessonsBean.getId();
                            VideoTransmitBean videoBean = new VideoTransmitBean();
                            videoBean.setFrom19(true);
                            videoBean.setCourseId(CourseData.getInstance().getCourseId());
                            videoBean.setLessonId(lessonsBean.getId());
                            videoBean.setInPack(lessonsBean.getIn_pack());
                            videoBean.setSure4G(false);
                            new M3u8VideoLoader(getActivity(), videoBean);
                        }
                        // 只标记当前点击的条目为选中
                        for (int i = 0; i < lessons.size(); i++) {
                            // Only the clicked bean keeps selected set to true, in both the online
                            // and the offline branch. notifyDataSetChanged then redraws every row.
                            CourseMuluLessonsBean item = lessons.get(i);
                            if (i == position) {
                                item.setSelected(true);
                            } else {
                                item.setSelected(false);
                            }
                        }
                        catalogAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2: {
                    // live_status is parsed as an int: 0 not started, 1 live now, 2 the "回访中"
                    // state, 3 ended. Any other value does nothing. A non-numeric value throws.
                    switch (Integer.parseInt(lessonsBean.getLive_status())) {
                        case 0: // 未开始
                            ToastHelper.getInstance().showToast("直播未开始");
                            break;
                        case 1: //直播中
                            //刷新之前选中的Item
                            if (selectedPosition != -1) {
                                catalogAdapter.notifyItemChanged(selectedPosition);
                            }
                            clearPlayingState();
                            // Interactive rooms (interact "1") only show a toast. Otherwise the
                            // live room opens with the lesson id as the room id, sent as JSON.
                            if (TextUtils.equals(lessonsBean.getInteract(), "1")) {
                                ToastHelper.getInstance().showToast("暂不支持互动房间");
                            } else {
                                LivingRoomTransmitBean livingroombean = new LivingRoomTransmitBean();
                                livingroombean.setFrom19(true);
                                livingroombean.setLivingRoomID(lessonsBean.getId());
                                String livingKingJsonStr = GsonUtils.toJson(livingroombean);
                                LivingRoomNavigator.openLivingRoom(livingKingJsonStr);
                            }
                            break;
                        case 2: {//回访中
                            //刷新之前选中的Item
                            if (selectedPosition != -1) {
                                catalogAdapter.notifyItemChanged(selectedPosition);
                            }
                            clearPlayingState();
                            if (TextUtils.equals(lessonsBean.getInteract(), "1")) {
                                ToastHelper.getInstance().showToast("暂不支持互动房间");
                            } else {
                                LivingRoomTransmitBean livingroombean = new LivingRoomTransmitBean();
                                livingroombean.setFrom19(true);
                                livingroombean.setLivingRoomID(lessonsBean.getId());
                                String livingKingJsonStr = GsonUtils.toJson(livingroombean);
                                LivingRoomNavigator.openLivingRoom(livingKingJsonStr);
                            }
                            break;
                        }
                        case 3: //已结束
                            // For an ended live lesson, replay "0" means there is nothing to show
                            // but a toast.
                            if (TextUtils.equals("0", lessonsBean.getReplay())) {
                                ToastHelper.getInstance().showToast("直播已结束");
                            } else {
                                catalogAdapter.notifyItemChanged(selectedPosition);
                                // A recorded lesson (is_recorded "2") opens the replay screen and
                                // drops the selection. Otherwise the lesson plays inline with its
                                // row highlighted. Unlike lesson type 1, this path has neither an
                                // offline branch nor the same-lesson check.
                                if (!TextUtils.isEmpty(lessonsBean.getIs_recorded()) && TextUtils.equals("2", lessonsBean.getIs_recorded())) {
                                    //刷新之前选中的Item
                                    if (selectedPosition != -1) {
                                        catalogAdapter.notifyItemChanged(selectedPosition);
                                    }
                                    selectedPosition = -1;  // 取消选中
                                    catalogAdapter.notifyItemChanged(selectedPosition);
                                    clearPlayingState();
                                    ReplayBackTransmitBean bean = new ReplayBackTransmitBean();
                                    bean.setFrom19(true);
                                    bean.setInPack(lessonsBean.getIn_pack());
                                    bean.setOnline(true);
                                    bean.setCourseId(CourseData.getInstance().getCourseId());
                                    bean.setLessonId(lessonsBean.getId());

                                    String jsonStr = GsonUtils.toJson(bean);
                                    ReplayBackNavigator.openReplayBack(jsonStr);
                                } else {
                                    //刷新之前选中的Item
                                    if (selectedPosition != -1) {
                                        catalogAdapter.notifyItemChanged(selectedPosition);
                                    }
                                    selectedPosition = position;  // 设置当前点击为选中Item
                                    catalogAdapter.notifyItemChanged(selectedPosition);
                                    playingLessonId = lessonsBean.getId();
                                    VideoTransmitBean videoBean = new VideoTransmitBean();
                                    videoBean.setFrom19(true);
                                    videoBean.setCourseId(CourseData.getInstance().getCourseId());
                                    videoBean.setLessonId(lessonsBean.getId());
                                    videoBean.setInPack(lessonsBean.getIn_pack());
                                    videoBean.setSure4G(false);
                                    new M3u8VideoLoader(getActivity(), videoBean);
                                }
                            }
                            break;
                    }
                }
                break;
                case 7: //图文
                    // Articles move the highlight, clear the playing state, and open with the
                    // lesson id and course id.
                    if (selectedPosition != -1) {
                        catalogAdapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;  // 设置当前点击为选中Item
                    catalogAdapter.notifyItemChanged(selectedPosition);
                    clearPlayingState();
                    ArticleNavigator.openArticle(lessonsBean.getId(),
                            CourseData.getInstance().getCourseId());
                    break;
                case 9: //章节资料
                    //更新之前选中的Item
                    if (selectedPosition != -1) {
                        catalogAdapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;  // 设置当前点击为选中Item
                    catalogAdapter.notifyItemChanged(selectedPosition);
                    clearPlayingState();
                    // Material rows are turned into a CourseSample. Its JSON is sent along with
                    // the course id, title, price and image from CourseData.
                    CourseSample sample = CourseData.getInstance().toCourseSample(lessonsBean);
                    LogUtils.e("----------------");
                    String dataString = GsonUtils.toJson(sample);
                    MaterialNavigator.openMaterial(
                            dataString,
                            CourseData.getInstance().getCourseId(),
                            CourseData.getInstance().getCourseTitle(),
                            CourseData.getInstance().getPrice(),
                            CourseData.getInstance().getImageUrl()
                    );
                    break;
            }
        }
    }

    /**
     * 列表请求滚动到指定位置
     * @param position
     */
    private void onItemScrollRequested(int position) {
        // Adapter-initiated scrolls use the same alignment as a tapped row.
        scrollToPosition(position);
    }



    /**
     * 继续播放
     * @param lastLearnBean
     * @param v
     */
    private void handleLastLearnClick(CourseMuluLessonsBean lastLearnBean, View v) {
        // Same purchase check as a catalog row. Most fields are read from
        // catalogData.getLast_learn() at click time, while the is_recorded test and the replay
        // fields below use lastLearnBean as captured when the header was built.
        if (!(CourseData.getInstance().isBuy() || !catalogData.getLast_learn().getIs_free().equals("0"))) {
            ToastHelper.getInstance().showToast("请先报名!");
            return;
        }

        // Unlike a row click, type 1 has no is_free "1" check here and never changes the list
        // highlight.
        if (Integer.parseInt(catalogData.getLast_learn().getLesson_type()) == 1) {
            if (!TextUtils.equals("2", lastLearnBean.getIs_recorded())) {//点播
                // When offline, the lesson goes out as a VideoEntry event with its video size
                // instead of being loaded.
                if (!NetworkUtils.isConnected()) {//没有网络时使用
                    playingLessonId = catalogData.getLast_learn().getId();
                    VideoTransmitBean videoBean = new VideoTransmitBean();
                    videoBean.setFrom19(true);
                    videoBean.setCourseId(CourseData.getInstance().getCourseId());
                    videoBean.setLessonId(catalogData.getLast_learn().getId());
                    videoBean.setInPack(catalogData.getLast_learn().getIn_pack());
                    videoBean.setSure4G(false);
                    EventBus.getDefault().post(new VideoEntry(catalogData.getLast_learn().getVideo_size(), videoBean));
                } else {
                    // Online, a lesson that is already playing is not loaded again.
                    if (TextUtils.equals(playingLessonId, catalogData.getLast_learn().getId())) {
                        ToastHelper.getInstance().showToast("正在播放该视频，请选择其他视频");
                        return;
                    }
                    playingLessonId = catalogData.getLast_learn().getId();
                    VideoTransmitBean videoBean = new VideoTransmitBean();
                    videoBean.setFrom19(true);
                    videoBean.setCourseId(CourseData.getInstance().getCourseId());
                    videoBean.setLessonId(catalogData.getLast_learn().getId());
                    videoBean.setInPack(catalogData.getLast_learn().getIn_pack());
                    videoBean.setSure4G(false);
                    new M3u8VideoLoader(getActivity(), videoBean);
                }
            } else {//回放
                // A recorded lesson goes to the replay screen, and playingLessonId is cleared.
                clearPlayingState();
                ReplayBackTransmitBean bean = new ReplayBackTransmitBean();
                bean.setFrom19(true);
                bean.setInPack(lastLearnBean.getIn_pack());
                bean.setOnline(true);
                bean.setCourseId(CourseData.getInstance().getCourseId());
                bean.setLessonId(lastLearnBean.getId());
                String jsonStr = GsonUtils.toJson(bean);
                ReplayBackNavigator.openReplayBack(jsonStr);
            }
        } else {
            // Other types follow the catalog-row handling, but without touching selectedPosition
            // or the row highlight.
            switch (Integer.parseInt(catalogData.getLast_learn().getLesson_type())) {
                case 2: { //直播
                    switch (Integer.parseInt(catalogData.getLast_learn().getLive_status())) {
                        case 0: // 未开始
                            ToastHelper.getInstance().showToast("直播未开始");
                            break;
                        case 1: //直播中
                            clearPlayingState();
                            if (TextUtils.equals(catalogData.getLast_learn().getInteract(), "1")) {
                                ToastHelper.getInstance().showToast("暂不支持互动房间");
                            } else {
                                LivingRoomTransmitBean livingroombean = new LivingRoomTransmitBean();
                                livingroombean.setFrom19(true);
                                livingroombean.setLivingRoomID(catalogData.getLast_learn().getId());
                                String livingRoomJsonStr = GsonUtils.toJson(livingroombean);
                                LivingRoomNavigator.openLivingRoom(livingRoomJsonStr);
                            }
                            break;
                        case 2: //回访中
                            clearPlayingState();
                            if (TextUtils.equals(catalogData.getLast_learn().getInteract(), "1")) {
                                ToastHelper.getInstance().showToast("暂不支持互动房间");
                            } else {
                                LivingRoomTransmitBean livingroombean = new LivingRoomTransmitBean();
                                livingroombean.setFrom19(true);
                                livingroombean.setLivingRoomID(catalogData.getLast_learn().getId());
                                String livingRoomJsonStr = GsonUtils.toJson(livingroombean);
                                LivingRoomNavigator.openLivingRoom(livingRoomJsonStr);
                            }
                            break;
                        case 3: //已结束
                            if (TextUtils.equals("0", catalogData.getLast_learn().getReplay())) {
                                ToastHelper.getInstance().showToast("直播已结束");
                            } else {
                                // An ended live lesson with a replay that is not recorded plays
                                // inline, without the same-lesson check.
                                if (!TextUtils.equals("2", catalogData.getLast_learn().getIs_recorded())) { //点播
                                    playingLessonId = catalogData.getLast_learn().getId();
                                    VideoTransmitBean videoBean = new VideoTransmitBean();
                                    videoBean.setFrom19(true);
                                    videoBean.setCourseId(CourseData.getInstance().getCourseId());
                                    videoBean.setLessonId(catalogData.getLast_learn().getId());
                                    videoBean.setInPack(catalogData.getLast_learn().getIn_pack());
                                    videoBean.setSure4G(false);
                                    new M3u8VideoLoader(getActivity(), videoBean);
                                } else {//回放
                                    clearPlayingState();
                                    ReplayBackTransmitBean bean = new ReplayBackTransmitBean();
                                    bean.setFrom19(true);
                                    bean.setInPack(catalogData.getLast_learn().getIn_pack());
                                    bean.setOnline(true);
                                    bean.setCourseId(CourseData.getInstance().getCourseId());
                                    bean.setLessonId(catalogData.getLast_learn().getId());

                                    String jsonStr = GsonUtils.toJson(bean);
                                    ReplayBackNavigator.openReplayBack(jsonStr);
                                }

                            }
                            break;
                    }
                }
                break;
                // Articles open with the last-learn id and the course id after the playing state
                // is cleared.
                case 7: //图文
                    clearPlayingState();
                    ArticleNavigator.openArticle(catalogData.getLast_learn().getId(),
                            CourseData.getInstance().getCourseId());
                    break;
                // Material opens the same way as from a catalog row, built from the last-learn
                // bean.
                case 9: //章节资料
                    clearPlayingState();

                    CourseSample sample = CourseData.getInstance().toCourseSample(catalogData.getLast_learn());
                    String dataString = GsonUtils.toJson(sample);
                    MaterialNavigator.openMaterial(
                            dataString,
                            CourseData.getInstance().getCourseId(),
                            CourseData.getInstance().getCourseTitle(),
                            CourseData.getInstance().getPrice(),
                            CourseData.getInstance().getImageUrl()
                    );

                    break;
            }
        }
    }

    /**
     * 添加分类筛选header
     */
    private void addFilterHeader() {
        // No filter row is built when the catalog has no categories.
        if (catalogData.getHave_type() == null || catalogData.getHave_type().size() <= 0) {
            return;
        }
        //默认添加全部分类
        catalogData.getHave_type().add(0, "全部");
        // The insertion above changes the catalog's own list, so ["A","B"] becomes ["全部","A","B"].
        // Running again on the same entity would insert a second "全部".
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.course_details_layout_filter, null);
        LinearLayout filterContainer = headerView.findViewById(R.id.layout_filter);

        // A 10dp top margin is added only when no header sits above the filter row. The cast
        // requires the container's parent in that layout to be a FrameLayout.
        if (catalogAdapter.getHeaderLayoutCount() <= 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) filterContainer.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
            filterContainer.setLayoutParams(layoutParams);
        }


        addFilterViews(filterContainer);

        catalogAdapter.addHeaderView(headerView);
    }

    private void addFilterViews(LinearLayout filterContainer) {
        // The cast requires getHave_type() to return an ArrayList instance, otherwise it throws
        // ClassCastException.
        ArrayList<String> filters = (ArrayList<String>) catalogData.getHave_type();
        if (filters != null && filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.course_details_item_filter, null);
                TextView filterText = filterView.findViewById(R.id.text_filter);
                filterText.setText(filters.get(i));
                // Only the chip at selectedFilterIndex gets the highlight text colour and the
                // selected background. All other chips get the plain style.
                if (i == selectedFilterIndex) {
                    filterText.setTextColor(getResources().getColor(R.color.course_details_color_00b0f1));
                    filterText.setBackgroundResource(R.drawable.course_details_shape_filter_selected);
                } else {
                    filterText.setTextColor(getResources().getColor(R.color.course_details_color_6));
                    filterText.setBackgroundResource(R.drawable.course_details_shape_filter_bg);
                }
                // The loop index is copied into a final local so that the click lambda can capture
                // it.
                final int index = i;
                filterView.setOnClickListener(v -> onFilterSelected(index, filterContainer, v));
                filterContainer.addView(filterView);
            }
        }
    }

    /**
     * Redraws all chips so only the new index is highlighted, tells the adapter the index, then
     * rebuilds and redraws the rows. rebuildLessons must run after selectedFilterIndex is set,
     * because applyFilter reads it.
     */
    private void onFilterSelected(int index, LinearLayout filterContainer, View v) {
        selectedFilterIndex = index;
        catalogAdapter.setHaveTypeIndex(selectedFilterIndex);
        filterContainer.removeAllViews();
        addFilterViews(filterContainer);
        rebuildLessons();
        catalogAdapter.notifyDataSetChanged();
    }

    /**
     * 添加直播头部
     */
    private void addLatestLiveHeader(ArrayList<CourseMuluLessonsBean> latestLiveLessons) {
        // The recent-live header holds its own nested list, fed with the title row plus the live
        // entries.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.course_details_layout_latest, null);
        // This local shadows the field. It is the nested list inside the header, not the main
        // catalog list.
        RecyclerView catalogRecyclerView = headerView.findViewById(R.id.catalogRecyclerView);
        // The adapter's close callback removes this header from the catalog adapter and refreshes
        // it.
        BaseQuickAdapter mAdapter = new CatalogLastedPlayItemAdapter(getActivity(), latestLiveLessons, () -> {
            //关闭时的代码
            removeHeaderAndRefresh(headerView);
        });
        catalogRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the outer catalog list.
        catalogRecyclerView.setNestedScrollingEnabled(false);
        catalogRecyclerView.setAdapter(mAdapter);
        // Positions here index latestLiveLessons, where index 0 is the title row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //直播课程
            handleLatestLiveClick(latestLiveLessons, adapter, view, position);
        });
        catalogAdapter.addHeaderView(headerView);
    }

    /**
     * 直播头点击事件
     * @param latestLiveLessons
     * @param adapter
     * @param view
     * @param position
     */
    private void handleLatestLiveClick(ArrayList latestLiveLessons, BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes latestLiveLessons directly, not the catalog lessons.
        CourseMuluLessonsBean lessonsBean = (CourseMuluLessonsBean) latestLiveLessons.get(position);
        // Only flagged live entries react, and only for live_status 1 or 2. Other statuses do
        // nothing, and a non-numeric status throws.
        if (lessonsBean.isHead()) {
            switch (Integer.parseInt(lessonsBean.getLive_status())) {
                case 1: //直播中
                case 2: //回访中
                    // The check reads is_free from catalogData.getLatest_live(), not from the
                    // tapped entry. It blocks only when the course is not bought, that object
                    // exists, and its is_free is "0".
                    if (!CourseData.getInstance().isBuy() && catalogData.getLatest_live() != null && TextUtils.equals("0", catalogData.getLatest_live().getIs_free())) {
                        ToastHelper.getInstance().showToast("请先报名!");
                        return;
                    }
                    clearPlayingState();

                    if (TextUtils.equals(lessonsBean.getInteract(), "1")) {
                        ToastHelper.getInstance().showToast("暂不支持互动房间");
                    } else {
                        LivingRoomTransmitBean livingroombean = new LivingRoomTransmitBean();
                        livingroombean.setFrom19(true);
                        livingroombean.setLivingRoomID(lessonsBean.getId());
                        String livingRoomJsonStr = GsonUtils.toJson(livingroombean);
                        LivingRoomNavigator.openLivingRoom(livingRoomJsonStr);
                    }
                    break;
            }
        }
    }


    /**
     * 关闭最近直播
     *
     * @param headerView
     */
    private void removeHeaderAndRefresh(View headerView) {
        // Removing the header and then calling notifyDataSetChanged redraws every row of the
        // catalog list.
        catalogAdapter.removeHeaderView(headerView);
        catalogAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭 继续播放
     *
     * @param headerView
     */
    private void removeHeader(View headerView, View v) {
        // Only the header is removed. Unlike the recent-live close, the rows are not explicitly
        // redrawn.
        catalogAdapter.removeHeaderView(headerView);
    }

    /**
     * 初始化下载管理器
     */
    public void initDownloadManager() {
        // Only the first call creates the dialog and loads its lessons. Later calls, including
        // those after new emissions, leave it as is.
        if (downloadManager == null) {
            downloadManager = new CourseDownloadDialog(getActivity(), catalogData);
            downloadManager.loadLessons();
        }
    }


    @Override
    public void onM3u8Loaded(M3u8BeanData m3u8BeanData, String lessonId) {
        // Relays the loaded playlist data together with its lesson id as a LessonEvent2 on the
        // default EventBus.
        EventBus.getDefault().post(new LessonEvent2(m3u8BeanData, lessonId));
    }

    /**
     * Sets the id that the same-lesson checks compare against. null lets any lesson start again.
     */
    public void setPlayingLessonId(String playingLessonId) {
        this.playingLessonId = playingLessonId;
    }

    /**
     * Both the reset and the BuyEvent happen only when the host is CourseDetailActivity. Under any
     * other host, playingLessonId stays as it was.
     */
    private void clearPlayingState() {
        if (getActivity() instanceof CourseDetailActivity) {
            playingLessonId = null;
            EventBus.getDefault().post(new BuyEvent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this a no-op when the fragment is not subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Nothing happens until initDownloadManager has created the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityUpdateEvent event) {
        if (downloadManager != null) {
            downloadManager.refreshAdapter();
        }
    }

    /**
     * A new download entity refreshes the dialog in the same way, again only once the dialog
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityInsertEvent event) {
        if (downloadManager != null) {
            downloadManager.refreshAdapter();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseUpdateEvent event) {
        // The updated bean is passed through applyFilter for the current category. No adapter
        // refresh follows here.
        applyFilter(event.getBean());
    }

    /**
     * 按选中的分类筛选课程
     *
     * @param bean
     */
    private void applyFilter(CourseMuluLessonsBean bean) {
        // Requires getHave_type() to be non-null and to hold at least selectedFilterIndex + 1
        // entries.
        String haveType = catalogData.getHave_type().get(selectedFilterIndex);
        CourseCatalogUtils.Companion.filterData(
                bean,
                lessons,
                haveType
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownloadEvent(ShowDownloadEvent event) {
        // The toast appears only when the dialog already exists and has no lessons. If the dialog
        // is still null, it is created and shown without that check.
        if (downloadManager != null && downloadManager.getLessons().size() <= 0) {
            ToastHelper.getInstance().showToast("没有可以下载的资料");
        } else {
            initDownloadManager();
            downloadManager.show();
        }
    }

    /**
     * 校验答案后按返回的状态跳转
     * @param answer
     * @param paperId
     * @param name
     * @param id
     */
    private void validateAndNavigate(String answer, String paperId, String name, String id) {
        // The host activity is cast to LifecycleView so the request is bound to its lifecycle. The
        // request runs on the io scheduler and delivers results on the main thread.
        CourseRequests.validateAnswer(getContext(), answer)
                .compose(RxLifecycleHelper.bindToLifecycle((LifecycleView) getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver(){
                    // Status "1" calls openPaperWhenValid and "0" calls openPaperWhenInvalid, both
                    // with the same arguments. Null data or any other status does nothing.
                    public void handleValidateResult(@Nullable ValidateDataBean data) {
                        if(data != null){
                            String status = data.getStatus();
                            if(TextUtils.equals("1", status)){
                                ARouter.getInstance().navigation(CourseService.class).openPaperWhenValid(
                                        0,answer,paperId,name,CourseData.getInstance().getCourseId(),id);
                            }else if(TextUtils.equals("0", status)){
                                ARouter.getInstance().navigation(CourseService.class).openPaperWhenInvalid(
                                        0,answer,paperId,name,CourseData.getInstance().getCourseId(),id);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        // Server errors get only the base observer's handling.
                        super.onError(code, errorMessage);

                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // A network failure shows a disconnection toast after the base handling.
                        ToastHelper.getInstance().showToast("似乎已断开了与互联网的连接");
                    }

                    @Override
                    public void onResponse(Object data) {
                        // The response is cast to ValidateDataBean before it is handled.
                        handleValidateResult((ValidateDataBean)data);
                    }
                });
    }


    /**
     * 滚动到指定位置的辅助方法
     * @param position
     */
    private void scrollToPosition(int position) {
        // 获取当前可见的第一个和最后一个 item 位置
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Three cases. With first = 3 and last = 8: position 2 uses smoothScrollToPosition
        // directly; position 5 scrolls by the top of child 2, which brings that row to the top;
        // position 12 scrolls toward the row and leaves the final alignment to the listener.
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // 判断点击的项位置是否在当前可见范围内
        if (position <= firstVisibleItem) {
            // 如果点击的是当前可见的第一项，或者在第一项之前，直接平滑滚动到该项
            catalogRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 如果点击的是当前可见的某一项，计算偏移量并进行平滑滚动
            View firstVisibleView = catalogRecyclerView.getChildAt(position - firstVisibleItem);
            // getChildAt takes an index among attached children, hence position -
            // firstVisibleItem. Scrolling by that child's top moves its top edge to the list's
            // top.
            int top = firstVisibleView.getTop();
            catalogRecyclerView.smoothScrollBy(0, top);
        } else {
            // 如果滚动项在当前可见范围外，先滚动到该项再进行偏移
            catalogRecyclerView.smoothScrollToPosition(position);
            // The target and the flag are stored so the listener can align once the row has been
            // laid out.
            pendingScrollPosition = position;
            pendingScroll = true;  // 设置标志位，以便在滚动完成后进行偏移
        }
    }

    // 滚动监听器，处理正在滚动后的偏移
    public class CatalogScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling settles with an alignment pending, the target's child index is found
            // and the list scrolls by its top. A target that is not laid out (index out of range)
            // is skipped.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;

                // 计算滚动偏移量
                int requestedPosition = layoutManager.findFirstVisibleItemPosition();
                int pos = pendingScrollPosition - requestedPosition;
                if (pos >= 0 && pos < catalogRecyclerView.getChildCount()) {
                    View movedView = catalogRecyclerView.getChildAt(pos);
                    int top = movedView.getTop();
                    catalogRecyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Whichever callback first sees the flag clears it, so only one alignment happens.
            // onScrolled fires on every scroll step, so it usually runs before the idle state and
            // jumps with scrollBy instead of animating. Because the flag is already cleared, the
            // onScrolled caused by scrollBy itself does nothing.
            if (pendingScroll) {
                pendingScroll = false;
                int requestedPosition = layoutManager.findFirstVisibleItemPosition();
                int pos = pendingScrollPosition - requestedPosition;
                if (pos >= 0 && pos < recyclerView.getChildCount()) {
                    View movedView = recyclerView.getChildAt(pos);
                    int top = movedView.getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
