/*
 * Marks a homework package read by posting the user's SSO id and package id as JSON, with the
 * session token as a header; the response body is not used. attachView must be called first for
 * errors to reach the view. detachView clears the view and cancels pending requests.
 */
package unnamed;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 把一个作业包标记为已读（列表上不再显示“新”）
 */
public class HomeWorkFragmentPresenter implements HomeWorkFragmentContract.Presenter {

    private HomeWorkFragmentContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(HomeWorkFragmentContract.View view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    @Override
    public void markHomeworkRead(@NotNull String homeworkPackageId) {
        Map<String, String> params = new HashMap<>();
        params.put("sso_id", UserSession.getSsoUserId());
        params.put("homework_package_id", homeworkPackageId);
        disposables.add(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.HOMEWORK_PACKAGE_READ)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(params))
                .execute(Object.class)
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are reported only while a view is attached.
                        if (view != null) {
                            view.showException(e);
                        }
                    }
                }));
    }
}
