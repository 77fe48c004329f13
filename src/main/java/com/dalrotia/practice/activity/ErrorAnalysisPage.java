/*
 * Shows the analysis of a fixed list of questions (the ScoreReportWrongItem list passed in the
 * intent) as ViewPager pages, loading full question details in batches around the page being
 * viewed. initView reads the intent and calls setData, either at once or after the work config
 * request succeeds. setData fills mDataSet with one placeholder per item and requests the first
 * window through checkRequestData. Page changes call nextPager or upPager to fetch unloaded
 * neighbours, and parseWrongQuestionData writes each response back into the same slots. The
 * collect button adds or removes the current question from the note book, and EventBus
 * subscriptions stay active from initListener until onDestroy.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.analysis.AnalysisAdapter;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.EDownLoadView;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AttendanceStatusResolver;
import unnamed.ListUtils4;
import unnamed.DownloadEvent;
import unnamed.FeedbackInfo2;
import unnamed.FileUtils;
import unnamed.FontSizeSetting;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ShareManager;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.ViewVisibilityUtils;

//答案解析点击单个答案，可以加入习题本，加入后，变为取消收藏

public class ErrorAnalysisPage extends EBaseActivity {

    /**
     * Batch reach: checkRequestData requests up to five items either side of the start page, and
     * nextPager looks up to five pages ahead.
     */
    public static final int LOAD_SIZE = 5;
    @BindView(R2.id.to_back)
    public ImageView toBack;
    @BindView(R2.id.analysis_more_ll)
    public LinearLayout analysisMoreLl;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.current_position)
    public TextView currentPosition;
    @BindView(R2.id.analysis_card_L)
    public LinearLayout analysisCardL;

    @BindView(R2.id.fl_empty)
    public FrameLayout flEmpty;

    @BindView(R2.id.exercise_collect_ll)
    public LinearLayout collectLl;

    @BindView(R2.id.exercise_collect)
    public ImageView collect;

    @BindView(R2.id.exercise_collect_text)
    public TextView collectText;
    @BindView(R2.id.draft_paper_ll)
    public LinearLayout draftPaperLl;

    @BindView(R2.id.from_where)
    public TextView fromWhere;

    @BindView(R2.id.title_bar)
    public View titleBar;
    @BindView(R2.id.download_cp_exam)
    public EDownLoadView eDownLoadView;

    /**
     * Index of the shown page into mDataSet and wrongItems; setData seeds it, onPageSelected
     * updates it and parseWrongQuestionData clamps it to the list.
     */
    public int mCurrentPosition = 0;

    /**
     * Holds only the latest question request; each getWrongQuestionList call replaces it.
     */
    public Call<String> requestCall ;
    /**
     * Set inside checkData's loop, so a batch request carries the record id of the last item in
     * its range.
     */
    public String recordId;
    public String workId;
    public String nativeExamId;
    public String userId;
    public String ssoId;
    public String mockId;
    public String recordSubId;
    public AnalysisAdapter analysisAdapter;
    public List<String> enabled_type;
    /**
     * Starts as the intent's begin_position, then follows viewPager's current item on every scroll
     * state change; checkData re-selects this page after each request.
     */
    public int beginPosition;
    public int origin;
    /**
     * One entry per wrongItems element at the same index; placeholders are replaced in place, and
     * the adapter is given this same list.
     */
    public List<EMyPaperNoLevelListDataDetail> mDataSet = new ArrayList<>();
    /**
     * When true, the next parsed batch calls notifyDataSetChanged and clears the flag;
     * GetQuestionEvent sets it again.
     */
    public boolean isRefresh = true;
    public int questionCount;
    public int sold_num;
    public String pay_spu_id;
    public String paperId;
    public int currentOrigin;
    public int currentChannel;

    public int correctStatus;
    public boolean isPaperCorrect;
    public boolean isMyManualCorrectOnePaper;

    public boolean isQuweiMock;
    public boolean isEvaluate;
    public boolean isMyManualCorrect;
    public String manualCorrectId;

    /**
     * Page index taken when a drag starts; onPageSelected compares against it to pick the prefetch
     * direction.
     */
    public int mViewPagerIndex;

    public ArrayList<ScoreReportWrongItem> wrongItems;

    /**
     * Sent as a string only with the origin-1 question request.
     */
    public long submitTime = 0;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_error_analysis_page;
    }

    @Override
    public void initView() {
        // Captured here and written back into AppConfig on every onResume, so these global values
        // return to what they were when this screen opened.
        currentOrigin = AppConfig.getOrigin();
        currentChannel = AppConfig.getChannel();
        nativeExamId = getIntent().getStringExtra("exam_id");
        workId = getIntent().getStringExtra("work_id");

        nativeExamId = AppConfig.resolveExamId(nativeExamId);
        userId = AppConfig.getUserId();
        ssoId = AppConfig.getSsoId();
        origin = getIntent().getIntExtra("origin", -1);
        questionCount = getIntent().getIntExtra("question_count", 0);
        beginPosition = getIntent().getIntExtra("begin_position", 0);
        submitTime = getIntent().getLongExtra("submit_time",0);
        isEvaluate = getIntent().getBooleanExtra("is_evaluate", false);

        isQuweiMock = getIntent().getBooleanExtra("is_quwei_mock", false);
        correctStatus = getIntent().getIntExtra("correct_status", 0);
        isPaperCorrect = getIntent().getBooleanExtra("is_teacher_correct", false);
        // Only mock-exam and paper origins read the manual-correction, record sub ID and paper
        // extras; for other origins these fields keep their defaults. A missing mock_id becomes
        // the string "0".
        if (origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) {
            recordSubId = getIntent().getStringExtra("record_sub_id");
            mockId = String.valueOf(getIntent().getIntExtra("mock_id", 0));
            enabled_type = getIntent().getStringArrayListExtra("manual_correct_enable_type");
            sold_num = getIntent().getIntExtra("manual_correct_sold_number", 0);
            pay_spu_id = getIntent().getStringExtra("manual_correct_pay_spu_id");
            isMyManualCorrectOnePaper = getIntent().getBooleanExtra("manual_correct_is_one_paper", false);
            isMyManualCorrect = getIntent().getBooleanExtra("is_manual_correct", false);
            manualCorrectId = getIntent().getStringExtra("manual_correct_id");
            paperId = getIntent().getStringExtra("paper_id");
        }
        // The questions to show; when null or empty, setData closes the activity.
        wrongItems = (ArrayList<ScoreReportWrongItem>) getIntent().getSerializableExtra("question_ids");
        // Without a work id, pages are built at once with a null config; otherwise setData runs
        // from the getTaskType success callback.
        if (TextUtils.isEmpty(workId)) {
            setData(null);
        } else {
            getTaskType();
        }
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestion(GetQuestionEvent event) {
        // Forces the adapter to refresh after the next batch and reloads the window around the
        // page the user is on.
        isRefresh = true;
        checkRequestData(beginPosition)  ;
    }

    public void initDownLoadData(final OldExamListItemBean bean) {
        eDownLoadView.setOldExamListItemBean(bean);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        // The other-channel button of the download view posts the bean's details as a
        // DownloadEvent instead of downloading here.
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                sendDownLoadInfoToClassOnline(bean);
            }
        });
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }

        RichText.initCacheDir(getApplicationContext());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state, so the index is recorded only when a user
                // drag begins.
                if (state == 1) {
                    mViewPagerIndex = viewPager.getCurrentItem();
                }
                beginPosition = viewPager.getCurrentItem();
                try {
                    int size = mDataSet.size();
                    // mDataSet is empty until setData runs, so the note state is refreshed only
                    // for a valid index.
                    if (mCurrentPosition < 0 || mCurrentPosition >= size) {
                        return;
                    }
                    // onPageSelected has already moved mCurrentPosition, so the collect button
                    // reflects the new page.
                    refreshAddExerciseBook(mDataSet.get(mCurrentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A page index above the drag start means forward paging; any other case,
                // including a selection without a drag, prefetches backwards.
                if (mViewPagerIndex < position) {
                    nextPager(position);
                } else {
                    upPager(position);
                }
                mCurrentPosition = position;
                try {
                    // Catches the out-of-range read when no data has been built yet.
                    refreshTitleBar(mDataSet.get(mCurrentPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        toBack.setOnClickListener(v -> onBackPressedSupport());
        collectLl.setOnClickListener((v) -> {
            doCollect();
        });

        analysisMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreTitleDialog();
            }
        });

        draftPaperLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDraftPaper();
            }
        });

        analysisCardL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card button simply closes this screen.
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean bean) {
        // A new purchase status for manual correction, received on the main thread.
        dealStatus(bean);
    }

    /**
     * Copies the sold number and resolved buy status onto every item, then re-posts them as a
     * BuyCorrectAfterRefreshMockAnalysisEvent; a null bean or empty mDataSet does nothing. The
     * local enabled_type shadows the field, so the field read by parseWrongQuestionData is not
     * changed here.
     */
    private void dealStatus(CorrectPurchaseStatusResponseBean bean) {
        if (bean != null) {
            List<String> enabled_type = bean.getEnabled_type();
            if (!ListUtils4.isEmpty(mDataSet)) {
                for (int i = 0; i < mDataSet.size(); i++) {
                    EMyPaperNoLevelListDataDetail eMyPaperNoLevelListDataDetail = mDataSet.get(i);
                    eMyPaperNoLevelListDataDetail.setSold_num(bean.getSold_num());
                    eMyPaperNoLevelListDataDetail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                }

                BuyCorrectAfterRefreshMockAnalysisEvent mockAnalysisEvent = new BuyCorrectAfterRefreshMockAnalysisEvent();
                mockAnalysisEvent.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                mockAnalysisEvent.setSold_num(bean.getSold_num());
                EventBus.getDefault().post(mockAnalysisEvent);
            }
        }
    }

    private void doCollect() {
        // Expects mCurrentPosition to index mDataSet; the icon's activated state decides between
        // adding and removing.
        EMyPaperNoLevelListDataDetail detail = mDataSet.get(mCurrentPosition);
        String question_id = detail.getQuestion_id();
        String userId = AppConfig.getUserId();
        if (!collect.isActivated()) {
            addExerciseBook(userId, question_id, detail);
        } else {
            cancelAddExerciseBook(userId, question_id, detail);
        }
    }

    private void addExerciseBook(String userId, String question_id, EMyPaperNoLevelListDataDetail detail) {
        // The button and the item change only when the response status is 0; a failure leaves both
        // as they were.
        callEnqueue(getPelvavexApi().setMyNoteBook(question_id, userId, 0, "0"), new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String topMsg, String data) {
                if (statusCode == 0 ) {
                    collect.setActivated(true);
                    // Keeping note_exist in step lets refreshAddExerciseBook show the right state
                    // when the user comes back to this page.
                    detail.setNote_exist(1);
                    collectText.setText(getString(R.string.remove_collection));
                }
            }
        });
    }

    private void cancelAddExerciseBook(String userId, String question_id, EMyPaperNoLevelListDataDetail detail) {
        callEnqueue(getPelvavexApi().deleteNoteFromQuestion(question_id, userId), new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String topMsg, String data) {
                if (statusCode == 0 ) {
                    collect.setActivated(false);
                    // Mirrors addExerciseBook: item and button switch back to the not-collected
                    // state only on status 0.
                    detail.setNote_exist(0);
                    collectText.setText(getString(R.string.exercise_collection));
                }
            }
        });
    }

    /**
     * Checks the item two pages ahead; if it is not loaded, fetches from there up to position+5,
     * capped at the last index. Example: position 3 with 20 items requests 5..8; with 7 items it
     * requests 5..6. When position+2 is past the end, nothing is fetched.
     */
    private void nextPager(int position) {
        int i = position + 2;
        if (i <= mDataSet.size() - 1) {
            boolean loaded = mDataSet.get(i).isLoaded();
            if (!loaded) {
                int nextPosition = position + LOAD_SIZE;
                if (nextPosition > mDataSet.size() - 1) {
                    checkData(i, mDataSet.size() - 1);
                } else {
                    checkData(i, nextPosition);
                }
            }
        }
    }

    /**
     * Checks the item two pages back, or item 0 when that would be at or below zero; if unloaded,
     * fetches from max(position-5, 0) to position-1. Example: position 9 checks item 7 and
     * requests 4..8; position 0 gives the range 0..-1, which checkData skips.
     */
    private void upPager(int position) {
        int i = position - 2;
        if (i <= 0) {
            boolean loaded = mDataSet.get(0).isLoaded();
            if (!loaded) {
                int nextPosition = position - LOAD_SIZE;
                if (nextPosition <= 0) {
                    checkData(0, position - 1);
                } else {
                    checkData(nextPosition, position - 1);
                }
            }
        } else {
            boolean loaded = mDataSet.get(i).isLoaded();
            if (!loaded) {
                int nextPosition = position - LOAD_SIZE;
                if (nextPosition <= 0) {
                    checkData(0, position - 1);
                } else {
                    checkData(nextPosition, position - 1);
                }
            }
        }
    }

    /**
     * Joins the question ids of wrongItems[begin..end] inclusive with commas and requests them in
     * one call; results are written back starting at begin. An empty range (end below begin) sends
     * nothing.
     */
    private void checkData(int begin, int end) {
        StringBuilder questionIds = new StringBuilder();
        for (int i = begin; i <= end; i++) {
            recordId = wrongItems.get(i).getRecord_id();
            questionIds.append(wrongItems.get(i).getQuestion_id()).append(",");
        }
        if (!TextUtils.isEmpty(questionIds)) {
            // Drops the trailing comma, so ids a, b, c become "a,b,c".
            String id = questionIds.replace(questionIds.length() - 1, questionIds.length(), "").toString();
            fetchQuestionsAnalysis(id, begin);
            // Re-selects beginPosition so the pager stays on the user's page after the request is
            // started.
            viewPager.setCurrentItem(beginPosition);
        }
    }

    private void checkRequestData(int begin) {
        // Window around begin, clamped at the last index: begin up to 4 requests from 0, larger
        // begin from begin-5. Example: begin 12 with 30 items requests 7..17; begin 2 with 4 items
        // requests 0..3.
        int end = begin + LOAD_SIZE;
        int insertBegin = begin;
        if (begin <= LOAD_SIZE - 1) {
            insertBegin = 0;
            if (end > mDataSet.size() - 1) {
                end = mDataSet.size();
                end = end - 1;
            }
        } else {
            insertBegin = begin - LOAD_SIZE;
            if (end > mDataSet.size() - 1) {
                end = mDataSet.size();
                end = end - 1;
            }
        }
        checkData(insertBegin, end);
    }

    //刷新标题
    private void refreshTitleBar(EMyPaperNoLevelListDataDetail detail) {
        if (detail == null) {
            return;
        }
        // Counter shows the item's question_number when positive, else beginPosition+1; the total
        // is questionCount when positive, else the item count. Example: question_number 0,
        // beginPosition 4, questionCount 0 and 12 items give 5 and 12.
        if(mCurrentPosition >= 0 && mCurrentPosition < wrongItems.size()) {
            currentPosition.setText(getString(R.string.exercise_practice_current_position,
                    wrongItems.get(mCurrentPosition).getQuestion_number() > 0 ? wrongItems.get(mCurrentPosition).getQuestion_number() : beginPosition + 1,
                    questionCount <= 0 ? wrongItems.size() : questionCount));
        }
        // The multi-paper manual-correction view keeps the counter blank, as setData does.
        if (isMyManualCorrect && !isMyManualCorrectOnePaper) {
            currentPosition.setText("");
        }

        dealCollect(detail);
    }

    private void dealCollect(EMyPaperNoLevelListDataDetail detail) {
        // The collect button is shown and enabled only when AppConfig's origin is 1, the screen is
        // neither a quwei mock nor an evaluation, and the form is 1, 2 or 5; every other case
        // hides and disables it.
        int role = AppConfig.getOrigin();
        if (1 == role) {
            if (isQuweiMock || isEvaluate) {
                collectLl.setEnabled(false);
                collectLl.setVisibility(View.GONE);
            } else {
                if (detail.getForm() == 1 || detail.getForm() == 2 || detail.getForm() == 5)  {
                    collectLl.setVisibility(View.VISIBLE);
                    collectLl.setEnabled(true);
                    collect.setImageResource(R.drawable.selector_collect_activated_black);
                    collectText.setTextColor(getResources().getColor(R.color.exercise_c7c829d));
                } else if (detail.getForm() == 4) {
                    collectLl.setEnabled(false);
                    collectLl.setVisibility(View.GONE);
                } else {
                    collectLl.setEnabled(false);
                    collectLl.setVisibility(View.GONE);
                }
            }
        } else {
            collectLl.setEnabled(false);
            collectLl.setVisibility(View.GONE);
        }
    }

    private void refreshAddExerciseBook(EMyPaperNoLevelListDataDetail detail) {
        // note_exist 0 means not collected; any other value shows the remove state.
        if(detail.getNote_exist() == 0 ) {
            collect.setActivated(false);
            collectText.setText(getString(R.string.exercise_collection));
        }else{
            collect.setActivated(true);
            collectText.setText(getString(R.string.remove_collection));
        }
    }

    //毁掉
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases RichText resources prepared by initCacheDir, and unregisters the subscriber
        // registered in initListener.
        RichText.recycle();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the origin and channel captured in initView.
        AppConfig.setOrigin(currentOrigin);
        AppConfig.setChannel(currentChannel);
    }

    public void fetchQuestionsAnalysis(String id, int beginPosition) {
        // The beginPosition parameter shadows the field; it is the mDataSet index where results
        // will be written.
        getWrongQuestionList(userId, nativeExamId, origin, recordId, id, beginPosition, manualCorrectId);
    }

    private void getTaskType( ) {
        // The dialog closes on failure, a non-zero status or an unparsable config; on success
        // setData runs, and a question request it starts shows and dismisses the dialog again.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getWorkConfig(workId),new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String topMsg, String data) {
                if (statusCode == 0) {
                    WorkConfigBean bean = JsonUtils.parseObject( data, WorkConfigBean.class);
                    if (bean != null) {
                        setData(bean);
                    }else {
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }
    private void setData(WorkConfigBean workConfigBean){
        // Pages start at the intent's begin position before any data exists.
        mCurrentPosition = beginPosition;
        // The adapter gets the same mDataSet list, so in-place replacements show once
        // notifyDataSetChanged is called.
        analysisAdapter = new AnalysisAdapter(getSupportFragmentManager(), mDataSet, origin, isMyManualCorrect, pay_spu_id, wrongItems,paperId,correctStatus,isPaperCorrect,workId,workConfigBean);
        viewPager.setAdapter(analysisAdapter);
        if (isMyManualCorrect) {
            if (isMyManualCorrectOnePaper) {
                fromWhere.setText(getString(R.string.exercise_manual_correct_report));
            } else {
                fromWhere.setText(getString(R.string.exercise_my_correct));
                currentPosition.setText("");
                analysisCardL.setVisibility(View.GONE);
            }
        }
        downloadInit();
        // Placeholders carry only question id and record id; fetched details replace them at the
        // same index.
        if (!ListUtils4.isEmpty(wrongItems)) {
            for (ScoreReportWrongItem item : wrongItems) {
                String question_id = item.getQuestion_id();
                EMyPaperNoLevelListDataDetail detail = new EMyPaperNoLevelListDataDetail();
                detail.setQuestion_id(question_id);
                detail.setRecordId(item.getRecord_id());
                mDataSet.add(detail);
            }
            analysisAdapter.notifyDataSetChanged();
            // The empty frame stays visible while the first batch loads; the request callbacks
            // hide it.
            flEmpty.setVisibility(View.VISIBLE);
            checkRequestData(beginPosition);
        } else {
            // No questions to show, so the screen closes.
            finish();
        }
    }
    private void downloadInit() {
        // Only the multi-paper manual-correction view offers a download; with no URL the view is
        // hidden.
        if (isMyManualCorrect && !isMyManualCorrectOnePaper) {
            String url = getIntent().getStringExtra("download_url");
            if (TextUtils.isEmpty(url)) {
                eDownLoadView.setVisibility(View.GONE);
            } else {
                OldExamListItemBean oldExamListItemBean = new OldExamListItemBean();
                oldExamListItemBean.setDownload_url(getIntent().getStringExtra("download_url"));
                // The raw size string is passed through FileUtils.formatSize before display.
                oldExamListItemBean.setPdf_size(FileUtils.formatSize(getIntent().getStringExtra("download_size")));
                oldExamListItemBean.setApp_name(getIntent().getStringExtra("download_name"));
                oldExamListItemBean.setName(getIntent().getStringExtra("download_name"));
                oldExamListItemBean.setMyManualPdf(true);
                ViewVisibilityUtils.updateVisibilityDefault(eDownLoadView);
                initDownLoadData(oldExamListItemBean);
            }
        }
    }
    private void getWrongQuestionList(String userId, String nativeExamId,
                                      int origin, String recordId, final String id, final int begin, String manualCorrectId) {
        showLoadingDialog();
        // Origin 1 uses one API with user id, submit time and manual correct id; any other origin
        // uses a second API with the SSO id, stored coding and work id.
        if (AppConfig.getOrigin() == 1) {
            requestCall   =  getPelvavexApi().getWrongQuestions(userId,
                    recordId,
                    origin, id,
                    nativeExamId,
                    AppConfig.getChannel(),
                    String.valueOf(submitTime),
                    AppConfig.getAccessToken(), manualCorrectId);
        }else{
            requestCall   =  getIIPPelvavexApi().getWrongQuestions(recordId,
                    origin, id, AppConfig.getSsoId(), AppConfig.getChannel(), AppConfig.getAccessToken(),
                    PracticeRecordStore.getInstance().getCoding(),
                    workId,
                    "");
        }
        callEnqueue(requestCall,new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                dismissLoadingDialog();
                flEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String topMsg, String data) {
                dismissLoadingDialog();
                flEmpty.setVisibility(View.GONE);
                // A non-zero status or empty body parses nothing, so the placeholders stay
                // unloaded and a later page move can request them again.
                if (statusCode == 0 && !TextUtils.isEmpty(data)) {
                    parseWrongQuestionData(data, begin);
                }
            }
        });
    }

    public void parseWrongQuestionData(String data, int beginTag) {
        // Each returned detail is marked loaded, enriched with manual-correction fields by origin,
        // given the question and record ids of the placeholder at beginTag+i, then stored there.
        // This relies on the response keeping the requested order. Example: beginTag 5 with three
        // results fills slots 5, 6 and 7.
        List<EMyPaperNoLevelListDataDetail> tempData = JsonUtils.parseList(data, EMyPaperNoLevelListDataDetail.class);
        int size = tempData.size();
        for (int i = 0; i < size; i++) {
            EMyPaperNoLevelListDataDetail detail = tempData.get(i);
            detail.setLoaded(true);
            if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                detail.setSold_num(sold_num);
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                detail.setMockId(mockId);
                detail.setRecordSubId(recordSubId);
            } else if (origin == PaperOrigin.PAPER.getValue()){
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                detail.setSold_num(sold_num);
                detail.setNativPaperId(paperId);
                detail.setRecordSubId(recordSubId);
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabled_type));
                detail.setNativeExamId(nativeExamId);
            }
            int b = beginTag + i;
            if (b < mDataSet.size()) {
                detail.setQuestion_id(mDataSet.get(b).getQuestion_id());
                detail.setRecordId(mDataSet.get(b).getRecordId());
            }
            mDataSet.set(b, detail);
        }

        // Keeps the current index inside the list before reading it.
        if (mCurrentPosition >= mDataSet.size()) {
            mCurrentPosition = mDataSet.size() - 1;
        }
        EMyPaperNoLevelListDataDetail currentData = mDataSet.get(mCurrentPosition);
        refreshAddExerciseBook(currentData);
        refreshTitleBar(currentData);
        // The adapter is notified only for the first batch or after a GetQuestionEvent; other
        // batches change list items in place without a notify.
        if (isRefresh) {
            isRefresh = false;
            analysisAdapter.notifyDataSetChanged();
        }
    }

    private void showMoreTitleDialog() {
        AnalysisTitleMorePopupDialog dialog = new AnalysisTitleMorePopupDialog();
        dialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }

            @Override
            public void onFeedBackClick() {
                questionFeedBack();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The popup's vertical position is the bottom edge of the title bar.
        bundle.putInt("showYPosition", titleBar.getBottom());
        dialog.setArguments(bundle);
        dialog.show(fragmentTransaction, "analysisMorePop");
    }

    private void fontZoom(FontSizeEnum fontSize) {
        // Posts the chosen size for subscribers to apply.
        FontSizeSetting fontSizeSetting = new FontSizeSetting();
        fontSizeSetting.setFontSize(fontSize);
        EventBus.getDefault().post(fontSizeSetting);
    }

    //打开草稿纸页面
    private void showDraftPaper() {
        try {
            int size = mDataSet.size();
            // Opens the draft paper only for a valid index, passing the current item's paths and
            // undoPaths lists.
            if(mCurrentPosition >= 0 && mCurrentPosition < size) {
                EMyPaperNoLevelListDataDetail data = mDataSet.get(mCurrentPosition);
                if(data != null)
                    PageLauncher.openExerciseDraftPaper(mActivity, data.paths, data.undoPaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开问题反馈页面
    private void questionFeedBack(){
        try{
            // Feedback data for the current question; it is sent as JSON only if a share
            // completion callback is registered, otherwise nothing happens.
            FeedbackInfo2  feedbackInfo2 = new FeedbackInfo2(
                    AppConfig.getPhone(),
                    AppConfig.getNickName(),
                    "4.14.1",
                    AppConfig.getAppId(),
                    AppConfig.getChannel(),
                    "习题解析H5改原生",
                    mDataSet.get(mCurrentPosition).getQuestion_id(),
                    null);

            ShareManager.ShareCompleteCallback shareCompleteCallback = ShareManager.getInstance().getCompleteCallback();

            if (shareCompleteCallback != null) {
                shareCompleteCallback.onComplete(this, new Gson().toJson(feedbackInfo2));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Ignores the event when no item exists at the current index.
        if (ListUtils4.isEmpty(mDataSet) || mDataSet.size() <= mCurrentPosition) {
            return;
        }
        EMyPaperNoLevelListDataDetail eMyPaperNoLevelListDataDetail= mDataSet.get(mCurrentPosition);
        // Only a note for the question on screen updates it; the item is marked as having a note
        // and the button switches to the remove state.
        if (eMyPaperNoLevelListDataDetail != null && eMyPaperNoLevelListDataDetail.getQuestion_id().equals(event.getQuestionId())) {
            eMyPaperNoLevelListDataDetail.setNote(event.getNoteContent());
            eMyPaperNoLevelListDataDetail.setNote_exist(1);
            collect.setActivated(true);
            collectText.setText(getString(R.string.remove_collection));
        }
    }

    public void sendDownLoadInfoToClassOnline(OldExamListItemBean local_exam_set_result) {
        // With a bean and a download URL, posts a DownloadEvent; otherwise shows the
        // cannot-download toast.
        if (local_exam_set_result != null) {
            if (!TextUtils.isEmpty(local_exam_set_result.getDownload_url())) {
                DownloadEvent downloadEvent = new DownloadEvent();
                downloadEvent.setPdfSize(local_exam_set_result.getPdf_size());
                downloadEvent.setDownloadUrl(local_exam_set_result.getDownload_url());
                // Origin 1 uses the bean's name; other origins use the stored paper name.
                if(AppConfig.getOrigin() == 1)
                    downloadEvent.setName(local_exam_set_result.getName());
                else
                    downloadEvent.setName(PracticeRecordStore.getInstance().getPaperName());

                downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty stored version becomes -1; otherwise the string is parsed with
                // Integer.valueOf.
                downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                EventBus.getDefault().post(downloadEvent);
            } else {
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }
}
