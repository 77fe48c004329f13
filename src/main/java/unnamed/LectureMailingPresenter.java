package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureApplyBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 讲义邮寄申请：加载一门课的申请信息（收货地址、讲义），提交申请（JSON：address_id、detail_list）
 */
public class LectureMailingPresenter extends BasePresenter4<LectureMailingApplyView> {

    public LectureMailingPresenter(LectureMailingApplyView view) {
        super(view);
    }

    public void loadLectureApply(String token, String cid) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DELIVERY_APPLY)
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("cid", cid)
                .execute(LectureApplyBean.class)
                .subscribeWith(new BaseSubscriber<LectureApplyBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LectureApplyBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            getView().onLectureApplyLoaded(bean);
                        }
                    }
                }));
    }

    public void submitLectureMail(String token, String postData) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DELIVERY_SUBMIT)
                .headers("x-dalrotia-sso-gateway-token", token)
                .upJson(postData)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String body) {
                        super.onNext(body);
                        if (!isViewAttached()) {
                            return;
                        }
                        // A String answer is the whole body: {code, msg}.
                        JsonObject result = JsonParser.parseString(body).getAsJsonObject();
                        String message = result.get("msg").getAsString();
                        if (result.get("code").getAsInt() == 0) {
                            getView().onApplySuccess(message);
                        } else {
                            getView().showToast(message);
                        }
                    }
                }));
    }
}
