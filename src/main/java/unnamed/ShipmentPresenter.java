/*
 * Loads one course's handout delivery detail into a LectureMailView. getLectureMailDetail posts
 * the course id with the gateway token header, and the subscriber moves the view from loading to
 * content or to an error message. The request's disposable is handed to the presenter through
 * addDisposable, and each callback checks that the view is still attached before touching it.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 一门课讲义的邮寄详情（已寄、待寄、收货信息）
 */
public class ShipmentPresenter extends BasePresenter4<LectureMailView> {

    public ShipmentPresenter(LectureMailView view) {
        super(view);
    }

    public void getLectureMailDetail(String token, String cid) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DELIVERY_DETAIL)
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("cid", cid)
                .execute(LectureMailDetailBean.class)
                .subscribeWith(new BaseSubscriber<LectureMailDetailBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException's message goes to the view unchanged; unlike onStart
                        // and onNext, this callback does not call super.
                        if (isViewAttached()) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LectureMailDetailBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            // Content is switched on before the detail is bound, so the loading
                            // state ends as soon as a bean arrives.
                            getView().showContent();
                            getView().showMailDetail(bean);
                        }
                    }
                }));
    }
}
