/*
 * Loads the mock list for the current user's exam and fills the detail screen of an ordinary mock
 * exam. fetchData sends the request, and on a non-empty list parseMakeUpData stores it in the
 * inherited mockList and calls refreshCardAndSubject. That method runs initData, setTabView,
 * refreshCard, refreshSubject and getPurchaseStatus in that order. initData must come first
 * because it picks makeUpMockBean, statusBean, mockId and mockSubId, which refreshCard reads.
 * Empty or unparsable responses show error code 3 on the activity, while a failed request passes
 * its own error code on.
 */
package com.dalrotia.tikulib.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.mockExam.MockResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.MockUtil;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.TimeFormatUtils2;

/**
 * 普通模考详情
 */

public class MockNormalDetailPresenter extends BaseMockDetailPresenter {
    /**
     * Holds the mock id given to the constructor and is later passed to getMockTotalReport.
     */
    public String examId;
    /**
     * Index of the tab to click once data has loaded; it is 0 when the intent has no
     * "tab_position" extra.
     */
    public int initTabPosition;


    public MockNormalDetailPresenter(MockExamDetailActivity mockExamDetailActivity, String mockId) {
        super(mockExamDetailActivity,mockId);
        this.examId = mockId;
        initTabPosition=mockExamDetailActivity.getIntent().getIntExtra("tab_position",0);
        // May be null when the intent lacks "mock_sub_id"; initData later overwrites it with the
        // sub-id of the entry MockUtil picks.
        mockSubId=mockExamDetailActivity.getIntent().getStringExtra("mock_sub_id");
    }

    private void initData(MockResponseBean.MockBean mock) {
        mockExamDetailActivity.llContent.setVisibility(View.VISIBLE);
        currentTime=mock.getNowtime();
        // Picks the card from mockList using the sub-id from the intent, so mockList must already
        // be set, which parseMakeUpData does before this runs. The next lines then take mockId and
        // mockSubId from the chosen entry.
        makeUpMockBean=MockUtil.getNormalMockBean(mockList,mockSubId);
        statusBean=makeUpMockBean.getStatus();
        mockId=makeUpMockBean.getMock_id();
        mockSubId=makeUpMockBean.getMock_sub_id();
        PracticeRecordStore.getInstance().setCatalogId(mockId); // 存做题记录 catalogId为mockid
    }

    @Override
    public void fetchData() {
//        使用当前用户的ExamId申请模考信息
        String userExamId = LoginUtils.getUserExamId();
        String loginUserId = LoginUtils.getLoginUserId();
        // The dialog is shown and the old error view hidden before the request; both callbacks
        // dismiss the dialog again.
        mockExamDetailActivity.showLoadingDialog();
        mockExamDetailActivity.errorView.setVisibility(View.GONE);
        mockExamDetailActivity.callEnqueue(mockExamDetailActivity.getPelvavexApi().getMockList(userExamId,loginUserId), new SimpleCallBackA() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                mockExamDetailActivity.showError(errCode);
                mockExamDetailActivity.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String data) {
                mockExamDetailActivity.dismissLoadingDialog();
                if (!TextUtils.isEmpty(data)) {
                    MockResponseBean mockResponseBean = JsonUtils.fromJson(data, MockResponseBean.class);
                        if (mockResponseBean != null) {
                            MockResponseBean.MockBean mock = mockResponseBean.getMock();
                            if (mock != null) {
                                // Each missing layer (empty data, failed parse, no mock, empty
                                // list) falls through to error code 3.
                                if (!ListUtils.isEmpty(mock.getMocklist())) {
                                    parseMakeUpData(mock);
                                    // The title is set only after parseMakeUpData, which has
                                    // already built the tabs through setTabView.
                                    mockExamDetailActivity.mockDetailHead.tv_mock_name.setText(mock.getTitle());
                                    LinearLayout tabsContainer = mockExamDetailActivity.slidingTabLayout.getTabsContainer();
                                    // The saved tab is clicked only if the container has more
                                    // children than its index, so an out-of-range position is
                                    // ignored. For example, with 3 tabs a position of 3 is
                                    // skipped.
                                    if (tabsContainer!=null&&tabsContainer.getChildCount()>initTabPosition){
                                      View childView=  tabsContainer.getChildAt(initTabPosition);
                                        if (childView!=null)
                                            tabsContainer.getChildAt(initTabPosition).performClick();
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
            }
        });


    }

    /**
     * Public entry that repeats the empty check, so callers other than fetchData also get error 3
     * on an empty list.
     */
    public void parseMakeUpData(MockResponseBean.MockBean mock) {
        mockList = mock.getMocklist();

        if (!ListUtils.isEmpty(mockList)) {
            refreshCardAndSubject(mock);
        } else {
            mockExamDetailActivity.showError(3);
        }


    }

    /**
     * Colours are picked by the inherited position index. The method reads makeUpMockBean and
     * statusBean, so initData must have run first.
     */
    public void refreshCard() {
        mockExamDetailActivity.mockDetailHead.shape_tv_province.setColors(mockExamDetailActivity.getResources().getColor(textColors[position]),  mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                 mockExamDetailActivity.getResources().getColor(buttonColors[position]));
       mockExamDetailActivity.mockDetailHead.shape_btn_join.setColors(mockExamDetailActivity.getResources().getColor(textColors[position]),  mockExamDetailActivity.getResources().getColor(buttonColors[position]),
                 mockExamDetailActivity.getResources().getColor(buttonColors[position]));
       mockExamDetailActivity.mockDetailHead.tv_mock_time.setText(TimeFormatUtils2.formatTimeRange(true,makeUpMockBean.getMock_sub_begin(),makeUpMockBean.getMock_sub_end()));
       mockExamDetailActivity.mockDetailHead.shape_btn_join.setText(mockExamDetailActivity.getString(R.string.mock_sign_up));
       // The count adds regular and make-up sign-ups: 120 applied plus 5 make-up gives "已有125人报名".
       mockExamDetailActivity.mockDetailHead.tv_mock_join_number.setText("已有" + (makeUpMockBean.getApply_num() + makeUpMockBean.getMakeup_num()) + "人报名");
        mockExamDetailActivity.mockDetailHead.tv_mock_join_number.setVisibility(View.VISIBLE);

       //头处设置省份与题型的shape_button
        if (TextUtils.isEmpty(makeUpMockBean.getTitle())) {
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setVisibility(View.GONE);
        } else {
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setText(makeUpMockBean.getTitle());
            mockExamDetailActivity.mockDetailHead.shape_tv_province.setVisibility(View.VISIBLE);
        }
        // The total report is requested only when has_report is 1 and every part is done. For
        // example, num 3 of total 3 fetches it, while a total of 0 never does even though 0 >= 0.
        // Otherwise the report area is hidden and the completed background is used.
        if (makeUpMockBean.getHas_report() == 1&&statusBean!=null&&statusBean.getNum()>=statusBean.getTotal()&&statusBean.getTotal()>0) {
            getMockTotalReport(examId);
        } else {
            mockExamDetailActivity.llTotalReport.setVisibility(View.GONE);
            mockExamDetailActivity.mockDetailHead.llHeadCard.setBackground(images_complete.get(position));
        }

    }

    @Override
    public void applyMockExamSeat() {

    }

    @Override
    public void showChoiceCityPopWindow() {

    }
    /**
     * Order matters: initData sets the state that setTabView and refreshCard depend on.
     */
    public void refreshCardAndSubject(MockResponseBean.MockBean mock) {
        initData(mock);
        mockExamDetailActivity.setTabView();
        refreshCard();
        refreshSubject();
        getPurchaseStatus();
    }


}
