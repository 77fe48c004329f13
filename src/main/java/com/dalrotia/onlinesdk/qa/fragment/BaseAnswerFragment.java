/*
 * Base for an answer-list tab. Subclasses supply the layout and render each page, while this class
 * drives paging through QAAnswerPresenter and keeps the ids of the question last picked. initView
 * connects pull-to-refresh to a reload of page 1 and load-more to a fetch of the next page.
 * Presenter results come back through showAnswers or showError. The stored requestId, classId and
 * shopId feed AppendAskPresenter, which opens QADetailActivity to write a follow-up. The presenter
 * is attached and EventBus registered in onCreate, and both are released in onDestroy.
 */
package com.dalrotia.onlinesdk.qa.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.activity.QADetailActivity;
import com.dalrotia.onlinesdk.qa.bean.QAAnswerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import kotlin_base.base.BaseFragment;
import lib_smart_http.exception.ApiException;
import unnamed.PresenterContract;
import unnamed.QAAnswerPresenter;
import unnamed.ToastUtil;

/**
 * 我的答疑的一页（answerType 为列表的 tab）：下拉刷新从第 1 页取，上拉取下一页；
 * 记下点中的那条提问（requestId、班级、店铺…），供评价、删除、追问使用。
 */
public abstract class BaseAnswerFragment extends BaseFragment implements PresenterContract.View2 {
    private final QAAnswerPresenter answerPresenter = new QAAnswerPresenter();
    /**
     * This is an inner-class instance, so it reads this fragment's classId and shopId at the
     * moment it builds its intent.
     */
    private final AppendAskPresenter appendAskPresenter = new AppendAskPresenter();
    /**
     * Stays 0 until setAnswerType is called. initView loads with whatever value it holds at that
     * moment, so a later change only affects the next refresh or load-more.
     */
    private int answerType;
    /**
     * A 1-based page counter. loadAnswerList resets it to 1, and each load-more raises it by one
     * before its request.
     */
    private int page = 1;
    private int requestId;
    /**
     * Starts empty rather than null, so a follow-up intent sent before setClassId carries an empty
     * string.
     */
    private String classId = "";
    private String shopId = "";
    private int correctUserType;
    private int questionType;

    public abstract int setLayoutId();

    public abstract void showAnswerList(int type, QAAnswerBean bean);

    @Override
    public int getLayoutId() {
        return setLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answerPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        SmartRefreshLayout refreshLayout = getView().findViewById(R.id.srf_refresh);
        // Refresh goes through loadAnswerList so that the page counter is reset before the request
        // is sent.
        refreshLayout.setOnRefreshListener(layout -> loadAnswerList(answerType));
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The counter advances before the request, so the presenter receives the next page.
            // For example, after page 1 a load-more asks for page 2.
            page++;
            answerPresenter.loadAnswerList(answerType, page, "", "");
        });
        // The first load, made as soon as the listeners are in place.
        loadAnswerList(answerType);
    }

    /** 从第 1 页重新加载 */
    public void loadAnswerList(int answerType) {
        page = 1;
        answerPresenter.loadAnswerList(answerType, page, "", "");
    }

    public boolean isRefresh() {
        // Lets a subclass choose between replacing and appending a page. It is true after a
        // refresh or the first load and false after any load-more.
        return page == 1;
    }

    @Override
    public void showAnswers(int answerType, QAAnswerBean bean) {
        // Hands the page to the subclass along with the tab type the presenter passes back.
        showAnswerList(answerType, bean);
    }

    /**
     * Does nothing here; a subclass can override it to react to a deleted question.
     */
    public void showDelSuccess(int requestId) {
    }

    public void showDelAppendAskSuccess(String msg) {
    }

    @Override
    public void showException(ApiException apiException) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showNetError() {
        ToastUtil.showToast("网络错误");
    }

    @Override
    public void showError(String msg, int errorCode) {
        // getView() is null once the view is gone, so the lookup is guarded. Then both the refresh
        // and the load-more indicators are stopped so neither keeps spinning after a failed
        // request.
        SmartRefreshLayout refreshLayout = getView() == null ? null : getView().findViewById(R.id.srf_refresh);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate. Without it, EventBus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        answerPresenter.detachView();
        super.onDestroy();
    }

    public AppendAskPresenter getAppendAskPresenter() {
        return appendAskPresenter;
    }

    /** 追问针对的提问：最近点中的那一条 */
    public int getAskRequestId() {
        return requestId;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getCorrectUserType() {
        return correctUserType;
    }

    public void setCorrectUserType(int correctUserType) {
        this.correctUserType = correctUserType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * 追问：打开这条提问的详情页，在那里写追问
     */
    public class AppendAskPresenter {
        /**
         * Opens the detail page with isUpload set to true and the given id and tab type. classId
         * and shopId come from the fragment's stored fields, not from parameters, so they must be
         * set for the same question first.
         */
        public void requestAppendAsk(int requestId, int answerType) {
            Intent intent = new Intent(getContext(), QADetailActivity.class);
            intent.putExtra("isUpload", true);
            intent.putExtra("request_id", requestId);
            intent.putExtra("answer_type", answerType);
            intent.putExtra("class_id", classId);
            intent.putExtra("shop_id", shopId);
            startActivity(intent);
        }
    }
}
