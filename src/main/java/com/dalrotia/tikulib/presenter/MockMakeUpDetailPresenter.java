/*
 * Drives the detail screen for a make-up mock exam. fetchData loads the mock history detail, and
 * parseMakeUpData keeps the mock list and lets MockUtil pick the make-up entry.
 * refreshCardAndSubject then fills the shared ids, tabs, header card, subjects and purchase status
 * from that entry. Sign-up starts in applyMockExamSeat, which compares the list-wide sign-up flag
 * with the chosen entry and then does nothing, asks to switch registration, or sends the seat
 * request. State such as mockList, makeUpMockBean, statusBean, mockId, mockSubId and position
 * lives in the base presenter and is shared by every step, so makeUpMockBean must be set before
 * initData, refreshCard or userAlreadySeat run.
 */
package com.dalrotia.tikulib.presenter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mockExam.MainSinUpFlag;
import com.dalrotia.tikulib.beans.mockExam.MockResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MockSignUpReponseBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.MockUtil;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.widget.droptablayout.TitleListBean;
import com.dalrotia.tikulib.view.widget.mockExam.MockExamDetailPopup;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.TimeFormatUtils2;

/**
 * 补发
 */

public class MockMakeUpDetailPresenter extends BaseMockDetailPresenter {
    /**
     * Exam id given to the constructor; applyMockSeatRequest replaces an empty value with the
     * logged-in user's exam id and keeps it, so later requests and the total report reuse it.
     */
    public String examId;
    /**
     * Tab index from the intent extra "tab_position", defaulting to 0; fetchData clicks this tab
     * after loading, but only if the tab container has more children than this index.
     */
    public int initTabPosition;

    /**
     * Reads mock_id and mock_unit_id from the launching intent; mockId must be set here because
     * fetchData uses it as the key of the detail request, and Android returns null for a missing
     * extra.
     */
    public MockMakeUpDetailPresenter(MockExamDetailActivity activity, String examId) {
        super(activity, examId);
        this.examId = examId;
        //模考id
        mockId = activity.getIntent().getStringExtra("mock_id");
        //模考单元id
        mockUnitId = activity.getIntent().getStringExtra("mock_unit_id");
        initTabPosition = activity.getIntent().getIntExtra("tab_position", 0);

    }

    /**
     * Copies sub id, status and mock id from makeUpMockBean into the shared fields, replacing the
     * mockId taken from the intent; makeUpMockBean must already be non-null.
     */
    private void initData() {
        mockExamDetailActivity.llContent.setVisibility(View.VISIBLE);
        mockSubId = makeUpMockBean.getMock_sub_id();
        statusBean = makeUpMockBean.getStatus();

        mockId = makeUpMockBean.getMock_id();
        mockSubId = makeUpMockBean.getMock_sub_id();
        // The record store's catalog id follows whichever entry is currently selected, so it
        // changes each time the user picks another entry.
        PracticeRecordStore.getInstance().setCatalogId(mockId);
    }

    /**
     * Four cases: another entry already answered does nothing; another entry only joined opens the
     * switch dialog; this entry already joined or answered does nothing; anything else sends the
     * seat request.
     */
    @Override
    public void applyMockExamSeat() {
        MainSinUpFlag flag = MockUtil.getMockSignStatus(mockList);
        if (!flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            //已经参加了其他模考，不能再报名
        } else if (!flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue()) {
            showJoinMockDialog(flag);
        } else if (userAlreadySeat()) {
            //已经报名当前模考
        } else {
            applyMockSeatRequest();
        }
    }

