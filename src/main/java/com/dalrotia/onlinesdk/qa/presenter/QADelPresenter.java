package com.dalrotia.onlinesdk.qa.presenter;

import com.google.gson.Gson;

import unnamed.ApiPaths;
import unnamed.IQADeleteContract;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.UserSession;

import kotlin_base.base.BasePresenter;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 删除提问：POST /api/v2/aq/delAskRecord {sso_id, request_id}
 */
public class QADelPresenter extends BasePresenter<IQADeleteContract.View> implements IQADeleteContract.Presenter {

    @Override
    public void deleteQa(int requestId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("request_id", String.valueOf(requestId));
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.S_DEL_ASK_RECORD_URL)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getMRootView() != null) {
                            getMRootView().showError(String.valueOf(e.getMessage()), e.getCode());
                        }
                    }

                    @Override
                    public void onNext(String msg) {
                        if (getMRootView() != null) {
                            getMRootView().showDelSuccess(requestId);
                        }
                    }
                }));
    }
}
