package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamUserInfoBean;
import com.dalrotia.onlinesdk.examinfo.contract.ClassExamItemInfoContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J \u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\bH\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/dalrotia/onlinesdk/examinfo/presenter/ExamItemInfoPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/examinfo/contract/ClassExamItemInfoContract$View;", "Lcom/dalrotia/onlinesdk/examinfo/contract/ClassExamItemInfoContract$Presenter;", "()V", "doGetExamItemInfo", "", "files_id", "", "exam_id", "job_id", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class ExamItemInfoPresenter extends BasePresenter<ClassExamItemInfoContract.View> implements ClassExamItemInfoContract.Presenter {
    @Override
    public void doGetExamItemInfo(@NotNull String files_id, @NotNull String exam_id, @NotNull String job_id) {
        Intrinsics.checkNotNullParameter(files_id, "files_id");
        Intrinsics.checkNotNullParameter(exam_id, "exam_id");
        Intrinsics.checkNotNullParameter(job_id, "job_id");
        ClassExamItemInfoContract.View view = getMRootView();
        if (view != null) {
            view.showLoading();
        }
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v1/files/list").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("pelvavex-dateTime", DateUtils2.getDateTime()).params("Content-Type", "application/json; charset=utf-8").params("sso_id", UserSession.getSsoUserId()).params("files_id", files_id).params("exam_id", exam_id).params("job_id", job_id).execute(new ExamUserInfoConverter(new ExamUserInfoTypeToken().getType())).subscribeWith(new BaseSubscriber<ExamUserInfoBean>() {
            @Override // lib_smart_http.subsciber.BaseSubscriber
            public void onError(@NotNull ApiException e) {
                Intrinsics.checkNotNullParameter(e, "e");
                ClassExamItemInfoContract.View view2 = ExamItemInfoPresenter.this.getMRootView();
                if (view2 != null) {
                    view2.dismissLoading();
                }
                ClassExamItemInfoContract.View view3 = ExamItemInfoPresenter.this.getMRootView();
                if (view3 != null) {
                    view3.showError("暂无相关数据", 0);
                }
            }

            @Override // lib_smart_http.subsciber.BaseSubscriber
            public void onNext(@NotNull ExamUserInfoBean t) {
                Intrinsics.checkNotNullParameter(t, "t");
                super.onNext(t);
                ClassExamItemInfoContract.View view2 = ExamItemInfoPresenter.this.getMRootView();
                if (view2 != null) {
                    view2.dismissLoading();
                }
                ClassExamItemInfoContract.View view3 = ExamItemInfoPresenter.this.getMRootView();
                if (view3 != null) {
                    view3.showAllExamInfo(t);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(observer, "SmartHttp.get(Api.STUDY_\u2026     }\n                })");
        addSubscription((Disposable) observer);
    }
}
