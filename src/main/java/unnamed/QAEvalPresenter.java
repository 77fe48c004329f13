/*
 * Sends a rating for one answered question and reports the outcome to the view. The body is JSON
 * made from the form parameters and carries the SSO gateway token header. The reply is read as raw
 * text and parsed here, so success depends on its own code field, not only on the HTTP call
 * succeeding.
 */
package unnamed;

import com.google.gson.Gson;

import org.json.JSONObject;

import kotlin_base.base.BasePresenter;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 评价答疑：POST /api/v2/aq/evalAskRecord {sso_id, request_id, eval}
 */
public class QAEvalPresenter extends BasePresenter<IQAEvaluateContract.View> implements IQAEvaluateContract.Presenter {

    @Override
    public void evalQATeacher(int requestId, int evalNum) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("request_id", String.valueOf(requestId));
        builder.add("eval", String.valueOf(evalNum));
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.S_EVAL_ASK_RECORD_URL)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()))
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view can be detached before the reply arrives, so each callback
                        // checks it first.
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
                        // A missing code reads as -1 and counts as a failure.
                        // {"code":0,"data":"ok"} calls showEvalSuccess with "ok";
                        // {"code":3,"msg":"x"} shows "x" with code 3.
                        if (answer != null && answer.optInt("code", -1) == 0) {
                            getMRootView().showEvalSuccess(requestId, answer.optString("data"));
                        } else {
                            // When parsing gives null, the raw response text is shown with code
                            // -1.
                            getMRootView().showError(answer != null ? answer.optString("msg") : response, answer != null ? answer.optInt("code", -1) : -1);
                        }
                    }
                }));
    }
}
