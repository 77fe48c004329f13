/*
 * Runs a timed screen where the user tags answer items with score sections, one pager page per
 * eligible exercise. initData splits the incoming exercises into paged and unpaged lists, binds
 * the pager and the horizontal strip of score sections, and starts a countdown whose expiry
 * submits the paper. Tapping a section writes it into the currently selected item and moves the
 * selection on, first to the next item, then to the next page, then to the answer card. Submission
 * is two requests in sequence: submitShenLunAnswers, then on code 0 finishMockSubject, which
 * clears locally stored answers and closes the screens. EventBus events drive page jumps, section
 * selection and submission; the activity registers in initListener and unregisters in onDestroy.
 */
package com.dalrotia.practice.activity.shenlun.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.activity.HfjgGroupsAnswerCard;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.activity.shenlun.answersheet.ShenLunMockPhotoActivity;
import com.dalrotia.practice.activity.shenlun.mock.MockShenLunPracticeActivity;
import com.dalrotia.practice.adapter.shenlun.HFJGFlagsAdapter;
import com.dalrotia.practice.adapter.shenlun.HFJGPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockShenLunAnswerCardAdapter;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.GroupItemDevideByPaperBlocks;
import com.dalrotia.practice.bean.HFJGDoFlagEvent;
import com.dalrotia.practice.bean.shenlun.ShenLunHFJGItem;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb;
import com.dalrotia.practice.bean.shenlun.answersheet.LocalUserAnswerDb_;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;
import com.dalrotia.practice.event.FormZxFininshPaper;
import com.dalrotia.practice.event.HFJGFlagSelectedEvent;
import com.dalrotia.practice.event.JumpSpecPositionEvent;
import com.dalrotia.practice.event.SubmitPaperEvent;
import com.dalrotia.practice.widget.dialog.SubmitPaperFailedDialog;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.timerview.EDynamicConfig;
import com.ui.libui.timerview.ETimerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.AnswerCardDialog;
import unnamed.JsonResponseHandler;
import unnamed.PreferenceStore;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.ActivityStack2;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.ExerciseUtils;
import unnamed.AppConfig;

/**
 * Fields and hooks are public so subclasses can reach them. gestureDetector stays null until
 * initListener runs, and paperArgument stays null until initData runs.
 */
