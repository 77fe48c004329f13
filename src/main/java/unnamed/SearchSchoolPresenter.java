package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoCollegeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Metadata;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.GetRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/dalrotia/onlinesdk/examinfo/presenter/SearchSchoolPresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/onlinesdk/examinfo/contract/SchoolSearchContract$View;", "Lcom/dalrotia/onlinesdk/examinfo/contract/SchoolSearchContract$Presenter;", "()V", "doGetCollege", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class SearchSchoolPresenter extends BasePresenter<SchoolSearchContract.View> implements SchoolSearchContract.Presenter {
    @Override // SchoolSearchContract.Presenter
    public void doGetCollege() {
        SchoolSearchContract.View rootView = this.getMRootView();
        if (rootView != null) {
            rootView.showLoading();
        }
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v1/files/college").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("pelvavex-dateTime", DateUtils2.getCurrentDateTime()).params("Content-Type", "application/json; charset=utf-8").params("sso_id", UserSession.getSsoUserId()).execute(new CollegeListConverter(new CollegeListTypeToken().getType())).subscribeWith(new BaseSubscriber<List<ExamInfoCollegeBean>>() {
            @Override
            public void onError(@NotNull ApiException e) {
                SchoolSearchContract.View rootView = SearchSchoolPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.dismissLoading();
                }
                SchoolSearchContract.View errorView = SearchSchoolPresenter.this.getMRootView();
                if (errorView != null) {
                    errorView.showError(e);
                }
                SchoolSearchContract.View emptyView = SearchSchoolPresenter.this.getMRootView();
                if (emptyView != null) {
                    emptyView.showEmpty("\u6682\u65e0\u76f8\u5173\u6570\u636e", 0);
                }
            }

            @Override
            public void onNext(@NotNull List<ExamInfoCollegeBean> t) {
                super.onNext(t);
                SchoolSearchContract.View rootView = SearchSchoolPresenter.this.getMRootView();
                if (rootView != null) {
                    rootView.showCollegeList(t);
                }
                SchoolSearchContract.View loadingView = SearchSchoolPresenter.this.getMRootView();
                if (loadingView != null) {
                    loadingView.dismissLoading();
                }
            }
        });
        addSubscription((Disposable) observer);
    }
}
