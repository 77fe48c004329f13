/*
 * Shows a swipeable, lazily loaded analysis of the wrong questions passed in through the Intent.
 * initView reads the extras and either builds the pager at once or first fetches a work config.
 * setData then fills details with placeholder entries (question id and record id only), and
 * checkRequestData/checkData ask the server for full analysis of a window of indices.
 * parseWrongQuestionData swaps the loaded beans into the same indices. Page changes extend that
 * window through nextPager/upPager and refresh the counter and collect button. currentIndex,
 * beginPosition and details are shared by the pager listener, the network callbacks and the
 * EventBus subscribers, which are registered in initListener and unregistered in onDestroy.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.analysis.AnalysisSdkAdapter;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.EventMockSdkMsgListRefresh;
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

import unnamed.ListUtils4;
import unnamed.DownloadEvent;
import unnamed.FeedbackInfo2;
import unnamed.FileUtils;
import unnamed.FontSizeSetting;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.AttendanceStatusResolver;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.ShareManager;
import unnamed.ToastUtils3;
import unnamed.AppConfig;
import unnamed.ViewVisibilityUtils;

public class ErrorAnalysisSdkPage extends EBaseActivity {

    /**
     * When true, dealCollect hides and disables the collect button whatever the question's form.
     */
    private boolean isQuweiMock;

    public static final int PAGE_SIZE = 5;
    /**
     * Loading overlay: setData makes it visible and either callback of the question request hides
     * it again.
     */
    @BindView(R.id.flEmpty)
    FrameLayout flEmpty;

    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.to_back)
    ImageView toBack;

    @BindView(R.id.from_where)
    TextView fromWhere;
    @BindView(R.id.collect_tv)
    TextView collectText;
    @BindView(R.id.collect)
    ImageView collect;

    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    @BindView(R.id.analysis_more_ll)
    LinearLayout analysisMoreLl;

    @BindView(R.id.current_position)
    TextView currentPosition;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private AnalysisSdkAdapter adapter;
    /**
     * One entry per wrong item, in the same order as wrongItems, so an index is both a list index
     * and a pager position. Entries start as placeholders and are replaced by loaded beans.
     */
    private List<EMyPaperNoLevelListDataDetail> details = new ArrayList<>();

    /**
     * Total shown in the position counter; when it is 0 the size of wrongItems is shown instead.
     */
    private int questionCount;
    /**
     * Pager position of the question on screen; parseWrongQuestionData clamps it to the last index
     * of details.
     */
    private int currentIndex = 0;
    /**
     * notifyDataSetChanged runs only for the first parsed response, or for the first one after a
     * GetQuestionEvent; later responses only replace list entries.
     */
    private boolean firstLoad = true;
    /**
     * Overwritten by checkData with the record id of the last item in the requested range, then
     * sent as the sub id of that request.
     */
    private String recordId;

    private String examId;
    private String userId;

    /**
     * 页面来源
     */
    private int origin;
    /**
     * Holds AppConfig.getUserId(); it is sent as the token only on the origin-1 request path.
     */
    private String token;

    /**
     * Source list of the page; if it is null or empty, setData closes the activity.
     */
    private ArrayList<ScoreReportWrongItem> wrongItems;
    /**
     * Start page from the Intent. It is later reset to the current item on every scroll-state
     * change, and checkData moves the pager back to it after each request.
     */
    private int beginPosition;
    private String recordSubId;
    private boolean isEvaluate;
    private String work_id;
    /**
     * Sent as a string to the origin-1 API; it stays 0 when the extra is missing.
     */
    private long submitTime = 0l ;
    /**
     * clientId and userType are taken from AppConfig at launch and written back in onResume, so
     * those values hold whenever this page returns to the foreground.
     */
    private int clientId;
    private int userType;
    private boolean isOnePaper;
    private String manualCorrectId;
    private String mockId;
    private String paySpuId;
    private List<String> enabledTypes;
    private int soldNumber;
    private String paperId;
    private int correctStatus;
    private boolean isTeacherCorrect;
    private String mock_unit_id;


    @Override
    public int getLayout() {
        return R.layout.exercise_activity_error_analysis_sdk_page;
    }

    /**
     * Read from the Intent only for the MOCK_EXAM and PAPER origins; otherwise it stays false.
     */
    private boolean isManualCorrect;
    @Override
    public void initView() {
        userType = AppConfig.getOrigin();
        clientId = AppConfig.getChannel();
        examId = getIntent().getStringExtra("exam_id");
        mock_unit_id = getIntent().getStringExtra("mock_unit_id");
        work_id = getIntent().getStringExtra("work_id");
        // The raw exam id from the Intent goes through AppConfig before it is used in requests.
        examId = AppConfig.resolveExamId(examId);

        token = AppConfig.getUserId();
        userId = AppConfig.getSsoId();
        origin = getIntent().getIntExtra("origin", -1);
        questionCount = getIntent().getIntExtra("question_count", 0);
        beginPosition = getIntent().getIntExtra("begin_position", 0);
        submitTime = getIntent().getLongExtra("submit_time", 0);
        isEvaluate = getIntent().getBooleanExtra("is_evaluate", false);
        isQuweiMock =  getIntent().getBooleanExtra("is_quwei_mock", false);
        correctStatus = getIntent().getIntExtra("correct_status", 0);
        isTeacherCorrect = getIntent().getBooleanExtra("is_teacher_correct", false);
        // The manual-correction extras are read only for these two origins. For any other origin
        // the fields stay null, 0 or false, and parseWrongQuestionData does not copy them into
        // beans.
        if (origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) {
            recordSubId = getIntent().getStringExtra("record_sub_id");
            // The mock id arrives as an int and is kept as a string; a missing extra gives "0".
            mockId = String.valueOf(getIntent().getIntExtra("mock_id", 0));
            enabledTypes = getIntent().getStringArrayListExtra("manual_correct_enable_type");
            soldNumber = getIntent().getIntExtra("manual_correct_sold_number", 0);
            paySpuId = getIntent().getStringExtra("manual_correct_pay_spu_id");
            isOnePaper = getIntent().getBooleanExtra("manual_correct_is_one_paper", false);
            isManualCorrect = getIntent().getBooleanExtra("is_manual_correct", false);
            manualCorrectId = getIntent().getStringExtra("manual_correct_id");
            paperId = getIntent().getStringExtra("paper_id");

        }

        // Unchecked cast: the extra must hold an ArrayList of ScoreReportWrongItem, or be absent,
        // in which case the value is null.
        wrongItems = (ArrayList<ScoreReportWrongItem>) getIntent().getSerializableExtra("question_ids");

        // Without a work id the page is built at once with a null config. Otherwise it is built
        // inside the config request's success callback.
        if (TextUtils.isEmpty(work_id)) {
            setData(null);
        }else {
            getTaskType();
        }

    }

    /**
     * 获取工作的描述
     */
    private void getTaskType() {
        // On success the loading dialog stays up; it is dismissed by the question request that
        // setData starts. On failure, a non-zero code or an unparsable body, only the dialog is
        // dismissed and setData never runs, so no adapter is attached.
        showLoadingDialog();
        callEnqueue(
                getPelvavexApi().getWorkConfig(work_id),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Call<String> call, int successCode, String msg, String response) {
                        if (successCode == 0) {
                            WorkConfigBean workConfigBean = JsonUtils.fromJson(response, WorkConfigBean.class);
                            if (workConfigBean != null) {
                                setData(workConfigBean);
                            } else {
                                dismissLoadingDialog();
                            }
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                }
        );
    }

    /**
     * Builds the adapter over the still-empty details list, sets the titles and download button
     * for manual correction, then fills placeholders and starts the first load.
     */
    private void setData(WorkConfigBean workConfigBean) {
        // The page opens at the requested start position.
        currentIndex = beginPosition;
        adapter = new AnalysisSdkAdapter(getSupportFragmentManager(), details, origin, isManualCorrect, paySpuId, wrongItems, paperId, correctStatus, isTeacherCorrect, work_id, workConfigBean, mockId, mock_unit_id);
        viewPager.setAdapter(adapter);
        //手动批改试卷
        if (isManualCorrect) {
            // A single paper shows the report title. A packaged set shows the "my correct" title,
            // blanks the counter and hides the answer-card button.
            if (isOnePaper) {
                fromWhere.setText(getString(R.string.exercise_manual_correct_report));
            } else {
                fromWhere.setText(getString(R.string.exercise_my_correct));
                currentPosition.setText("");

                analysisCardL.setVisibility(View.GONE);
            }
        }
        downloadInit();


        // Each placeholder carries only the question id and record id. Placeholders are not marked
        // loaded; only parseWrongQuestionData calls setLoaded(true), which is what
        // upPager/nextPager check.
        if (!ListUtils4.isEmpty(wrongItems)) {
            for (ScoreReportWrongItem wrongItem : wrongItems) {
                String questionId = wrongItem.getQuestion_id();
                EMyPaperNoLevelListDataDetail detail = new EMyPaperNoLevelListDataDetail();
                detail.setQuestion_id(questionId);
                detail.setRecordId(wrongItem.getRecord_id());
                details.add(detail);
            }
            adapter.notifyDataSetChanged();
            flEmpty.setVisibility(View.VISIBLE);
            // Requests the first window around the start page; for example, start 7 with 20 items
            // loads indices 2 to 12.
            checkRequestData(beginPosition);
        } else {
            // With nothing to show, the activity closes immediately.
            finish();
        }
    }

    /**
     * Pager item at the moment a drag starts. onPageSelected compares the new position with it to
     * choose the load direction: a drag from 3 that lands on 4 calls nextPager(4), and one that
     * lands on 3 or below calls upPager.
     */
    private int pagerPosition;

    @Override
    public void initListener() {
        // The guard keeps a second call from registering twice, since EventBus throws when the
        // same subscriber registers again.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }

        RichText.initCacheDir(getApplicationContext());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Equal positions fall through to upPager, which only loads when an earlier entry
                // is still unloaded.
                if (pagerPosition < position) {
                    nextPager(position);
                } else {
                    upPager(position);
                }
                currentIndex = position;

                // details.get throws on an index outside the list; the exception is caught and
                // only printed, so the title bar keeps its old text.
                try {

                    EMyPaperNoLevelListDataDetail detail = details.get(currentIndex);
                    refreshTitleBar(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 开始拖动时记录起始页
                if (state == 1) {
                    pagerPosition = viewPager.getCurrentItem();
                }
                // Keeping beginPosition on the current item means the setCurrentItem call in
                // checkData and the reload in getQuestion stay on the page the user is viewing.
                beginPosition = viewPager.getCurrentItem();
                try {
                    int cp = details.size();
                    // An index outside details is skipped instead of refreshing the collect state.
                    if (currentIndex < 0 || currentIndex >= cp) {
                    } else {
                        EMyPaperNoLevelListDataDetail detail = details.get(currentIndex);
                        // Updates the collect icon and text from the current entry's note_exist.
                        refreshAddExerciseBook(detail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });



        //返回
        toBack.setOnClickListener(v -> onBackPressedSupport());
        //收藏
        collectLl.setOnClickListener(v -> doCollect());
        //更多
        analysisMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMoreTitleDialog();
            }

        });
        //草稿纸
        draftPaperLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDraftPaper();
            }
        });

        //答题卡
        analysisCardL.setOnClickListener(new View.OnClickListener() {
            // The answer-card button just closes this page.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the "current / total" counter and the collect button for the entry on screen. A null
     * entry changes nothing.
     */
    private void refreshTitleBar(EMyPaperNoLevelListDataDetail detail) {

        if (detail == null) {
            return;
        }
        // The number is question_number when positive, else beginPosition + 1. The total is
        // questionCount when positive, else the number of wrong items. Example: question_number 0,
        // beginPosition 2, questionCount 0 and 10 items gives 3 and 10 to the format string.
        if ( currentIndex >= 0 && currentIndex < wrongItems.size()) {
            String answer_pos = getString(R.string.exercise_practice_current_position,
                    wrongItems.get(currentIndex).getQuestion_number() > 0 ? wrongItems.get(currentIndex).getQuestion_number() : beginPosition + 1, questionCount > 0 ? questionCount : wrongItems.size());
            currentPosition.setText(answer_pos);
        }

        //练习封装题处理
        if(isManualCorrect && !isOnePaper){
            currentPosition.setText("");
        }

        // Relies on detail being non-null, which the early return above ensures.
        dealCollect(detail);

    }

    /**
     * description:向上翻页
     * position 当前位置
     */
    private void upPager(int position) {
        // Looks two pages back, or at entry 0 when that would be 0 or less. If that entry is not
        // loaded, it requests from max(0, position - 5) through position - 1. Example: position 7
        // checks entry 5 and requests 2 to 6; position 3 checks entry 0 and requests 0 to 2;
        // position 0 gives the empty range 0 to -1, so nothing is sent.
        int loadPosition = position - 2;
        //只有上一页没加载过，才触发
        boolean loadUpSuc = loadPosition <= 0 ? !details.get(0).isLoaded() : !details.get(loadPosition).isLoaded();
        if (loadUpSuc) {
            int startChange = position - 5;
            if (startChange <= 0) {
                checkData(0, position - 1);
            } else {
                checkData(startChange, position - 1);
            }
        }
    }

    /**
     * description:向下翻页
     */
    private void nextPager(int position) {
        // Looks two pages ahead. If that entry exists and is not loaded, it requests from there
        // through position + 5, capped at the last index. Example: position 3 with 20 entries
        // requests 5 to 8; position 16 requests 18 to 19; position 18 or later requests nothing.
        int loadPosition = position + 2;
        //只有下一页没加载过，才触发
        boolean loadNextSuc = loadPosition > (details.size() - 1) ? false : !details.get(loadPosition).isLoaded();
        if (loadNextSuc) {
            int startChange = position + 5;
            if (startChange > details.size() - 1) {
                checkData(loadPosition, details.size() - 1);
            } else {
                checkData(loadPosition, startChange);
            }

        }
    }

    //判断并请求数据
    private void checkRequestData(int position) {
        // Builds an inclusive window of up to five pages on each side. The start is 0 for
        // positions 0 to 4 and position - 5 otherwise; the end is position + 5 capped at size - 1.
        // Example: position 7 with 10 entries gives 2 to 9; position 2 with 20 entries gives 0 to
        // 7.
        int startIndex;
        int endIndex = position + 5;
        if (position <= 4) {
            //起点为0
            startIndex = 0;
            if (endIndex > details.size() - 1) {
                endIndex = details.size();
                endIndex = endIndex - 1;
            }

        } else {
            //走5
            startIndex = position - 5;
            if (endIndex > details.size() - 1) {
                endIndex = details.size();
                endIndex = endIndex - 1;
            }
        }
        checkData(startIndex, endIndex);

    }

    /**
     * 取出数组中的id
     *
     * @param startIndex 起点（包括）
     * @param endIndex   终点（包括）
     */
    private void checkData(int startIndex, int endIndex) {
        // Joins the question ids of wrongItems from startIndex to endIndex inclusive into
        // "id1,id2,...". The trailing comma is then cut off. When startIndex is greater than
        // endIndex the builder stays empty and no request or pager move happens.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = startIndex; i <= endIndex; i++) {
            // Only the last item's record id remains in recordId, and that value becomes the sub
            // id of the request.
            recordId = wrongItems.get(i).getRecord_id();
            stringBuilder.append(wrongItems.get(i).getQuestion_id());
            stringBuilder.append(",");
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            int tmp = stringBuilder.length();
            stringBuilder.replace(tmp - 1, tmp, "");
            fetchQuestionsAnalysis(stringBuilder.toString(), startIndex);
            // Moves the pager back to beginPosition after issuing the request.
            viewPager.setCurrentItem(beginPosition);
        }
    }

    /**
     * 获取题目功能
     *
     * @param ids
     * @param startIndex 起始Index
     */
    public void fetchQuestionsAnalysis(String ids, int startIndex) {
        // The sub id is the recordId field as checkData last left it.
        getWrongQuestionList(token, examId, origin, recordId, ids, startIndex, manualCorrectId);
    }

    private Call<String> wrongQuestionCall;

    /**
     * The API is chosen by AppConfig origin. Origin 1 sends the token, exam id, submit time and
     * manual-correct id. Any other origin sends the sso id, the record store's coding, the work id
     * and the mock unit id. The field keeps only the most recent call.
     */
    private void getWrongQuestionList(String token, String examId, int origin, String subId, String question_ids, int startIndex, String manualCorrectId) {
        showLoadingDialog();


        if (AppConfig.getOrigin() == 1){
            wrongQuestionCall = getPelvavexApi().getWrongQuestionAnalysis(token, subId, origin, question_ids, examId, AppConfig.getChannel(), String.valueOf(submitTime), AppConfig.getProduct(), manualCorrectId);
        }else{
            wrongQuestionCall =  getIIPPelvavexApi().getWrongQuestionAnalysis(subId, origin, question_ids, AppConfig.getSsoId(), AppConfig.getChannel(), AppConfig.getProduct(), PracticeRecordStore.getInstance().getCoding(), work_id, mock_unit_id);
        }
        callEnqueue(
                wrongQuestionCall, new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        dismissLoadingDialog();
                        // 隐藏加载中
                        flEmpty.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int successCode, String msg, String response) {
                        dismissLoadingDialog();
                        // 隐藏加载中
                        flEmpty.setVisibility(View.GONE);

                        // A non-zero code or an empty body leaves the placeholders unloaded, so a
                        // later swipe that reaches them will request them again.
                        if (successCode == 0) {
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            parseWrongQuestionData(response, startIndex);

                        }
                    }
                }
        );
    }

    /**
     * Writes each returned bean to startIndex plus its place in the response, so the response must
     * keep the order of the ids sent by checkData. Example: startIndex 5 and three beans fill
     * entries 5, 6 and 7.
     */
    public void parseWrongQuestionData(String s, int startIndex) {
        List<EMyPaperNoLevelListDataDetail> detail = JsonUtils.fromJsonList(s, EMyPaperNoLevelListDataDetail.class);
        int addIndex = 0;
        for (EMyPaperNoLevelListDataDetail bean : detail) {
            bean.setLoaded(true);
            // Mock exams and papers get the purchase state from the Intent, plus either the mock
            // id or the paper and exam ids, and the record sub id.
            if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
                bean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                bean.setSold_num(soldNumber);
                bean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                bean.setMockId(this.mockId);
                bean.setRecordSubId(recordSubId);
            } else if (origin == PaperOrigin.PAPER.getValue()) {
                bean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                bean.setSold_num(soldNumber);
                bean.setNativPaperId(paperId);
                bean.setRecordSubId(recordSubId);
                bean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                bean.setNativeExamId(examId);
            }

            // The question id and record id are taken from the existing entry at that index,
            // replacing whatever the server returned.
            if (startIndex + addIndex < details.size()) {
               bean.setQuestion_id(details.get(startIndex + addIndex).getQuestion_id());
                bean.setRecordId(details.get(startIndex + addIndex).getRecordId());
            }

            details.set(startIndex + addIndex, bean);
            addIndex++;
        }

        /**
         *草稿纸 index 比大小
         */
        if (currentIndex >= details.size()) {
            currentIndex = details.size() - 1;
        }
        EMyPaperNoLevelListDataDetail detailRefresh = details.get(currentIndex);


        // The entry on screen may have just been replaced, so its collect state and counter are
        // redrawn.
        refreshAddExerciseBook(detailRefresh);
        refreshTitleBar(detailRefresh);
        // The adapter is notified only for the first response after a (re)load.
        if (firstLoad) {
            firstLoad = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 是否显示草稿纸
     */
    @BindView(R.id.draft_paper_ll)
    LinearLayout draftPaperLl;
    @BindView(R.id.analysis_card_l)
    LinearLayout analysisCardL;
    @BindView(R.id.download_btn)
    EDownLoadView eDownLoadView;

    /**
     * 展示草稿纸
     */
    private void showDraftPaper() {
        try {
            int cp = details.size();
            if (currentIndex < 0 || currentIndex >= cp) {
            } else {
                EMyPaperNoLevelListDataDetail detail = details.get(currentIndex);
                if (detail != null) {
                    PageLauncher.openExerciseDraftPaper(mActivity, detail.paths, detail.undoPaths);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理收藏
    private void dealCollect(EMyPaperNoLevelListDataDetail wrongAnswerBean) {
        if (1 == AppConfig.getOrigin()) {
            if (isQuweiMock || isEvaluate) {
                collectLl.setEnabled(false);
                collectLl.setVisibility(View.GONE);
            } else {
                //收藏按钮
                int form = wrongAnswerBean.getForm();
                if (form == 1 || form == 2 ||
                        form == 5) {
                    collectLl.setVisibility(View.VISIBLE);
                    collectLl.setEnabled(true);
                    collect.setImageResource(R.drawable.selector_collect_activated_black);
                    collectText.setTextColor(getResources().getColor(R.color.exercise_c7c829d));
                } else if (form == 4) {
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

    /**
     * description:手动批改添加收藏
     */
    private void doCollect() {

            // Acts on the entry at currentIndex. The icon's activated state, set from note_exist,
            // decides whether to add or remove it.
            EMyPaperNoLevelListDataDetail currentAnswerBean = details.get(currentIndex);
            String nativeExamId = currentAnswerBean.getQuestion_id();
            String ssoOpenId = AppConfig.getUserId();
            if (!collect.isActivated()) {
                addExerciseBook(ssoOpenId, nativeExamId, currentAnswerBean);
            } else {
                // 取消收藏
                cancelAddExerciseBook(ssoOpenId, nativeExamId, currentAnswerBean);
            }
        }




    /**
     * A note_exist of 0 means not collected; any other value shows the collected state and the
     * remove text.
     */
    private void refreshAddExerciseBook(EMyPaperNoLevelListDataDetail practiceOneBean) {

        int collectFlag = practiceOneBean.getNote_exist();
        if (collectFlag == 0) {
            collect.setActivated(false);
            collectText.setText(getString(R.string.exercise_collection));
        } else {
            collect.setActivated(true);
            collectText.setText(getString(R.string.remove_collection));
        }

    }

    //添加试题到题本
    private void addExerciseBook(String userId, String question_id, EMyPaperNoLevelListDataDetail wrongAnswerBean) {
        // The icon, the text and the bean's note_exist change only when the server returns code 0;
        // a failure leaves all three unchanged.
        callEnqueue(
                getPelvavexApi().setMyNoteBook(question_id, userId, 0, "0"),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int successCode, String msg, String response) {
                        if (successCode == 0) {
                            collect.setActivated(true);
                            wrongAnswerBean.setNote_exist(1);
                            collectText.setText(getString(R.string.remove_collection));
                        }
                    }
                }
        );
    }

    //从题本移除试题
    private void cancelAddExerciseBook(String userId, String question_id, EMyPaperNoLevelListDataDetail wrongAnswerBean) {
        // Mirrors addExerciseBook: after a code-0 reply it clears the activated state and sets
        // note_exist back to 0.
        callEnqueue(
                getPelvavexApi().deleteNoteFromQuestion(question_id, userId),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int successCode, String msg, String response) {
                        if (successCode == 0) {
                            collect.setActivated(false);
                            wrongAnswerBean.setNote_exist(0);
                            collectText.setText(getString(R.string.exercise_collection));
                        }
                    }
                }
        );

    }

    /**
     * 更多弹窗
     */
    private void showMoreTitleDialog() {
        // Passes the title bar's bottom edge as the y position of the popup. Its two menu items
        // lead to feedback and the font-size dialog.
        AnalysisTitleMorePopupDialog dialog = new AnalysisTitleMorePopupDialog();
        dialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                questionFeedBack();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }
        });
        FragmentTransaction mFragTransc = getSupportFragmentManager().beginTransaction();
        Bundle b = new Bundle();
        b.putInt("showYPosition", titleBar.getBottom());
        dialog.setArguments(b);
        dialog.show(mFragTransc, "analysisMorePop");
    }

    /**
     * 反馈
     */
    private void questionFeedBack() {
        // Builds the feedback payload from the user's profile values, a fixed version name and
        // label, and the current question id. It is serialised with Gson and passed to
        // ShareManager's completion callback; when no callback is set, nothing is sent. Any
        // exception, such as currentIndex being outside details, is caught and printed.
        try {
            String versionName = "4.14.1";
            FeedbackInfo2 feedbackInfo2 = new FeedbackInfo2(
                    AppConfig.getPhone(),
                    AppConfig.getNickName(),
                    versionName,
                    AppConfig.getAppId(),
                    AppConfig.getChannel(),
                    "习题解析H5改原生",
                    details.get(currentIndex).getQuestion_id(),
                    null
            );
            ShareManager.ShareCompleteCallback completeCallback = ShareManager.getInstance().getCompleteCallback();
            if (completeCallback != null) {
                completeCallback.onComplete(this, new Gson().toJson(feedbackInfo2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * description:
     *
     * @param bean OldExamListItemBean
     */
    public void initDownLoadData(OldExamListItemBean bean) {
        // Binds the item to the download view, refreshes its state and routes the view's
        // other-channel click to sendDownLoadInfoToClassOnline.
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
     * 封装题处理下载
     */
    private void downloadInit() {
        // Only a packaged manual-correction set gets a download button. It is hidden when the
        // Intent has no download URL; otherwise it is built from the Intent's URL, size and name.
        if (isManualCorrect && !isOnePaper) {
            //手动批改试题详情
            if (TextUtils.isEmpty(getIntent().getStringExtra("download_url"))) {
                eDownLoadView.setVisibility(View.GONE);
                return;
            }
            OldExamListItemBean bean = new OldExamListItemBean();
            bean.setDownload_url(getIntent().getStringExtra("download_url"));
            // The size extra is passed through FileUtils.formatFileSize before display.
            bean.setPdf_size(FileUtils.formatFileSize(getIntent().getStringExtra("download_size")));
            bean.setApp_name(getIntent().getStringExtra("download_name"));
            bean.setName(getIntent().getStringExtra("download_name"));
            bean.setMyManualPdf(true);
            ViewVisibilityUtils.updateVisibilityDefault(eDownLoadView);
            initDownLoadData(bean);
        }
    }

    /**
     * Posts a DownloadEvent on EventBus for the item, or shows a "cannot download" toast when the
     * item or its URL is missing.
     */
    public void sendDownLoadInfoToClassOnline(OldExamListItemBean oldExamListItemBean) {
        if (oldExamListItemBean != null) {
            if (!TextUtils.isEmpty(oldExamListItemBean.getDownload_url())) {
                DownloadEvent downloadEvent = new DownloadEvent();
                downloadEvent.setPdfSize(oldExamListItemBean.getPdf_size());
                downloadEvent.setDownloadUrl(oldExamListItemBean.getDownload_url());
                if (AppConfig.getOrigin() == 1) {
                    // Origin 1 uses the item's own name; other origins use the paper name kept in
                    // PracticeRecordStore.
                    downloadEvent.setPaperName(oldExamListItemBean.getName());
                } else {
                    downloadEvent.setPaperName(PracticeRecordStore.getInstance().getPaperName());
                }
                downloadEvent.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                downloadEvent.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // An empty stored version becomes -1. Otherwise Integer.valueOf parses it, which
                // throws NumberFormatException for non-numeric text.
                downloadEvent.setVersion(TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? -1 : Integer.valueOf(PracticeRecordStore.getInstance().getVersion()));
                downloadEvent.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                org.greenrobot.eventbus.EventBus.getDefault().post(downloadEvent);
            } else {
                ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
            }
        } else {
            ToastUtils3.showToast(getString(R.string.exercise_cannot_download));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the launch-time origin and channel back into AppConfig.
        AppConfig.setOrigin(userType);
        AppConfig.setChannel(clientId);

    }

    /**
     * Wraps the size in a FontSizeSetting and posts it on EventBus for any subscribers.
     */
    private void fontZoom(FontSizeEnum fontSize) {
        FontSizeSetting fontSizeSetting = new FontSizeSetting();
        fontSizeSetting.setFontSize(fontSize);
        EventBus.getDefault().post(fontSizeSetting);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestion(GetQuestionEvent event) {
        // Resetting firstLoad makes the next parsed response notify the adapter; the window is
        // re-requested around beginPosition.
        firstLoad = true;
        checkRequestData(beginPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMockSdkMsgListRefresh(EventMockSdkMsgListRefresh event) {
        EMyPaperNoLevelListDataDetail analysisListBeans = event.getAnalysisListBeans();
        int position = event.getPosition();
        // The entry at the event's position is replaced only when both entries have equal,
        // non-null mock ids. An out-of-range position or a null mock id leaves details unchanged.
        if (analysisListBeans != null) {
            if (details != null && details.size() > position) {
                if (details.get(position) != null && details.get(position).getMockId() != null
                        && details.get(position).getMockId().equals(analysisListBeans.getMockId())) {
                    details.set(position, analysisListBeans);
                }

            }
        }


    }

    /**
     * 监听整个页面
     * @param analysisEditNoteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent analysisEditNoteEvent) {

        // Nothing happens when the list is empty or currentIndex is past its end.
        if (ListUtils4.isEmpty(details) || details.size() <= currentIndex) {
            return;
        }
        EMyPaperNoLevelListDataDetail detail = details.get(currentIndex);
        if (detail != null ) {
            // Only a note for the question currently on screen updates the entry and the collect
            // button; notes for other questions are ignored here.
            if (detail.getQuestion_id().equals(analysisEditNoteEvent.getQuestionId())) {
                detail.setNote(analysisEditNoteEvent.getNoteContent());
                detail.setNote_exist(1);
                //更新收藏状态
                collect.setActivated(true);
                collectText.setText(getString(R.string.remove_collection));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean bean) {
        dealStatus(bean);
    }


    /**
     * Applies the new sold count and the resolved purchase status to every entry. It then posts
     * BuyCorrectAfterRefreshMockAnalysisEvent with the same values; when details is empty, nothing
     * is updated or posted.
     */
    private void dealStatus(CorrectPurchaseStatusResponseBean correctPurchaseStatusResponseBean) {

        if (correctPurchaseStatusResponseBean != null) {
            List<String> enabledTypes = correctPurchaseStatusResponseBean.getEnabled_type();
            if (!ListUtils4.isEmpty(details)) {
                for (int i = 0; i < details.size(); i++) {
                    EMyPaperNoLevelListDataDetail details1 = details.get(i);
                    details1.setSold_num(correctPurchaseStatusResponseBean.getSold_num());
                    details1.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                }
                BuyCorrectAfterRefreshMockAnalysisEvent buyCorrectWhenPayEvent = new BuyCorrectAfterRefreshMockAnalysisEvent();
                buyCorrectWhenPayEvent.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                buyCorrectWhenPayEvent.setSold_num(correctPurchaseStatusResponseBean.getSold_num());
                EventBus.getDefault().post(buyCorrectWhenPayEvent);
            }
        }

    }

    @Override
    public void onDestroy() {
        // RichText.recycle pairs with initCacheDir, and unregistering pairs with the register call
        // in initListener.
        super.onDestroy();
        RichText.recycle();
        EventBus.getDefault().unregister(mActivity);

    }
}
