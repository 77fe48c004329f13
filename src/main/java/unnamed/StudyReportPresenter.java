/*
 * Sends three study-report requests, for the weekly report, a page of after-class reports and a
 * mark-read call, and passes each result to the attached view. Each request goes through post,
 * which adds a date-time field to the parameters, sets the gateway token header and sends the
 * parameters as a JSON body to studyBaseUrl plus the path. The resulting subscription is handed to
 * addSubscription. Each callback that touches the view first checks isViewAttached, so a response
 * that arrives after the view is gone is dropped.
 */
package unnamed;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportListBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyWeekReportBean;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 学习报告：学习周报、课后报告列表（按类型分页），报告已读
 */
public class StudyReportPresenter extends BasePresenter4<StudyReportView> {

    public StudyReportPresenter(StudyReportView view) {
        super(view);
    }

    public void loadWeekReport(String token) {
        // No parameters of its own; post still adds the date-time field, so the JSON body always
        // has at least that entry.
        addSubscription(post(token, ApiPaths.STUDY_REPORT_WEEK, new RequestParams.Builder())
                .execute(StudyWeekReportBean.class)
                .subscribeWith(new BaseSubscriber<StudyWeekReportBean>() {
                    @Override
                    public void onNext(StudyWeekReportBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            view.onWeekReportLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The message goes to showError first, and then the whole exception
                            // goes to onApiError.
                            view.showError(e.getMessage());
                            view.onApiError(e);
                        }
                    }
                }));
    }

    /**
     * type -1 是全部类型
     */
    public void loadReportList(String token, int page, int type, String systemOrderNum) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("page", String.valueOf(page));
        // The page size is fixed at 20 items per request.
        builder.add("page_size", "20");
        builder.add("type", String.valueOf(type));
        builder.add("system_order_num", systemOrderNum);
        addSubscription(post(token, ApiPaths.STUDY_REPORT_ORDER_V3, builder)
                .execute(StudyReportListBean.class)
                .subscribeWith(new BaseSubscriber<StudyReportListBean>() {
                    @Override
                    public void onNext(StudyReportListBean bean) {
                        super.onNext(bean);
                        if (isViewAttached()) {
                            view.onReportListLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            view.showError(e.getMessage());
                            view.onApiError(e);
                        }
                    }
                }));
    }

    public void markReportRead(String token, String reportId) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("report_id", reportId);
        addSubscription(post(token, ApiPaths.STUDY_REPORT_ORDER_UPDATE_V3, builder)
                .execute(Object.class)
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (isViewAttached()) {
                            view.refreshAdapter();
                        }
                    }

                    // Failures are ignored: the view gets no error and the list is not refreshed.
                    @Override
                    public void onError(ApiException e) {
                    }
                }));
    }

    private PostRequest post(String token, String path, RequestParams.Builder builder) {
        // This mutates the builder the caller passed, so that builder now also carries the
        // date-time field.
        builder.add("pelvavex-dateTime", DateUtils2.now());
        // A new Gson turns the built parameter map into the JSON request body.
        return SmartHttp.post(ApiPaths.studyBaseUrl + path)
                .headers("x-dalrotia-sso-gateway-token", token)
                .upJson(new Gson().toJson(builder.build().getParams()));
    }
}
