/*
 * Loads the student's registered exams with one POST that carries the session token and sso id,
 * and routes the result to the attached view by count. Loading shows when the subscription starts.
 * An error reports the exception and then shows the empty page. Zero exams give the empty page,
 * exactly one goes to onExamsAppended, and more go to onExamsLoaded.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 学员报名的考试：没有时空页，只有一场时直接进这场考试的信息页，多场时列出来
 */
public class ExamInfoListPresenter extends BasePresenter4<ExamListView> {

    public ExamInfoListPresenter(ExamListView view) {
        super(view);
    }

    public void loadExamList() {
        // The anonymous TypeToken subclass keeps the generic list type that erasure would lose, so
        // the reply's data parses as a List of ExamListBean.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.EXAM_LIST)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .execute(new ResultTypeToken<ApiResult<List<ExamListBean>>, List<ExamListBean>>(new TypeToken<List<ExamListBean>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<ExamListBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().onApiError(e);
                            // The empty page follows the error report, so a failed load also
                            // leaves the screen looking like no exams.
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onNext(List<ExamListBean> exams) {
                        super.onNext(exams);
                        // Stops here if the view went away while the request was in flight.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Example: a list of one exam calls onExamsAppended and a list of two
                        // calls onExamsLoaded, so the view tells the single case apart by the
                        // method it receives.
                        if (exams.isEmpty()) {
                            getView().showEmpty();
                        } else if (exams.size() == 1) {
                            getView().onExamsAppended(exams);
                        } else {
                            getView().onExamsLoaded(exams);
                        }
                    }
                }));
    }
}
