/*
 * Requests the homework Q&A list and passes the result to the view. doGetHomeWorkAskList puts four
 * fields into request params and serializes their map to JSON with Gson as the body of a POST that
 * carries the session token header. It parses the reply through ListResultRequest as a list of
 * HomeWorkAskBean. The list or the error then goes to the root view, but only while one is
 * attached, and the subscription is registered with the base presenter.
 */
package com.dalrotia.homework.presenter;

import com.dalrotia.homework.bean.HomeWorkAskBean;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.BaseBodyRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiPaths;
import unnamed.HomeWorkAskContract;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.UserSession;

/**
 * Describe: 作业问答Contract实现类
 */
public final class HomeWorkAskPresenter extends BasePresenter<HomeWorkAskContract.View> implements HomeWorkAskContract.Presenter {
    
    @java.lang.Override()
    public void doGetHomeWorkAskList(@org.jetbrains.annotations.NotNull()
    java.lang.String workId, @org.jetbrains.annotations.NotNull()
    java.lang.String answerNoteId, @org.jetbrains.annotations.NotNull()
    java.lang.String tId, int workType) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("work_id", workId);
        builder.add("answer_note_id", answerNoteId);
        builder.add("t_id", tId);
        // work_type is the only non-string argument, so it is converted first: for example 2 is
        // sent as "2".
        builder.add("work_type", String.valueOf(workType));
        BaseBodyRequest request = SmartHttp.post(ApiPaths.STUDY + "/api/v2/homework/work/reply")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        // The anonymous TypeToken subclass keeps the full List<HomeWorkAskBean> type at runtime,
        // which a plain class literal would lose to erasure.
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getParams())))
                .execute(new ListResultRequest(new TypeToken<List<HomeWorkAskBean>>() {}.getType()))
                .subscribeWith(new BaseSubscriber<List<HomeWorkAskBean>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                HomeWorkAskContract.View mRootView = HomeWorkAskPresenter.this.getMRootView();
                // The view may be gone by the time the response arrives, so a null view silently
                // drops the error instead of throwing.
                if (mRootView != null) {
                    mRootView.showError(e);
                }
            }

            @Override
            public void onNext(@NotNull List<HomeWorkAskBean> t) {
                super.onNext(t);
                HomeWorkAskContract.View mRootView = HomeWorkAskPresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showHomeWorkAskList(t);
                }
            }
        });
        // subscribeWith returns the subscriber it was given, which is cast to Disposable and
        // handed to the base presenter's subscription tracking.
        addSubscription((Disposable) observer);
    }
    
    public HomeWorkAskPresenter() {
        super();
    }
}
