/*
 * Shows a mock essay exam's analysis, with the source material in a top pager and the questions in
 * a bottom pager, plus per-question data loaded in windows as the user pages. initData reads the
 * launch argument, turns each wrong item into a placeholder in detailList, and requests the first
 * window around the start index. It then runs a two-step load: the analysis record builds
 * explainMap by question id, and the question JSON at its json_url is merged with that map before
 * the pagers are built. Page changes request the next unloaded window through checkData, whose
 * results replace placeholders in detailList. EventBus events update purchase status and single
 * list entries.
 */
package com.dalrotia.practice.activity.shenlun.mock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.shenlun.TopPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockAnalysisBottomPagerSdkAdapter;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.EDownLoadView;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.google.gson.Gson;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.DownloadEvent;
import unnamed.FeedbackInfo2;
import unnamed.FileUtils;
import unnamed.AttendanceStatusResolver;
import unnamed.JsonUtils;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ShareManager;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.ViewVisibilityUtils;

public class MockShenLunAnalysisSdkActivity extends EBaseActivity implements View.OnClickListener {
    @BindView(3980)
    public RelativeLayout titleBar;

    @BindView(2877)
    public ImageView back;
    @BindView(2983)
    public TextView currentPosition;
    @BindView(2837)
    public LinearLayout analysisCardLl;
    @BindView(3975)
    public TextView fromWhere;

    @BindView(3997)
    public DalrotiaMagicIndicator topIndicator;//顶部的指示器
    @BindView(3998)
    public ViewPagerFixed topViewPager;//顶部的ViewPager

    @BindView(3877)
    public SplitView splitView;
    @BindView(2892)
    public ViewPagerFixed bottomViewPager;//题目详情的ViewPager
    @BindView(2890)
    public CircleIndicator bottomIndicator;

    @BindView(2845)
    public LinearLayout analysisMoreLl;

    @BindView(3085)
    public EViewErrorView errorView;
    @BindView(3730)
    public EDownLoadView eDownLoadView;

    /**
     * Keyed by question_id and filled from the analysis explain list; if two entries share an id,
     * the later one wins. fillExplainData reads it to enrich each exercise.
     */
    public HashMap<String, MockShenLunAnalysisResponseBean.ExplainListBean> explainMap = new HashMap<>();
    public ShenlunResult shenlunResult;//答案解析
    public MockAnalysisBottomPagerSdkAdapter bottomAdapter;
    public QuestionAnalysisArgument mAnalysisArgument;
    public String mPaperId;
    public String mUserId;
    public String mExamId;
    public int mOrigin;
    public List<String> mEnabledType;
    public int mSoldNum;
    public boolean manualCorrectOnePaper;//是否是单份的人工批改连接，需要进行一些特殊处理
    public boolean manualCorrectMock;//是否是整套的人工批改连接，需要进行一些特殊处理
    public String manual_correct_id;//人工批改记录id
    public String mMockUnitId; //套卷id
    public int showPartId = -1;//显示当前解析所属part的id
    public String recordSubId;  //记录id
    public String recordId; // 预览记录id
    public String workId;  //record_id
    public String mMockId;
    public boolean zuoyeCorrectFinish; //作业是否已完成作业批改
    //题目总数
    public ArrayList<EMyPaperNoLevelListDataDetail> detailList = new ArrayList<>();
    public ArrayList<ScoreReportWrongItem> wrongItems;//错题集数据，(recordId, questionId)
    /**
     * Sent to the origin-1 analysis API as a string; stays 0 unless the argument carries a submit
     * time.
     */
    public long submitTime = 0L;

    /**
     * Index of the selected bottom page, clamped into detailList after each window is parsed.
     */
    public int currentIndex = 0;
    /**
     * Window radius for lazy loading: a request covers up to five items beyond the current page in
     * the paging direction.
     */
    public static final int PAGE_SIZE = 5;
    /**
     * Limits the adapter refresh in parseWrongQuestionData to the first parsed window; later
     * windows are shown through the refresh in onPageSelected.
     */
    public boolean firstLoad = true;
    /**
     * Seeded from the argument and then overwritten with the pager's current item on every scroll
     * state change, so checkData's setCurrentItem call keeps the pager where it already is.
     */
    public int beginPosition;
    /**
     * Captured only when a drag starts, so onPageSelected can tell forward from backward swipes.
     */
    public int lastPagePosition;

