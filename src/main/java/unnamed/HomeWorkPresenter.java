/*
 * Loads homework data for a HomeWorkContract view. Each request method builds a JSON body holding
 * the user's sso_id, plus tag and correction state for the list call. It posts this under
 * ApiPaths.studyBaseUrl with the session token header and parses the reply through a
 * ResultTypeToken subclass given a Gson TypeToken's Type. Results or ApiException go to the view.
 * Each subscription is registered with addSubscription on BasePresenter, and callbacks do nothing
 * when getMRootView returns null.
 */
package unnamed;

import com.dalrotia.homework.bean.HomeWorkBean;
import com.dalrotia.homework.bean.HomeWorkTag;
import com.dalrotia.homework.bean.OldDataBean;
import com.dalrotia.homework.constant.StatusPigai;
import com.dalrotia.homework.contract.HomeWorkContract;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.BaseBodyRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

public final class HomeWorkPresenter extends BasePresenter<HomeWorkContract.View> implements HomeWorkContract.Presenter {
    @Override
    public void doGetHomeWorkList(@NotNull String tagId, @NotNull StatusPigai labelStatus) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        builder.put("tag_id", tagId);
        // The correction state is sent as the decimal string of StatusPigai's numeric value, not
        // its name.
        builder.put("correct_state", String.valueOf(labelStatus.getValue()));
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        // Gson serializes the built parameter map, and upJson sends that JSON as the POST body.
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getParams())))
                .execute(new HomeWorkListCallback(new HomeWorkListTypeToken().getType())).subscribeWith(new BaseSubscriber<List<HomeWorkBean>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    view.showException(e);
                }

            }

            @Override
            public void onNext(@NotNull List<HomeWorkBean> t) {
                // The base subscriber's onNext runs before the result is forwarded.
                super.onNext(t);
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    // tagId is passed back so the view can tie the list to the tag that was
                    // requested.
                    view.showWorkHomeList(tagId, t);
                }

            }
        });
        // The cast relies on subscribeWith returning the BaseSubscriber itself, which is then
        // tracked as a Disposable by the presenter.
        this.addSubscription((Disposable) observer);
    }

    @Override
    public void doGetOldWorkList(@NotNull String tagId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/old/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getParams())))
                .execute(new OldWorkListCallback(new OldWorkListTypeToken().getType())).subscribeWith(new BaseSubscriber<List<OldDataBean>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    view.showException(e);
                }

            }

            @Override
            public void onNext(@NotNull List<OldDataBean> t) {
                super.onNext(t);
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    view.showHomeWorkOldList(tagId, t);
                }

            }
        });
        this.addSubscription((Disposable) observer);
    }

    @Override
    public void doGetHomeWorkTag(final boolean needOpenTag) {
        final RequestParams.Builder builder = new RequestParams.Builder();
        builder.put("sso_id", UserSession.getSsoUserId());
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/homework/tag")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Observer observer = ((PostRequest) request.upJson(gson.toJson(params.getParams())))
                .execute(new HomeWorkTagCallback(new HomeWorkTagTypeToken().getType())).subscribeWith(new BaseSubscriber<List<HomeWorkTag>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    view.showException(e);
                }

            }

            @Override
            public void onNext(@NotNull List<HomeWorkTag> t) {
                super.onNext(t);
                HomeWorkContract.View view = HomeWorkPresenter.this.getMRootView();
                if (view != null) {
                    view.showWorkHomeTags(needOpenTag, t);
                }

            }
        });
        this.addSubscription((Disposable) observer);
    }
}
