/*
 * Shows a swipeable review of wrong-answer questions. The launching Intent supplies the question
 * ids, which become placeholder entries in questionDetails and back a ViewPager through
 * WorkBookAnalysisAdapter. The full analysis is fetched lazily in windows of up to PAGE_WINDOW
 * questions: first around beginPosition, then ahead of or behind the page as the user swipes. Each
 * response overwrites the placeholders at matching positions. When a work id is given, the work
 * configuration is loaded first and handed to the adapter. EventBus events trigger reloads, note
 * updates and purchase-status updates on the shared questionDetails list, while the title bar
 * shows the current question number.
 */
package com.dalrotia.practice.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.adapter.analysis.WorkBookAnalysisAdapter;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.google.gson.Gson;
import com.ui.libui.timerview.ETimerView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.AttendanceStatusResolver;
import unnamed.AppConfig;
import unnamed.ShareManager;
import unnamed.FeedbackInfo2;

/**
 *  错题解析
 */

public class ExerciseAnalysisPage extends EBaseActivity {
    @BindView(R2.id.currentPosition)
    public TextView currentPosition;
    /**
     * Index of the page the title bar describes. It is set to beginPosition in setData, to the
     * selected page on each swipe, and clamped to the last entry after a parse.
     */
    public int currentIndex = 0;
    /**
     * One entry per wrong item, in the same order as wrongItems. Entries start as placeholders
     * holding only question and record ids and are replaced in place once loaded. The adapter gets
     * this same list, so changes show after notifyDataSetChanged.
     */
    public List<EMyPaperNoLevelListDataDetail> questionDetails = new ArrayList<>();
    /**
     * checkData reads ids from this list by position, so its indexes must line up with
     * questionDetails.
     */
    public ArrayList<ScoreReportWrongItem> wrongItems ;// 获取所有试题的ID
    @BindView(R2.id.back)
    public ImageView toBack;
    @BindView(R2.id.save_answer)
    public TextView saveAnswer;
    @BindView(R2.id.title_bar_for_exercise)
    public View titleBar;
    @BindView(R2.id.rl_common_bottom_mistake)
    public RelativeLayout bottomMistake;
    @BindView(R2.id.error_analysis_viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.ll_time_view)
    public ETimerView mETimerView;

