/*
 * Posts the delivery-progress request with the given gateway token and feeds the MailBookBean
 * answer to the MailBookView. Every callback first checks that the view is still attached.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.MailBookBean;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 教辅配送：各课程的讲义邮寄进度和待申请的数量
 */
public class MailBookPresenter extends BasePresenter4<MailBookView> {

    public MailBookPresenter(MailBookView view) {
        super(view);
    }

    /**
     * The token is passed in by the caller rather than read from UserSession, and the request is
     * registered with addDisposable.
     */
    public void loadMailBooks(String token) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DELIVERY_PROCESS)
                .headers("x-dalrotia-sso-gateway-token", token)
                .execute(MailBookBean.class)
                .subscribeWith(new BaseSubscriber<MailBookBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getMessage());
                            // On error the view gets both the message and showEmpty2.
                            getView().showEmpty2();
                        }
                    }

                    @Override
                    public void onNext(MailBookBean bean) {
                        super.onNext(bean);
                        if (!isViewAttached()) {
                            return;
                        }
                        // wait_apply is shown apart from the list. A null value skips only that
                        // call, and the list still decides between showEmpty and showMailBooks.
                        if (bean.wait_apply != null) {
                            getView().showWaitApply(bean.wait_apply);
                        }
                        if (bean.list == null || bean.list.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().showMailBooks(bean.list);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // showEmpty2 also runs on completion after a successful onNext, so the
                        // view receives both calls.
                        super.onComplete();
                        if (isViewAttached()) {
                            getView().showEmpty2();
                        }
                    }
                }));
    }
}