public class BaseShenLunHFJGActivity extends EBaseActivity {

    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.titleBar)
    public RelativeLayout titleBar;
    @BindView(R2.id.timerView)
    public ETimerView timerView;
    @BindView(R2.id.draft_paper)
    public ImageView draftPaper;
    @BindView(R2.id.draftPaperLl)
    public LinearLayout draftPaperLl;
    @BindView(R2.id.fontSize)
    public ImageView fontSize;
    @BindView(R2.id.fontSizeLl)
    public LinearLayout fontSizeLl;
    //加载
    @BindView(R2.id.downLoadLl)
    public LinearLayout downLoadLl;
    //粗略标记
    @BindView(R2.id.flagsRcv)
    public RecyclerView flagsRcv;
    @BindView(R2.id.flagRl)
    public RelativeLayout flagRl;
    //收藏题目
    @BindView(R2.id.collectRl)
    public RelativeLayout collectRl;
    //正计时
    @BindView(R2.id.perExerciseCountUpRl)
    public RelativeLayout perExerciseCountUpRl;

    @BindView(R2.id.currentPosition)
    public TextView currentPosition;

    @BindView(R2.id.bottomBar)
    public RelativeLayout bottomBar;

    @BindView(R2.id.hfjg_green_hand_guide)
    public ImageView hfjgGreenHandGuide;

    @BindView(R2.id.circle_indicator)
    public CircleIndicator circleIndicator;

    @BindView(R2.id.view_pager)
    public ViewPagerFixed viewPager;

    /**
     * Holds the current page's sections. refreshFlags swaps its list whenever the page or the
     * selection changes.
     */
    public HFJGFlagsAdapter flagsAdapter;

    public AnswerCardDialog answerCardDialog;

    /**
     * Pager pages in adapter order. getCurrentExercise indexes this list by pager position, so it
     * must stay the same list the adapter was built with.
     */
    public ArrayList<Exercise> exercises;
    /**
     * Exercises that get no page. They are still parsed in initData and submitted through
     * getAllExercises.
     */
    public ArrayList<Exercise> pagerExercises;
    //一个时间判断，防止快速点击跳转
    public long startTime = System.currentTimeMillis();

    public DoPaperArgument paperArgument;

    public SubmitPaperFailedDialog submitFailedDialog;

    public boolean isFormZxing;

    /**
     * pauseStartTime set to -1 means no pause has been recorded yet, and updateTimerOnResume does
     * nothing while it holds that value. It is not reset after a resume.
     */
    public long pauseStartTime = -1;
    public long resumeTime = -1;
    public long totalCount = -1;
    public long remainingCount = -1;

    /**
     * Read from the intent; it decides whether showAnswerCard opens the grouped answer-card page
     * or the dialog.
     */
    public boolean isGroupByBlocks;

    /**
     * Passed through unchanged to HfjgGroupsAnswerCard. It is null when the intent has no such
     * extra.
     */
    public ArrayList<GroupItemDevideByPaperBlocks> groupItems;

    /**
     * Missing extras leave isGroupByBlocks false and groupItems null.
     */
    public void initIntentArgs() {
        isGroupByBlocks = getIntent().getBooleanExtra("paper_can_group_by_blocks", false);
        groupItems = (ArrayList<GroupItemDevideByPaperBlocks>) getIntent().getSerializableExtra("group_items_devide_by_paper_blocks");
    }

    /**
     * The label shows the page exercise's own question_number and the paper's total count, not the
     * pager index; for example, question_number 5 of a 12-question paper is formatted with 5 and
     * 12. The check skips the update when the adapter is unset or the index falls outside its
     * list.
     */
    public void updateCurrentPosition() {
        int currentItem = viewPager.getCurrentItem();
        HFJGPagerAdapter adapter = (HFJGPagerAdapter) viewPager.getAdapter();

        if (adapter != null && currentItem < adapter.exercises.size()) {
            int question_number = adapter.exercises.get(currentItem).question_number;
            currentPosition.setText(getString(R.string.exercise_practice_current_position, question_number, paperArgument.getPaperQuestionsTotalCount()));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_shenlun_hfjg;
    }

    /**
     * Hides the back arrow, the draft, font, flag, collect and count-up controls, and left-aligns
     * the title and countdown timer. The guide image stays visible until its first tap stores the
     * preference flag.
     */
    @Override
    public void initView() {
        //初始化头部
        back.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
        params.gravity = Gravity.START;
        title.setLayoutParams(params);
        title.setText(R.string.exercise_shenlun_practice_hfjg);

        timerView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams dParams = (LinearLayout.LayoutParams) timerView.getLayoutParams();
        dParams.gravity = Gravity.START;
        timerView.setLayoutParams(dParams);
        timerView.setImgGone(View.GONE);
        timerView.setTimerColorAndSize(R.color.exercise_c292e3e, 15);

        draftPaperLl.setVisibility(View.GONE);
        fontSizeLl.setVisibility(View.GONE);

        flagRl.setVisibility(View.INVISIBLE);
        flagRl.setEnabled(false);
        collectRl.setVisibility(View.INVISIBLE);
        collectRl.setEnabled(false);
        perExerciseCountUpRl.setVisibility(View.INVISIBLE);
        perExerciseCountUpRl.setEnabled(false);

        hfjgGreenHandGuide.setImageResource(R.mipmap.ic_green_hand_guide_hfjg);
        // This key is the one the guide's click listener sets to true, so the guide appears only
        // until it is dismissed once.
        if (!PreferenceStore.getBoolean("hfjg_green_hand_guide_showed", false)) {
            hfjgGreenHandGuide.setVisibility(View.VISIBLE);
        } else {
            hfjgGreenHandGuide.setVisibility(View.GONE);
        }

        setIndicatorSelectDrawable();
    }

    /**
     * Swaps in the selected-dot drawable. The indicator is later hidden in initData anyway.
     */
    private void setIndicatorSelectDrawable() {
        if (circleIndicator != null) {
            circleIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        }
    }

    @Override
    public void initListener() {
        // EventBus rejects a second registration of the same subscriber, so the check lets this
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewPager.addOnPageChangeListener(pageChangeListener);
        titleBar.setOnClickListener(titleBarClickListener);
        bottomBar.setOnClickListener(titleBarClickListener);
        hfjgGreenHandGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hfjgGreenHandGuide.setVisibility(View.GONE);
                PreferenceStore.putBoolean("hfjg_green_hand_guide_showed", true);
            }
        });

        // In onScroll, a positive distanceX means the finger moved left. On the last page, a step
        // with distanceX 25 and distanceY 8 gives dx 17, above 10, so the answer card opens if
        // more than 1000 ms have passed since startTime.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
                if (viewPager.getAdapter() == null) return super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
                boolean isLast = viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
                if (isLast && distanceX > 0) { //往左滑，做处理
                    float dx = Math.abs(distanceX) - Math.abs(distanceY);
                    // showAnswerCard resets startTime, so the many onScroll calls within one drag
                    // cannot reopen the card within a second.
                    long span = System.currentTimeMillis() - startTime;
                    if (dx > 10 && span > 1000) {
                        showAnswerCard();
                    }
                }
                return super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
            }
        });
        initExtraListeners();
    }

    /**
     * Empty here; it is called last in initListener so a subclass can add listeners after the base
     * ones are set.
     */
    public void initExtraListeners() {
    }

    public GestureDetector gestureDetector;

    /**
     * 在最后一题继续左滑时显示答题卡
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and every event still goes through normal dispatch, so
        // the pager keeps swiping while the detector only watches. This needs initListener to have
        // created gestureDetector.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Attaching a listener makes the title and bottom bars clickable, so their taps stop there.
     */
    public View.OnClickListener titleBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //只消费标题栏和底部栏的点击
        }
    };

    /**
     * The order matters: paperArgument must be read before updateCurrentPosition and startTimer
     * use it, and the pager must be positioned before getCurrentExercise picks the first page's
     * sections.
     */
    @Override
    public void initData() {
        initIntentArgs();
        // Required extra; it is dereferenced on the next line.
        paperArgument = (DoPaperArgument) getIntent().getSerializableExtra("shenlun_practice_arguments");
        isFormZxing = paperArgument.isForm_zxing();
        downLoadLl.setVisibility(View.GONE);

        ArrayList<Exercise> originalList = (ArrayList<Exercise>) getIntent().getSerializableExtra("shenlun_exercise");

        // Both filters read the same original list; the loops below parse the user's input into
        // items and pick a single score section for each exercise in both lists.
        pagerExercises = ExerciseUtils.filterNotHfjgEligible(originalList);
        exercises = ExerciseUtils.filterHfjgEligible(originalList);
        for (Exercise exercise : pagerExercises) {
            ExerciseUtils.parseMyInputToHfjgItems(exercise);
            ExerciseUtils.selectSingleScoreSection(exercise);
        }
        for (Exercise exercise : exercises) {
            ExerciseUtils.parseMyInputToHfjgItems(exercise);
            ExerciseUtils.selectSingleScoreSection(exercise);
        }

        // Page i of the adapter corresponds to exercises.get(i).
        HFJGPagerAdapter adapter = new HFJGPagerAdapter(getSupportFragmentManager(), exercises);
        viewPager.setAdapter(adapter);

        circleIndicator.setViewPager(viewPager);
        // Starts on the first index findNextMultiSectionIndex returns from 0. A result of -1
        // leaves the pager on page 0.
        int firstPos = ExerciseUtils.findNextMultiSectionIndex(exercises, 0);
        if (firstPos != -1) {
            viewPager.setCurrentItem(firstPos);
        }

        ArrayList<ScoreSection> sections = new ArrayList<>();
        flagsAdapter = new HFJGFlagsAdapter(sections);
        flagsAdapter.seOnItemClickListener(flagClickListener);
        flagsRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        flagsRcv.setAdapter(flagsAdapter);
        // The strip starts with the current page's score sections. The adapter's list is
        // replaced for each page in refreshFlags.
        if (exercises != null && exercises.size() > 0) {
            sections = getCurrentExercise().score_section;
        }
        if (sections != null && sections.size() > 0) {
            flagsRcv.setVisibility(View.VISIBLE);
            flagsAdapter.setSections(sections);
            flagsAdapter.notifyDataSetChanged();
        } else {
            flagsRcv.setVisibility(View.GONE);
        }
        // Runs after the pager is positioned, so the label matches the starting page.
        updateCurrentPosition();
        startTimer();

        hideCircleIndicator();
    }

    /**
     * Compares the event's id with each exercise's question_id, so question_id must be non-null.
     * Each match closes the grouped answer card and moves the pager to that exercise's stored
     * position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpSpecPosition(JumpSpecPositionEvent event) {
        String questionId = event.getQuestionId();
        if (!TextUtils.isEmpty(questionId)) {
            for (Exercise exercise : exercises) {
                if (exercise.question_id.equals(questionId)) {
                    //若在答题卡页面，先关闭答题卡
                    ActivityStack2.finishActivity(HfjgGroupsAnswerCard.class);
                    int positionInHfjgAty = exercise.getPositionInHfjgAty();
                    viewPager.setCurrentItem(positionInHfjgAty);
                }
            }
        }
    }

    /**
     * Called at the end of initData, so the indicator stays bound to the pager but is not shown;
     * it is public so a subclass can override it.
     */
    public void hideCircleIndicator() {
        circleIndicator.setVisibility(View.GONE);
    }

    /**
     * Empty hook called from onDestroy after EventBus unregistration.
     */
    public void releaseResources() {
    }

    /**
     * Creates the dialog once and reuses it. It is skipped while already showing or while the
     * activity finishes, and a BadTokenException from a dead window is swallowed.
     */
    public void showSubmitFailedDialog() {
        if (null == submitFailedDialog) {
            submitFailedDialog = new SubmitPaperFailedDialog(this);
        }

        if (!submitFailedDialog.isShowing() && !isFinishing()) {
            try {
                submitFailedDialog.show();
            } catch (WindowManager.BadTokenException e) {
                //窗口已失效时不再显示
            }
        }
    }

    /**
     * Counts down from getHfjgDuration, cast to int, to 0. On expiry the timer is destroyed, the
     * grouped answer card is closed and submitPaper(true) runs, so failures show a dialog rather
     * than a toast.
     */
    public void startTimer() {
        int hfjgDuration = (int) paperArgument.getHfjgDuration();

        EDynamicConfig.Builder builder = new EDynamicConfig.Builder();
        builder.setCountDown(true)
                .setShowSecond(true)
                .setTotalStartTime(hfjgDuration)
                .setStopTime(0);
        EDynamicConfig config = builder.build();
        timerView.setConfig(config);

        timerView.setOnTimeCountDownListener(new ETimerView.OnTimeCountDownListener() {
            @Override
            public void timeOver() {
                timerView.destoryTime();
                ActivityStack2.finishActivity(HfjgGroupsAnswerCard.class);
                submitPaper(true);
            }
        });
        timerView.start();
    }

    /**
     * Snapshots the timer's remaining count and the wall-clock time so onResume can subtract the
     * time spent away.
     */
    public void recordPauseTime() {
        if (timerView != null) {
            pauseStartTime = System.currentTimeMillis();
            totalCount = timerView.getTotalCount();
        }
    }

    @OnClick({R2.id.answerCardRl})
    public void onClick(View view) {
        if (view.getId() == R.id.answerCardRl) {
            showAnswerCard();
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressedSupport() {
        //屏蔽手机后退按键功能
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releaseResources();
    }

    /**
     * Events for other pages are ignored. Exactly the section whose id matches is marked selected
     * and every other one is cleared; if none matches, all end up unselected. refreshFlags then
     * redraws the strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHFJGFlagSelectedEvent(HFJGFlagSelectedEvent event) {
        if (event.getWhichPosition() != viewPager.getCurrentItem()) {
            return;
        }
        Exercise exercise = getCurrentExercise();
        ArrayList<ScoreSection> section = exercise.score_section;
        for (ScoreSection scoreSection : section) {
            if (scoreSection.getScore_section_id().equals(event.getScore_section_id())) {
                scoreSection.setSelected(true);
            } else {
                scoreSection.setSelected(false);
            }
        }
        refreshFlags();
    }

    @Override
    public void onPause() {
        super.onPause();
        recordPauseTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTimerOnResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitPaperEvent(SubmitPaperEvent event) {
        submitPaper(false);
    }

    /**
     * The time away is charged against the timer. For example, totalCount 600 with a 45.8 s pause
     * gives span 45, because of integer division, and the timer is set to 555.
     */
    public void updateTimerOnResume() {
        if (timerView != null && pauseStartTime != -1) {
            resumeTime = System.currentTimeMillis();
            long span = (resumeTime - pauseStartTime) / 1000;
            remainingCount = totalCount - span;
            timerView.setTotalCount((int) (remainingCount));
        }
    }

    /**
     * showDialog is true only on the timer-expiry path; the event and confirm-dialog paths pass
     * false and report errors as toasts. On success the loading dialog stays up through
     * finishPaper, which dismisses it in each branch.
     */
    public void submitPaper(boolean showDialog) {
        showLoadingDialog();

        ArrayList<Exercise> allExercises = getAllExercises();

        // Sends both the paged and unpaged exercises together with the paper arguments.
        Call<String> call = getPelvavexApi().submitShenLunAnswers(ExerciseUtils.buildShenlunRecordJson(true, allExercises, paperArgument, true));

        callEnqueue(
                call,
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        dismissLoadingDialog();
                        if (showDialog) {
                            showSubmitFailedDialog();
                        } else {
                            ToastUtils3.show(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Call<String> call, int responseCode, String msg, String result) {
                        // Only response code 0 moves on to finishPaper; any other code is reported
                        // like a failure.
                        if (responseCode == 0) {
                            finishPaper(showDialog);
                        } else {
                            dismissLoadingDialog();
                            if (showDialog) {
                                showSubmitFailedDialog();
                            } else {
                                ToastUtils3.show(msg);
                            }
                        }
                    }
                }
        );
    }

    /**
     * The second request, issued only after the answers were accepted. Local answers are cleared
     * in both callbacks, whatever the response code.
     */
    public void finishPaper(final boolean showDialog) {
        Call<String> call = getPelvavexApi().finishMockSubject(AppConfig.getUserId(), paperArgument.getMock_subject_id(), paperArgument.getMock_id(), AppConfig.getChannel(), "0", paperArgument.getMockUnitId());

        callEnqueue(
                call,
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        dismissLoadingDialog();

                        clearLocalAnswers();

                        if (showDialog) {
                            showSubmitFailedDialog();
                        } else {
                            ToastUtils3.show(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Call<String> call, int responseCode, String msg, String result) {
                        dismissLoadingDialog();

                        clearLocalAnswers();

                        if (responseCode == 0) {//接口调用成功
                            // On code 0 the stored state is reset. A paper started from a scan
                            // posts FormZxFininshPaper and opens the main page; otherwise every
                            // screen of this paper flow is finished, including this one.
                            PageLauncher.resetShenLunState();
                            if (isFormZxing) {
                                EventBus.getDefault().post(new FormZxFininshPaper());
                                PageLauncher.openTikuMain(0);
                            } else {
                                ActivityStack2.finishActivity(BaseShenLunHFJGActivity.class);
                                ActivityStack2.finishActivity(MockShenLunPracticeActivity.class);
                                ActivityStack2.finishActivity(PracticeActivity.class);     //申论做题页
                                ActivityStack2.finishActivity(CoverActivity.class);     //申论简述页面
                                ActivityStack2.finishActivity(ShenLunMockPhotoActivity.class);
                            }
                        } else {
                            if (showDialog) {
                                showSubmitFailedDialog();
                            } else {
                                ToastUtils3.show(msg);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Stored rows are keyed by the user id followed directly by the subject id; for example, user
     * "u1" with subject "s9" gives "u1s9". Each row matching that key is removed.
     */
    private void clearLocalAnswers() {
        if (paperArgument != null) {
            String mock_subject_id = paperArgument.getMock_subject_id();
            String userIdAndMockSubjectId = AppConfig.getUserId() + mock_subject_id;
            List<LocalUserAnswerDb> list = BoxStoreManager2.getInstance().queryList(LocalUserAnswerDb.class, LocalUserAnswerDb_.userIdAndMockSubjectId, userIdAndMockSubjectId);
            for (LocalUserAnswerDb answerDb : list) {
                BoxStoreManager2.getInstance().remove(answerDb, LocalUserAnswerDb.class);
            }
        }
    }

    /**
     * Paged exercises come first, then the unpaged ones. The list is new but shares its elements
     * with the fields.
     */
    public ArrayList<Exercise> getAllExercises() {
        ArrayList<Exercise> allExercises = new ArrayList<>();
        allExercises.addAll(this.exercises);
        allExercises.addAll(this.pagerExercises);
        return allExercises;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            updateCurrentPosition();
            refreshFlags();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Requires a non-empty exercises list; it indexes directly by the pager position.
     */
    private Exercise getCurrentExercise() {
        return exercises.get(viewPager.getCurrentItem());
    }

    /**
     * Hides the strip when the page has no sections, so an empty strip is never shown.
     */
    private void refreshFlags() {
        if (flagsAdapter != null) {
            ArrayList<ScoreSection> sections = getCurrentExercise().score_section;
            if (sections != null && sections.size() > 0) {
                flagsRcv.setVisibility(View.VISIBLE);
                flagsAdapter.setSections(sections);
                flagsAdapter.notifyDataSetChanged();
            } else {
                flagsRcv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first selected item is processed: it takes the section's ids and name, and
     * selection passes to the next item. For example, with 3 items and item 1 selected, a tap tags
     * item 1 and selects item 2; tagging item 3 moves to the next page or the answer card. If no
     * item is selected, nothing is tagged but the event is still posted.
     */
    public HFJGFlagsAdapter.OnSectionSelectedListener flagClickListener = new HFJGFlagsAdapter.OnSectionSelectedListener() {
        @Override
        public void onSectionSelected(ScoreSection section) {
            int currentItemPos = viewPager.getCurrentItem();
            Exercise currentExercise = getCurrentExercise();
            ArrayList<BaseBean> hfjgItems = currentExercise.getHfjgItems();
            if (hfjgItems != null && hfjgItems.size() > 0) {
                for (int i = 0; i < hfjgItems.size(); i++) {
                    ShenLunHFJGItem hfjgItem = (ShenLunHFJGItem) hfjgItems.get(i);
                    if (hfjgItem.selected) {
                        hfjgItem.content_section_id = section.getContent_section_id();
                        hfjgItem.score_section_id = section.getScore_section_id();
                        hfjgItem.score_section_name = section.getScore_section_name();

                        if (i < hfjgItems.size() - 1) {
                            hfjgItem.selected = false;
                            ((ShenLunHFJGItem) hfjgItems.get(i + 1)).selected = true;
                        } else if (i == hfjgItems.size() - 1) {
                            //本题做题结束，进行滑动
                            //1、滑动到下一题
                            //2、进入答题卡
                            if (currentItemPos < viewPager.getAdapter().getCount() - 1) {
                                // Searches from the page after the current one. A result of -1
                                // means no later page qualifies, so the answer card opens instead.
                                int nextPagerPosition = currentItemPos + 1;
                                int nextPos = ExerciseUtils.findNextMultiSectionIndex(exercises, nextPagerPosition);
                                if (nextPos != -1) {
                                    viewPager.setCurrentItem(nextPos);
                                } else {
                                    showAnswerCard();
                                }
                            } else if (currentItemPos == viewPager.getAdapter().getCount() - 1) {
                                showAnswerCard();
                            }
                        }
                        break;
                    }
                }
                // Posted after each tap on a page that has items, carrying that page's index.
                HFJGDoFlagEvent hfjgDoFlagEvent = new HFJGDoFlagEvent(currentItemPos);
                EventBus.getDefault().post(hfjgDoFlagEvent);
            }
        }
    };

    /**
     * Resetting startTime here blocks the last-page swipe from reopening the card for one second.
     */
    private void showAnswerCard() {
        startTime = System.currentTimeMillis();
        if (isGroupByBlocks) {
            gotoAnswerCardPage();
        } else {
            showAnswerCardDialog();
        }
    }

    /**
     * Opens the grouped answer card as an activity with the paper name and groups, using the
     * action-sheet slide animations.
     */
    private void gotoAnswerCardPage() {
        Intent intent = new Intent(this, HfjgGroupsAnswerCard.class);
        intent.putExtra("paper_name", paperArgument.getPaperName());
        intent.putExtra("group_items_devide_by_paper_blocks", groupItems);
        startActivity(intent);
        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    /**
     * Builds a new dialog on each call and replaces the field. Picking an item jumps to its pager
     * position, and submitting asks for confirmation first.
     */
    private void showAnswerCardDialog() {
        answerCardDialog = new AnswerCardDialog(this, paperArgument.getPaperName(), exercises);
        answerCardDialog.setOnItemClickListener(new MockShenLunAnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                answerCardDialog.dismiss();
                viewPager.setCurrentItem(exercise.getPositionInHfjgAty());
            }
        });
        answerCardDialog.setOnSubmitPaperClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerCardDialog.dismiss();
                showCannotAnswerDialog();
            }
        });
        answerCardDialog.setSubmitText(getString(R.string.exercise_submit_paper));
        answerCardDialog.show();
    }

    /**
     * Only the right button acts; it submits with toast error reporting.
     */
    private void showCannotAnswerDialog() {
        showCustomDialog(getString(R.string.exercise_submit_paper_cannot_answer), "", getString(R.string.exercise_str_cancel), getString(R.string.exercise_submit_paper), new CustomDialogInterface() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                submitPaper(false);
            }
        });
    }
}