    /**
     * Sends user id, exam id, mockSubId and mockId, in that order, to the seat API while a loading
     * dialog is shown.
     */
    public void applyMockSeatRequest() {
        mockExamDetailActivity.showLoadingDialog();
        if (TextUtils.isEmpty(examId)) {
            examId = LoginUtils.getUserExamId();
        }
        Call<String> request = mockExamDetailActivity.getPelvavexApi().applyMockExamSeat(LoginUtils.getLoginUserId(), examId, mockSubId, mockId);
        mockExamDetailActivity.callEnqueue(request, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                // The dialog is dismissed first, so it closes even when the code is non-zero or
                // the data is empty.
                mockExamDetailActivity.dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(data)) {

                    // The button shows the signed-up label in the same colours that refreshCard
                    // uses for an entry the user has already joined.
                    mockExamDetailActivity.mockDetailHead.shape_btn_join.setText(mockExamDetailActivity.getResources().getString(R.string.mock_sign_up));
                    mockExamDetailActivity.mockDetailHead.shape_btn_join.setTextAndStrokeColors(mockExamDetailActivity.getResources().getColor(textColors[position]), mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                            mockExamDetailActivity.getResources().getColor(buttonColors[position]));

                    if (!TextUtils.isEmpty(data)) {
                        MockSignUpReponseBean bean = JsonUtils.fromJson(data, MockSignUpReponseBean.class);
                        if (bean != null) {
                            String recordId = bean.getRecord_id();
                            // A new status with status 2 and the returned record id replaces the
                            // old status object.
                            statusBean = new MocklistBean.StatusBean();
                            statusBean.setRecord_id(recordId);
                            statusBean.setStatus(2);
                            // Gives the new status to the entry whose sub id matches the selected
                            // one and clears status on every other entry.
                            // MockUtil.getMockSignStatus then finds only this registration. For
                            // example, with entries A and B and B selected, A's status becomes
                            // null.
                            if (!ListUtils.isEmpty(mockList)) {
                                for (int i = 0; i < mockList.size(); i++) {
                                    if (mockList.get(i).getMock_sub_id().equals(makeUpMockBean.getMock_sub_id())) {
                                        mockList.get(i).setStatus(statusBean);
                                    } else {
                                        mockList.get(i).setStatus(null);
                                    }
                                }
                            }
                            mockRecordId = recordId;
                            // The record id is stored before subject status is fetched, so other
                            // base-presenter code sees the new record.
                            getSubjectStatus(recordId);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only the loading dialog is closed, and the card keeps its earlier
                // state.
                super.onFailed(code, msg);
                mockExamDetailActivity.dismissLoadingDialog();
            }
        });
    }