    public Call<String> wrongQuestionCall;

    /**
     * Forward prefetch: looks two pages ahead and, if that item is not loaded, requests from there
     * up to PAGE_SIZE past the current page, capped at the list end. Example with 20 items at
     * position 3: item 5 is checked and, if unloaded, checkData(5, 8) runs; with 7 items it
     * becomes checkData(5, 6). When position + 2 is past the end, nothing is requested.
     */
    private void nextPager(int position) {
        // nextPage
        boolean needRequest = false;
        int nextPosition = position + 2;
        if (nextPosition > detailList.size() - 1) {
            needRequest = false;
        } else {
            if (!detailList.get(nextPosition).isLoaded()) {
                needRequest = true;
            }
        }

        if (needRequest) {
            // request
            if (position + PAGE_SIZE > detailList.size() - 1) {
                checkData(nextPosition, detailList.size() - 1);
            } else {
                checkData(nextPosition, position + PAGE_SIZE);
            }

        }
    }

    /**
     * Backward prefetch: checks the item two pages back (or item 0 near the start) and, if
     * unloaded, requests from up to PAGE_SIZE back through the item before the current one.
     * Example: at 8, item 6 is checked and checkData(3, 7) runs; at 3, checkData(0, 2). At 0 the
     * range is (0, -1), which builds no ids and sends nothing.
     */
    private void upPager(int i) {
        boolean needRequest = false;
        int nextPosition = i - 2;
        if (nextPosition <= 0) {
            if (!detailList.get(0).isLoaded()) {
                needRequest = true;
            }
        } else {
            if (!detailList.get(nextPosition).isLoaded()) {
                needRequest = true;
            }
        }

        if (needRequest) {
            // request
            if (i - PAGE_SIZE <= 0) {
                checkData(0, i - 1);
            } else {
                checkData(i - PAGE_SIZE, i - 1);
            }
        }
    }

    /**
     * Builds a comma-joined list of question ids for indexes begin through end inclusive, reading
     * wrongItems, which lines up with detailList. recordId ends up holding the record id of the
     * last item in the range, and that is the one sent with the request. An empty range (end <
     * begin) sends nothing.
     */
    private void checkData(int begin, int end) {
        StringBuilder qIds = new StringBuilder();
        for (int i = begin; i <= end; i++) {
            recordId = wrongItems.get(i).getRecord_id();
            qIds.append(wrongItems.get(i).getQuestion_id()).append(",");
        }
        if (!TextUtils.isEmpty(qIds)) {
            // Drops the trailing comma, so "q1,q2," becomes "q1,q2".
            qIds = new StringBuilder(qIds.replace(qIds.length() - 1, qIds.length(), "").toString());
            fetchQuestionsAnalysis(qIds.toString(), begin);
            // begin goes with the request so the parsed results are written back starting at that
            // index.
            bottomViewPager.setCurrentItem(beginPosition);
        }
    }

    /**
     * 对请求错题集数据进行修正
     */
    private void checkRequestData(int beginPosition) {
        int start = 0;
        int last = 0;
        if (beginPosition <= PAGE_SIZE - 1) {
            start = 0;
            last = beginPosition + PAGE_SIZE;
            if (last > detailList.size() - 1) {
                last = detailList.size();
                last -= 1;
            }
            checkData(start, last);
        } else {
            start = beginPosition - PAGE_SIZE;
            last = beginPosition + PAGE_SIZE;
            if (last > detailList.size() - 1) {
                last = detailList.size();
                last -= 1;
            }
            checkData(start, last);
        }
    }

