/*
 * Loads the courses of one order under a label with a GET carrying the session token. It passes
 * the parsed bean, or the failure, to the attached view. The request is registered with
 * addSubscription, and each callback checks that a view is still attached before using it.
 */
package unnamed;

import com.dalrotia.facetoface.bean.F2FLabelInfoBean;
import com.dalrotia.facetoface.presenter.contract.IF2FClassSvcContract;

import kotlin_base.base.BasePresenter;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 面授课后服务：一个订单某标签（-1 为全部）下的课程
 */
public final class F2FClassSvcPresenter extends BasePresenter<IF2FClassSvcContract.View> implements IF2FClassSvcContract.Presenter {

    @Override
    public void loadData(String systemOrderNum, int labelId) {
        // The label id is sent as decimal text, so the all-labels value -1 goes out as "-1". The
        // token header is read from UserSession each time loadData runs.
        addSubscription(SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v3/msh/class/label")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("system_order_num", systemOrderNum)
                .params("label_id", String.valueOf(labelId))
                .execute(F2FLabelInfoBean.class)
                .subscribeWith(new BaseSubscriber<F2FLabelInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view may have detached by the time the response arrives, and then
                        // the error is dropped.
                        if (getMRootView() != null) {
                            getMRootView().showException(e);
                        }
                    }

                    @Override
                    public void onNext(F2FLabelInfoBean bean) {
                        // The base subscriber's onNext runs before the view is given the bean.
                        super.onNext(bean);
                        if (getMRootView() != null) {
                            getMRootView().showPackageInfo(bean);
                        }
                    }
                }));
    }
}