    /**
     * When code is 0, each missing level (data, bean, mock, list) shows error 3. Code 90001 shows
     * the off-shelf view. Any other server code only closes the loading dialog, and a failed call
     * shows an error with its own code.
     */
    @Override
    public void fetchData() {
        mockExamDetailActivity.showLoadingDialog();
        mockExamDetailActivity.errorView.setVisibility(View.GONE);
        Call<String> request = mockExamDetailActivity.getPelvavexApi().getHistoryMockDetail(mockId, LoginUtils.getLoginUserId());
        mockExamDetailActivity.callEnqueue(request, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                mockExamDetailActivity.dismissLoadingDialog();
                if (code == 0) {

                    if (!TextUtils.isEmpty(data)) {
                        MockResponseBean bean = JsonUtils.fromJson(data, MockResponseBean.class);
                        if (bean != null) {
                            MockResponseBean.MockBean mockBean = bean.getMock();
                            if (mockBean != null) {

                                List<MocklistBean> dataList = mockBean.getMocklist();
                                if (dataList != null && !ListUtils.isEmpty(dataList)) {
                                    // Parsing runs before the title is set and the tab is clicked,
                                    // because it rebuilds the tabs through setTabView.
                                    parseMakeUpData(mockBean);
                                    mockExamDetailActivity.mockDetailHead.tv_mock_name.setText(mockBean.getTitle());
                                    LinearLayout tabsContainer = mockExamDetailActivity.slidingTabLayout.getTabsContainer();
                                    // Guards the index: with 3 tabs, an initTabPosition of 3 or
                                    // more skips the click and leaves the default tab.
                                    if (tabsContainer != null && tabsContainer.getChildCount() > initTabPosition) {
                                        if (tabsContainer.getChildAt(initTabPosition) != null) {
                                            tabsContainer.getChildAt(initTabPosition).performClick();
                                        }
                                    }
                                } else {
                                    mockExamDetailActivity.showError(3);
                                }
                            } else {
                                mockExamDetailActivity.showError(3);
                            }
                        } else {
                            mockExamDetailActivity.showError(3);
                        }
                    } else {
                        mockExamDetailActivity.showError(3);
                    }
                } else if (code == 90001) {
                    mockExamDetailActivity.showOffShelf(3);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mockExamDetailActivity.showError(code);
                mockExamDetailActivity.dismissLoadingDialog();
            }
        });
    }

    /**
     * Stores the server time in currentTime and replaces mockList. An empty list shows error 3 and
     * leaves makeUpMockBean unchanged.
     */
    public void parseMakeUpData(MockResponseBean.MockBean mockBean) {
        currentTime = mockBean.getNowtime();
        //补发考试
        mockList = mockBean.getMocklist();
        if (!ListUtils.isEmpty(mockList)) {
            makeUpMockBean = MockUtil.getMakeUpMockBean(mockList);
            refreshCardAndSubject();
        } else {
            mockExamDetailActivity.showError(3);
        }
    }

    /**
     * Rebuilds the header card from makeUpMockBean and the shared position index, which selects
     * entries in the text, button, background and arrow resource lists.
     */
    public void refreshCard() {
        mockExamDetailActivity.mockDetailHead.shape_tv_province.setTextAndStrokeColors(mockExamDetailActivity.getResources().getColor(textColors[position]), mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                mockExamDetailActivity.getResources().getColor(buttonColors[position]));
        mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images.get(position));

        mockExamDetailActivity.mockDetailHead.tv_mock_time.setText(TimeFormatUtils2.formatPeriod(true, makeUpMockBean.getMock_sub_begin(), makeUpMockBean.getMock_sub_end()));
        //赋值按钮的状态
        MainSinUpFlag flag = MockUtil.getMockSignStatus(mockList);
        if (!flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            //已经参加了其他模考
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setText(mockExamDetailActivity.getString(R.string.mock_exam_join_other));
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setTextAndStrokeColors(mockExamDetailActivity.getResources().getColor(textColors[position]), mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                    mockExamDetailActivity.getResources().getColor(buttonColors[position]));
        } else if (flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue() ||
                flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            //已经报名当前模考 或 已经在当前模考中作答
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setText(mockExamDetailActivity.getString(R.string.mock_sign_up));
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setTextAndStrokeColors(mockExamDetailActivity.getResources().getColor(textColors[position]), mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                    mockExamDetailActivity.getResources().getColor(buttonColors[position]));
        } else {
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setText(mockExamDetailActivity.getString(R.string.mock_exam_join_now));
            mockExamDetailActivity.mockDetailHead.shape_btn_join.setTextAndStrokeColors(mockExamDetailActivity.getResources().getColor(textColors[position]), mockExamDetailActivity.getResources().getColor(R.color.common_white),
                    mockExamDetailActivity.getResources().getColor(R.color.common_white));
        }

        // The count adds apply and make-up numbers: 120 applied and 15 make-up shows 135.
        mockExamDetailActivity.mockDetailHead.tv_mock_join_number.setText("已有" + (makeUpMockBean.getApply_num() + makeUpMockBean.getMakeup_num()) + "人报名");
        mockExamDetailActivity.mockDetailHead.tv_mock_join_number.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(makeUpMockBean.getTitle())) {
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setVisibility(View.GONE);
        } else {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first, or the arrow would not appear.
            images_arrow.get(position).setBounds(0, 0, images_arrow.get(position).getMinimumWidth(), images_arrow.get(position).getMinimumHeight());
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setCompoundDrawables(null, null, images_arrow.get(position), null);
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setText(makeUpMockBean.getTitle());
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setVisibility(View.VISIBLE);
        }
        // The total report loads only when reports exist and the submitted count has reached a
        // positive total: num 3 of total 3 loads it, while total 0 never does.
        if (makeUpMockBean.getHas_report() == 1 && statusBean != null && statusBean.getNum() >= statusBean.getTotal() && statusBean.getTotal() > 0) {
            //所有试卷已提交，获取总报告
            getMockTotalReport(examId);
        } else {
            mockExamDetailActivity.llTotalReport.setVisibility(View.GONE);
            // Replaces the background set at the top of this method with the completed-card image
            // whenever the total report is not loaded.
            mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images_complete.get(position));

        }
    }

    /**
     * initData must run first so the tabs, card, subjects and purchase status read ids and status
     * from the newly selected entry.
     */
    public void refreshCardAndSubject() {
        //刷新卡片和科目
        initData();
        mockExamDetailActivity.setTabView();
        refreshCard();
        refreshSubject();
        getPurchaseStatus();
    }

    @Override
    public void showChoiceCityPopWindow() {
        // Lists every entry's title and sub id in mockList order, so the index the popup returns
        // maps straight back into mockList; mockList must already be loaded.
        List<TitleListBean> secondBeen = new ArrayList<>();
        mockExamDetailActivity.detailPopup = new MockExamDetailPopup(mockExamDetailActivity);
        for (int i = 0; i < mockList.size(); i++) {
            TitleListBean bean = new TitleListBean();
            bean.setTitle(mockList.get(i).getTitle());
            bean.setMock_subject_id(mockList.get(i).getMock_sub_id());
            secondBeen.add(bean);
        }
        mockExamDetailActivity.detailPopup.setDataList(secondBeen);
        // The popup always opens with its first row marked, whichever entry is currently shown.
        mockExamDetailActivity.detailPopup.setCurrentPosition(0);
        mockExamDetailActivity.detailPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mockExamDetailActivity.detailPopup.setOnSecondLevelSelect(new MockExamDetailPopup.OnSecondLevelSelect() {
            @Override
            public void onSelect(TitleListBean bean, int secondCurrent, int subjectIdCurrent) {
                mockExamDetailActivity.mockDetailHead.shape_tv_province.setText(bean.getTitle());
                // Selecting an entry swaps makeUpMockBean, runs the full refresh, rebuilds the
                // tabs, and then moves on to the next view.
                makeUpMockBean = mockList.get(subjectIdCurrent);
                refreshCardAndSubject();
                mockExamDetailActivity.setTabView();
                refreshtoNextViewNow();
            }

            @Override
            public void onDismiss(int current) {

            }
        });
        mockExamDetailActivity.detailPopup.showPopupWindow(mockExamDetailActivity.mockDetailHead.shape_tv_province);
    }

    /**
     * Cancel only closes the dialog. Continue closes it and sends the same seat request; that
     * request's success handler clears the status of the other entry, matching the message that
     * its registration will be cancelled.
     */
    public void showJoinMockDialog(final MainSinUpFlag flag) {
        final CustomDialog joinDialog = new CustomDialog(mockExamDetailActivity);
        joinDialog.msgView.setVisibility(View.GONE);
        joinDialog.setTitleText(UIUtils.getString(R.string.mock_sign_up_other));
        joinDialog.setMessage("报名此模考将取消" + flag.getMockName() + "的报名");
        joinDialog.setCancelButtonAndDismiss(UIUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
            }
        });
        joinDialog.setOkButtonText(UIUtils.getString(R.string.continue_sign_up), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
                applyMockSeatRequest();
            }
        });
        joinDialog.show();
    }

    /**
     * True only when the flag points at the selected entry's sub id and its state is joined or
     * answered; && binds tighter than ||, so each sub-id check pairs with its own state.
     */
    public boolean userAlreadySeat() {
        MainSinUpFlag flag = MockUtil.getMockSignStatus(mockList);
        if (flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue() ||
                flag.getMock_sub_id().equals(makeUpMockBean.getMock_sub_id()) && flag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()) {
            return true;
        }
        return false;
    }


}