    /**
     * Applies a purchase status to every question of the loaded result, then re-posts it as a
     * refresh event so the page views can update. It does nothing while shenlunResult is still
     * null, that is, before the question JSON has been parsed.
     */
    private void dealStatus(CorrectPurchaseStatusResponseBean bean) {
        if (bean != null) {
            List<String> enabledType = bean.getEnabled_type();
            if (shenlunResult != null) {
                List<Exercise> exercises = shenlunResult.getQuestion();
                for (Exercise exercise : exercises) {
                    exercise.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledType));
                    exercise.setSold_num(bean.getSold_num());
                }
                // 刷新当前的Adapter
                BuyCorrectAfterRefreshMockAnalysisEvent event = new BuyCorrectAfterRefreshMockAnalysisEvent();
                event.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabledType));
                event.setSold_num(bean.getSold_num());
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * 下载初始化
     */
    private void downloadInit() {
        // The download bar applies only to a whole-mock manual correction and not to a
        // single-paper one; with no download URL it is hidden.
        if (manualCorrectMock && !manualCorrectOnePaper) {
            if (TextUtils.isEmpty(mAnalysisArgument.getDownload_url())) {
                eDownLoadView.setVisibility(View.GONE);
            } else {
                OldExamListItemBean bean = new OldExamListItemBean();
                bean.setDownload_url(mAnalysisArgument.getDownload_url());
                bean.setPdf_size(FileUtils.formatFileSize(mAnalysisArgument.getDownload_size()));
                bean.setApp_name(mAnalysisArgument.getDownload_name());
                bean.setName(mAnalysisArgument.getDownload_name());
                bean.setMyManualPdf(true);
                ViewVisibilityUtils.updateVisibilityStrict(eDownLoadView);
                initDownLoadData(bean);
            }
        }
    }

    /**
     * 初始化下载的外解数据
     */
    public void initDownLoadData(final OldExamListItemBean bean) {
        // The state is refreshed right after the bean is set so the view matches any existing
        // download for that URL.
        eDownLoadView.setOldExamListItemBean(bean);
        eDownLoadView.onStateChanged();
        eDownLoadView.updateDownloadState();
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                sendDownLoadInfoToClassOnline(bean);
            }
        });
    }

    /**
     * Passes a paper download request to the listener on the event bus instead of downloading
     * here. A missing bean or an empty URL shows the cannot-download toast.
     */
    public void sendDownLoadInfoToClassOnline(OldExamListItemBean bean) {
        // 从学习管理点击过来的，需要通知学习管理下载试卷
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getDownload_url())) {
                DownloadEvent event = new DownloadEvent();
                event.setPdfSize(bean.getPdf_size());
                event.setDownloadUrl(bean.getDownload_url());
                // When AppConfig origin is 1 the paper name comes from the bean; otherwise it
                // comes from the shared practice record store.
                if (AppConfig.getOrigin() == 1) {
                    event.setPaperName(bean.getName());
                } else {
                    event.setPaperName(PracticeRecordStore.getInstance().getPaperName());
                }
                event.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                event.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty stored version is sent as -1; any other value must parse as an integer.
                event.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                event.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                EventBus.getDefault().post(event);
            }else{
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        }else{
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }

    /**
     * Copies the launch argument into fields, sets the title for manual-correction modes, and
     * builds the detailList placeholders. If there are no wrong items, the activity finishes.
     * Otherwise checkRequestData starts the first window request, running alongside the analysis
     * request made in fetchData.
     */
    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mAnalysisArgument = (QuestionAnalysisArgument) extras.getSerializable("question_analysis_arg");
            beginPosition = mAnalysisArgument.getBeginPosition();
            showPartId = mAnalysisArgument.getShowPartId();
            mEnabledType = mAnalysisArgument.getEnabled_type();
            mSoldNum = mAnalysisArgument.getSold_num();
            manualCorrectOnePaper = mAnalysisArgument.isManualCorrectOnePaper();
            manualCorrectMock = mAnalysisArgument.isManualCorrectMock();
            zuoyeCorrectFinish = mAnalysisArgument.isZuoyeCorrectStatusFinish();
            mPaperId = mAnalysisArgument.getPaperId();
            recordSubId = mAnalysisArgument.getRecordSubId();
            workId = mAnalysisArgument.getWorkId();
            mMockUnitId = mAnalysisArgument.getMock_unit_id();
            mMockId = String.valueOf(mAnalysisArgument.getMock_id());
            submitTime = mAnalysisArgument.getSubmit_time();
            mExamId = AppConfig.resolveExamId(mExamId);
            mUserId = AppConfig.getUserId();
            mOrigin = mAnalysisArgument.getOrigin();
            // A manual correction record id is kept only for mock-exam and paper origins; for any
            // other origin it stays null in later requests.
            if (mOrigin == PaperOrigin.MOCK_EXAM.getValue() || mOrigin == PaperOrigin.PAPER.getValue()) {
                manual_correct_id = mAnalysisArgument.getManual_correct_id();
            }
            currentIndex = beginPosition;
            wrongItems = mAnalysisArgument.getItems();
        }
        // Single-paper manual correction only changes the title text. Whole-mock correction also
        // blanks the position counter and hides the answer card entry.
        if (manualCorrectMock && manualCorrectOnePaper) {
            fromWhere.setText(getString(R.string.exercise_manual_correct_report));
        } else if (manualCorrectMock && !manualCorrectOnePaper) {
            fromWhere.setText(getString(R.string.exercise_my_correct));
            currentPosition.setText("");
            analysisCardLl.setVisibility(View.GONE);
        }
        if (!ListUtils4.isEmpty(wrongItems)) {
            for (ScoreReportWrongItem item : mAnalysisArgument.getItems()) {
                String questionId = item.getQuestion_id();
                EMyPaperNoLevelListDataDetail dataDetail = new EMyPaperNoLevelListDataDetail();
                dataDetail.setQuestion_id(questionId);
                dataDetail.setRecordId(item.getRecord_id());
                detailList.add(dataDetail);
            }
            checkRequestData(beginPosition);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and the title text both act as back; the answer card entry closes this screen.
        if (id != R.id.back && id != R.id.title) {
            if (id == R.id.analysis_more) {  // 更多
                showMoreTitleDialog();
            } else if (id == R.id.analysis_card) {  // 答题卡
                finish();
            }
        } else {
            onBackPressedSupport();
        }
    }

    private void showMoreTitleDialog() {
        AnalysisTitleMorePopupDialog moreDialog = new AnalysisTitleMorePopupDialog();
        moreDialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                feedBack();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The popup is placed just below the title bar, so titleBar must already be laid out.
        bundle.putInt("showYPosition", titleBar.getBottom());
        moreDialog.setArguments(bundle);
        moreDialog.show(transaction, "analysisMorePop");
    }

    /**
     * Serializes feedback details, including the current question id, to JSON and hands them to
     * the completion callback registered with ShareManager, if there is one. Any exception is
     * printed and dropped.
     */
    private void feedBack() {
        try {
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(AppConfig.getPhone(), AppConfig.getNickName(), "4.14.1", AppConfig.getAppId(), AppConfig.getChannel(), getCanWriteAnalysisText(), getCurrentQuestionId(), null);
            ShareManager.ShareCompleteCallback completeCallback = ShareManager.getInstance().getCompleteCallback();
            if (completeCallback != null) {
                completeCallback.onComplete(this, new Gson().toJson(feedbackInfo));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the question id of the visible bottom page, or an empty string when there is no
     * adapter or the index is past the adapter's exercise list.
     */
    private String getCurrentQuestionId() {
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            int currentItem = bottomViewPager.getCurrentItem();
            MockAnalysisBottomPagerAdapter adapter = (MockAnalysisBottomPagerAdapter) bottomViewPager.getAdapter();
            if (currentItem < adapter.exercises.size()) {
                return adapter.exercises.get(currentItem).question_id;
            }
        }
        return "";
    }

    public String getCanWriteAnalysisText() {
        return getResources().getString(R.string.mock_can_write_shenlun_analysis);
    }

    public void fetchQuestionsAnalysis(String questionId, final int begin) {

        getWrongQuestionList(mUserId, mExamId, mOrigin, recordId, questionId, begin, manual_correct_id);
    }

    /**
     * AppConfig origin 1 uses the API that takes user id, exam id and submit time. Any other
     * origin uses the IIP API with SSO id, the stored coding, workId and the mock unit id. Only
     * the latest call is kept in wrongQuestionCall.
     */
    private void getWrongQuestionList(String userId,
                                      String examId,
                                      int origin,
                                      String recordId,
                                      String questionIds,
                                      final int begin,
                                      String manualCorrectRecordId) {
        showLoadingDialog();
        if (AppConfig.getOrigin() == 1) {
            wrongQuestionCall = getPelvavexApi().getQuestionsAnalysis(userId, recordId, origin, questionIds,
                    examId, AppConfig.getChannel(), String.valueOf(submitTime), AppConfig.getProduct(), manualCorrectRecordId);
        } else {
            wrongQuestionCall = getIIPPelvavexApi().getQuestionsAnalysis(recordId, origin, questionIds,
                    AppConfig.getSsoId(), AppConfig.getChannel(), AppConfig.getProduct(), PracticeRecordStore.getInstance().getCoding(), workId, mMockUnitId);
        }
        callEnqueue(wrongQuestionCall, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the window's placeholders stay unloaded, so a later page change that
                // reaches them requests them again.
                super.onFailed(code, msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String json) {
                dismissLoadingDialog();
                // A result is parsed only for code 0 with a non-empty body.
                if (code == 0 && !TextUtils.isEmpty(json)) {
                    parseWrongQuestionData(json, begin);
                }
            }
        });
    }

    /**
     * 根据起始位置请求数据成功后解析
     *
     * @param json
     * @param begin
     */
    public void parseWrongQuestionData(String json, int begin) {
        // Writes each parsed detail into detailList at begin + i, marked loaded. begin + i has to
        // be a valid index, because set does not grow the list.
        List<EMyPaperNoLevelListDataDetail> dataDetails = JsonUtils.parseList(json, EMyPaperNoLevelListDataDetail.class);
        int length = dataDetails.size();
        for (int i = 0; i < length; i++) {
            EMyPaperNoLevelListDataDetail detail = dataDetails.get(i);
            detail.setLoaded(true);//数据上次加载
            //整套试卷关联
            if (mOrigin == PaperOrigin.MOCK_EXAM.getValue()) {
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));
                detail.setSold_num(mSoldNum);
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));
                detail.setMockId(mMockId);
                detail.setRecordSubId(recordSubId);
            } else if (mOrigin == PaperOrigin.PAPER.getValue()) {//原生试卷关联
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));
                detail.setSold_num(mSoldNum);
                detail.setNativPaperId(mPaperId);
                detail.setRecordSubId(recordSubId);
                detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));
                detail.setNativeExamId(mExamId);
            }
            // The placeholder's question and record ids overwrite whatever the server returned for
            // that slot, so ids stay in wrongItems order.
            if (begin + i < detailList.size()) {
                detail.setQuestion_id(detailList.get(begin + i).getQuestion_id());
                detail.setRecordId(detailList.get(begin + i).getRecordId());
            }
            detailList.set(begin + i, detail);
        }

        if (currentIndex >= detailList.size()) {
            currentIndex = detailList.size() - 1;
        }

        if (firstLoad) {
            firstLoad = false;
            if (bottomAdapter != null) {
                bottomAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_shenlun_analysis_sdk;
    }

    @Override
    public void initData() {
        // readArguments must run first, because fetchData reads mAnalysisArgument.
        readArguments();
        fetchData();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        fromWhere.setOnClickListener(this);
        analysisMoreLl.setOnClickListener(this);
        analysisCardLl.setOnClickListener(this);
        // Each swipe picks the paging direction, triggers the matching prefetch, updates the
        // counter and refreshes the pages so newly loaded details appear. Exceptions from a
        // missing adapter are caught and printed.
        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 应该看上一页的position才对
                if (lastPagePosition < position) {
                    nextPager(position);
                } else {
                    upPager(position);
                }
                currentIndex = position;
                try {
                    updatePositionText(+position + 1, bottomViewPager.getAdapter().getCount());
                    bottomAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPagePosition = bottomViewPager.getCurrentItem();
                }
                beginPosition = bottomViewPager.getCurrentItem();
                try {
                    int size = detailList.size();
                    if (currentIndex >= 0) {
                        int next = currentIndex;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The rich text cache directory is set before any page can render rich text.
        RichText.initCacheDir(getApplicationContext());
        initExtraViews();
        // The guard prevents registering twice, which EventBus rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topIndicator.indicatorColor = getResources().getColor(AppConfig.getSkinMainColor());
        splitView.handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        bottomIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
    }

    public void initExtraViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First of two requests: it fetches the analysis record for recordSubId. The loading dialog
     * stays up on success and is dismissed only after the question JSON request in
     * parseResponseData finishes. Retry from the error view calls this again and restarts both
     * steps.
     */
    public void fetchData() {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getMockAnalysis(mAnalysisArgument.getRecordSubId(),
                AppConfig.getUserId(), mAnalysisArgument.getOrigin(),
                AppConfig.getExamId(), AppConfig.getChannel(),
                mAnalysisArgument.getManual_correct_id()), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String message, String json) {
                if (code == 0) {
                    parseResponseData(json);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                ToastUtils3.showToast(msg);
            }
        });
    }


    /**
     * Step two of the load. The explain list is indexed by question id, then the question JSON is
     * downloaded from json_url, merged with that index, and used to build the pagers. An
     * unparsable record or body shows error 1; a failed download shows its own error code.
     */
    public void parseResponseData(String json) {
        MockShenLunAnalysisResponseBean responseBean = JsonUtils.parseObject(json, MockShenLunAnalysisResponseBean.class);
        if (responseBean == null) {
            dismissLoadingDialog();
            showError(1);
        } else {
            List<MockShenLunAnalysisResponseBean.ExplainListBean> explainList = responseBean.getExplain_list();
            if (explainList != null) {
                for (MockShenLunAnalysisResponseBean.ExplainListBean explainVo : explainList) {
                    explainMap.put(explainVo.getQuestion_id(), explainVo);
                }
            }
            callEnqueue(getPelvavexApi().getJsonByUrl(responseBean.getJson_url()), new SimpleCallBackB() {
                @Override
                public void onSuccess(String json) {
                    dismissLoadingDialog();
                    // The content is made visible and the error view hidden before parsing, so a
                    // parse failure shows the error on top of the empty content.
                    splitView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(json)) {
                        shenlunResult = JsonUtils.parseObject(json, ShenlunResult.class);
                        if (shenlunResult != null) {
                            // 正常的数据
                            fillExplainData(shenlunResult);
                            setupPagers(shenlunResult);
                        } else {
                            // 有返回数据，但是数据解析错误
                            showError(1);
                        }
                    } else {
                        // 没有返回任何数据
                        showError(1);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    dismissLoadingDialog();
                    showError(code);
                }
            });
        }
    }

    /**
     * Returns true here, so fillExplainData takes the plain user_score branch unless a subclass
     * overrides this.
     */
    public boolean isBuyEnabled() {
        return true;
    }

    /**
     * Copies the fields for each question from its explain entry onto the matching exercise.
     * Exercises with no entry keep their JSON values. The purchase status and sold count from the
     * argument are also stamped on each one.
     */
    private void fillExplainData(ShenlunResult results) {
        for (Exercise exercise : results.getQuestion()) {
            MockShenLunAnalysisResponseBean.ExplainListBean explainListBean = explainMap.get(exercise.question_id);
            if (explainListBean != null) {
                exercise.duration = explainListBean.getDuration();
                exercise.score = explainListBean.getScore();
                exercise.answer_explain = explainListBean.getAnswer_explain();
                exercise.setStem_source(explainListBean.getStem_source());
                exercise.setStep_explanation(explainListBean.getTip());
                exercise.explain_a = explainListBean.getQuestion_explain();
                exercise.setOut_question_answer(explainListBean.getQuestion_answer());
                exercise.setQuestion_source(explainListBean.getQuestion_source());
                exercise.setSubject(explainListBean.getSubject());
                exercise.setAnswerStyleB(explainListBean.getQuestion_answer());
                exercise.setVideo_explain_url(explainListBean.getQuestion_media());
                exercise.setIs_show_explain(explainListBean.getIs_show_explain());
                exercise.setTeacher_comment(explainListBean.getTeacher_comment());
                exercise.setIs_correct_done(explainListBean.getIs_correct_done());
                exercise.setAllow_correct(explainListBean.getAllow_correct());
                exercise.setNote(explainListBean.getNote());
                exercise.setIs_essay(explainListBean.getIs_essay());
                exercise.setManual_correct(explainListBean.getManual_correct());
                exercise.setSold_num(mSoldNum);
                exercise.setMockId(mAnalysisArgument.getMock_id());
                exercise.setRecordSubId(mAnalysisArgument.getRecordSubId());
                exercise.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));

                if (!isBuyEnabled()) {
                    // With buying disabled, AppConfig origins 2 and 3 always show the user score.
                    // Other origins show it only when allow_correct is 1 and show "--" otherwise.
                    if (AppConfig.getOrigin() == 3 || AppConfig.getOrigin() == 2) {
                        exercise.userScore = explainListBean.getUser_score();
                    } else {
                        // 只有本模块批改结束后的才会展示
                        if (explainListBean.getAllow_correct() == 1) {
                            exercise.userScore = explainListBean.getUser_score();
                        } else {
                            // 其他情况均为--
                            exercise.userScore = "--";
                        }
                    }
                } else {
                    exercise.userScore = explainListBean.getUser_score();
                }
            }
        }
    }

    /**
     * The top pager shows the shared materials and the bottom pager the questions. The bottom
     * adapter receives detailList, so details loaded later reach the pages after an adapter
     * refresh. The pager then opens at beginPosition, and the counter shows that page out of the
     * question count.
     */
    private void setupPagers(ShenlunResult results) {
        TopPagerAdapter topAdapter = new TopPagerAdapter(getSupportFragmentManager(), results.getMaterial(), "");
        topViewPager.setAdapter(topAdapter);
        topIndicator.bindViewPager(topViewPager);

        BuyCorrectAfterRefreshMockAnalysisEvent event = new BuyCorrectAfterRefreshMockAnalysisEvent();
        event.setSold_num(mSoldNum);
        event.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(mEnabledType));
        bottomAdapter = new MockAnalysisBottomPagerSdkAdapter(getSupportFragmentManager(), results.getQuestion(),
                isBuyEnabled(), mActivity, mAnalysisArgument.isQuweiMock(), mAnalysisArgument.isManualCorrectMock(),
                mAnalysisArgument.getPay_goods_spu_id(), zuoyeCorrectFinish, detailList, this.mMockUnitId);
        bottomViewPager.setAdapter(bottomAdapter);
        bottomIndicator.setViewPager(bottomViewPager);
        bottomViewPager.setCurrentItem(beginPosition);
        if (results.getQuestion() != null && results.getQuestion().size() > 0) {
            updatePositionText(bottomViewPager.getCurrentItem() + 1, results.getQuestion().size());
        }
        // Runs last, so the download bar is set up only after a successful load.
        downloadInit();
    }

    /**
     * Formats the counter as pos of total. For whole-mock manual correction it is then cleared,
     * matching the blank title set in readArguments.
     */
    public void updatePositionText(int pos, int total) {
        currentPosition.setText(getString(R.string.exercise_practice_current_position, new Object[]{
                pos,
                total
        }));
        //我的批改爡title的数字显示为空
        if (manualCorrectMock && !manualCorrectOnePaper) {
            currentPosition.setText("");
        }
    }

    /**
     * 显示错误，加载内容失败
     *
     * @param code
     */
    public void showError(int code) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setBackVisible(true).setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                }).setErrorCode(code).setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        errorView.setConfig(builder.build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean event) {
        dealStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMockSdkMsgListRefresh(EventMockSdkMsgListRefresh event) {
        EMyPaperNoLevelListDataDetail refreshListBeans = event.getAnalysisListBeans();
        int position = event.getPosition();
        if (refreshListBeans != null && detailList != null && detailList.size() > position && detailList.get(position) != null && detailList.get(position).getMockId() != null && detailList.get(position).getMockId().equals(refreshListBeans.getMockId())) {
            detailList.set(position, refreshListBeans);
        }
    }
}
