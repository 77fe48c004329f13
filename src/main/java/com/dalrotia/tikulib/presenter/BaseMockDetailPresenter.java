/*
 * Drives a mock-exam detail screen for one selected subject: it picks the subject from a tab or a
 * popup list, fetches that subject's record status from the server, works out a display status
 * from the current time and the server codes, and restyles the action button and the score header
 * to match. A one-second Timer posts UPDATE_TOTAL to mHandler, which adds one to currentTime and
 * re-runs getType and refreshToNextBtnView, so the button changes by itself as the subject window
 * opens and closes. All time fields are in seconds, since duration minutes are multiplied by 60
 * and each tick adds 1. getHasStatus must run before getType, because it loads the subject window,
 * the join time and the server status that getType reads. The abstract hooks for data loading, the
 * city popup and seat applications are left to subclasses, which must set makeUpMockBean and seed
 * currentTime.
 */
package com.dalrotia.tikulib.presenter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dalrotia.practice.bean.mycorrect.CorrectPurchaseStatusResponseBean;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.GoodsBuyStatusModel;
import com.dalrotia.tikulib.beans.mockExam.MockJoinResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MockStatusResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MockSubjectBean;
import com.dalrotia.tikulib.beans.mockExam.MockSubjectReponseBean;
import com.dalrotia.tikulib.beans.mockExam.MockTotalReportResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;
import com.dalrotia.tikulib.view.widget.mockExam.MockExamDetailPopup;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.TimeFormatUtils2;
import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import unnamed.PageLauncher;
import unnamed.AppConfig;

public abstract class BaseMockDetailPresenter {

    /**
     * The three abstract hooks are the parts each concrete presenter supplies. The shared status,
     * time and popup logic below does not call them.
     */
    public abstract void showChoiceCityPopWindow();

    public abstract void applyMockExamSeat();

    public abstract void fetchData();


    /**
     * Screen whose views every method here writes to directly. Its views and its intent must exist
     * before the constructor runs, because initArrowList sets the header background at once.
     */
    public MockExamDetailActivity mockExamDetailActivity;
    /**
     * Mock id sent with the total-report and join requests and passed on to the practice and notes
     * screens.
     */
    public String mockId;
    /**
     * Record id of the current registration. joinMock and refreshSubject set it, and getType uses
     * it to fetch the status again three seconds after trueEndTime.
     */
    public String mockRecordId;
    public String mockUnitId;

    /**
     * joinMock appends to this after a successful join. getType then forces MAKE_UP_UN_SIGN for
     * any other subject that shares a parent id with a subject in this list.
     */
    public List<MockSubjectBean> subjectSelectBeans = new ArrayList<>();//已报考科目的合集
    /**
     * The popup's onSelect keeps at most one entry per mock subject id here. initPopTabSubjectBean
     * uses these entries to restore the subject shown when a tab is tapped again.
     */
    public List<MockSubjectBean> popSelectMockSubjectList = new ArrayList<>();//补考模考选择科目的合集


    /**
     * Sent only with the total-report request.
     */
    public String position_id;
    public String mockSubId;
    /**
     * Starts as an empty bean rather than null, so getHasStatus sees an empty subject id and hides
     * the detail block until a subject is chosen.
     */
    public MockSubjectBean mockSubjectBean = new MockSubjectBean();
    /**
     * Holds -1, which matches none of the status constants, so the first refreshToNextBtnView call
     * always draws the button.
     */
    public int oldStatus = -1;//记录旧的状态
    /**
     * Must be non-null before getHasStatus gets past its empty-subject check, and before
     * refreshSubject or a successful joinMock, because all of them read it without a null check.
     */
    public MocklistBean makeUpMockBean;
    /**
     * Each of the three drawable lists holds exactly three entries and is read at index position,
     * so position must be 0, 1 or 2 or get throws IndexOutOfBoundsException.
     */
    public List<Drawable> images_arrow;//下拉的箭头
    public List<Drawable> images;//更新状态
    public List<Drawable> images_complete;//更新状态这一行的图片
    public int[] buttonColors = new int[]{R.color.cb6cdf5, R.color.cffcbb2, R.color.cd2c4ff};//蓝橙紫
    public int[] textColors = new int[]{R.color.c4982e4, R.color.ceb5f48, R.color.c795fff};//蓝橙紫

    /**
     * Cache of subject lists, one appended per successful explain fetch. checkGetExplain matches a
     * list by the parent id of its first element. Neither getMockListExplain nor
     * getMockProfessionalSubject checks for an existing list with the same parent id, so the
     * lookup uses the first match.
     */
    public List<List<MockSubjectBean>> professionalCourses = new ArrayList<>();
    /**
     * Only the first explain reply may suppress the popup, and only when the fetched list holds an
     * already registered subject. After that first reply, or after a failure, the flag stays
     * false.
     */
    public boolean firstEnter = true;//第一次进入
    /**
     * Cleared for one reply when the first fetched list holds a registered subject. It is set back
     * to true after every reply, so later fetches open the popup.
     */
    public boolean firstInShowPopOrNot = true;//下拉popup

    /**
     * Read from the intent extra "position" with a default of 0. It picks the blue, orange or
     * purple drawables.
     */
    public int position;//在首页卡片中的位置，从而设置背景
    /**
     * Set to true by getHasStatus when statusBeans has an entry for the selected subject, or by
     * setJoinTime just after a join. It is reset to false at the start of each getHasStatus call.
     */
    public boolean hasStatus = false;

    /**
     * Per-subject records from getSubjectStatus, replaced as a whole on each successful reply.
     */
    public List<MockStatusResponseBean.StatusBean> statusBeans;
    public long subjectBeginTime;//选中科目的开始时间
    public long subjectEndTime;

    /**
     * Current time in seconds. Only the handler tick in the code shown here changes it, by +1, so
     * it must be seeded elsewhere with a value on the same scale as subject_begin and subject_end.
     */
    public long currentTime;
    /**
     * Read from the matching status record. Because getHasStatus does not reset it, a subject
     * without a record keeps the value of the last matched one. getType reads it only when
     * hasStatus is true.
     */
    public int is_response;
    /**
     * The -1001 start value equals INIT_MOCK_STATUS. getType restores it whenever hasStatus is
     * false, and that value matches none of its status1 branches.
     */
    public int status1 = -1001;//status的值
    public long joinTime;
    /**
     * Computed deadline for the current attempt, from getHasStatus or setJoinTime. getType
     * compares currentTime against it for the in-progress cases and the three-second refetch.
     */
    public long trueEndTime;
    public long mockStartTime;
    /**
     * Loaded from makeUpMockBean. In getType, a registered user whose subject window has closed
     * sees START_MAKE_UP only once currentTime reaches this value.
     */
    public long mockEndTime;
    /**
     * Exam length in minutes, taken from the subject in getHasStatus. It is multiplied by 60 when
     * trueEndTime is computed.
     */
    public long duration;

    /**
     * Holds 600 seconds. getType counts a subject as under way from 600 seconds before
     * subjectBeginTime.
     */
    public long fiveMinutes = 10 * 60;//十分钟