    public WorkBookAnalysisAdapter adapter;
    public String examId;//考试ID
    public String workId;
    /**
     * Overwritten in checkData with the record id of the last item in the requested range, then
     * sent with that request.
     */
    public String recordId;//记录ID
    public int origin;//试卷来源
    public int userType;
    public int questionCount;
    public int userId;
    public String courseId;
    /**
     * Also rewritten to the pager's current item on every scroll-state change, so later reloads
     * and the pager reset in checkData use the latest page.
     */
    public int beginPosition;//点击的那一题的索引
    /**
     * Lets only the first parse after setup, or after a GetQuestionEvent, call
     * notifyDataSetChanged on the adapter.
     */
    public boolean needRefresh = true;
    public long submitTime = 0;//提交时间
    public Call<String> wrongListCall;// 错题列表请求
    public int correctStatus;
    public boolean isManualCorrect;//是否是人工批改
    public boolean isTeacherCorrect;//是否老师帮批
    public String paySpuId;// 批改付款id
    /**
     * Captured when a drag starts and compared with the selected page to tell forward swipes from
     * backward ones.
     */
    public int lastPageIndex;// 之前页面索引值
    /**
     * Number of questions requested on each side of a position. For example, at position 7 the
     * first request covers 2 to 12, clamped to the list end.
     */
    public static final int PAGE_WINDOW = 5;// 请求数据窗口
    public String recordSubId;// 批改子记录id
    public boolean isOnePaper;// 是否全卷批改
    public String manualCorrectId;// 人工批改id
    public List<String> enabledTypes;
    public int soldNumber;
    public String mockId;
    public String paperId;// 试卷id

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_exercise_analysis_page;
    }

    @Override
    public void initView() {
        mETimerView.setVisibility(View.GONE);
        // onResume writes userType and userId back into AppConfig each time the page returns to
        // the foreground.
        userType = AppConfig.getOrigin();
        userId = AppConfig.getChannel();
        examId = getIntent().getStringExtra("exam_id");
        workId = getIntent().getStringExtra("work_id");
        examId = AppConfig.resolveExamId(examId);
        courseId = AppConfig.getUserId();
        origin = getIntent().getIntExtra("origin", -1);
        questionCount = getIntent().getIntExtra("question_count", 0);
        beginPosition = getIntent().getIntExtra("begin_position", 0);
        submitTime = getIntent().getLongExtra("submit_time", 0);
        correctStatus = getIntent().getIntExtra("correct_status",0);
        isTeacherCorrect = getIntent().getBooleanExtra("is_teacher_correct",false);
        // The purchase and paper extras are read only for these two origins; for any other origin
        // they keep their default null, false or 0 values.
        if (origin == PaperOrigin.MOCK_EXAM.getValue() || origin == PaperOrigin.PAPER.getValue()) {
            recordSubId = getIntent().getStringExtra("record_sub_id");
            // The int extra is turned into a string, so a missing extra becomes "0".
            mockId = String.valueOf(getIntent().getIntExtra("mock_id",0));
            enabledTypes = getIntent().getStringArrayListExtra("manual_correct_enable_type");
            soldNumber = getIntent().getIntExtra("manual_correct_sold_number", 0);
            paySpuId = getIntent().getStringExtra("manual_correct_pay_spu_id");
            isOnePaper = getIntent().getBooleanExtra("manual_correct_is_one_paper", false);
            isManualCorrect = getIntent().getBooleanExtra("is_manual_correct", false);
            manualCorrectId = getIntent().getStringExtra("manual_correct_id");
            paperId = getIntent().getStringExtra("paper_id");
        }
        //获取试题ID集合
        wrongItems = (ArrayList<ScoreReportWrongItem>) getIntent().getSerializableExtra("question_ids");
        // Without a work id the adapter is built at once with a null config. Otherwise it is built
        // only after the config request succeeds.
        if(TextUtils.isEmpty(workId)){
            setData(null);
        }else{
            getTaskType();
        }
    }

    /**
     * A successful, parsable config goes to setData, whose analysis request later dismisses the
     * dialog. Every other outcome dismisses the dialog here and leaves the pager without an
     * adapter.
     */
    private void getTaskType() {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getWorkConfig(workId), new JsonResponseHandler() {
            @Override
            public void onFailed(int errCode, String message) {
                super.onFailed(errCode, message);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                if(code == 0){
                    WorkConfigBean bean = JsonUtils.parseObject(response,WorkConfigBean.class);
                    if(bean != null){//数据是否解析成功
                        setData(bean);//进行设置
                    }else{
                        dismissLoadingDialog();
                    }
                }else{
                    dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The guard avoids registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        RichText.initCacheDir(getApplicationContext());//设置图片加载缓存
        /**
         * Vp监听
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // 上一个页面滑动到当前页时，索引比较大，否则反之
                if (lastPageIndex < i) {
                    // 正序(下一页)
                    nextPager(i);
                } else {
                    // 逆序(上一页)
                    upPager(i);
                }
                currentIndex = i;
                // The lookup can fail if currentIndex is beyond the list; the exception is only
                // printed, and the title bar keeps its old text.
                try {
                    // 获取当前试题，刷新标题栏
                    EMyPaperNoLevelListDataDetail detail = questionDetails.get(currentIndex);
                    refreshTitleBar(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 开始拖动时记录之前页面索引
                    lastPageIndex = viewPager.getCurrentItem();
                }
                // 记录当前选中位置, 索引
                beginPosition = viewPager.getCurrentItem();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        toBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
        saveAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        bottomMistake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               sendFeedback();
            }
        });
    }
    //试题反馈
    public void sendFeedback() {
        // Uses the pager's current item rather than currentIndex. It returns silently when that
        // index is out of range or the question id is empty. The feedback is handed as JSON to the
        // ShareManager completion callback, and nothing happens when no callback is set.
        int position = viewPager.getCurrentItem();
        if (position < 0 || position >= questionDetails.size()) {
            return;
        }
        String questionId = questionDetails.get(position).getQuestion_id();
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        try {
            FeedbackInfo2 feedInfo = new FeedbackInfo2(AppConfig.getPhone(),
                    AppConfig.getNickName(),
                    "4.14.1",// 版本号
                    AppConfig.getAppId(),
                    AppConfig.getChannel(),
                    getString(R.string.exercise_feedbak_origin),
                    questionId,
                    null);

            ShareManager.ShareCompleteCallback callback = ShareManager.getInstance().getCompleteCallback();
            if (callback != null) {
                callback.onComplete(ExerciseAnalysisPage.this, new Gson().toJson(feedInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //试题反馈（当前索引）
    private void questionFeedBack() {
        // Reads questionDetails at currentIndex without a bounds check; any exception is caught
        // and printed.
        try {
            FeedbackInfo2 feedInfo = new FeedbackInfo2(AppConfig.getPhone(),
                    AppConfig.getNickName(),
                    "4.14.1",// 版本号
                    AppConfig.getAppId(),
                    AppConfig.getChannel(),
                    "\u4e60\u9898\u89e3\u6790H5\u6539\u539f\u751f",
                    questionDetails.get(currentIndex).getQuestion_id(),
                    null);

            ShareManager.ShareCompleteCallback callback = ShareManager.getInstance().getCompleteCallback();
            if (callback != null) {
                callback.onComplete(this, new Gson().toJson(feedInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is created over the still-empty list, then filled with one placeholder per wrong
     * item and notified, and only then is the first window around beginPosition requested. When
     * ListUtils4 reports wrongItems empty, the activity finishes.
     */
    private void setData(WorkConfigBean bean){
        // 设置当前索引
        currentIndex = beginPosition;
        adapter = new WorkBookAnalysisAdapter(getSupportFragmentManager(), questionDetails, origin
                , isManualCorrect, paySpuId, wrongItems, paperId, correctStatus,isTeacherCorrect,workId,bean);
        viewPager.setAdapter(adapter);// 设置适配器
        /****   保存所有试题ID   ****/
        if(!ListUtils4.isEmpty(wrongItems)) {
            for (ScoreReportWrongItem item : wrongItems) {
                String id = item.getQuestion_id();
                EMyPaperNoLevelListDataDetail detail = new EMyPaperNoLevelListDataDetail();
                detail.setQuestion_id(id);
                detail.setRecordId(item.getRecord_id());
                questionDetails.add(detail);
            }
            // 刷新适配器
            adapter.notifyDataSetChanged();
            // 先请求当前位置附近的试题
            checkRequestData(beginPosition);
        }else{
            finish();
        }
    }

    /**
     * Checks the entry two pages back (entry 0 near the start) and stops if it is loaded.
     * Otherwise it loads from max(0, position - 5) to position - 1. For example, position 8 with
     * entry 6 unloaded loads 3 to 7. At position 0 the range is 0 to -1, so checkData sends
     * nothing.
     */
    private void upPager(int position) {
        if (position - 2 <= 0) {
            if (questionDetails.get(0).isLoaded()) {
                return;
            }
        } else {
            if (questionDetails.get(position - 2).isLoaded()) {
                return;
            }
        }
        if (position - PAGE_WINDOW <= 0) {
            checkData(0, position - 1);
        } else {
            checkData(position - PAGE_WINDOW, position - 1);
        }
    }

    /**
     * Stops when position + 2 is past the end or already loaded. Otherwise it loads position + 2
     * up to min(position + 5, last index). For example, with 10 entries and position 6, it loads 8
     * and 9.
     */
    private void nextPager(int position) {
        if (position + 2 > questionDetails.size() - 1) {
            return;
        }
        if (questionDetails.get(position + 2).isLoaded()) {
            return;
        }
        if (position + PAGE_WINDOW > questionDetails.size() - 1) {
            checkData(position + 2, questionDetails.size() - 1);
        } else {
            checkData(position + 2, position + PAGE_WINDOW);
        }
    }

    /**
     * Both branches clamp the end to the last index; they differ only in the start. For example,
     * position 3 with 6 entries loads 0 to 5, and position 7 with 20 entries loads 2 to 12.
     */
    private void checkRequestData(int position) {
        int startPage = 0;
        int endPage = position + PAGE_WINDOW;
        if (position <= PAGE_WINDOW - 1) {
            if (endPage > questionDetails.size() - 1) {
                endPage = questionDetails.size() - 1;
            }
        } else {
            startPage = position - PAGE_WINDOW;
            if (endPage > questionDetails.size() - 1) {
                endPage = questionDetails.size() - 1;
            }
        }
        checkData(startPage, endPage);
    }

    /**
     * Joins the question ids of the inclusive range with commas, so a, b, c becomes "a,b,c" after
     * the trailing comma is cut. It then requests them and resets the pager to beginPosition. An
     * empty range sends no request and leaves the pager alone.
     */
    private void checkData(int startPage, int endPage) {
        StringBuilder builder = new StringBuilder();
        for (int i = startPage; i <= endPage; ++i) {
            recordId = wrongItems.get(i).getRecord_id();
            builder.append(wrongItems.get(i).getQuestion_id()).append(",");
        }
        if(!TextUtils.isEmpty(builder)) {
            fetchQuestionsAnalysis(builder.replace(builder.length() - 1, builder.length(), "").toString(), startPage);
            // 设置矫正
            viewPager.setCurrentItem(beginPosition);
        }
    }

    /**
     * 拉取真题解析
     */
    public void fetchQuestionsAnalysis(String questionId, int position) {
        // courseId fills the userId parameter, and the recordId field set by checkData supplies
        // the record.
        getWrongQuestionList(courseId, examId, origin, recordId, questionId, position, manualCorrectId);
    }

    /**
     * 获取错题列表
     */
    private void getWrongQuestionList(String userId, String examId, int origin, String exam, String questionId,
                                      final int startPosition, String manualCorrectId) {
        showLoadingDialog();
        // AppConfig.getOrigin() chooses between two API clients with different parameters; both
        // responses go through the same handler.
        if (AppConfig.getOrigin() == 1) {
            wrongListCall = getPelvavexApi().fetchWrongQuestions(userId, exam, origin, questionId, examId,
                    AppConfig.getChannel(),String.valueOf(submitTime),AppConfig.getProduct(), manualCorrectId);
        } else {
            wrongListCall = getIIPPelvavexApi().fetchWrongQuestions(exam, origin, questionId, AppConfig.getSsoId()
                    , AppConfig.getChannel(), AppConfig.getProduct(), PracticeRecordStore.getInstance().getPracticeId(),workId,"");
        }
        // The dialog is dismissed on both outcomes. A nonzero code or an empty body leaves the
        // placeholders unchanged.
        callEnqueue(wrongListCall, new JsonResponseHandler() {
            @Override
            public void onFailed(int errCode, String message) {
                super.onFailed(errCode, message);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String response) {
                dismissLoadingDialog();
                if(code == 0){
                    if(!TextUtils.isEmpty(response)) {
                        parseWrongQuestionData(response, startPosition);
                    }
                }
            }
        });
    }

    /**
     * 错题列表处理
     */
    public void parseWrongQuestionData(String response, int startPosition) {
        // Each returned item is marked loaded, stamped with purchase state for mock-exam or paper
        // origins, and given the question and record ids of the placeholder at startPosition + i
        // before replacing it. For example, with startPosition 3 the third item replaces index 5.
        List<EMyPaperNoLevelListDataDetail> detail = JsonUtils.parseList(response, EMyPaperNoLevelListDataDetail.class);
        int size = detail.size();
        for (int i = 0; i < size; ++i) {
            EMyPaperNoLevelListDataDetail detailBean = detail.get(i);
            detailBean.setLoaded(true);
            if (origin == PaperOrigin.MOCK_EXAM.getValue()) {
                //模考任务才会执行这个逻辑
                detailBean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                detailBean.setSold_num(soldNumber);
                detailBean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                detailBean.setMockId(mockId);
                detailBean.setRecordSubId(recordSubId);
            } else if (origin == PaperOrigin.PAPER.getValue()) {
                //试卷的话走这个
                detailBean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                detailBean.setSold_num(soldNumber);
                detailBean.setNativPaperId(paperId);
                detailBean.setRecordSubId(recordSubId);
                detailBean.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                detailBean.setNativeExamId(examId);
            }
            int index = i + startPosition;
            if(index<questionDetails.size()) {
                detailBean.setQuestion_id(questionDetails.get(index).getQuestion_id());
                detailBean.setRecordId(questionDetails.get(index).getRecordId());
            }
            questionDetails.set(index, detailBean);
        }
        // Keeps currentIndex within the list before the title bar reads it.
        if(currentIndex>=questionDetails.size()){
            currentIndex = questionDetails.size()-1;
        }
        //刷新标题栏
        refreshTitleBar(questionDetails.get(currentIndex));
        // Later parses replace list entries without notifying the adapter.
        if (needRefresh) {
            needRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新标题栏的题号显示
     */
    private void refreshTitleBar(EMyPaperNoLevelListDataDetail noLevelListDataDetail) {
        // Fills the position text with a question number and a total. The number is the wrong
        // item's question_number when positive, else beginPosition + 1. The total is questionCount
        // when positive, else the size of wrongItems. For example, question_number 0,
        // beginPosition 4, questionCount 0 and 12 items give 5 and 12. The text is cleared for
        // manual correction that is not whole-paper.
        if (noLevelListDataDetail == null)
            return;
        if(0<=currentIndex&&currentIndex<wrongItems.size()){
            currentPosition.setText(getString(R.string.exercise_practice_current_position,
                    wrongItems.get(currentIndex).getQuestion_number() > 0 ? wrongItems.get(currentIndex).getQuestion_number() : (beginPosition + 1),questionCount > 0 ? questionCount : wrongItems.size()));
        }
        if(isManualCorrect&&!isOnePaper){
            currentPosition.setText("");
        }
    }

    // 订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuestion(GetQuestionEvent event) {
        // Reloads the window around beginPosition and lets the next parse notify the adapter
        // again.
        needRefresh = true;
        // 先请求当前位置附近的试题
        checkRequestData(beginPosition);
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // The note is stored only on the current entry, and only when its question id matches the
        // event's.
        if (ListUtils4.isEmpty(questionDetails) || questionDetails.size() <= currentIndex)
            return;
        EMyPaperNoLevelListDataDetail noLevelList = questionDetails.get(currentIndex);
        if (noLevelList != null && noLevelList.getQuestion_id().equals(event.getQuestionId())) {
            noLevelList.setNote(event.getNoteContent());
            noLevelList.setNote_exist(1);
        }
    }

    // 订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectPurchaseStatusResponseBean(CorrectPurchaseStatusResponseBean o) {
        dealStatus(o);
    }


    /**
     * Applies the sold count and resolved status to every entry, then posts
     * BuyCorrectAfterRefreshMockAnalysisEvent with the same values. The local enabledTypes shadows
     * the field, so entries parsed later still get the status from the Intent. Nothing happens
     * when the response is null or the list is empty.
     */
    private void dealStatus(CorrectPurchaseStatusResponseBean o) {
        if (o != null) {
            List<String> enabledTypes = o.getEnabled_type();
            if (!ListUtils4.isEmpty(questionDetails)) {
                for (int i = 0; i < questionDetails.size(); i++) {
                    EMyPaperNoLevelListDataDetail detail = questionDetails.get(i);
                    detail.setSold_num(o.getSold_num());
                    detail.setManualBuyStatus(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                }
                BuyCorrectAfterRefreshMockAnalysisEvent event = new BuyCorrectAfterRefreshMockAnalysisEvent();
                event.setEnabled_type(AttendanceStatusResolver.resolveAttendanceStatus(enabledTypes));
                event.setSold_num(o.getSold_num());
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the origin and channel captured in initView.
        AppConfig.setOrigin(userType);
        AppConfig.setChannel(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases RichText resources; the unregister call pairs with the registration in
        // initListener.
        RichText.recycle();
        EventBus.getDefault().unregister(mActivity);
    }
}
