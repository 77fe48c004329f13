/*
 * Deletes one question of the answer list for the signed-in user and reports the outcome to the
 * attached view. deleteQa posts the SSO user id and the request id as JSON with the gateway token
 * header, and registers the subscription with the base presenter. The reply is read as a raw
 * string, so success is decided here from its code field.
 */
package com.dalrotia.onlinesdk.qa.presenter;

import com.google.gson.Gson;

import org.json.JSONObject;

import unnamed.ApiPaths;
import unnamed.IQADeleteContract;
import unnamed.JsonUtils;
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
                        // The view may have been detached while the request ran, so it is checked
                        // before calling it.
                        if (getMRootView() != null) {
                            getMRootView().showError(String.valueOf(e.getMessage()), e.getCode());
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        // String data is the whole answer: only code 0 is a success
                        JSONObject answer = JsonUtils.toJsonObject(response);
                        if (getMRootView() == null) {
                            return;
                        }
                        // A missing or non-numeric code reads as -1 and counts as failure. For
                        // example, a reply with code 0 calls showDelSuccess with the requestId
                        // captured from deleteQa.
                        if (answer != null && answer.optInt("code", -1) == 0) {
                            getMRootView().showDelSuccess(requestId);
                        } else {
                            // When toJsonObject gives null, the raw response text is shown with
                            // code -1.
                            getMRootView().showError(answer != null ? answer.optString("msg") : response, answer != null ? answer.optInt("code", -1) : -1);
                        }
                    }
                }));
    }
}
