/*
 * Fetches exam job listings and category strings over HTTP GET and passes each result to the
 * attached view. Both loaders send the session token as a header, and sso_id, a date-time stamp
 * and the filters as parameters. Each parses the reply with a typed parser and hands the
 * subscriber to addSubscription. A non-empty list goes to the view's show method; an empty list or
 * a non-null error becomes showError with 暂无数据.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.JobsInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin_base.base.BasePresenter;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExamJobsInfoPresenter extends BasePresenter<IExamJobsInfoContract.View> implements IExamJobsInfoContract.Presenter {
    @Override
    public void loadJobsInfo(@Nullable String province, @NotNull String year, @Nullable String examination) {
        // Province and examination may be null and are passed to params unchanged; the parser's
        // Type comes from JobsInfoTypeToken.
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v1/files/zwb").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("pelvavex-dateTime", DateUtils2.getDateTime()).params("Content-Type", "application/json; charset=utf-8").params("sso_id", UserSession.getSsoUserId()).params("province", province).params("year", year).params("examination", examination)
                .execute(new JobsInfoParser(new JobsInfoTypeToken().getType())).subscribeWith(new BaseSubscriber<List<JobsInfoBean>>() {
                    @Override
                    public void onError(@Nullable ApiException exception) {
                        // A null exception leads to no view call at all.
                        if (exception != null) {
                            int code = exception.getCode();
                            // The view is fetched at callback time and may be null, in which case
                            // the error is dropped.
                            IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                            if (examJobsView != null) {
                                examJobsView.showError("暂无数据", code);
                            }
                        }
                    }

                    @Override
                    public void onNext(@NotNull List<JobsInfoBean> list) {
                        super.onNext(list);
                        // Only a non-empty list reaches showJobsInfo; both returns skip the
                        // empty-list branch below, even when no view is attached.
                        if (!list.isEmpty()) {
                            IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                            if (examJobsView != null) {
                                examJobsView.showJobsInfo(list);
                                return;
                            }
                            return;
                        }
                        IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                        if (examJobsView != null) {
                            // Code 0 marks an empty result here, unlike onError, which passes the
                            // exception's own code.
                            examJobsView.showError("暂无数据", 0);
                        }
                    }
                });
        // subscribeWith returns the same BaseSubscriber it was given, so this cast depends on
        // BaseSubscriber being a Disposable.
        addSubscription((Disposable) observer);
    }

    @Override
    public void loadCategories(@Nullable String examArea, @NotNull String year) {
        // examArea is sent under the province parameter, and no examination parameter is sent.
        Observer observer = SmartHttp.get(ApiPaths.studyBaseUrl + "/api/v1/files/zkdw").headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).params("pelvavex-dateTime", DateUtils2.getDateTime()).params("Content-Type", "application/json; charset=utf-8").params("sso_id", UserSession.getSsoUserId()).params("province", examArea).params("year", year)
                .execute(new UnitNameParser(new UnitNameTypeToken().getType())).subscribeWith(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onError(@Nullable ApiException exception) {
                        // showException runs before the null check, so it is called even with a
                        // null exception; a non-null one also triggers showError, e.g. code 500
                        // yields showException then showError(暂无数据, 500).
                        IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                        if (examJobsView != null) {
                            examJobsView.showException(exception);
                        }
                        if (exception != null) {
                            int code = exception.getCode();
                            IExamJobsInfoContract.View examJobsView2 = ExamJobsInfoPresenter.this.getMRootView();
                            if (examJobsView2 != null) {
                                examJobsView2.showError("暂无数据", code);
                            }
                        }
                    }

                    @Override
                    public void onNext(@NotNull List<String> list) {
                        super.onNext(list);
                        // Works like the jobs onNext: non-empty lists go to showCategories, and
                        // empty ones go to showError with code 0.
                        if (!list.isEmpty()) {
                            IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                            if (examJobsView != null) {
                                examJobsView.showCategories(list);
                                return;
                            }
                            return;
                        }
                        IExamJobsInfoContract.View examJobsView = ExamJobsInfoPresenter.this.getMRootView();
                        if (examJobsView != null) {
                            examJobsView.showError("暂无数据", 0);
                        }
                    }
                });
        addSubscription((Disposable) observer);
    }
}
