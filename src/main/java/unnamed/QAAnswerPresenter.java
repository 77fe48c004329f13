package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.qa.bean.QAAnswerBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J(\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u0006H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"},
        d2 = {"Lcom/dalrotia/onlinesdk/qa/presenter/GetQAAnswerPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/qa/contract/IQAAnswerContract$View;", "Lcom/dalrotia/onlinesdk/qa/contract/IQAAnswerContract$Presenter;", "()V", "page_size", "", "getQAAnswer", "", "answerType", "", "page", "shopId", "classId", "onlineclass_release"},
        mv = {1, 4, 1}
)
public final class QAAnswerPresenter extends BasePresenter<PresenterContract.View2> implements PresenterContract.Presenter {
    public final String pageSize = "10";

    /**
     * 处理问答列表
     * @param page 第几页
     */
    @Override
    public void loadAnswerList(final int answerType, int page, @NotNull String shopId, @NotNull String classId) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        Intrinsics.checkNotNullParameter(classId, "classId");
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v2/aq/getStudentAskList").headers("pelvavex-dateTime", DateUtils2.getDateTime()).headers("Content-Type", "application/json; charset=utf-8").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("sso_id", UserSession.getSsoUserId()).params("tab_id", String.valueOf(answerType)).params("page", String.valueOf(page)).params("page_size", this.pageSize).params("shop_id", shopId).params("classId", classId).execute(QAAnswerBean.class).subscribeWith(new BaseSubscriber<QAAnswerBean>() {
            @Override
            public void onError(@NotNull ApiException e) {
                Intrinsics.checkNotNullParameter(e, "p0");
                IException rootView = (IException)QAAnswerPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showException(e);
                }

                String message = e.getMessage();
                if (message != null) {
                    PresenterContract.View2 view = QAAnswerPresenter.this.getMRootView();
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(message, "it");
                        view.showError(message, e.getCode());
                    }
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NotNull QAAnswerBean t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onNext(t);
                PresenterContract.View2 view = QAAnswerPresenter.this.getMRootView();
                if (view != null) {
                    view.showAnswers(answerType, t);
                }

            }
        });
        Intrinsics.checkNotNullExpressionValue(observer, "SmartHttp.get(Api.STUDY_\u2026                       })");
        this.addSubscription((Disposable) observer);
    }
}
