/*
 * Drives the mock exam list fragment. fetchRecentMockExam loads the mock list, applySeat decides
 * what a tap on a card does, and getGoodsBuyStatus sends the user to a course page or a course web
 * page. The fetched list is kept in mocklist, which applySeat and applyMockExamSeat read and
 * update, so a successful fetch has to come first. Signing up goes straight through
 * applyMockExamSeat or first through showJoinMockDialog when another mock is already joined. A
 * successful sign-up adjusts the cached counts, refreshes the adapter and opens
 * MockExamDetailActivity with the same extras as the plain tap path.
 */
package com.dalrotia.tikulib.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.GoodsBuyStatusModel;
import com.dalrotia.tikulib.beans.mockExam.MainSinUpFlag;
import com.dalrotia.tikulib.beans.mockExam.MockResponseBean;
import com.dalrotia.tikulib.beans.mockExam.MocklistBean;
import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.MockUtil;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;
import com.dalrotia.tikulib.view.fragment.MockFragment;
import com.dalrotia.view.widget.CustomDialog;

import java.util.List;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 模拟考试主活动的功能实现类
 */

public class MockPresenter {
    public MockFragment mainMockFragment;
    /**
     * Set again from LoginUtils on each fetch, as is userId.
     */
    public String examId;
    public String userId;
    public String mockId;
    /**
     * Null until the first successful fetch. applySeat hands it to MockUtil, and applyMockExamSeat
     * calls size() on it.
     */
    public List<MocklistBean> mocklist;

    public MockPresenter(MockFragment mainMockFragment) {
        this.mainMockFragment = mainMockFragment;
    }