    /**
     * The timer and task are created together in startTimerTask and nulled together in
     * destoryTimeTask. A cancelled java.util.Timer cannot be scheduled again, so it has to be
     * replaced rather than reused.
     */
    public Timer totalTimer;
    public TimerTask totalTimerTask;
    /**
     * Message code for the once-a-second tick. mHandler ignores every other code.
     */
    public final int UPDATE_TOTAL = 921;
    public final int INIT_MOCK_STATUS = -1001;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * presenter. Ticks posted from the Timer thread are therefore handled there, and the view
     * updates run on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TOTAL:
                    // The clock advances even when no subject is set. Only the recompute is
                    // skipped.
                    currentTime = currentTime + 1;
                    if (mockSubjectBean != null) {
                        getType();
                        refreshToNextBtnView();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * After a successful join, each entry's status is rewritten: the make-up entry is kept with
     * status 0 and every other entry's status is cleared.
     */
    public List<MocklistBean> mockList;

    /**
     * The field order matters: position has to be read from the intent before initArrowList, which
     * uses it to pick the header background. mockType falls back to -1 when the "origin" extra is
     * missing.
     */
    public BaseMockDetailPresenter(MockExamDetailActivity mockExamDetailActivity, String examId) {
        this.mockExamDetailActivity = mockExamDetailActivity;
        mockType = mockExamDetailActivity.getIntent().getIntExtra("origin", -1);
        position = mockExamDetailActivity.getIntent().getIntExtra("position", 0);
        this.examId = examId;
        examName = mockExamDetailActivity.getIntent().getStringExtra("examName");
        initArrowList();
    }

    /**
     * Sets the comparison label in the header. An empty target falls back to the user's exam id,
     * which becomes part of the preferences key userId_target_MockExamDetailActivity.
     */
    public void changeCompareTarget(String targetExamId) {
        String target = targetExamId;
        if (TextUtils.isEmpty(targetExamId)) {
            target = LoginUtils.getUserExamId();
        }

        String studentId;
        // A stored int of -1, which is also the default when the key is absent, gives the
        // exam-name label. Any other stored value gives the fixed student label.
        if (Sputils.getInt(LoginUtils.getLoginUserId() + "_" + target + "_" + "MockExamDetailActivity", -1) == -1) {
            studentId = "0";
        } else {
            studentId = "1";
        }

        if ((!TextUtils.isEmpty(studentId)) && ("1".equals(studentId))) {
            mockExamDetailActivity.mockDetailHead.tv_show_compare.setText(mockExamDetailActivity.getString(R.string.as_job_info_student));
            mockExamDetailActivity.mockDetailHead.tv_show_compare.requestLayout();
        } else {
            // Falls back to the app's exam area when the intent carried no exam name. If both are
            // empty, the label keeps whatever text it had.
            String name = examName;
            if (TextUtils.isEmpty(name)) {
                name = AppConfig.getExamArea();
            }
            if (!TextUtils.isEmpty(name)) {
                // String.replace changes every occurrence of "考试" to "考生", so the label names the
                // candidates of that exam rather than the exam.
                String str = name.contains("考试") ? name.replace("考试", "考生") : name;
                mockExamDetailActivity.mockDetailHead.tv_show_compare.setText(str);
                mockExamDetailActivity.mockDetailHead.tv_show_compare.requestLayout();
            }
        }
    }


    /**
     * Loads the three-colour drawable sets once and starts the header with the images_complete
     * variant. getMockTotalReport later switches it to images when the report is ready.
     */
    private void initArrowList() {
        images_arrow = Arrays.asList(
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_dropdown_blue),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_dropdown_orange),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_dropdown_purple)
        );
        images = Arrays.asList(
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_bule),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_orange),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_purple)
        ); //蓝橙紫

        images_complete = Arrays.asList(
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_bule_quan),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_orange_quan),
                mockExamDetailActivity.getResources().getDrawable(R.mipmap.icon_mock_purple_quan)
        ); //蓝橙紫

        mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images_complete.get(position));
    }


    /**
     * Returns true when a cached subject list exists for parentId, so the caller can skip the
     * network. The popup opens only if this tab was already the selected one. For example, with
     * tab 0 selected and tab 2 cached, the first tap on tab 2 only records oldTabPosition = 2, and
     * a second tap opens the popup.
     */
    public boolean checkGetExplain(int position, String parentId, View view) {
        if (ListUtils.isEmpty(professionalCourses)) {
            return false;
        }
        for (int i = 0; i < professionalCourses.size(); i++) {
            List<MockSubjectBean> courseList = professionalCourses.get(i);
            if(ListUtils.isEmpty(courseList))
                continue;
            // Only the first subject of each cached list is checked, because each list comes from
            // one explain request for one parent id.
            if (courseList.get(0).getParent_id().equals(parentId)) {
                if (!ListUtils.isEmpty(courseList)) {
                    if (mockExamDetailActivity.oldTabPosition == position) {
                        showPopUpWindow(position, view, courseList);
                    }
                    mockExamDetailActivity.oldTabPosition = position;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /*校正模块按钮样式*/
    public void correctBuyView() {
        // A blank pay goods id or "0" means the subject has no correction product, so the
        // correction row is hidden.
        if(TextUtils.isEmpty(mockSubjectBean.getPay_goods_spu_id())||"0".equals(mockSubjectBean.getPay_goods_spu_id())){
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
        }else{
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.VISIBLE);
        }
    }

    //获取各个专业的课目
    public void getMockListExplain(int position, String parent_id, View view) {
        initPopTabSubjectBean(parent_id,position);
        boolean isFromList = checkGetExplain(position, parent_id, view);
        refreshtoNextViewNow();
        if (isFromList) { return; }

        Call call = mockExamDetailActivity.getPelvavexApi().getMockListExplain(parent_id);
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                // A failed fetch still ends the first-entry phase and re-enables the popup, so the
                // next tap behaves like a normal fetch.
                firstEnter = false;
                firstInShowPopOrNot = true;
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                if (statusCode == 0 && (!TextUtils.isEmpty(obj))) {
                    MockSubjectReponseBean subjectInfo = JsonUtils.fromJson(obj, MockSubjectReponseBean.class);
                    if ((subjectInfo != null) && (!ListUtils.isEmpty(subjectInfo.getSubject()))) {
                        List<MockSubjectBean> list = subjectInfo.getSubject();
                        // The list is cached before the popup decision, so a later tap on the same
                        // tab is served by checkGetExplain even when this reply shows no popup.
                        professionalCourses.add(list);

                        if (firstEnter) {
                            if (!ListUtils.isEmpty(list)) {
                                // On the first reply only, the popup is suppressed if any fetched
                                // subject id matches a subject the user already registered for,
                                // which leaves the screen on that subject.
                                if(!ListUtils.isEmpty(subjectSelectBeans)){
                                    for (int i = 0; i < list.size(); i++) {
                                        MockSubjectBean mockSubjectBean1 = list.get(i);
                                        for (int w = 0; w < subjectSelectBeans.size(); w++) {
                                            MockSubjectBean mockSubjectBean2 = subjectSelectBeans.get(w);
                                            if ((mockSubjectBean1 != null) && (mockSubjectBean2 != null) && (mockSubjectBean1.getMock_subject_id().equals(mockSubjectBean2.getMock_subject_id()))) {
                                                firstInShowPopOrNot = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (firstInShowPopOrNot) {
                            showPopUpWindow(position, view, subjectInfo.getSubject());
                            // Recording the tab here makes the next tap on the same tab reopen the
                            // popup through checkGetExplain.
                            mockExamDetailActivity.oldTabPosition = position;
                        }
                        firstInShowPopOrNot = true;
                        firstEnter = false;
                    }
                }
            }
        });
    }

    //初始化点击的科目对象-可能不存在
    public void initPopTabSubjectBean(String parent_id,int position) {
        if(!ListUtils.isEmpty(popSelectMockSubjectList)) {
            boolean isHaveInClude = false;
            for (int i = 0;i < popSelectMockSubjectList.size();i++){
                if(       parent_id
                        .equals(popSelectMockSubjectList.get(i).getParent_id())
                        && mockExamDetailActivity.slidingTabLayout.getTitleView(position)!=null
                        && !TextUtils.isEmpty(mockExamDetailActivity.slidingTabLayout.getTitleView(position).getText())
                        &&!TextUtils.isEmpty(mockExamDetailActivity.slidingTabLayout.getTitleView(position).getText().toString())
                        && mockExamDetailActivity.slidingTabLayout.getTitleView(position).getText().toString().equals(popSelectMockSubjectList.get(i).getTitle())) {
                    mockSubjectBean = popSelectMockSubjectList.get(i);
                    isHaveInClude = true;
                }
            }
            if(isHaveInClude){
                mockExamDetailActivity.bottomLayout.setVisibility(View.VISIBLE);
                mockExamDetailActivity.bottomEmptyView.setVisibility(View.GONE);
            }else{
                mockExamDetailActivity.bottomLayout.setVisibility(View.GONE);
                mockExamDetailActivity.bottomEmptyView.setVisibility(View.VISIBLE);
            }
        }else{
            mockExamDetailActivity.bottomEmptyView.setVisibility(View.VISIBLE);
            mockExamDetailActivity.bottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reuses one popup per screen, created lazily and refilled on every call. The list entries
     * keep the subject order, so secondPosition in onSelect indexes subject directly.
     */
    private void showPopUpWindow(final int position, View view, final List<MockSubjectBean> subject) {
        List<TitleListBean> mList = new ArrayList<>();
        if (mockExamDetailActivity.detailPopup == null) {
            mockExamDetailActivity.detailPopup = new MockExamDetailPopup(mockExamDetailActivity);
        }
        int[] location = new int[2];
        // Holds half the display height, used as the threshold for placing the popup above or
        // below the tab strip.
        int screenHeight = mockExamDetailActivity.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2;
        mockExamDetailActivity.slidingTabLayout.getLocationOnScreen(location);

        for (int i = 0; i < subject.size(); i++) {
            TitleListBean titleListBean = new TitleListBean();
            titleListBean.setTitle(subject.get(i).getTitle());
            titleListBean.setMock_subject_id(subject.get(i).getMock_subject_id());
            mList.add(titleListBean);
        }
        mockExamDetailActivity.detailPopup.setDataList(mList);
        mockExamDetailActivity.detailPopup.setCurrentPosition(position);
        // For example, on a 2000-pixel display the threshold is 1000. A tab strip at y = 1200
        // opens the popup above it with the bottom-arrow background, and one at y = 300 opens it
        // below.
        if (location[1] > screenHeight) {
            mockExamDetailActivity.detailPopup.setLlParentBg(mockExamDetailActivity.getResources().getDrawable(R.drawable.icon_mock_arrow_bottom));
            mockExamDetailActivity.detailPopup.setPopupGravity(Gravity.TOP);
        } else {
            mockExamDetailActivity.detailPopup.setLlParentBg(mockExamDetailActivity.getResources().getDrawable(R.drawable.icon_bottom_drop));
            mockExamDetailActivity.detailPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        // The listener is replaced on each call, so it always captures the position and subject
        // list of the latest opening.
        mockExamDetailActivity.detailPopup.setOnSecondLevelSelect(new MockExamDetailPopup.OnSecondLevelSelect() {
            @Override
            public void onSelect(TitleListBean titleListBean, int firstPosition, int secondPosition) {
                mockExamDetailActivity.slidingTabLayout.resetCurrentPosition(titleListBean.getTitle(), position);

                mockSubjectBean = subject.get(secondPosition);

                //如果之前存在的话就删除，避免脏数据。
                for(int i = popSelectMockSubjectList.size() - 1;i>=0;i--){
                    MockSubjectBean subjectBean = popSelectMockSubjectList.get(i);
                    if(mockSubjectBean.getMock_subject_id().equals(subjectBean.getMock_subject_id())){
                        popSelectMockSubjectList.remove(subjectBean);
                    }
                }
                popSelectMockSubjectList.add(mockSubjectBean);

                mockExamDetailActivity.bottomLayout.setVisibility(View.VISIBLE);
                mockExamDetailActivity.bottomEmptyView.setVisibility(View.GONE);
                // The content is redrawn before the button logic, and both read the newly chosen
                // mockSubjectBean.
                refreshTabContentAll();
                refreshtoNextViewNow();
            }

            @Override
            public void onDismiss(int location) {
                // Passes an empty title for the tab index the popup reports, undoing the title set
                // in onSelect when nothing was picked.
                mockExamDetailActivity.slidingTabLayout.resetCurrentPosition("", location);
            }
        });
        if (!mockExamDetailActivity.detailPopup.isShowing()) {
            mockExamDetailActivity.detailPopup.showPopupWindow(view);
        }
    }


    //刷新所有的页面
    public void refreshTabContentAll() {
        if (mockSubjectBean.getSubject_begin() > 0) {
            mockExamDetailActivity.tvMockExamPieceTime.setText(TimeFormatUtils2.formatTimeRange(true, mockSubjectBean.getSubject_begin(), mockSubjectBean.getSubject_end()));
            mockExamDetailActivity.llSubjectTime.setVisibility(View.VISIBLE);
        } else {
            mockExamDetailActivity.llSubjectTime.setVisibility(View.GONE);
        }

        mockExamDetailActivity.tvVideoDescribe.setText(mockSubjectBean.getExplain_desc());//描述

        // The video entry looks active (alpha 1) only when has_link is 1 and the goods id list is
        // non-empty. Otherwise it is dimmed to 0.5 and shows the not-started text.
        if (mockSubjectBean.getHas_link() == 1 && (!ListUtils.isEmpty(mockSubjectBean.getGoods_spu_id()))) {
            mockExamDetailActivity.tvVideo.setText(UIUtils.getString(R.string.now_look_course));
            mockExamDetailActivity.tvVideo.setAlpha(1);
        } else {
            mockExamDetailActivity.tvVideo.setText(UIUtils.getString(R.string.exam_analysis_not_start));
            mockExamDetailActivity.tvVideo.setAlpha((float) 0.5);
        }

        if (mockSubjectBean.getHas_explain() == 1) {
            mockExamDetailActivity.tvLookCourse.setVisibility(View.VISIBLE);
            mockExamDetailActivity.llLookCourse.setVisibility(View.VISIBLE);
        } else {
            mockExamDetailActivity.tvLookCourse.setVisibility(View.GONE);
            mockExamDetailActivity.llLookCourse.setVisibility(View.GONE);
        }

        //这里显示一个 考生提示
        if (TextUtils.isEmpty(mockSubjectBean.getSub_desc())) {
            mockExamDetailActivity.llSubMockDesc.setVisibility(View.GONE);
        } else {
            mockExamDetailActivity.tvMockExamDescribe.setText(mockSubjectBean.getSub_desc());
            mockExamDetailActivity.llSubMockDesc.setVisibility(View.VISIBLE);
        }

    }

    /**
     * targetExamId is not sent with the request. It is only forwarded to changeCompareTarget once
     * the report is ready.
     */
    public void getMockTotalReport(String targetExamId) {

        Call call = mockExamDetailActivity.getPelvavexApi().getMockTotalReport(LoginUtils.getLoginUserId(), position_id, mockId, SystemUtils.getSdkVersion());
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                if (statusCode == 0 && (!TextUtils.isEmpty(obj))) {
                    MockTotalReportResponseBean totalReportResponseBean = JsonUtils.fromJson(obj, MockTotalReportResponseBean.class);

                    if (totalReportResponseBean == null) {
                        return;
                    }

                    // The report is treated as ready once num reaches total. With num 3 and total
                    // 3 the scores are shown and the header switches to the images set. With num 2
                    // and total 3 the report stays hidden and the header keeps the images_complete
                    // set.
                    if (totalReportResponseBean.getNum() >= totalReportResponseBean.getTotal()) {
                        setMockScoreReportData(totalReportResponseBean);
                        changeCompareTarget(targetExamId);
                        mockExamDetailActivity.llTotalReport.setVisibility(View.VISIBLE);
                        //这里更新头部的背景
                        mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images.get(position));

                    } else {
                        mockExamDetailActivity.llTotalReport.setVisibility(View.GONE);
                        //这里更新头部的背景
                        mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images_complete.get(position));

                    }
                } else {
                    mockExamDetailActivity.llTotalReport.setVisibility(View.GONE);
                    //这里更新头部的背景
                    mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images_complete.get(position));

                }
            }
        });
    }

    //更新模考状态
    public static int TO_EXAM = 5;//立即报考
    public static int SCORE_REPORT_RESULT = 3;//查看报告
    public static int SCORE_CALCULATEING = 2;//成绩计算中
    public static int SCORE_AFTER_RESULT = 1;//稍后出成绩
    public int status = -1;
    public static int EXAM_NOT_START = 4;//未开始
    public static int EXAM_ING = 6;//考试中
    public static int MAKE_UP_UN_SIGN = 9;//补考未报名
    public static int START_MAKE_UP = 7;//立即补考
    public static int MAKE_UP_ING = 8;//补考中

    //刷新科目状态,并且更新后面的按钮模块
    public void refreshtoNextViewNow() {
        getHasStatus();
        getType();
        refreshToNextBtnView();
        getPurchaseStatus();
    }

    /**
     * Picks one of three time windows for the selected subject: after subjectEndTime, from 600
     * seconds before subjectBeginTime through subjectEndTime, or earlier. For begin 10000 and end
     * 17200, currentTime 9500 falls in the middle window, 9300 in the early one and 17201 in the
     * late one. Combinations that match no branch leave status at its previous value.
     */
    public int getType() {
        //没有参加记录时重置
        if (!hasStatus) {
            status1 = -1001;
            joinTime = 0;
            trueEndTime = 0;
        }

        if (currentTime > subjectEndTime) {
            if (!hasStatus) {//报考时间到了没参加
                // statusBean here is the mock-level registration. A blank record id means the user
                // never registered, so no button is offered.
                if ((statusBean == null) || TextUtils.isEmpty(statusBean.getRecord_id())) {//未报名
                    status = MAKE_UP_UN_SIGN;
                } else {
                    // Registered but without a subject record: START_MAKE_UP is offered only once
                    // currentTime reaches mockEndTime.
                    if (currentTime < mockEndTime) {
                        status = MAKE_UP_UN_SIGN;
                    } else {
                        status = START_MAKE_UP;
                    }
                }

            } else {
                if ((is_response == 1)) {//已生成客观题成绩
                    if (status1 == 4) {
                        status = SCORE_REPORT_RESULT;
                    } else {
                        status = SCORE_CALCULATEING;
                    }
                } else {//is_response==0再按status的值判断，1已提交2计算分数3计算排名4生成报告0待处理
                    // An unsubmitted or just-submitted paper (0 or 1) after the window counts as a
                    // make-up in progress until trueEndTime, and as being scored after it. Any
                    // status1 outside 0 to 4 keeps the previous status.
                    if ((status1 == 0) || (status1 == 1)) {
                        if (currentTime > trueEndTime) {
                            status = SCORE_CALCULATEING;
                        } else {
                            status = MAKE_UP_ING;
                        }
                    }else if ((status1 == 2) || (status1 == 3)){
                        status = SCORE_CALCULATEING;
                    }else if(status1 == 4){
                        status = SCORE_REPORT_RESULT;
                    }
                }
            }

        } else if ((currentTime > (subjectBeginTime - fiveMinutes)) && (currentTime <= subjectEndTime)) { //正在考试中的过程
            // Registered but not yet started inside the window gives TO_EXAM, which enables the
            // start button.
            if (!hasStatus) {
                if ((statusBean == null) || TextUtils.isEmpty(statusBean.getRecord_id())) {
                    status = MAKE_UP_UN_SIGN;
                }else{
                    status = TO_EXAM;//立即报考
                }
            } else {
                if (is_response == 1) {//已生成客观题成绩
                    if (status1 == 4) {
                        status = SCORE_REPORT_RESULT;
                    } else {
                        status = SCORE_AFTER_RESULT;
                    }
                } else {//is_response==0再按status的值判断，1已提交2计算分数3计算排名4生成报告0待处理
                    // Inside the window, a paper past its own trueEndTime has ended, so it shows
                    // results-later. Before that, it is still an exam in progress.
                    if ((status1 == 0) || status1 == 1) {
                        if (currentTime > trueEndTime) {
                            status = SCORE_AFTER_RESULT;
                        } else {
                            status = EXAM_ING;
                        }
                    } else if ((status1 == 2) || (status1 == 3)) {
                        status = SCORE_AFTER_RESULT;
                    }else if(status1 == 4){
                        status = SCORE_REPORT_RESULT;
                    }
                }
            }

        } else {//还没有开始
            // Before the window opens, a registered user sees not-started and an unregistered one
            // sees no button.
            if ((statusBean == null) || TextUtils.isEmpty(statusBean.getRecord_id())) {//未报名
                status = MAKE_UP_UN_SIGN;
            } else {
                status = EXAM_NOT_START;
            }
        }


        // This override runs after the time logic. If the user registered for a different subject
        // under the same parent id, this subject is blocked whatever its window says. A match on
        // the subject's own id leaves status as computed.
        if ((!ListUtils.isEmpty(subjectSelectBeans)) && (mockSubjectBean != null) && (!TextUtils.isEmpty(mockSubjectBean.getMock_subject_id()))) {
            for (int i = 0; i < subjectSelectBeans.size(); i++) {
                if (mockSubjectBean.getMock_subject_id().equals(subjectSelectBeans.get(i).getMock_subject_id())) {
                    //当前科目就是已报考的科目
                } else if (mockSubjectBean.getParent_id().equals(subjectSelectBeans.get(i).getParent_id())){//同一专业下已报考了其他科目
                    status = MAKE_UP_UN_SIGN;
                }
            }
        }


        // Because currentTime moves one second per tick, this equality holds on a single tick per
        // trueEndTime value. That tick asks the server for the subject's state three seconds after
        // the computed end.
        if (currentTime == trueEndTime + 3) {//结束3秒之后重新获取科目状态
            if (!TextUtils.isEmpty(mockRecordId)) {
                getSubjectStatus(mockRecordId);
            }
        }
        return status;
    }

    //更新可以改变状态的按钮模块
    public void refreshToNextBtnView() {

        if (oldStatus == status) {
            return;
        } else {
            oldStatus = status;
        }

        // The active states (make-up in progress, exam in progress, start exam, start make-up) use
        // the main-colour button with white text and call correctBuyView. The score states hide
        // the correction row and use the grey style.
        if (status == MAKE_UP_ING) {//补考中
            correctBuyView();
            mockExamDetailActivity.shapeTextReport.setNormalColor(R.color.tikusdk_color_main);
            mockExamDetailActivity.tvScoreReport.setText(R.string.previous_mock_exam_ing);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_white));
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main), mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main));
        } else if (status == SCORE_AFTER_RESULT) {//稍候生成成绩
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setText(R.string.score_later_publish);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_c7d829a));
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7), mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7));
        } else if (status == SCORE_REPORT_RESULT) {//查看报告
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setText(R.string.see_report);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);

            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.cedeef2), mockExamDetailActivity.getResources().getColor(R.color.cedeef2));
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.c2a2e3d));
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.VISIBLE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.VISIBLE);

        } else if (status == EXAM_ING) {//考试中
            correctBuyView();
            mockExamDetailActivity.tvScoreReport.setText(R.string.mock_exam_join);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_white));
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main), mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main));
        } else if (status == EXAM_NOT_START) {//考试未开始
            correctBuyView();
            mockExamDetailActivity.tvScoreReport.setText(R.string.exam_not_allow_start);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_c7d829a));
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7), mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7));

        } else if (status == TO_EXAM) {//立即模考
            correctBuyView();
            mockExamDetailActivity.tvScoreReport.setText(R.string.mock_exam_enter_exam);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_white));
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main), mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main));
        } else if (status == SCORE_CALCULATEING) {//成绩-老师批改中
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setText(R.string.paper_teacher_corrent);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_c7d829a));
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7), mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7));
        } else if (status == MAKE_UP_UN_SIGN) {//补考未报名
            correctBuyView();
            mockExamDetailActivity.tvScoreReport.setText(R.string.paper_teacher_corrent);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_c7d829a));
            mockExamDetailActivity.shapeTextReport.setVisibility(View.GONE);
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7), mockExamDetailActivity.getResources().getColor(R.color.cf2f3f7));

        } else {//立即补考及其他状态
            correctBuyView();
            mockExamDetailActivity.tvScoreReport.setText(R.string.start_after_mock_exam);
            mockExamDetailActivity.scoreReportMyScore.setVisibility(View.GONE);
            mockExamDetailActivity.scoreReportTotalScore.setVisibility(View.GONE);
            mockExamDetailActivity.tvScoreReport.setTextColor(mockExamDetailActivity.getResources().getColor(R.color.common_white));
            mockExamDetailActivity.shapeTextReport.setVisibility(View.VISIBLE);
            mockExamDetailActivity.shapeTextReport.setColors(mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main), mockExamDetailActivity.getResources().getColor(R.color.tikusdk_color_main));
        }
    }

    /**
     * Refreshes the time window and the record fields for mockSubjectBean from statusBeans.
     * hasStatus ends up true only if a record matches. INVISIBLE keeps the detail block's space in
     * the layout while no subject is chosen.
     */
    public void getHasStatus() {
        hasStatus = false;
        if ((mockSubjectBean == null) || (TextUtils.isEmpty(mockSubjectBean.getMock_subject_id()))) {
            mockExamDetailActivity.llDetailPiece.setVisibility(View.INVISIBLE);
            return;
        } else {
            mockExamDetailActivity.llDetailPiece.setVisibility(View.VISIBLE);
        }
        subjectBeginTime = mockSubjectBean.getSubject_begin();
        subjectEndTime = mockSubjectBean.getSubject_end();
        duration = mockSubjectBean.getDuration();

        // makeUpMockBean is read without a null check, so a subject must not be selected before it
        // is set.
        mockStartTime = makeUpMockBean.getMock_sub_begin();
        mockEndTime = makeUpMockBean.getMock_sub_end();
        // Clears the package id first so that a subject without a record does not keep the
        // previous subject's id. The report launch in goExercise reads this value.
        PracticeRecordStore.getInstance().setPackageId("");//这里把值清空
        if (!ListUtils.isEmpty(statusBeans)) {
            for (int i = 0; i < statusBeans.size(); i++) {
                MockStatusResponseBean.StatusBean statusBean = statusBeans.get(i);
                // The loop does not stop at the first match, so with duplicate subject ids the
                // last record wins.
                if (mockSubjectBean.getMock_subject_id().equals(statusBean.getMock_subject_id())) {
                    status1 = statusBean.getStatus();
                    is_response = statusBean.getIs_response();
                    joinTime = statusBean.getJoin_time();
                    PracticeRecordStore.getInstance().setPackageId(statusBean.getRecord_sub_id());
                    hasStatus = true;
                    // With begin 10000, end 17200 and duration 90, which is 5400 seconds: joining
                    // at 9000 gives 15400. Joining at 12000 gives 17400, capped to 17200. Joining
                    // at 18000, after the window, gives 23400 with no cap, so a make-up gets the
                    // full duration.
                    if (joinTime < subjectBeginTime) {
                        trueEndTime = subjectBeginTime + (duration * 60);
                    } else if ((subjectBeginTime <= joinTime) && (joinTime < subjectEndTime)) {
                        trueEndTime = joinTime + (duration * 60);
                        if (trueEndTime > subjectEndTime) {
                            trueEndTime = subjectEndTime;
                        }
                    } else {
                        trueEndTime = joinTime + (duration * 60);
                    }

                    if ((statusBean.getStatus() == 4) && (statusBean.getSubjectinfo() != null)) {//已生成报告 要显示成绩
                        // The user's score and the paper total are written only when the report
                        // exists and the subject info has a non-empty total. Otherwise the score
                        // views keep their earlier text.
                        if (!TextUtils.isEmpty(statusBean.getSubjectinfo().getScore())) {
                            mockExamDetailActivity.scoreReportMyScore.setText(NumberUtil.saveOnePostionAfterPoint(statusBean.getScore()));
                            mockExamDetailActivity.scoreReportTotalScore.setText("/" +statusBean.getSubjectinfo().getScore());
                        }
                    }
                }
            }
        }
    }


    /**
     * Mock-level registration record, a different type from the per-subject entries in
     * statusBeans. A non-empty record id means the user is registered, and joinMock and
     * toShlunNotesBefore need that id.
     */
    public MocklistBean.StatusBean statusBean;

    /**
     * Returns silently when the user has no registration record id. A successful reply refreshes
     * the status from the server, records the subject as registered, updates mockList, fills in
     * the join time locally when no record has arrived yet, and then opens the exam screen.
     */
    public void joinMock(final int status, String mock_sub_id, final String mock_subject_id, String parent_id, String paper_id, final long subject_begin, final long subject_end) {
        if ((statusBean == null) || TextUtils.isEmpty(statusBean.getRecord_id())) {
            return;
        }
        mockExamDetailActivity.showLoadingDialog();
        Call call = mockExamDetailActivity.getPelvavexApi().getJoinMock(LoginUtils.getLoginUserId(), mock_sub_id, mock_subject_id, mockId, parent_id,mockUnitId);
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                mockExamDetailActivity.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                mockExamDetailActivity.dismissLoadingDialog();
                if (statusCode == 0 && (!TextUtils.isEmpty(obj))) {
                    MockJoinResponseBean responseBean = JsonUtils.fromJson(obj, MockJoinResponseBean.class);
                    PracticeRecordStore.getInstance().setCourseName(responseBean.getMock_subject_id());
                    if ((statusBean != null) && (!TextUtils.isEmpty(statusBean.getRecord_id()))) {
                        mockRecordId = statusBean.getRecord_id();
                        // This refresh is asynchronous, so it restarts the timer only when its
                        // reply comes. The local fields are fixed up below so the exam screen
                        // opens at once.
                        getSubjectStatus(statusBean.getRecord_id());
                    }
                    if(!ListUtils.isEmpty(popSelectMockSubjectList)) {
                        for (int i = 0; i < popSelectMockSubjectList.size(); i++) {//报考的记录
                            // The current subject is recorded as registered only if it came from a
                            // popup pick, which is the only way it enters
                            // popSelectMockSubjectList.
                            if (popSelectMockSubjectList.get(i).getMock_subject_id().equals(mockSubjectBean.getMock_subject_id())) {
                                subjectSelectBeans.add(mockSubjectBean);
                            }
                        }
                    }

                    if ((!ListUtils.isEmpty(mockList)) && (mockList.size() > 0)) {
                        //如果是补考的逻辑，要修改为模考可用的状态
                        for (int w = 0; w < mockList.size(); w++) {
                            MocklistBean bean = mockList.get(w);
                            if (bean.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id())) {//如果是补考。走这里
                                if (bean.getStatus() != null) {
                                    bean.getStatus().setStatus(0);
                                }
                            } else {//如果是模考，走这里
                                bean.setStatus(null);
                            }
                        }
                    }
                    // The status reply has usually not arrived yet, so the join time is taken as
                    // currentTime and trueEndTime is computed locally before the exam screen
                    // opens.
                    if (!hasStatus) { //第一次考试，拿不到参加的时间
                        setJoinTime();
                    }
                    // Uses the status computed before the join, which picks between the timed exam
                    // and the make-up form of the screen.
                    toNotesActivity(mock_subject_id);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Applies the same three-case deadline rule as getHasStatus, with currentTime as the join
     * time. duration comes from the last getHasStatus call and is not reloaded here.
     */
    private void setJoinTime() { //拿不到参加的时间
        joinTime = currentTime;
        hasStatus = true;
        subjectBeginTime = mockSubjectBean.getSubject_begin();
        subjectEndTime = mockSubjectBean.getSubject_end();

        if (joinTime < subjectBeginTime) {
            trueEndTime = subjectBeginTime + (duration * 60);
        } else if ((subjectBeginTime <= joinTime) && (joinTime < subjectEndTime)) {
            trueEndTime = joinTime + (duration * 60);

            if (trueEndTime > subjectEndTime) {
                trueEndTime = subjectEndTime;
            }
        } else {
            trueEndTime = joinTime + (duration * 60);
        }
    }


    //补考跳转(立即模考立即补考，)/查看报告
    public void goExercise() {
        if ((mockSubjectBean.getPaper_pattern() == 2) || (mockSubjectBean.getPaper_pattern() == 1) || (mockSubjectBean.getPaper_pattern() == 3)) {
            PracticeRecordStore.getInstance().setCatalogId(mockSubjectBean.getMock_id());
            PracticeRecordStore.getInstance().setCourseName(mockSubjectBean.getMock_subject_id());
            PracticeRecordStore.getInstance().setExamIdValue(mockSubjectBean.getPaper_id());
        } else {
            ToastUtils.showToast(mockExamDetailActivity.getString(R.string.type_unsupported));
            return;
        }

        if (status == SCORE_REPORT_RESULT) {
            // The report opens with the package id that getHasStatus stored for this subject's
            // record.
            PageLauncher.openMockReportOrSdk(mockExamDetailActivity, PracticeRecordStore.getInstance().getPackageId(), mockSubjectBean.getMock_subject_id(), mockSubjectBean.getPaper_id(), mockExamDetailActivity.getResources().getString(R.string.mock_detail_title), examId, examName,mockUnitId);
        } else {
            // The states not listed here, and not the report state, store the ids and do nothing
            // else.
            if ((status == MAKE_UP_ING) || (status == START_MAKE_UP) || (status == EXAM_ING) || (status == TO_EXAM)) {
                showEnsureDialog(status, mockSubjectBean.getMock_sub_id(), mockSubjectBean.getMock_subject_id(), mockSubjectBean.getParent_id(), mockSubjectBean.getPaper_id(), mockSubjectBean.getSubject_begin(), mockSubjectBean.getSubject_end());
            }
        }
    }

    public int mockType;

    /**
     * Pattern 2 opens the notes screen first, and patterns 1 and 3 go straight to practice.
     * Make-up states pass attribute 1 with no time limits (-1). Exam states pass attribute 0 with
     * a window from the later of joinTime and subjectBeginTime up to trueEndTime. For example,
     * joinTime 9000 and begin 10000 give a start of 10000.
     */
    public void toNotesActivity(String subject_id) {
        if (mockSubjectBean.getPaper_pattern() == 2) {
            if (status == MAKE_UP_ING) {//补考中(时间结束的未提交的)
                toShlunNotesBefore(subject_id, -1, -1, 1, mockUnitId);
            } else if (status == EXAM_ING) {//考试中
                long report_time = joinTime > subjectBeginTime ? joinTime : subjectBeginTime;
                toShlunNotesBefore(subject_id, report_time, trueEndTime, 0, mockUnitId);
            } else if (status == TO_EXAM) {//立即模考
                long report_time = joinTime > subjectBeginTime ? joinTime : subjectBeginTime;
                toShlunNotesBefore(subject_id, report_time, trueEndTime, 0, mockUnitId);
            } else if (status == START_MAKE_UP) {//立即补考
                toShlunNotesBefore(subject_id, -1, -1, 1, mockUnitId);
            }
        } else if ((mockSubjectBean.getPaper_pattern() == 1) || (mockSubjectBean.getPaper_pattern() == 3)) {
            if (status == MAKE_UP_ING) {//补考中(时间结束的未提交的)
                // Integer.valueOf throws NumberFormatException if the paper id is not numeric.
                ActionUtil.doPracticeFromMockPaper(mockExamDetailActivity, mockId, Integer.valueOf(mockSubjectBean.getPaper_id()), mockSubjectBean.getMock_subject_id(), 3, 1,mockUnitId);
            } else if (status == EXAM_ING) {//考试中
                ActionUtil.doPracticeFromMockPaper(mockExamDetailActivity, mockId, Integer.valueOf(mockSubjectBean.getPaper_id()), mockSubjectBean.getMock_subject_id(), 3, 0, joinTime > subjectBeginTime ? joinTime : subjectBeginTime, trueEndTime,mockUnitId);
            } else if (status == TO_EXAM) {//立即模考
                ActionUtil.doPracticeFromMockPaper(mockExamDetailActivity, mockId, Integer.valueOf(mockSubjectBean.getPaper_id()), mockSubjectBean.getMock_subject_id(), 3, 0, joinTime > subjectBeginTime ? joinTime : subjectBeginTime, trueEndTime,mockUnitId);
            } else if (status == START_MAKE_UP) {//立即补考
                ActionUtil.doPracticeFromMockPaper(mockExamDetailActivity, mockId, Integer.valueOf(mockSubjectBean.getPaper_id()), mockSubjectBean.getMock_subject_id(), 3, 1,mockUnitId);
            }
        }

    }


    /**
     * Reads statusBean's record id without a null check. Its callers reach it only after
     * joinMock's record check or from a state where a record exists.
     */
    private void toShlunNotesBefore(String subject_id, long open_test_time, long end_test_time, int attribute, String unitId) {
        ShenLunNotesBeforeArgument argument = new ShenLunNotesBeforeArgument();
        argument.setRecordId(statusBean.getRecord_id());
        argument.setMockSubjectId(subject_id);
        argument.setPaperId(mockSubjectBean.getPaper_id());
        argument.setStartTime(open_test_time);
        argument.setEndTime(end_test_time);
        argument.setMockId(mockId);
        argument.setMockUnitId(unitId);
        argument.setAttribute(attribute);
        ActionUtil.mockShenlunNotesBefore(mockExamDetailActivity, argument);
    }


    public String examId;
    public String examName;

    /**
     * A blank id returns at once and does not start the timer. Otherwise the pull-to-refresh is
     * finished and the timer is started whether the request succeeds or fails.
     */
    public void getSubjectStatus(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }

        Call call = mockExamDetailActivity.getPelvavexApi().getSubjectStatus(recordId);
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                mockExamDetailActivity.refreshLayout.finishRefresh();
                startTimerTask();
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                mockExamDetailActivity.refreshLayout.finishRefresh();

                if (statusCode == 0 && (!TextUtils.isEmpty(obj))) {
                    MockStatusResponseBean responseBean = JsonUtils.fromJson(obj, MockStatusResponseBean.class);
                    // Replaces the whole record list, then reloads the subject fields from it.
                    // getType is not called here; the next timer tick or refreshtoNextViewNow
                    // recomputes status.
                    statusBeans = responseBean.getStatus();
                    getHasStatus();
                }


                startTimerTask();
            }
        });
    }

    /**
     * 启动定时任务
     */
    public void startTimerTask() {
        // Guarded on the task so that repeated calls, one after every getSubjectStatus reply,
        // never stack a second one-second timer. The task only posts UPDATE_TOTAL. Advancing
        // currentTime and the view work run in mHandler, on the thread whose looper the Handler was
        // created with.
        if (totalTimerTask == null) {
            totalTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mHandler != null)
                        mHandler.sendEmptyMessage(UPDATE_TOTAL);
                }
            };
            // The one-second schedule is set only when a new Timer is created, so a task is
            // scheduled only after destoryTimeTask has cleared both fields.
            if (totalTimer == null) {
                totalTimer = new Timer();
                // A delay of 0 sends the first tick right away, and after that the Timer's
                // background thread fires every 1000 ms.
                totalTimer.schedule(totalTimerTask, 0, 1000);
            }
        }
    }

    /**
     * Cancels the task and the timer and nulls both, so that a later startTimerTask builds a fresh
     * pair. Removing all queued messages stops a tick that was already posted from advancing
     * currentTime afterwards.
     */
    public void destoryTimeTask() {
        if (totalTimerTask != null) {
            totalTimerTask.cancel();
            if (totalTimer != null) {
                totalTimer.cancel();
            }
            totalTimerTask = null;
            totalTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Only START_MAKE_UP and TO_EXAM ask for confirmation, and confirming goes through joinMock.
     * MAKE_UP_ING and EXAM_ING mean an attempt is already running, so the exam screen opens
     * directly without a new join.
     */
    public void showEnsureDialog(final int status, final String mock_sub_id, final String mock_subject_id, final String parent_id, final String paper_id, final long subject_begin, final long subject_end) {
        if ((status == START_MAKE_UP) || (status == TO_EXAM)) {
            final CustomDialog ensureDialog = new CustomDialog(mockExamDetailActivity);
            ensureDialog.setNegativeButton(UIUtils.getString(R.string.later_on), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ensureDialog.dismiss();
                }
            });

            ensureDialog.setPositiveButton(UIUtils.getString(R.string.start_after_mock_exam), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ensureDialog.dismiss();
                    joinMock(status, mock_sub_id, mock_subject_id, parent_id, paper_id, subject_begin, subject_end);
                }
            });

            // Inside this branch, START_MAKE_UP gets the make-up title and button text and TO_EXAM
            // gets the mock-exam ones. The text set here replaces the OK label given with the
            // positive button.
            if ((status == MAKE_UP_ING) || (status == START_MAKE_UP)) {
                ensureDialog.setTitleText(UIUtils.getString(R.string.confirm_start_after_mock_exam));
                ensureDialog.okView.setText(R.string.start_after_mock_exam);
            } else if ((status == EXAM_ING) || (status == TO_EXAM)) {
                ensureDialog.setTitleText(UIUtils.getString(R.string.confirm_start_mock_exam_title));
                ensureDialog.okView.setText(R.string.start_mock_exam);
            }
            ensureDialog.setMessage(UIUtils.getString(R.string.confirm_start_mock));
            ensureDialog.show();
        } else {
            toNotesActivity(mock_subject_id);
        }
    }


    /**
     * Fills the header score card from the total report. Failures to parse the numbers are caught,
     * so a bad value leaves the related view unchanged instead of crashing.
     */
    public void setMockScoreReportData(MockTotalReportResponseBean scoreReportBean) {

        mockExamDetailActivity.mockDetailHead.averageScore.setText(NumberUtil.getAfterPoint(scoreReportBean.getAvg()));
        mockExamDetailActivity.mockDetailHead.highScore.setText(NumberUtil.saveOnePostionAfterPoint(scoreReportBean.getMax()));
        mockExamDetailActivity.mockDetailHead.mock_exam_score.setText(scoreReportBean.getScore()); //得过来的分
        mockExamDetailActivity.mockDetailHead.tv_full_score.setText(scoreReportBean.getTotal_score()); //满分
        mockExamDetailActivity.mockDetailHead.tv_total_score.setText("/ " + scoreReportBean.getEnabled_score());//有效卷面分
        try {


            // The full-score note is shown when the paper's full score is above the effective
            // score. For example, 100 against 80 gives 20 and shows it.
            float score = Float.valueOf(scoreReportBean.getTotal_score()) - Float.valueOf(scoreReportBean.getEnabled_score());
            if (score > 0) {
                mockExamDetailActivity.mockDetailHead.mock_full_score_tip.setVisibility(View.VISIBLE);
                mockExamDetailActivity.mockDetailHead.rl_full_score.setVisibility(View.VISIBLE);
            }else{
                mockExamDetailActivity.mockDetailHead.mock_full_score_tip.setVisibility(View.GONE);
                mockExamDetailActivity.mockDetailHead.rl_full_score.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }



        // The beat rate is the share of candidates not above this user. With total_num 200 and
        // greater_num 49, that is 151 * 100 / 200 = 75.5, formatted by NumberUtil. With no
        // candidates it shows 100.
        if (scoreReportBean.getTotal_num() > 0) {
            try {
                double beatNum = (double) scoreReportBean.getGreater_num();
                double totalNum = (double) scoreReportBean.getTotal_num();
                String beatRate = NumberUtil.saveTwoPostionAfterPoint((totalNum - beatNum) * 100 / totalNum);
                mockExamDetailActivity.mockDetailHead.itvBeatRate.setText( beatRate + "%");
            } catch (Exception e) {
            }
        } else {
            mockExamDetailActivity.mockDetailHead.itvBeatRate.setText(NumberUtil.saveTwoPostionAfterPoint(100.0) + "%");
        }


        mockExamDetailActivity.mockDetailHead.llRank.setVisibility(View.VISIBLE);
        mockExamDetailActivity.mockDetailHead.rankRefreshTip.setVisibility(View.VISIBLE);

        // The rank is one more than the number of candidates who scored higher. For example, 49
        // above gives rank 50 of total_num.
        long rankViewNum = scoreReportBean.getGreater_num() + 1;
        mockExamDetailActivity.mockDetailHead.itv_rank.setText(String.valueOf(rankViewNum));
        mockExamDetailActivity.mockDetailHead.itv_total_num.setText("/" + scoreReportBean.getTotal_num());
    }

    //刷新科目状态
    public void refreshSubject() {
        // Without a registration record there is nothing to fetch, so only the clock is started.
        // Otherwise the record id is saved, and the status reply starts the clock.
        if ((makeUpMockBean.getStatus() == null) || (TextUtils.isEmpty(makeUpMockBean.getStatus().getRecord_id()))) {
            startTimerTask();
            return;
        }
        mockRecordId = makeUpMockBean.getStatus().getRecord_id();
        getSubjectStatus(makeUpMockBean.getStatus().getRecord_id());
    }


    /**
     * Adds the explain list for a parent id to the cache without opening a popup, so a later tab
     * tap can be served by checkGetExplain.
     */
    public void getMockProfessionalSubject(String parent_id) {
        Call call = mockExamDetailActivity.getPelvavexApi().getMockListExplain(parent_id);
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                if (statusCode == 0 && (!TextUtils.isEmpty(obj))) {
                    MockSubjectReponseBean subjectInfo = JsonUtils.fromJson(obj, MockSubjectReponseBean.class);
                    if ((subjectInfo != null) && (!ListUtils.isEmpty(subjectInfo.getSubject()))) {
                        List<MockSubjectBean> list = subjectInfo.getSubject();
                        professionalCourses.add(list);
                    }
                }

            }
        });

    }

    /*获取商品购买状态*/
    public void getGoodsBuyStatus(final String goodsId) {
        mockExamDetailActivity.showLoadingDialog();
        Call call = mockExamDetailActivity.getPelvavexApi().getGoodsIsBuy(LoginUtils.getSsoId(), goodsId);
        mockExamDetailActivity.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                mockExamDetailActivity.dismissLoadingDialog();
                TikuSdkManager.getInstance().onCourseWeb(mockExamDetailActivity,goodsId,"");
            }
            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String obj) {
                mockExamDetailActivity.dismissLoadingDialog();
                if ((statusCode == 0)) {
                    GoodsBuyStatusModel goodsBuyStatusModel = JsonUtils.fromJson(obj, GoodsBuyStatusModel.class);
                    if ((goodsBuyStatusModel != null) && (!goodsBuyStatusModel.isHasSpecification()) && goodsBuyStatusModel.isHaveBuy()) {//是否已购买
                        TikuSdkManager.getInstance().onCoursePage(mockExamDetailActivity, goodsBuyStatusModel);
                    }else {
                        TikuSdkManager.getInstance().onCourseWeb(mockExamDetailActivity, goodsId, goodsBuyStatusModel!=null?goodsBuyStatusModel.getGoodsName():"");
                    }
                } else {
                    TikuSdkManager.getInstance().onCourseWeb(mockExamDetailActivity, goodsId, "");
                }
            }
        });
    }

    /**
     * 购买校正商品状态
     */
    public void getPurchaseStatus() {
        if (mockSubjectBean == null || TextUtils.isEmpty(mockSubjectBean.getPay_goods_spu_id())
                || "0".equals(mockSubjectBean.getPay_goods_spu_id())) {
            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
            return;
        }
        Call call = mockExamDetailActivity.getPelvavexApi().getPurchaseStatus(mockSubjectBean.getPay_goods_spu_id());
        mockExamDetailActivity.callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String responseBodyString) {
                if (code == 0 && !TextUtils.isEmpty(responseBodyString)) {
                    CorrectPurchaseStatusResponseBean bean = JsonUtils.fromJson(responseBodyString, CorrectPurchaseStatusResponseBean.class);
                    if (bean != null) {
                        int soldNum = bean.getSold_num();
                        mockExamDetailActivity.tvBuyNum.setText("已售" + soldNum + "份");
                        // The parsed purchase bean is posted on the default EventBus, which
                        // delivers it to any registered subscribers.
                        EventBus.getDefault().post(bean);
                        // The correction row is hidden while scores are being calculated, once the
                        // report exists, or while results are pending, and shown in every other
                        // state.
                        if(status== SCORE_CALCULATEING || status==SCORE_REPORT_RESULT || status==SCORE_AFTER_RESULT ){//计算成绩、生成报告、成绩稍后公布
                            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
                        }else{
                            mockExamDetailActivity.manualCorrectionLl.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                // On failure the row is hidden, after a null check on the view.
                if (mockExamDetailActivity.manualCorrectionLl != null) {
                    mockExamDetailActivity.manualCorrectionLl.setVisibility(View.GONE);
                }
            }
        });
    }


}
