/*
 * Drives a home screen that shows a score header, a recommended-practice list and a pager of
 * practice shelves. On start it first fills the header and list from locally stored copies, then
 * refreshes them from the network, or, in visitor mode, from fixed JSON built into refreshData.
 * Practice info always passes through parseExerciseData, which either fills the recommend list or
 * falls back to the paper-library panel, and each successful fetch is written back to the local
 * store for the next start. A separate shelf-level request builds one child fragment per level
 * inside a pager driven by a tab strip with drop-down tabs. Choosing a child level in the bottom
 * dialog refreshes that tab's fragment and stores the choice per exam, and handSavedDrop reapplies
 * stored choices when the levels reload. parseExerciseData calls recommendAdapter, so initView
 * must run before initData parses any cached data.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalrotia.books.bean.TeacherRecommendBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonStatusPagerAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.MainPageUserScoreInfo;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseBookShelfDB;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseBookShelfDB_;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageBeanDb;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;
import com.dalrotia.tikulib.events.HomeRefreshDone;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.sdk.activity.TikuSdkRealPaperActivity;
import com.dalrotia.tikulib.sdk.adapter.TikuSdkTeacherRecommendAdapter;
import com.dalrotia.tikulib.sdk.bean.TikuSdkExerciseBookBean;
import com.dalrotia.tikulib.sdk.widget.TikuDialogView;
import com.dalrotia.tikulib.sdk.widget.TikuSdkPageHeadView;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.exercisebook.BaseListFragment;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;
import com.dalrotia.tikulib.view.widget.exercise.ExerciseDropMenuAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.AppConfig;

/**
 * @Description: 首页二期的fragment
 */
public class TikuSdkHomeSecondFragment extends BaseFragment {

    /**
     * Paper-library panel: showExerciseEmpty shows it, and parseExerciseData hides it whenever the
     * practice data has shelf content.
     */
    @BindView(R2.id.rl_paper)
    public RelativeLayout rlPaper;

    /**
     * Click target wired in initListener; in visitor mode it only raises the visitor warning.
     */
    @BindView(R2.id.ll_to_exam_paper)
    public LinearLayout llToExamPaper;

    /**
     * Overlay for the drop state; showRecycleStatus sets its visibility, and showDropMenu gives it
     * a click handler that resets the tab.
     */
    @BindView(R2.id.ll_exercise_drop)
    public View ll_exercise_drop;

    /**
     * Container for the recommend list, made visible only when the parsed recommend list is
     * non-empty.
     */
    @BindView(R2.id.teacher_recommend)
    public RelativeLayout teacherRecommend;

    @BindView(R2.id.common_recycleView)
    public RecyclerView commonRecycleView;

    @BindView(R2.id.tikuSdkPageHeadView)
    public TikuSdkPageHeadView tikuSdkPageHeadView;

    /**
     * Tab strip with drop-down tabs; setPagerData shows it and showEmptyLevel hides it.
     */
    @BindView(R2.id.dropDownMenu)
    public SlidingTabLayoutWithDrop dropDownMenu;

    /**
     * Hosts mFragments, one page per shelf level, built in setPagerData or showEmptyLevel.
     */
    @BindView(R2.id.noScrollViewPager)
    public NoScrollViewPager noScrollViewPager;

    /**
     * Its vertical offset decides whether pull-to-refresh is enabled, see the listener in
     * initView.
     */
    @BindView(R2.id.app_bar_layout)
    public AppBarLayout app_bar_layout;

    /**
     * Supplied by setSWR; the app bar offset listener calls setEnabled on it, so it must be set
     * before the first offset callback.
     */
    public SwipeRefreshLayout mSwipeRefreshLayout = null;

    public ExerciseDropMenuAdapter simpleRecycleAdapter;
    public int heightForScroll = 0;

    public TikuSdkTeacherRecommendAdapter recommendAdapter;
    /**
     * Same list instance that recommendAdapter was built with; parseExerciseData clears and
     * refills it.
     */
    public List<TeacherRecommendBean> recommendBeanList = new ArrayList<>();
    //掌握度
    public List<PracticeShelfLevel> levels = new ArrayList<>();

