package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;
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
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J(\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\bH\u0016\u00a8\u0006\f", d2 = {"Lcom/dalrotia/onlinesdk/course/live/presenter/LiveAttendancePresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/course/live/presenter/view/LiveAttendanceContract$View;", "Lcom/dalrotia/onlinesdk/course/live/presenter/view/LiveAttendanceContract$Presenter;", "()V", "doGetLiveInfo", "", "system_order", "", "bc_id", "start_time", "end_time", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class LiveAttendancePresenter extends BasePresenter<LiveAttendanceContract.View> implements LiveAttendanceContract.Presenter {
    @Override
    public void doGetLiveInfo(@NotNull String system_order, @NotNull String bc_id, @NotNull String start_time, @NotNull String end_time) {
        Intrinsics.checkNotNullParameter(system_order, "system_order");
        Intrinsics.checkNotNullParameter(bc_id, "bc_id");
        Intrinsics.checkNotNullParameter(start_time, "start_time");
        Intrinsics.checkNotNullParameter(end_time, "end_time");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("system_order_num", system_order);
        builder.add("start_time", start_time);
        builder.add("end_time", end_time);
        builder.add("business_id", bc_id);
        BaseBodyRequest request = (PostRequest) SmartHttp.post(ApiPaths.STUDY_BASE_URL + "/api/v2/studyreport/live/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken());
        Gson gson = new Gson();
        RequestParams params = builder.build();
        Intrinsics.checkNotNullExpressionValue(params, "builder.build()");
        Observer subscribeWith = ((PostRequest) request.upJson(gson.toJson(params.getParams()))).execute(new LessonListRequest(new LessonListTypeToken().getType())).subscribeWith(new BaseSubscriber<List<Lesson>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                Intrinsics.checkNotNullParameter(e, "e");
                MvpView mRootView = (LiveAttendanceContract.View) LiveAttendancePresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showError(e);
                }
            }

            @Override
            public void onNext(@NotNull List<Lesson> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onNext(t);
                LiveAttendanceContract.View mRootView = LiveAttendancePresenter.this.getMRootView();
                if (mRootView != null) {
                    mRootView.showLessonList(t);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribeWith, "SmartHttp.post(Api.STUDY\u2026     }\n                })");
        addSubscription((Disposable) subscribeWith);
    }
}
