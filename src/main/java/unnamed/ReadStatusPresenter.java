package unnamed;

import kotlin.Metadata;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0018\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\bH\u0016\u00a8\u0006\n",
        d2 = {"Lcom/dalrotia/onlinesdk/qa/presenter/GetQaAskReadStatusPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/qa/contract/IQAAskReadStatusContract$View;", "Lcom/dalrotia/onlinesdk/qa/contract/IQAAskReadStatusContract$Presenter;", "()V", "getQAAskReadStatus", "", "shopId", "", "bcId", "onlineclass_release"},
        mv = {1, 4, 1}
)
public final class ReadStatusPresenter extends BasePresenter<ReadStatusContract.View> implements ReadStatusContract.Presenter {
    @Override
    public void loadReadStatus(int shopId, int bcId) {
        Observer observer = ((GetRequest)((GetRequest)SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v2/aq/getAskReadStatus").headers("pelvavex-dateTime", DateUtils2.getDateTime()).headers("Content-Type", "application/json; charset=utf-8").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("sso_id", UserSession.getSsoUserId()).params("shop_id", String.valueOf(shopId))).params("class_ids", String.valueOf(bcId))).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(@NotNull ApiException exception) {
                ReadStatusContract.View view = (ReadStatusContract.View)ReadStatusPresenter.this.getMRootView();
                if (view != null) {
                    view.showException(exception);
                }

                String it = exception.getMessage();
                if (it != null) {
                    view = (ReadStatusContract.View)ReadStatusPresenter.this.getMRootView();
                    if (view != null) {
                        view.showError(it, exception.getCode());
                    }
                }

            }

            @Override
            public void onNext(@NotNull String t) {
                try {
                    ReadStatusContract.View view;
                    super.onNext(t);
                    JSONObject privateObj = new JSONObject(t);
                    privateObj.getString("msg");
                    int code = privateObj.getInt("code");
                    String dataStr = privateObj.getString("data");
                    JSONObject dataJson = new JSONObject(dataStr);
                    int replayDone = dataJson.getInt("replay_done");
                    int replayNotDone = dataJson.getInt("replay_not_done");
                    if (code == 0) {
                       view = ReadStatusPresenter.this.getMRootView();
                        if (view != null) {
                            view.showReadStatus(replayDone, replayNotDone);
                        }
                    }
                } catch (Throwable thrown) {
                    thrown.printStackTrace();
                }

            }

            // Rethrows checked exceptions without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        this.addSubscription((Disposable) observer);
    }
}
