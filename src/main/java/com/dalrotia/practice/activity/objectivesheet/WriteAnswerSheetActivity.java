/*
 * Lets a learner fill in an objective answer sheet by hand, one question at a time, or photograph
 * a filled answer card for upload instead. Questions are split into pages of questionsPerTab shown
 * as tabs, and selectedTabIndex plus selectedItemIndex point at the current question, whose global
 * index is tab * questionsPerTab + item. Each question's flagline marks its state: 2 for the
 * current question, 1 for unanswered and 0 for answered. The controller created in onCreate loads
 * the paper, and the public loadQuestions, buildPagedQuestions and initAdapters must then run in
 * that order because each reads state the previous one sets. EventBus events jump to a question or
 * replace every answer with scanned ones, and for mock exams a one-second countdown submits the
 * answers when it reaches zero.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseCustomTitleActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.AnswerSheetItemAdapter;
import com.dalrotia.practice.adapter.PaperWriteAbcdAdapter;
import com.dalrotia.practice.adapter.PaperWriteAnswerItemAdapter;
import com.dalrotia.practice.adapter.PaperWriteGrideAdapter;
import com.dalrotia.practice.bean.AnswerSheetInfo;
import com.dalrotia.practice.bean.AnswerSheetInfoList;
import com.dalrotia.practice.bean.AnswerSheetTabBean;
import com.dalrotia.practice.bean.UploadAnswerCardImageBean;
import com.dalrotia.practice.bean.WriteAnswerEvent;
import com.dalrotia.practice.bean.ZxAnswerResponseBean;
import com.dalrotia.practice.bean.ZxAnswerResponseBean.ListBean;
import com.dalrotia.practice.bean.ZxAnswerResponseBean.ListBean.ChoicesBean;
import com.dalrotia.practice.event.AnswerCardScanFailEvent;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;
import com.dalrotia.view.widget.CustomDialog;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnswerLetters;
import unnamed.AnswerSheetController;
import unnamed.AnswerUtils;
import unnamed.ActivityStateUtils;
import unnamed.AppConfig;
import unnamed.CacheDirUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.PhotoListener;
import unnamed.PhotoPermissionHelper;
import unnamed.PracticeConstants;
import unnamed.PreferenceStore;
import unnamed.ToastUtils5;

public class WriteAnswerSheetActivity extends EBaseCustomTitleActivity {
    /**
     * Message code for one countdown tick; CountdownHandler only decrements and submits on
     * messages with this code.
     */
    public static final int TIMER_WHAT = 100;
    public TextView moduleNameView;
    public int cursorPosition;
    public EViewErrorView errorView;
    public ScrollView answerCardScrollView;
    public String mockSubjectId;
    public String paperId;
    public String mockId;
    public boolean fromMockIndex;
    public int origin;
    public String titleText;
    public String mockUnitId;
    /**
     * Zero-based page (tab) of the current question.
     */
    public int selectedTabIndex;
    /**
     * Seconds left on the mock-exam countdown; CountdownHandler decrements it once per tick and
     * onResume subtracts the time spent paused.
     */
    public long remainingSeconds;
    /**
     * Zero-based position of the current question inside its page, from 0 to the page size minus
     * one.
     */
    public int selectedItemIndex;
    public RecyclerView tabRecyclerView;
    public RecyclerView answerRecyclerView;
    public TextView paperNameView;
    public List<AnswerSheetTabBean> tabBeans = new ArrayList<>();
    public int tabCount;
    /**
     * Page size used for tabs, paging and index arithmetic; with 5, question 12 is item 1 on tab
     * 2.
     */
    public static int questionsPerTab = 5;
    public PaperWriteAbcdAdapter abcdAdapter;
    public RecyclerView abcdRecyclerView;
    public RecyclerView gridRecyclerView;
    public AnswerSheetItemAdapter tabAdapter;
    public PaperWriteAnswerItemAdapter answerItemAdapter;
    /**
     * Each page is a subList view of questionList, so setting answers or flags through a page
     * changes the same ListBean objects questionList holds.
     */
    public List<List<ListBean>> pagedQuestions = new ArrayList<>();
    public int lastSelectedTab;
    public ZxAnswerResponseBean paperResponse;
    public LinearLayout paperCardLayout;
    public int zxingCorpType;
    public CountdownHandler timerHandler;
    public CustomDialog exitDialog;
    public LinearLayout takePhotoLayout;
    public PhotoPermissionHelper photoPicker;
    public String photoPath = "";
    public TextView indexTitleView;
    public TextView titleView3;
    /**
     * Questions grouped by block name in first-seen order, filled by loadQuestions.
     */
    public List<List<ListBean>> blockGroups = new ArrayList<>();
    /**
     * Whether every question on the current page is answered and no longer current; set by
     * checkAllAnswered.
     */
    public boolean allAnswered;
    public List<ListBean> questionList;
    /**
     * Running totals of block sizes: entry i is the number of questions in blocks 0 to i.
     */
    public int[] blockCumulativeCounts;
    public SubmitPaperDialog submitDialog;
    public AnswerSheetController presenter;
    public LinearLayout backButton2;
    /**
     * Wall-clock time of the last pause, or -1 if no pause has happened, which tells onResume
     * whether to adjust the countdown.
     */
    public long pauseTimeMillis = -1;
    public long pauseBaseMillis;
    public long resumeBaseMillis;
    public long sessionStartMillis;
    public long sessionEndMillis;
    public long resumeTimeMillis = -1;
    /**
     * Countdown value captured at the last pause, used as the base for the resumed value.
     */
    public long remainingAtPause = -1;
    public long remainingAfterResume = -1;
    public PaperWriteGrideAdapter gridAdapter;
    /**
     * Global zero-based index of the question answered last, passed on (plus one) when the answer
     * card opens after the final question.
     */
    public int currentQuestionIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.photoPicker = new PhotoPermissionHelper();
        // The handler is created here on the main thread, so its ticks run on the main looper and
        // can touch views and fields directly.
        timerHandler = new CountdownHandler((WriteAnswerSheetActivity) mActivity);
        setContentView(R.layout.exercise_activity_write_answer_sheet);
        initViews();
        presenter = new AnswerSheetController(this);
        // Views and the controller must exist before loading, since load callbacks reach the views
        // through this activity.
        presenter.loadPaperData();
    }

    /**
     * Builds the upload arguments for the answer-card photo; it dereferences paperResponse, so it
     * needs the paper to be loaded first.
     */
    private UploadAnswerCardImageBean getUploadBean() {
        UploadAnswerCardImageBean arg = new UploadAnswerCardImageBean();
        arg.setChannel(AppConfig.getChannel());
        arg.setExam_id(AppConfig.getExamId());
        arg.setOrigin(String.valueOf(this.origin));
        arg.setOrigin_id(paperId);
        arg.setUser_id(AppConfig.getUserId());
        // Mock exams are recorded under a sub-record, so they send record_sub_id; every other
        // origin sends record_id.
        if (this.origin == PaperOrigin.MOCK_EXAM.getValue()) {
            arg.setRecord_id(paperResponse.getRecord_sub_id());
        } else {
            arg.setRecord_id(paperResponse.getRecord_id());
        }
        return arg;
    }

    /**
     * Reads the launch extras and wires up the views; without extras, paperId and the other ids
     * stay null and origin stays 0.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paperId = bundle.getString("paper_id");
            origin = bundle.getInt("origin", -1);
            mockSubjectId = bundle.getString("mock_subject_id");
            mockId = bundle.getString("mock_id");
            mockUnitId = bundle.getString("mock_unit_id");
            fromMockIndex = bundle.getBoolean("from_mock_index");
            zxingCorpType = bundle.getInt("zxing_corp_type", 0);
        }
        paperNameView = findViewById(R.id.paper_name);
        titleView3 = findViewById(R.id.title_textView);
        titleView3.setText(getString(R.string.exercise_scan_write_card));
        takePhotoLayout = findViewById(R.id.ll_take_photo);
        backButton2 = findViewById(R.id.btnBack);
        paperCardLayout = findViewById(R.id.ll_paper_card_layout);
        moduleNameView = findViewById(R.id.module_name);
        indexTitleView = findViewById(R.id.index_title);
        answerCardScrollView = findViewById(R.id.answer_card_scroll_view);
        tabRecyclerView = findViewById(R.id.tab_number_answer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        answerRecyclerView = findViewById(R.id.answer_rv);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        answerRecyclerView.setLayoutManager(layoutManager2);
        //竖向多选布局
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        abcdRecyclerView = findViewById(R.id.abcd_recycler);
        abcdRecyclerView.setLayoutManager(layoutManager4);
        //横向多选布局
        gridRecyclerView = findViewById(R.id.abcd_efg_recycler);
        //error页面
        errorView = findViewById(R.id.empty_view);
        // The two-column grid shows questions with more than four choices (answerCountType 1); the
        // vertical list above shows the rest.
        GridLayoutManager layoutManager3 = new GridLayoutManager(mActivity, 2);
        gridRecyclerView.setLayoutManager(layoutManager3);
        takePhotoLayout.setVisibility(View.VISIBLE);

        paperCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAnswerCard(-1, false);
            }
        });
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the paper has loaded are ignored, because getUploadBean needs
                // paperResponse.
                if (paperResponse != null) {
                    // Once the skip page has been passed, the flag lets the user go straight to
                    // the photo chooser; otherwise that page is shown first with the upload
                    // arguments.
                    boolean uploadSkipped = PreferenceStore.getBoolean(PracticeConstants.KEY_SSO_UPLOAD_SKIPPED, false);
                    if (uploadSkipped) {
                        showSelectDialog();
                    } else {
                        Bundle arg = new Bundle();
                        arg.putSerializable("upload_sso_image_argument", getUploadBean());
                        toNextActivity(mActivity, SSOUploadSkipActivity.class, arg);
                    }
                }
            }
        });
        backButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Builds one tab label per full page, then one for a partial last page; only the first tab
     * starts selected (isSelect 1).
     */
    private void buildTabBeans() {
        for (int i = 0; i < tabCount; i++) {
            if (i == 0) {
                // The arithmetic runs before the string join, so with 5 per page tab 1 reads
                // "6-10".
                AnswerSheetTabBean bean = new AnswerSheetTabBean(questionsPerTab * i + 1 + "-" + (questionsPerTab * (i + 1)), 1);
                tabBeans.add(bean);
            } else {
                AnswerSheetTabBean bean = new AnswerSheetTabBean(questionsPerTab * i + 1 + "-" + (questionsPerTab * (i + 1)), 0);
                tabBeans.add(bean);
            }
        }
        // A partial last page gets its own tab; with 12 questions and tabCount 2 it is "11-12".
        // With fewer than five questions it is the only tab, so it starts selected; with 3
        // questions it reads "1-3".
        if (questionList.size() % questionsPerTab != 0) {
            if (questionList.size() < questionsPerTab) {
                AnswerSheetTabBean bean = new AnswerSheetTabBean(questionsPerTab * tabCount + 1 + "-" + (questionsPerTab * tabCount + questionList.size() % questionsPerTab), 1);
                tabBeans.add(bean);
            } else {
                AnswerSheetTabBean bean = new AnswerSheetTabBean(questionsPerTab * tabCount + 1 + "-" + (questionsPerTab * tabCount + questionList.size() % questionsPerTab), 0);
                tabBeans.add(bean);
            }
        }
    }

    /**
     * Connects the four adapters: a tab tap changes the page, a tap on the question strip moves
     * the cursor within the page, and a choice tap in either the list or the grid records an
     * answer.
     */
    private void initListeners() {
        tabAdapter.setOnItemClickListener(new AnswerSheetItemAdapter.AnswerSheetItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectPage picks the first unanswered question on the new page before the views
                // are redrawn.
                selectPage(position);
                refreshAnswerViews();
            }
        });

        answerItemAdapter.setOnClickListener(new PaperWriteAnswerItemAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(ListBean bean, int position) {
                selectedItemIndex = position;
                refreshAnswerViews();
            }
        });
        abcdAdapter.setOnClickListener(new PaperWriteAbcdAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(ListBean bean, int position) {
                onAnswerChosen(bean, position);
            }
        });
        gridAdapter.setOnClickListener(new PaperWriteGrideAdapter.OnGridClickListener() {
            @Override
            public void onGridItemClick(ListBean bean, int position) {
                onAnswerChosen(bean, position);
            }
        });

    }

    /**
     * Redraws the page strip and the choice views for the current question and chooses grid or
     * list by its answerCountType.
     */
    private void refreshAnswerViews() {
        for (int i = 0; i < pagedQuestions.get(selectedTabIndex).size(); i++) {
            // Answered questions other than the current one are set back to 0, so only the current
            // question keeps the current mark.
            if (i != selectedItemIndex && !TextUtils.isEmpty(pagedQuestions.get(selectedTabIndex).get(i).getAnswertxts())) {//选择Item点亮
                pagedQuestions.get(selectedTabIndex).get(i).setFlagline(0);
            }
        }
        answerItemAdapter.setItems(pagedQuestions.get(selectedTabIndex));
        abcdAdapter.setQuestion(pagedQuestions.get(selectedTabIndex).get(selectedItemIndex));//更新 UI 布局
        gridAdapter.setListBean(pagedQuestions.get(selectedTabIndex).get(selectedItemIndex));//更新 grid
        if (pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).getAnswerCountType() == 1) {
            gridRecyclerView.setVisibility(View.VISIBLE);
            abcdRecyclerView.setVisibility(View.GONE);
        } else {
            gridRecyclerView.setVisibility(View.GONE);
            abcdRecyclerView.setVisibility(View.VISIBLE);
        }
        // Global index of the current question; tab 2, item 1 gives 11.
        int number = selectedTabIndex * questionsPerTab + selectedItemIndex;//当前题目的位置
        if (questionList.get(number) != null && !TextUtils.isEmpty(questionList.get(number).getBlock_name())) {
            moduleNameView.setText(questionList.get(number).getBlock_name());
        }
        // When the last question of the paper is a single-choice question that now holds an answer
        // and is no longer marked current, the answer card opens automatically.
        if (questionList.size() > 0 && number == questionList.size() - 1 && questionList.get(number).getAnswerIds() != null && questionList.get(number).getFlagline() == 0 && questionList.get(number).getForm() == 1) {//当前是最后一题，则在完成了最后一题的选择时的条件
            presenter.openAnswerCard(currentQuestionIndex + 1, true);
        }
    }

    /**
     * Needs questionList, tabCount and a non-empty pagedQuestions; it builds the tabs, starts
     * every adapter on page 0, draws the first question and only then attaches listeners to the
     * new adapters.
     */
    public void initAdapters() {
        buildTabBeans();
        tabAdapter = new AnswerSheetItemAdapter(mActivity, tabBeans);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setTabs(tabBeans);
        answerItemAdapter = new PaperWriteAnswerItemAdapter(this, pagedQuestions.get(0));
        answerRecyclerView.setAdapter(answerItemAdapter);
        abcdAdapter = new PaperWriteAbcdAdapter(mActivity, pagedQuestions.get(0).get(selectedItemIndex));
        abcdRecyclerView.setAdapter(abcdAdapter);
        gridAdapter = new PaperWriteGrideAdapter(mActivity, pagedQuestions.get(0).get(selectedItemIndex));
        gridRecyclerView.setAdapter(gridAdapter);
        refreshAnswerViews();
        initListeners();

    }

    /**
     * Keeps one dialog instance across calls and shows it only when it is not already showing;
     * fromMockIndex decides whether submitting is allowed in it.
     */
    public void showSubmitDialog() {
        Activity activity = this.mActivity;
        if (activity == null) {
            return;
        }
        if (submitDialog == null) {
            submitDialog = new SubmitPaperDialog(activity);
        }
        submitDialog.setCanSubmit(fromMockIndex);
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    /**
     * Stops at the first question with no answer text or a non-zero flag; on an empty page
     * allAnswered keeps its previous value, which is why onAnswerChosen sets it to true first.
     */
    private void checkAllAnswered() {
        for (int i = 0; i < pagedQuestions.get(selectedTabIndex).size(); i++) {
            if (TextUtils.isEmpty(pagedQuestions.get(selectedTabIndex).get(i).getAnswertxts()) || pagedQuestions.get(selectedTabIndex).get(i).getFlagline() != 0) {
                allAnswered = false;
                break;
            } else {
                allAnswered = true;
            }
        }
    }

    /**
     * Shown when an answer-card scan fails: the left button closes the dialog, the right button
     * reopens the photo chooser and tapping the message opens the upload skip page.
     */
    private void showScanFailDialog() {
        CustomDialog customDialog = showCustomDialog(mActivity.getString(R.string.upload_scan_fail),
                mActivity.getString(R.string.upload_scan_fail_hint),
                mActivity.getString(R.string.upload_scan_fail_hint1),
                mActivity.getString(R.string.upload_scan_fail_hint2), new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                        customDialogClose();
                    }

                    @Override
                    public void rightClick() {
                        showSelectDialog();
                    }
                });
        customDialog.setMessageDrawable(mActivity.getResources().getDrawable(R.mipmap.exercise_icon_scan_fail));
        customDialog.setMessageColorRes(R.color.exercise_c007aff);
        customDialog.setMsgClickListener(view -> {
            toNextActivity(mActivity, SSOUploadSkipActivity.class);
        });
    }

    /**
     * Asks for confirmation before leaving; a new dialog is built on each call and only Exit
     * finishes the activity.
     */
    private void showExitDialog() {
        exitDialog = new CustomDialog(WriteAnswerSheetActivity.this);
        exitDialog.setTitleText(getString(R.string.exercise_ensure_exit_write_answer));
        exitDialog.setMessageColorRes(R.color.exercise_c0d0d0d);
        exitDialog.setMessage(getString(R.string.exercise_ensure_exit_write_msg));
        exitDialog.setCancelButtonAndDismiss(getString(R.string.exercise_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.setOkButtonText(getString(R.string.exercise_exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Only mock exams track time; the current wall-clock time and the remaining seconds are saved
     * so onResume can subtract the time spent away.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            pauseTimeMillis = System.currentTimeMillis();//拿到退出时的时间
            remainingAtPause = remainingSeconds;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
            if (pauseTimeMillis != -1) {
                resumeTimeMillis = System.currentTimeMillis();
                // Integer division drops the part-second: 600 seconds left and a pause of 125400
                // ms give 600 - 125 = 475.
                remainingAfterResume = remainingAtPause - (resumeTimeMillis - pauseTimeMillis) / 1000;//剩余 进入时间 和 退出时间相差的时间
                remainingSeconds = remainingAfterResume;
                // A pause longer than the remaining time clamps to zero, so the next tick submits.
                if (remainingSeconds < 0) {
                    remainingSeconds = 0;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        timerHandler.removeCallbacksAndMessages(null);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }

    /**
     * Once a paper is loaded, back asks for confirmation; before that it behaves as normal.
     */
    @Override
    public void onBackPressedSupport() {
        if (this.paperResponse != null) {
            showExitDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Jumps to a question by its 1-based number: it clears every tab selection, selects the
     * question's tab and makes that question current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WriteAnswerEvent event) {
        if (tabBeans == null || tabBeans.size() == 0) {
            return;
        }
        int number = event.getNumber();
        // Both branches equal (number - 1) / questionsPerTab: number 10 gives item 4 on tab 1, and
        // number 7 gives item 1 on tab 1.
        selectedItemIndex = (number - 1) % questionsPerTab;//当前题的位置
        if (number % questionsPerTab == 0) {
            selectedTabIndex = number / questionsPerTab;
            selectedTabIndex--;
        } else {
            selectedTabIndex = number / questionsPerTab;
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            tabBeans.get(i).isSelect = 0;
        }
        tabBeans.get(selectedTabIndex).isSelect = 1;
        tabAdapter.setTabs(tabBeans);
        selectTabAndQuestion(selectedTabIndex, selectedItemIndex);
        refreshAnswerViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery results are ignored, and any exception thrown while handling
        // a result is swallowed.
        if (resultCode != RESULT_OK) return;
        try {
            if (requestCode == 10001) {//take photo
                // Request 10001 is the camera, which writes to the photoPath chosen in
                // toTakePhoto; request 10003 is the gallery, which returns the picked image's Uri
                // in the intent data.
                Uri url = Uri.fromFile(new File(photoPath));
                cropPhoto(url);
            } else if (requestCode == 10003) {//photo of select
                if (data == null || data.getData() == null) {
                    return;
                }
                cropPhoto(data.getData());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Reuses the launch extras, so the crop screen gets the paper ids as well as the source image,
     * a new destination file and the upload arguments.
     */
    private void cropPhoto(Uri data) {
        // Without launch extras there is nothing to forward, so a toast is shown and the screen
        // closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils5.showToast("拍照数据丢失了");
            finish();
            return;
        }
        // The timestamp in the file name gives each crop its own file in the cache directory.
        Uri dstUri = Uri.fromFile(new File(CacheDirUtils.getCacheDirPath(mActivity),
                System.currentTimeMillis() + "_cropped.jpg"));
        bundle.putParcelable("crop_source", data);
        bundle.putParcelable("crop_destination", dstUri);
        bundle.putSerializable("upload_sso_image_argument", getUploadBean());
        toNextActivity(mActivity, SSOUploadCropImageActivity.class, bundle);
    }

    /**
     * Opens the camera-or-gallery chooser; taking a photo first fixes the output path so
     * onActivityResult can find the image.
     */
    private void showSelectDialog() {
        photoPicker.showPhotoDialog(mActivity, new PhotoListener() {
            @Override
            public void onPhotoCancel() {
                photoPicker.requestStoragePermissions(mActivity);
            }


            @Override
            public void toTakePhoto() {
                // Stored in a field because the camera result for request 10001 only reports
                // success, and the image is then read from this path.
                photoPath = CacheDirUtils.getCacheDirPath(mActivity) + File.separator +
                        System.currentTimeMillis() + ".jpg";
                photoPicker.requestPermissions(photoPath, mActivity);
            }
        });
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread, and the dialog is
     * built there.
     */
    @Subscribe
    public void onScanFailEvent(AnswerCardScanFailEvent event) {
        showScanFailDialog();
    }

    /**
     * Runs the countdown: each tick handles one second and posts the next tick one second later.
     */
    public class CountdownHandler extends Handler {
        public WeakReference<WriteAnswerSheetActivity> activityRef;

        public CountdownHandler(WriteAnswerSheetActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WriteAnswerSheetActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if (msg.what == TIMER_WHAT) {
                // Submission happens on the tick that sees exactly zero, and only while the
                // activity is active.
                if (remainingSeconds == 0 && ActivityStateUtils.isActive(activity)) {
                    presenter.submitAnswers();
                }
                remainingSeconds--;
            }
            // From 1 second left the ticks go 1 to 0, then 0 submits and becomes -1 and is
            // rescheduled, then -1 becomes -2 and the loop stops.
            if (remainingSeconds >= -1) {
                timerHandler.sendEmptyMessageDelayed(TIMER_WHAT, 1000);
            }
        }
    }

    /**
     * Swaps the answer sheet for the error view; retry runs the same load as onCreate.
     */
    public void showError(int error) {
        answerCardScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig errorViewConfig = new EEmptyViewConfig.Builder()
                .setErrorCode(error)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadPaperData();
                    }
                }).build();
        errorView.setConfig(errorViewConfig);
    }

    /**
     * Records the tapped choice and then moves the cursor: single-choice answers advance to the
     * next unanswered question, while multiple-choice answers stay put so more options can be
     * toggled.
     */
    private void onAnswerChosen(ListBean bean, int position) {
        // Preset so that checkAllAnswered leaves true on an empty page.
        allAnswered = true;
        updateAnswerSelection(bean, position);
        checkAllAnswered();
        currentQuestionIndex = selectedTabIndex * questionsPerTab + selectedItemIndex;
        // After a single-choice answer that completes the page or sits on its last item, the next
        // tab is triggered, except on the last page.
        if ((allAnswered || selectedItemIndex == pagedQuestions.get(selectedTabIndex).size() - 1) && bean.getForm() == 1
                && selectedTabIndex < pagedQuestions.size() - 1) {
            highlightSelectedTab();
        } else if (bean.getForm() == 1) {//选择单选题
            // Walks forward past questions that already have answer text; reaching the end of a
            // page that is not the last tab triggers the next tab and returns without a redraw.
            while (selectedItemIndex < pagedQuestions.get(selectedTabIndex).size() && !TextUtils.isEmpty(pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).getAnswertxts())) {
                if (selectedItemIndex == pagedQuestions.get(selectedTabIndex).size() - 1 && selectedTabIndex != tabBeans.size() - 1) {
                    highlightSelectedTab();
                    return;
                }
                selectedItemIndex++;
            }
            // On the last page the walk can run past the end, so the cursor is clamped to the
            // final question.
            if (selectedItemIndex >= pagedQuestions.get(selectedTabIndex).size()) {
                selectedItemIndex = pagedQuestions.get(selectedTabIndex).size() - 1;
            }
            // Marks the question where the walk stopped as current if it is still unanswered; with
            // answers [A, empty, B, empty, empty] and item 0 chosen, item 1 becomes current.
            if (selectedItemIndex < pagedQuestions.get(selectedTabIndex).size() && TextUtils.isEmpty(pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).getAnswertxts())) {
                pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setFlagline(2);
            }
        }
        refreshAnswerViews();
    }

    /**
     * Updates the tapped question's choices, then rebuilds its answer letters and choice ids from
     * every choice that is now selected.
     */
    private void updateAnswerSelection(ListBean bean, int position) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        List<ChoicesBean> list = bean.getChoices();
        // Single choice keeps exactly one choice at 1; multiple choice toggles the tapped choice
        // between 0 and 2, so selecting it a second time clears it.
        if (bean.getForm() == 1) {
            for (int i = 0; i < bean.getChoices().size(); i++) {
                bean.getChoices().get(i).setSelect(0);
            }
            bean.getChoices().get(position).setSelect(1);//选择单选题
        } else {
            if (list.get(position).getSelect() == 0) {
                list.get(position).setSelect(2);
            } else if (list.get(position).getSelect() == 2) {
                list.get(position).setSelect(0);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (bean.getForm() == 1) {
                if (list.get(i).getSelect() == 1) {
                    sb.append(list.get(i).getAnswerAbcd());
                    sb2.append(list.get(i).getChoice_id());
                }
            } else {
                if (list.get(i).getSelect() == 2) {
                    sb.append(list.get(i).getAnswerAbcd());
                    // Multiple-choice ids each end with a comma, so choices 12 and 15 give
                    // "12,15,", while single choice stores the bare id.
                    sb2.append(list.get(i).getChoice_id() + ",");
                }
            }
        }
        pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setVisibletxt(true);
        pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setAnswertxts(sb.toString());
        pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setAnswerIds(sb2.toString());
        // A single-choice question with an answer becomes answered (0); a multiple-choice question
        // stays current (2) while options are being toggled.
        if (bean.getForm() == 1) {
            if (!TextUtils.isEmpty(sb.toString())) {
                pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setFlagline(0);
            } else {//取消选择
                pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setFlagline(2);
            }
        } else {
            pagedQuestions.get(selectedTabIndex).get(selectedItemIndex).setFlagline(2);
        }
    }

    /**
     * Moves on to the next tab by having that tab's view holder act as if it were clicked.
     */
    public void highlightSelectedTab() {
        RecyclerView.LayoutManager layoutManager = tabRecyclerView.getLayoutManager();
        // findViewByPosition returns null for a tab that is not laid out, and then nothing
        // happens.
        View view = layoutManager.findViewByPosition(selectedTabIndex + 1);
        if (view != null) {
            AnswerSheetItemAdapter.ViewHolder holder = (AnswerSheetItemAdapter.ViewHolder) tabRecyclerView.getChildViewHolder(view);
            holder.click();
        }
    }

    /**
     * Marks the first question of each page as current and the others unanswered, chooses the
     * layout type, lettering the choices by their index, and then slices questionList into pages.
     */
    public void buildPagedQuestions() {
        for (int i = 0; i < questionList.size(); i++) {
            ListBean bean = questionList.get(i);
            // A null question stops the method before any pages are added.
            if (bean == null) return;
            if (i % questionsPerTab == 0) {
                bean.setFlagline(2);
            } else {
                bean.setFlagline(1);
            }
            // At most four choices use the vertical list (0); more than four use the grid (1).
            if (bean.getChoices() != null && bean.getChoices().size() <= 4) {
                bean.setAnswerCountType(0);
            } else {
                bean.setAnswerCountType(1);
            }
            if (bean.getChoices() != null && bean.getChoices().size() != 0) {
                for (int j = 0; j < bean.getChoices().size(); j++) {//给每个选项分配 答案的字母顺序
                    bean.getChoices().get(j).setAnswerAbcd(AnswerLetters.LETTERS[j]);
                }

            }
        }
        // It appends without clearing and uses the tabCount set by loadQuestions; 12 questions
        // give pages [0,5), [5,10) and [10,12).
        for (int i = 0; i < questionList.size() / questionsPerTab; i++) {
            pagedQuestions.add(questionList.subList(i * questionsPerTab, i * questionsPerTab + questionsPerTab));
        }
        if (questionList.size() % questionsPerTab != 0) {
            pagedQuestions.add(questionList.subList(tabCount * questionsPerTab, tabCount * questionsPerTab + questionList.size() % questionsPerTab));
        }
    }

    /**
     * Opens a page: the first unanswered question becomes current, other unanswered questions are
     * flagged 1 and answered ones 0 with their answer text visible.
     */
    private void selectPage(int position) {
        selectedItemIndex = 0;
        boolean unanswered = true;//第一道未作答的题设为当前题
        for (int i = 0; i < pagedQuestions.get(position).size(); i++) {
            if (TextUtils.isEmpty(pagedQuestions.get(position).get(i).getAnswertxts())) {
                if (unanswered) {
                    unanswered = false;
                    selectedItemIndex = i;
                    pagedQuestions.get(position).get(i).setFlagline(2);
                    pagedQuestions.get(position).get(i).setVisibletxt(false);
                } else {
                    pagedQuestions.get(position).get(i).setFlagline(1);
                    pagedQuestions.get(position).get(i).setVisibletxt(false);
                }
            } else {
                pagedQuestions.get(position).get(i).setFlagline(0);
                pagedQuestions.get(position).get(i).setVisibletxt(true);
            }
        }
        // From the fourth tab on, except the last, it scrolls one tab further so the next tab
        // stays visible; the first three scroll to themselves, and the last tab does not scroll.
        if (position >= 3 && position < tabBeans.size() - 1) {
            tabRecyclerView.scrollToPosition(position + 1);
        } else if (position < 3) {
            tabRecyclerView.scrollToPosition(position);
        }
        selectedTabIndex = position;//选中点击的 tab 下标
        lastSelectedTab = position;
        checkAllAnswered();
        // When the whole page is already answered, the cursor goes to the first question and marks
        // it current.
        if (allAnswered) {
            selectedItemIndex = 0;
            pagedQuestions.get(position).get(0).setFlagline(2);
        }
    }

    /**
     * Demotes any current question on the page to answered or unanswered according to its text,
     * then makes the given index current, so each page has one current mark.
     */
    private void selectTabAndQuestion(int position, int index) {
        selectedItemIndex = index;
        for (int i = 0; i < pagedQuestions.get(position).size(); i++) {
            if (pagedQuestions.get(position).get(i).getFlagline() == 2) {
                if (TextUtils.isEmpty(pagedQuestions.get(position).get(i).getAnswertxts())) {
                    pagedQuestions.get(position).get(i).setFlagline(1);
                    pagedQuestions.get(position).get(i).setVisibletxt(false);
                } else {
                    pagedQuestions.get(position).get(i).setFlagline(0);
                    pagedQuestions.get(position).get(i).setVisibletxt(true);
                }
            }
        }
        pagedQuestions.get(position).get(selectedItemIndex).setFlagline(2);
        tabRecyclerView.scrollToPosition(position);
        selectedTabIndex = position;
        lastSelectedTab = position;
    }

    /**
     * Replaces every entered answer with the scanned sheet: each question is reset, scanned
     * answers are matched by question number, and the view returns to tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AnswerSheetInfoList infoList) {
        if (infoList == null) {
            return;
        }
        List<AnswerSheetInfo> answerSheetInfos = infoList.getInfoList();
        if (CollectionUtils.isEmpty(questionList) || CollectionUtils.isEmpty(answerSheetInfos)) {
            return;
        }
        for (int i = 0; i < this.questionList.size(); i++) {
            ListBean listBean = this.questionList.get(i);
            List<ChoicesBean> choicesBeans = listBean.getChoices();
            // Clearing first means questions missing from the scan end up unanswered instead of
            // keeping typed answers.
            listBean.setAnswertxts("");// 重置之前加入进去的答案
            listBean.setVisibletxt(false);
            listBean.setAnswerIds("");
            if (i % questionsPerTab == 0) {
                listBean.setFlagline(2);
            } else {
                listBean.setFlagline(1);
            }
            listBean.setAnswerCountType(0);
            if (!CollectionUtils.isEmpty(choicesBeans)) {
                if (choicesBeans.size() <= 4) {
                    listBean.setAnswerCountType(0);
                } else {
                    listBean.setAnswerCountType(1);
                }
                for (int j = 0; j < choicesBeans.size(); j++) {//重置选项的选中状态
                    choicesBeans.get(j).setSelect(0);
                }
            }
            for (int j = 0; j < answerSheetInfos.size(); j++) {
                AnswerSheetInfo sheetInfo = answerSheetInfos.get(j);
                // The answer text is built for each scan entry, but it is stored only when the
                // entry's number matches this question's number and the text is non-empty.
                String answer = AnswerUtils.buildUserAnswer(listBean, sheetInfo.getAnswer());
                if (listBean.getQuestion_number().equals(sheetInfo.getNum()) && !TextUtils.isEmpty(answer) && !CollectionUtils.isEmpty(choicesBeans)) {
                    for (int k = 0; k < choicesBeans.size(); k++) {
                        if (listBean.getForm() == 1) {
                            listBean.setAnswerIds(AnswerUtils.firstMatchedChoiceId(choicesBeans, sheetInfo.getAnswer()));
                        } else {
                            listBean.setAnswerIds(AnswerUtils.markSelectedChoices(choicesBeans, sheetInfo.getAnswer()));
                        }
                    }
                    listBean.setAnswertxts(answer);
                    listBean.setVisibletxt(true);
                }
            }
        }

        // Pages are rebuilt from questionList, while the existing tabBeans are reused, so the
        // count of questions is expected to be the same as when the tabs were built.
        pagedQuestions.clear();
        for (int i = 0; i < questionList.size() / questionsPerTab; i++) {
            pagedQuestions.add(questionList.subList(i * questionsPerTab,
                    i * questionsPerTab + questionsPerTab));
        }
        if (questionList.size() % questionsPerTab != 0) {
            pagedQuestions.add(questionList.subList(tabCount * questionsPerTab,
                    tabCount * questionsPerTab + questionList.size() % questionsPerTab));
        }

        for (int i = 0; i < tabBeans.size(); i++) {
            tabBeans.get(i).isSelect = 0;
        }
        // Resets the tab highlight to the first tab to match selectPage(0).
        tabBeans.get(0).isSelect = 1;
        tabAdapter.setTabs(tabBeans);
        selectPage(0);
        refreshAnswerViews();
    }

    /**
     * Reads questionList.size() before anything else, so questionList must be set before the call;
     * it then groups the given beans by block and sets the header texts.
     */
    public void loadQuestions(ArrayList<ListBean> beans) {
        // The full-page count comes from questionList, not from beans; 12 questions give 2.
        tabCount = questionList.size() / questionsPerTab;
        if (beans == null) {
            return;
        }
        // Only the keys are used: a LinkedHashMap keeps each block name once, in order of first
        // appearance.
        LinkedHashMap<String, ListBean> map = new LinkedHashMap<>();
        for (ListBean bean : beans) {
            map.put(bean.getBlock_name(), bean);
        }
        for (String blockName : map.keySet()) {
            List<ListBean> blockList = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getBlock_name().equals(blockName)) {
                    blockList.add(beans.get(i));
                }
            }
            blockGroups.add(blockList);
        }
        // Each entry adds the sizes of blocks 0 to i; block sizes 3, 4 and 2 give [3, 7, 9].
        blockCumulativeCounts = new int[blockGroups.size()];
        for (int i = 0; i < blockGroups.size(); i++) {
            for (int j = 0; j < blockGroups.size(); j++) {
                if (j <= i) {
                    blockCumulativeCounts[i] += blockGroups.get(j).size();
                }
            }
        }
        moduleNameView.setText(blockGroups.get(0).get(0).getBlock_name());
        // The prompt covers questions 1 to the total count of questionList.
        titleText = "请输入" + 1 + "  -  " + questionList.size() + "题的答案";
        indexTitleView.setText(titleText);
    }
}
