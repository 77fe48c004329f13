/*
 * Sends two POST requests for a homework screen, one for a package's detail and one for a
 * homework's reject info. Each sends the user's SSO id in a JSON body and the session token as a
 * gateway header. Results go to the view set by attachView. detachView drops the view and clears
 * the subscriptions, so replies that arrive later are ignored. Errors become a message and a code,
 * and they reach the view only when it is also an IBaseView.
 */
package unnamed;

import com.dalrotia.homework.bean.HomeWorkDetailBean;
import com.dalrotia.homework.bean.HomeWorkRejectInfo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ServerException;

import org.jetbrains.annotations.NotNull;

/**
 * Loads a homework package's detail, or why a homework was sent back, for the lesson lists. The
 * answer goes to the attached view; a failure to its showError when it has one.
 */
public class HomeWorkDetailPresenter implements HomeWorkDetailContract.Presenter {

    private HomeWorkDetailContract.View view;
    /**
     * Holds each request's subscription so detachView can cancel all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(HomeWorkDetailContract.View view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    @Override
    public void loadDetail(@NotNull String id) {
        Map<String, String> params = new HashMap<>();
        params.put("sso_id", UserSession.getSsoUserId());
        params.put("homework_package_id", id);
        disposables.add(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/detail")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(params))
                .execute(HomeWorkDetailBean.class)
                .subscribe(detail -> {
                    // The view may have been detached while the request was in flight.
                    if (view != null) {
                        view.showWorkDetail(detail);
                    }
                }, this::showError));
    }

    @Override
    public void loadRejectInfo(@NotNull String id) {
        Map<String, String> params = new HashMap<>();
        params.put("sso_id", UserSession.getSsoUserId());
        params.put("work_id", id);
        disposables.add(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/work/reject/info")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(params))
                .execute(HomeWorkRejectInfo.class)
                .subscribe(info -> {
                    if (view != null) {
                        view.showRejectReason(info);
                    }
                }, this::showError));
    }

    private void showError(Throwable e) {
        if (view instanceof IBaseView) {
            // A server error carries its own code; any other failure, such as a network error, is
            // reported as -1, with an empty message when it has none.
            int code = e instanceof ServerException ? ((ServerException) e).getErrCode() : -1;
            ((IBaseView) view).showError(e.getMessage() == null ? "" : e.getMessage(), code);
        }
    }
}