    //掌握度 碎片
    public ArrayList<BaseListFragment> mFragments = new ArrayList<>();

    @BindView(R2.id.rv_drop_menu)
    public RecyclerView recyclerView;

    /**
     * Tab position of the last opened drop menu; stays -1 until a drop tab is first clicked.
     */
    public int tabClickPosition = -1;
    /**
     * Level of the tab whose drop menu is open; the dialog callback updates its title and
     * selection.
     */
    public PracticeShelfLevel tabLevel;
    /**
     * Children of tabLevel; the dialog callback picks the chosen child from it by subIndex.
     */
    public List<PracticeShelfLevel> dropList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_home_second;
    }

    @Override
    public void initListener() {
        // Visitor mode with a registered callback only warns. Visitor mode without a callback
        // still opens the paper screen.
        llToExamPaper.setOnClickListener(v -> {
            if (TikuSdkUtil.isVisitorMode() && TikuSdkUtil.getVisitorModeCallBack() != null) {
                TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
            } else {
                toNextActivity(mContext, TikuSdkRealPaperActivity.class);
            }
        });
    }

    /**
     * Cached data is applied first so the screen is not blank while refreshData waits for the
     * network; fresh results then overwrite it.
     */
    @Override
    public void initData() {
        //使用本地缓存的用户练习信息
        useLocalUserScore();
        //使用本地缓存的做题信息
        useLocalPracticeInfo();
        refreshData();
    }

    /**
     * 使用本地缓存的用户学习信息
     */
    private void useLocalUserScore() {
        // Nothing is shown from cache when no score has been stored yet.
        MainPageUserScoreInfo mainPageUserScoreInfo = BoxStoreManager.getInstance().queryObject(MainPageUserScoreInfo.class);
        if (mainPageUserScoreInfo != null) {
            tikuSdkPageHeadView.setUserScore(mainPageUserScoreInfo);
        }
    }

    /**
     * 使用本地缓存的做题信息
     */
    private void useLocalPracticeInfo() {
        // The stored object holds the raw practice JSON saved by getPracticeInfo, so it is parsed
        // the same way as a fresh response.
        MainPageBeanDb mainPageBeanDb = BoxStoreManager.getInstance().queryObject(MainPageBeanDb.class);
        if (mainPageBeanDb != null) {
            parseExerciseData(mainPageBeanDb.getMainpagedata());
        }
    }

    /**
     * 获取书架掌握层次分类
     */
    private void getBookshelfLevel() {
        String examId = LoginUtils.getUserExamId();
        Call<String> call = getPelvavexApi().getPracticeShelfInfo(examId);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                // Failure gets only the base handling: the pager keeps whatever it showed before,
                // and no HomeRefreshDone is posted here.
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String s) {
                // Only code 0 with a non-empty body changes the pager; any other response leaves
                // it unchanged.
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    // A non-empty array builds the tabs; an empty array (or a null parse result,
                    // if ListUtils.isEmpty treats null as empty) shows the single untitled
                    // fallback page.
                    List<PracticeShelfLevel> practiceShelfLevels = JsonUtils.fromJsonArray(s, PracticeShelfLevel.class);
                    if (!ListUtils.isEmpty(practiceShelfLevels)) {
                        setPagerData(practiceShelfLevels);
                    } else {
                        showEmptyLevel();
                    }
                }
            }
        });
    }

    /**
     * 掌握度数据
     */
    private void setPagerData(final List<PracticeShelfLevel> datas) {
        // 显示 level 布局
        dropDownMenu.setVisibility(View.VISIBLE);
        // Cleared before rebuilding so old pages do not pile up; after the loop, index i in
        // mFragments matches index i in datas, which updateFragment relies on.
        mFragments.clear();
        // Writes saved child selections (title, showSecond, position) into datas before datas
        // reaches the tab strip below.
        handSavedDrop(datas);
        // showDropMenu looks levels up by tab position, so this must be the same list given to the
        // tab strip.
        levels = datas;
        ArrayList<String> list = new ArrayList<>();
        int len = datas.size();
        for (int i = 0; i < len; i++) {
            PracticeShelfLevel data = datas.get(i);
            // next of 0 or 3 gets a single-shelf page; any other value, such as 1 for a level with
            // a child menu, gets a list page that updateFragment can later refresh with a chosen
            // child.
            if (data.getNext() == 0 || data.getNext() == 3) {
                // 具体 shelf 书架
                mFragments.add(TiKuSdkExerciseBookShelfFragment.newInstance(data, true));
            } else {
                // 书架列表
                mFragments.add(TikuSdkExerciseBookListFragment.newInstance(data));
            }
            // Level names become the page titles, in the same order as the fragments.
            list.add(data.getName());
        }
        // Uses the activity's fragment manager, so getActivity() must be non-null when the levels
        // response arrives.
        CommonStatusPagerAdapter myPagerAdapter = new CommonStatusPagerAdapter(getActivity().getSupportFragmentManager(), mFragments, list);
        noScrollViewPager.setAdapter(myPagerAdapter);
        dropDownMenu.setViewPager(noScrollViewPager, datas);
        // Drop tabs open the child dialog; plain tabs close the drop state and switch pages.
        dropDownMenu.setOnItemClickListener(new SlidingTabLayoutWithDrop.OnItemClickListener() {
            @Override
            public void onItemClick(View drop, int position, boolean isDropMenu) {
                // 下拉菜单
                if (isDropMenu) {
                    showDropMenu(position);
                } else {
                    // 关闭下拉框
                    showRecycleStatus(false);
                    // 正常切换Tab
                    dropDownMenu.resetCurrentPosition("", position);
                }
            }
        });

    }

    @Override
    public void initView() {
        // Bound to recommendBeanList itself, so list changes plus setNewData in parseExerciseData
        // update the view.
        recommendAdapter = new TikuSdkTeacherRecommendAdapter(R.layout.tikusdk_layout_recycle_mainpage_item, recommendBeanList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        commonRecycleView.setLayoutManager(linearLayoutManager);
        commonRecycleView.setAdapter(recommendAdapter);
        commonRecycleView.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the list scrolls with the surrounding app bar layout instead
        // of on its own.
        commonRecycleView.setHasFixedSize(true);

        // Hides a header element through the view's own flag.
        tikuSdkPageHeadView.isShowShapeToList(false);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses,
                // so pull-to-refresh works only at the top; otherwise a downward drag would start
                // a refresh instead of expanding the bar.
                if (i >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Public so the host can trigger a refresh. The visitor path uses fixed JSON only: it makes no
     * requests, writes nothing to the store, posts no HomeRefreshDone, and never loads shelf
     * levels.
     */
    public void refreshData() {
        if (TikuSdkUtil.isVisitorMode()) {
            // Parsed through the same model as a server response, so the header renders like a
            // logged-in user's.
            tikuSdkPageHeadView.setUserScore(JsonUtils.fromJson("{\"today\":0,\"user_id\":\"6838\",\"study_days\":0,\"total\":0,\"correct\":227,\"has_ai_practice\":1,\"has_position\":1,\"encourage\":\"书到用时方恨少，事非经过不知难\"}", MainPageUserScoreInfo.class));
            // Has shelf_if_null 0 and a non-empty recommend array, so parseExerciseData takes the
            // branch that fills the recommend list.
            parseExerciseData("{\n" +
                    "    \"has_ai_practice\": 1,\n" +
                    "    \"shelf_if_null\": 0,\n" +
                    "    \"recent\": {\n" +
                    "        \"list\": [],\n" +
                    "        \"ifMore\": 1\n" +
                    "    },\n" +
                    "    \"recommend\": [\n" +
                    "        {\n" +
                    "            \"practice_id\": 603,\n" +
                    "            \"app_practice_name\": \"夏日提分 — 周周练\",\n" +
                    "            \"subject_name\": [\n" +
                    "                \"行测\"\n" +
                    "            ],\n" +
                    "            \"brief_desc\": \"每周练习+测评，带你快速提分！\",\n" +
                    "            \"total_count\": 10,\n" +
                    "            \"practice_difficulty_correct\": \"5.88\",\n" +
                    "            \"title\": \"夏日提分\",\n" +
                    "            \"tiny_title\": \" — 周周练\",\n" +
                    "            \"practice_cover_color\": 5,\n" +
                    "            \"done_count\": 0,\n" +
                    "            \"correct_count\": 0,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 0,\n" +
                    "            \"has_detail\": 1,\n" +
                    "            \"use_num\": 768,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"practice_id\": 578,\n" +
                    "            \"app_practice_name\": \"军队判断军队文职判断3\",\n" +
                    "            \"subject_name\": [\n" +
                    "                \"行测\"\n" +
                    "            ],\n" +
                    "            \"brief_desc\": \"\",\n" +
                    "            \"total_count\": 36,\n" +
                    "            \"practice_difficulty_correct\": \"0.00\",\n" +
                    "            \"title\": \"军队判断\",\n" +
                    "            \"tiny_title\": \"军队文职判断3\",\n" +
                    "            \"practice_cover_color\": 2,\n" +
                    "            \"done_count\": 0,\n" +
                    "            \"correct_count\": 0,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 0,\n" +
                    "            \"has_detail\": 0,\n" +
                    "            \"use_num\": 797,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"practice_id\": 561,\n" +
                    "            \"app_practice_name\": \"军队文职\",\n" +
                    "            \"subject_name\": [\n" +
                    "                \"行测\"\n" +
                    "            ],\n" +
                    "            \"brief_desc\": \"\",\n" +
                    "            \"total_count\": 30,\n" +
                    "            \"practice_difficulty_correct\": \"0.00\",\n" +
                    "            \"title\": \"军队文职\",\n" +
                    "            \"tiny_title\": \"-小白测试专用\",\n" +
                    "            \"practice_cover_color\": 0,\n" +
                    "            \"done_count\": 0,\n" +
                    "            \"correct_count\": 0,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 0,\n" +
                    "            \"has_detail\": 0,\n" +
                    "            \"use_num\": 752,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"practice_id\": 558,\n" +
                    "            \"app_practice_name\": \"高中物理\",\n" +
                    "            \"subject_name\": [\n" +
                    "                \"教师资格【物理】\"\n" +
                    "            ],\n" +
                    "            \"brief_desc\": \"\",\n" +
                    "            \"total_count\": 4,\n" +
                    "            \"practice_difficulty_correct\": \"3.00\",\n" +
                    "            \"title\": \"高中物理\",\n" +
                    "            \"tiny_title\": \"4\",\n" +
                    "            \"practice_cover_color\": 4,\n" +
                    "            \"done_count\": 0,\n" +
                    "            \"correct_count\": 0,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 0,\n" +
                    "            \"has_detail\": 0,\n" +
                    "            \"use_num\": 797,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"practice_id\": 531,\n" +
                    "            \"app_practice_name\": \"练习册\",\n" +
                    "            \"subject_name\": [\n" +
                    "                \"行测\"\n" +
                    "            ],\n" +
                    "            \"brief_desc\": \"\",\n" +
                    "            \"total_count\": 4,\n" +
                    "            \"practice_difficulty_correct\": \"0.00\",\n" +
                    "            \"title\": \"练习册\",\n" +
                    "            \"tiny_title\": \"-模拟题测试测试\",\n" +
                    "            \"practice_cover_color\": 1,\n" +
                    "            \"done_count\": 4,\n" +
                    "            \"correct_count\": 1,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 1,\n" +
                    "            \"has_detail\": 0,\n" +
                    "            \"use_num\": 779,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"practice_id\": 865,\n" +
                    "            \"app_practice_name\": \"客观题\",\n" +
                    "            \"subject_name\": [],\n" +
                    "            \"brief_desc\": \"\",\n" +
                    "            \"total_count\": 8,\n" +
                    "            \"practice_difficulty_correct\": \"0.00\",\n" +
                    "            \"title\": \"客观题\",\n" +
                    "            \"tiny_title\": \"01\",\n" +
                    "            \"practice_cover_color\": 0,\n" +
                    "            \"done_count\": 0,\n" +
                    "            \"correct_count\": 0,\n" +
                    "            \"record_id\": 0,\n" +
                    "            \"is_done\": 0,\n" +
                    "            \"has_detail\": 0,\n" +
                    "            \"use_num\": 673,\n" +
                    "            \"practice_pattern\": 1,\n" +
                    "            \"student_free\": 2\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"description\": \"更多精选练习册等你发掘\"\n" +
                    "}");
        } else {
            // The three requests are sent together and may finish in any order; each callback
            // touches only its own part of the screen.
            initUserScore();
            getPracticeInfo();
            getBookshelfLevel();
        }
    }

    /**
     * 获取用户做题信息
     */
    private void getPracticeInfo() {
        String examId = LoginUtils.getUserExamId();
        String userId = LoginUtils.getLoginUserId();
        int channel = AppConfig.getChannel();
        // Passed through as a fixed comma-separated value.
        String app_pattern = "1,2";
        Call<String> call = getPelvavexApi().getPracticeInfo(examId, userId, channel, app_pattern);
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // Posted on failure too, so whatever waits for the home refresh to finish hears of
                // it either way.
                EventBus.getDefault().post(new HomeRefreshDone());
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String s) {
                // Posted before the body is checked, so the refresh counts as done even when the
                // data turns out empty.
                EventBus.getDefault().post(new HomeRefreshDone());
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    parseExerciseData(s);
                    // The raw JSON is stored, not the parsed bean, so useLocalPracticeInfo can
                    // parse it again on the next start.
                    MainPageBeanDb mainPageBeanDb = new MainPageBeanDb(s);
                    BoxStoreManager.getInstance().saveOrUpdate(MainPageBeanDb.class, mainPageBeanDb);
                } else {
                    // A non-zero code or an empty body shows the paper-library panel instead of
                    // the recommend list.
                    showExerciseEmpty();
                }
            }
        });
    }


    /**
     * 处理 选择过 child 菜单数据
     *
     * @param datas
     */
    private void handSavedDrop(List<PracticeShelfLevel> datas) {
        // Any exception while reading the store or matching ids ends the restore early; the levels
        // are still shown, just without some saved selections.
        try {
            String examId = LoginUtils.getUserExamId();
            // Only records saved for the current exam are used, matching the examId that
            // showDropMenu stores.
            List<ExerciseBookShelfDB> all = BoxStoreManager.getInstance().selectAllForEq(ExerciseBookShelfDB.class, ExerciseBookShelfDB_.examId, examId);
            if (!ListUtils.isEmpty(all)) {
                //以shelf_id为key，sub shelf_id为value
                Map<String, String> dataMap = new HashMap<>();
                for (ExerciseBookShelfDB exerciseBookDB : all) {
                    // Maps level-one id to chosen child id; if two records share a level-one id,
                    // the later one wins.
                    dataMap.put(exerciseBookDB.getLevelOneId(), exerciseBookDB.getLevelSecondId());
                }
                // 有缓存了, 根据一级 ID 取 二级
                for (PracticeShelfLevel pLevel : datas) {
                    // null when no choice has been saved for this level.
                    String subId = dataMap.get(pLevel.getShelf_id());
                    int next = pLevel.getNext();
                    List<PracticeShelfLevel> children = pLevel.getChildren();
                    if (!ListUtils.isEmpty(children)) {
                        int len = children.size();
                        // Only next == 1 levels have a restorable child menu; other levels keep
                        // their server defaults.
                        if (next == 1) {// 获取选中的二级菜单（掌握度cache）
                            for (int i = 0; i < len; i++) {
                                PracticeShelfLevel subLevel = children.get(i);
                                // Example: saved subId "12" and child ids ["10", "12"] give
                                // position 1, and the tab title becomes that child's name; if
                                // several children match, the last one wins.
                                if (subLevel != null && !TextUtils.isEmpty(subId) && subId.equals(subLevel.getShelf_id())) {
                                    pLevel.setShowSecond(true);
                                    pLevel.setTitle(subLevel.getName());
                                    pLevel.setSecondSelectPosition(i);
                                }
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户学习信息
     */
    private void initUserScore() {
        String userId = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        Call<String> call = getPelvavexApi().getUserScoreInfo(userId, examId);
        // No failure override, so a failed score request leaves the header as it was, showing
        // cached data or nothing.
        callEnqueue(call, new SimpleCallBackA("info") {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String s) {
                // Only code 0 updates the header and store; other codes are ignored here.
                if (code == 0) {
                    MainPageUserScoreInfo mainPageUserScoreInfo = JsonUtils.fromJson(s, MainPageUserScoreInfo.class);
                    if (mainPageUserScoreInfo != null) {
                        // When the header view is gone, it returns before saving, so the store
                        // keeps the older score.
                        if (tikuSdkPageHeadView == null) return;
                        tikuSdkPageHeadView.setUserScore(mainPageUserScoreInfo);
                        // Stored so that useLocalUserScore can show it on the next start.
                        BoxStoreManager.getInstance().saveOrUpdate(MainPageUserScoreInfo.class, mainPageUserScoreInfo);
                    }
                }
            }

        });
    }

    /**
     * 解析做题信息
     *
     * @param s 做题信息的json
     */
    private void parseExerciseData(String s) {
        // Cleared first so a new parse never appends to the previous recommendations.
        recommendBeanList.clear();
        TikuSdkExerciseBookBean bean = JsonUtils.fromJson(s, TikuSdkExerciseBookBean.class);
        // When parsing yields null, the empty state is shown, the same as an empty shelf.
        if (bean != null) {
            // shelf_if_null == 1 marks data with no shelf content: hide the recent section and the
            // recommend list, and show the paper library.
            if (bean.getShelf_if_null() == 1) {
                showExerciseEmpty();

            } else {
                rlPaper.setVisibility(View.GONE);
                // Recent practice and its description go to the header even when the recommend
                // list turns out empty.
                tikuSdkPageHeadView.setRecentlyData(bean.getDescription(), bean.getRecent());
                List<TeacherRecommendBean> recommend = bean.getRecommend();
                // A non-empty recommend list shows the container and pushes the same list instance
                // to the adapter; an empty one hides the container.
                if (!ListUtils.isEmpty(recommend)) {
                    recommendBeanList.addAll(recommend);

                    teacherRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setNewData(recommendBeanList);
                } else {
                    showEmptyRecommend();
                }

            }
        } else {
            showExerciseEmpty();
        }

    }

    /**
     * Must be called by the host before the app bar reports its first offset, because the listener
     * in initView uses this field.
     */
    public void setSWR(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    /******************掌握度******************/

    /**
     * 空掌握度 面板icon
     */
    private void showEmptyLevel() {
        // 隐藏 level 布局
        dropDownMenu.setVisibility(View.GONE);
        // Replaces all pages with one untitled shelf page for a synthetic level with shelf id "0",
        // so the pager is never left without a page.
        mFragments.clear();
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        PracticeShelfLevel practiceShelfLevel = new PracticeShelfLevel();
        practiceShelfLevel.setShelf_id("0");
        mFragments.add(TiKuSdkExerciseBookShelfFragment.newInstance(practiceShelfLevel, true));
        CommonStatusPagerAdapter myPagerAdapter = new CommonStatusPagerAdapter(getActivity().getSupportFragmentManager(), mFragments, list);
        noScrollViewPager.setAdapter(myPagerAdapter);
    }

    /******************做题部分******************/

    /**
     * 无行测做题数据
     */
    private void showExerciseEmpty() {
        //没有最近做题 就隐藏头部的最近做题
        tikuSdkPageHeadView.setRecentGone();
        // Hides the recommend list together with the recent section and shows the paper library,
        // the same empty state used by parseExerciseData.
        teacherRecommend.setVisibility(View.GONE);
        //显示试卷库
        rlPaper.setVisibility(View.VISIBLE);
    }

    /**
     * 空推荐列表隐藏
     */
    private void showEmptyRecommend() {
        teacherRecommend.setVisibility(View.GONE);
    }

    /**
     * position indexes mFragments and subPosition indexes the level's children. Example: tab 2,
     * child 0 calls mFragments.get(2).refreshDataList(children[0]). It relies on mFragments being
     * built from levels in the same order.
     */
    private void updateFragment(int position, PracticeShelfLevel data, int subPosition) {
        PracticeShelfLevel child = data.getChildren().get(subPosition);
        BaseListFragment baseListFragment = mFragments.get(position);
        baseListFragment.refreshDataList(child);
    }

    /**
     * Stores the tab and its children in fields because the dialog callback runs later and reads
     * them instead of the arguments.
     */
    private void showDropMenu(int position) {
        tabClickPosition = position;
        showRecycleStatus(true);
        tabLevel = levels.get(tabClickPosition);
        dropList = tabLevel.getChildren();
        List<String> items = new ArrayList<>();
        // Dialog rows follow the child order, so a row index equals a child index in dropList.
        for (int i = 0; i < dropList.size(); i++) {
            items.add(dropList.get(i).getName());
        }
        TikuDialogView.getInstance().showBottomDialogList(getContext(), "",
                1, true, items, new TikuDialogView.OnDialogItemClick(){

            @Override
            public void onItem(int index, int subIndex, String data) {
                // The row is looked up by subIndex; the index argument is not used here.
                PracticeShelfLevel subLevel = dropList.get(subIndex);
                // Choosing the child that is already selected changes nothing and only closes the
                // drop state.
                if (subIndex != tabLevel.getSecondSelectPosition()) {
                    // 非已选中的 child
                    String subName = subLevel.getName();
                    tabLevel.setTitle(subName);
                    tabLevel.setShowSecond(true);
                    tabLevel.setSecondSelectPosition(subIndex);
                    // Shows the child's name on the tab that was clicked.
                    dropDownMenu.resetCurrentPosition(subName, tabClickPosition);
                    // 切 tab，刷新数据
                    updateFragment(tabClickPosition, tabLevel, subIndex);

                    // The choice is saved for the current exam and keyed by levelOneId, so
                    // handSavedDrop can restore it after the next levels load.
                    String levelOneId = tabLevel.getShelf_id();

                    ExerciseBookShelfDB exerciseBookDB = new ExerciseBookShelfDB();
                    exerciseBookDB.setExamId(LoginUtils.getUserExamId());
                    exerciseBookDB.setLevelOneId(levelOneId);
                    exerciseBookDB.setLevelSecondId(subLevel.getShelf_id());
                    // Updates the record whose levelOneId matches, so each level keeps only its
                    // latest choice.
                    BoxStoreManager.getInstance().insertOrUpdate(exerciseBookDB, ExerciseBookShelfDB.class, ExerciseBookShelfDB_.levelOneId, levelOneId);
                }
                showRecycleStatus(false);
            }
        });
        // Reassigned on every open so the reset uses the tab position of the latest drop menu.
        ll_exercise_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭下拉框
                showRecycleStatus(false);
                dropDownMenu.resetCurrentPosition("", position);
            }
        });


    }

    /**
     * Called with true when the drop menu opens and with false on each path that closes it.
     */
    private void showRecycleStatus(boolean isShow) {
        if (isShow) {
            ll_exercise_drop.setVisibility(View.GONE);
        } else {
            ll_exercise_drop.setVisibility(View.GONE);
        }
    }
}
