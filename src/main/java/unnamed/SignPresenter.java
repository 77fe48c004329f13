/*
 * Fetches the current learner's agreement-signing data: getSign reads the token and the sso user
 * id from UserSession, posts them, and passes the parsed DataBean to onSignUrlReceived or the
 * error message to showError3. Unlike ShipmentPresenter it shows no loading state, and every
 * callback skips the view once it is detached.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.agreement_manager.bean.GetSignResponseBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 取当前学员学习协议的签署页地址
 */
public class SignPresenter extends BasePresenter4<SignView> {

    public SignPresenter(SignView view) {
        super(view);
    }

    public void getSign() {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.AGREEMENT_STATE)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .execute(GetSignResponseBean.DataBean.class)
                .subscribeWith(new BaseSubscriber<GetSignResponseBean.DataBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError3(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(GetSignResponseBean.DataBean data) {
                        super.onNext(data);
                        if (isViewAttached()) {
                            getView().onSignUrlReceived(data);
                        }
                    }
                }));
    }
}