    /**
     * 请求最近模拟考试数据
     */
    public void fetchRecentMockExam() {
        examId = LoginUtils.getUserExamId();
        userId = LoginUtils.getLoginUserId();
        mainMockFragment.callEnqueue(mainMockFragment.getPelvavexApi().getMockList(examId, userId), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String data) {
                // If the fragment's refresh layout is gone, the callback returns without touching
                // the UI.
                if (mainMockFragment.refreshLayout == null) return;
                mainMockFragment.refreshLayout.finishRefresh();
                // Only status 0 with non-empty data is parsed; every other outcome shows error
                // code 4.
                if (statusCode == 0 && !TextUtils.isEmpty(data)) {
                    MockResponseBean mockResponseBean = JsonUtils.fromJson(data, MockResponseBean.class);
                    if (mockResponseBean != null) {
                        MockResponseBean.MockBean mock = mockResponseBean.getMock();
                        if (mock != null) {
                            mocklist = mock.getMocklist();
                            mockId = mock.getMock_id();
                            if (!ListUtils.isEmpty(mocklist)) {
                                // Copies the mock's title onto every card as its card title before
                                // the list reaches parseData.
                                for (int i = 0; i < mocklist.size(); i++) {
                                    MocklistBean mocklistBean = mocklist.get(i);
                                    mocklistBean.setCard_title(mock.getTitle());
                                }
                                mainMockFragment.parseData(mocklist);
                                // The footer is added only when the description is non-empty.
                                if (!TextUtils.isEmpty(mock.getMock_desc()))
                                    mainMockFragment.addFooter(mock.getMock_desc());
                            } else {
                                mainMockFragment.showError(4);
                            }
                        } else {
                            mainMockFragment.showError(4);
                        }

                    } else {
                        mainMockFragment.showError(4);
                    }
                } else {
                    mainMockFragment.showError(4);
                }




            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                if (mainMockFragment.refreshLayout == null) return;
                mainMockFragment.refreshLayout.finishRefresh();
                // Unlike the success path, a failed request passes its own error code to
                // showError.
                mainMockFragment.showError(errCode);
            }
        });


    }


    /**
     * A tap is handled in one of four ways. If the user already did the exercise of a different
     * sub-mock, a toast is shown. If the user already joined a different sub-mock, the switch
     * dialog is shown. On START_JOIN the seat is applied for directly. Every other case, including
     * a tap on the sub-mock already joined, opens the detail screen without signing up.
     */
    public void applySeat(MocklistBean mocklistBeanClick) {

        MainSinUpFlag mainSinUpFlag = MockUtil.getMockSignStatus(mocklist); // 获取当前的报名状态
        if (mainSinUpFlag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_DO_EXERCISE.getValue()
                && !mainSinUpFlag.getMock_sub_id().equals(mocklistBeanClick.getMock_sub_id())) {
            ToastUtils.showToast("你已参加了" + mainSinUpFlag.getMockName() + "的考试");
        } else if (mainSinUpFlag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue()&&
                !mainSinUpFlag.getMock_sub_id().equals(mocklistBeanClick.getMock_sub_id())) {
            showJoinMockDialog(mainSinUpFlag, mocklistBeanClick);
        } else {
            if (mainSinUpFlag.getFlag() == MainSinUpFlag.JoinStatus.START_JOIN.getValue()) {
                applyMockExamSeat(mainSinUpFlag, mocklistBeanClick);
            } else {
                // The "mock_sub_id" extra uses the key MockNormalDetailPresenter's constructor
                // reads to choose its card.
                Intent intent = new Intent();
                intent.putExtra("origin",MockOrigin.NORMAL_MOCK.getValue());
                intent.putExtra("mock_id",mocklistBeanClick.getMock_id());
                intent.putExtra("mock_sub_id",mocklistBeanClick.getMock_sub_id());
                intent.putExtra("position",mocklistBeanClick.getPositionCard());
                intent.putExtra("from",mainMockFragment.getActivity().getString(R.string.main_competition));
                intent.setClass(mainMockFragment.getActivity(), MockExamDetailActivity.class);
                mainMockFragment.getActivity().startActivity(intent);
            }

        }


    }

    /**
     * 提示报名此模考将取消已报名模考的报名
     */
    public void showJoinMockDialog(final MainSinUpFlag mainSinUpFlag, final MocklistBean mocklistBeanClick) {
        // Cancel only closes the dialog. OK closes it and signs up, passing the same flag on so
        // the earlier sign-up's counts are undone.
        final CustomDialog customDialog = new CustomDialog(mainMockFragment.getActivity());
        customDialog.msgView.setVisibility(View.GONE);
        customDialog.setTitleText(mainMockFragment.getActivity().getString(R.string.mock_sign_up_other));
        customDialog.setMessage("报名此模考将取消" + mainSinUpFlag.getMockName() + "的报名");
        customDialog.setCancelButtonAndDismiss(mainMockFragment.getActivity().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.setOkButtonText(mainMockFragment.getActivity().getString(R.string.continue_sign_up),  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                applyMockExamSeat(mainSinUpFlag, mocklistBeanClick);

            }
        });
        customDialog.show();
    }


    /**
     * 报名模拟考试，并跳转到模拟考试详情界面
     */
    public void applyMockExamSeat(final MainSinUpFlag mainSinUpFlag, final MocklistBean mocklistBean) {
        mainMockFragment.showLoadingDialog();
        String userId = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        String mock_sub_id = mocklistBean.getMock_sub_id();
        String mock_id = mocklistBean.getMock_id();
        // Sign-up uses the current login ids rather than the fields cached by the last fetch.
        Call call = mainMockFragment.getPelvavexApi().applyMockExamSeat(userId, examId, mock_sub_id, mock_id);
        mainMockFragment.callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String resultStr) {
                mainMockFragment.dismissLoadingDialog();
                // Only status 0 with a non-empty result counts as success; anything else just
                // closes the loading dialog.
                if (statusCode == 0 && !TextUtils.isEmpty(resultStr)) {
                    // The click-side bean is updated locally: marked as first join, with its
                    // sign-up count raised by one.
                    mocklistBean.setFirstJoin(true);
                    mocklistBean.setApply_num(mocklistBean.getApply_num() + 1);
                    // When this replaces an earlier sign-up and the list holds at least two cards,
                    // the earlier card's count drops by one but not below zero (5 becomes 4, 1
                    // becomes 0, 0 stays 0), and its status is cleared.
                    if (mainSinUpFlag.getFlag() == MainSinUpFlag.JoinStatus.ALREADY_JOIN.getValue() && mocklist.size() >= 2) {
                        for (int i = 0; i < mocklist.size(); i++) {
                            MocklistBean mocklistBeanInner = mocklist.get(i);
                            if (mocklistBeanInner.getMock_sub_id().equals(mainSinUpFlag.getMock_sub_id())) {
                                long apply_num = mocklistBeanInner.getApply_num();
                                mocklistBeanInner.setApply_num(apply_num > 1 ? apply_num - 1 : 0);
                                mocklistBeanInner.setStatus(null);
                            }
                        }
                    }
                    // The adapter is refreshed so the cards show the new counts before the detail
                    // screen opens.
                    mainMockFragment.mainMockAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("origin",MockOrigin.NORMAL_MOCK.getValue());
                    intent.putExtra("mock_id",mocklistBean.getMock_id());
                    intent.putExtra("mock_sub_id",mocklistBean.getMock_sub_id());
                    intent.putExtra("from",mainMockFragment.getActivity().getString(R.string.main_competition));
                    intent.putExtra("position",mocklistBean.getPositionCard());
                    intent.setClass(mainMockFragment.getActivity(), MockExamDetailActivity.class);
                    mainMockFragment.getActivity().startActivity(intent);
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                // A failed sign-up only closes the loading dialog; no message or navigation
                // follows.
                mainMockFragment.dismissLoadingDialog();

            }
        });

    }

    /**
     * 获取该课程的购买状态
     */
    public void getGoodsBuyStatus(final String spuid) {
        // Each outcome closes the loading dialog and then navigates somewhere.
        mainMockFragment.showLoadingDialog();
        mainMockFragment.callEnqueue(mainMockFragment.getPelvavexApi().getGoodsIsBuy(LoginUtils.getSsoId(), spuid), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String msg, String resultStr) {
                mainMockFragment.dismissLoadingDialog();
                if (statusCode == 0) {
                    GoodsBuyStatusModel statusModel = JsonUtils.fromJson(resultStr, GoodsBuyStatusModel.class);
                    // The course web page opens when the model is null, has a specification, or is
                    // not bought; the goods name is passed only when the model exists. Only a
                    // bought item without a specification goes to the course page.
                    if (statusModel == null || statusModel.isHasSpecification() || !statusModel.isHaveBuy()) {
                        TikuSdkManager.getInstance().onCourseWeb(mainMockFragment.getActivity(), spuid, statusModel!=null? statusModel.getGoodsName():"");
                    }else {
                        // 已购买且无规格，进入课程页
                        TikuSdkManager.getInstance().onCoursePage(mainMockFragment.getActivity(), statusModel);
                    }

                } else {
                    // A non-zero status also falls back to the web page, with an empty goods name.
                    TikuSdkManager.getInstance().onCourseWeb(mainMockFragment.getActivity(), spuid, "");
                }


            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                mainMockFragment.dismissLoadingDialog();
                // A failed request goes to the web page too, so the user is always sent to a
                // course view.
                TikuSdkManager.getInstance().onCourseWeb(mainMockFragment.getActivity(), spuid, "");
            }
        });


    }
}
