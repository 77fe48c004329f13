/*
 * Issues study-related POST requests and feeds the parsed results to a StudyView. Each request
 * method builds a parameter map, serializes it to a JSON body with Gson, sends it with the session
 * token header, and registers the subscription through addDisposable. Responses arrive in
 * BaseSubscriber callbacks that call view methods. The time-counter callbacks first check that the
 * view is attached, while the other request methods call getView() directly.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.bean.CNLiveLog;
import com.dalrotia.onlinesdk.old.bean.CNLiveReview;
import com.dalrotia.onlinesdk.old.bean.CNStudyData;
import com.dalrotia.onlinesdk.old.bean.LessonAppraisalEntity;
import com.dalrotia.onlinesdk.old.bean.NewStudyReview;
import com.dalrotia.onlinesdk.old.bean.StudySituationEntity;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyReportBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class StudyPresenter extends BasePresenter4<StudyView> {
    public StudyPresenter(StudyView view) {
        super(view);
    }

    /**
     * 获取时长统计
     *
     * @param date_time 日期
     * @param count     统计范围
     */
    private void requestTimeCounter(String date_time, String count) {
        // Without a logged-in user no request is made and the view gets no callback.
        if (UserSession.getUser() == null) return;
        RequestParams.Builder builder = new RequestParams.Builder();
        // The timestamp and Content-Type entries go into the same map as the query fields, so they
        // are sent inside the JSON body.
        builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("date", date_time);
        builder.add("day_count", count);
        String params = new Gson().toJson(builder.build().getParams());
        // POSTs to the login base URL with the session token header; the response is parsed into
        // CNStudyData.
        addDisposable(SmartHttp
                .post(ApiPaths.loginBaseUrl + "/newapi/center/usertimecounter")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(CNStudyData.class)
                .subscribeWith(new BaseSubscriber<CNStudyData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors and data are dropped if the view has detached by the time the
                        // response arrives.
                        if (!isViewAttached()) return;
                        getView().showError(e.getMessage());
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
                    public void onNext(CNStudyData studyData) {
                        super.onNext(studyData);
                        if (!isViewAttached()) return;
                        getView().showStudyData(studyData);
                    }

                }));
    }

    /**
     * 获取模考报告列表
     */
    public void loadReportList() {
        // Unlike requestTimeCounter and loadEvaluationList, no logged-in user check is made here.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        String params = new Gson().toJson(builder.build().getParams());
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/eval/report/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(StudyReportBean.class)
                .subscribeWith(new BaseSubscriber<StudyReportBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the loading indicator is hidden before the ApiException is
                        // passed to showApiError.
                        getView().hideLoading();
                        getView().showApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator opened here is closed on both success and error.
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(StudyReportBean studyReportBean) {
                        super.onNext(studyReportBean);
                        // The report is shown before the loading indicator is hidden.
                        getView().showReport(studyReportBean);
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Requests the time statistics with an empty date and a day count of 6; this is the only
     * caller of requestTimeCounter.
     */
    public void loadUserTimeCounter() {
        requestTimeCounter("", "6");
    }

    /**
     * 获取评价列表：is_instruction 为 "1" 时交给视图课程评价，否则交给视图学习记录
     *
     * @param course_id
     */
    public void loadEvaluationList(String course_id, String date_id, String until_time, String page_size, final String isInstruction, final int type) {
        // isInstruction is both sent as a request field and used below to choose how the response
        // string is parsed.
        if (UserSession.getUser() == null) return;
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.getCurrentTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("course_id", course_id);
        builder.add("date_id", date_id);
        builder.add("until_time", until_time);
        builder.add("page_size", page_size);
        builder.add("is_instruction", isInstruction);

        String params = new Gson().toJson(builder.build().getParams());
        // The response is taken as a raw string and parsed by hand, since its shape depends on
        // isInstruction.
        addDisposable(SmartHttp
                .post(ApiPaths.yyBaseUrl + ("/?m=make&o=EvaluationList"))
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network errors reach showError with the exception message in both
                        // isInstruction branches.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // TextUtils.equals also accepts null, so a null isInstruction takes the
                        // study-log branch.
                        if (TextUtils.equals("1", isInstruction)) {
                            if (!TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();

                                try {
                                    LessonAppraisalEntity bean = gson.fromJson(s, LessonAppraisalEntity.class);
                                    // Only code 0 with a non-empty data list shows reviews; a
                                    // nonzero code, an empty data list, an empty body or a
                                    // JsonSyntaxException each call showError with an empty
                                    // message.
                                    if (bean.code == 0) {
                                        List<LessonAppraisalEntity.DataBean> data = bean.data;

                                        if (!ListUtils4.isEmpty(data)) {
                                            // The DataBean list is serialized and parsed back as
                                            // CNLiveReview, so fields carry over by matching JSON
                                            // names and the rest stay unset.
                                            String json = gson.toJson(data);
                                            List<CNLiveReview> reviewList = gson.fromJson(json, new TypeToken<List<CNLiveReview>>() {
                                            }.getType());
                                            // Reviews go to showReviews, distinct from
                                            // showStudyLogs in the other branch.
                                            getView().showReviews(reviewList);
                                        } else {
                                            getView().showError("");
                                        }
                                    } else {
                                        getView().showError("");

                                    }
                                } catch (JsonSyntaxException e) {
                                    // Only JsonSyntaxException is caught in this branch; the
                                    // study-log branch below catches any Exception.
                                    getView().showError("");
                                }
                            } else {
                                getView().showError("");
                            }
                        } else {
                            // This branch always answers through showStudyLogs, using this empty
                            // list for an empty body, a nonzero code, no data or any exception,
                            // and passes type back unchanged.
                            ArrayList<CNLiveLog> liveLogs = new ArrayList<>();
                            if (!TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();
                                StudySituationEntity bean = null;
                                try {
                                    bean = gson.fromJson(s, StudySituationEntity.class);
                                    if (bean.code == 0) {
                                        String until_time = bean.until_time;
                                        // until_time from the response is cached under mUntilTime
                                        // whenever code is 0, even when the data list is empty.
                                        CacheManager.getInstance().put("mUntilTime", until_time);
                                        List<StudySituationEntity.DataBean> data = bean.data;
                                        if (!ListUtils4.isEmpty(data)) {
                                            // Same JSON round trip as above, converting DataBean
                                            // items to CNLiveLog.
                                            String json = gson.toJson(data);
                                            List<CNLiveLog> lives = gson.fromJson(json, new TypeToken<List<CNLiveLog>>() {
                                            }.getType());
                                            getView().showStudyLogs(lives, type);
                                        } else {
                                            // A code-0 response with no data still delivers the
                                            // empty list.
                                            getView().showStudyLogs(liveLogs, type);
                                        }
                                    } else {
                                        getView().showStudyLogs(liveLogs, type);
                                    }

                                } catch (Exception e) {
                                    getView().showStudyLogs(liveLogs, type);
                                }
                            } else {
                                getView().showStudyLogs(liveLogs, type);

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
                }));
    }

    /**
     * 获取测评报告详情
     *
     * @param listBean 报告列表项
     */
    public void loadReportDetail(final StudyReportBean.ListBean listBean) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // Only the room number is sent; no timestamp or Content-Type entry is added here.
        builder.add("room_number", listBean.getRoom_number());
        String params = new Gson().toJson(builder.build().getParams());
        // Same base URL as loadReportList; the response is mapped to CNLiveReview before reaching
        // the subscriber.
        addDisposable(SmartHttp
                .post(ApiPaths.studyBaseUrl + ("/api/v1/eval/report/info"))
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(params)
                .execute(NewStudyReview.class)
                .map(new Function<NewStudyReview, CNLiveReview>() {
                    @Override
                    public CNLiveReview apply(NewStudyReview newStudyReview) throws Exception {
                        CNLiveReview review = new CNLiveReview();
                        NewStudyReview.InfoBean info = newStudyReview.getInfo();
                        if (info != null) {
                            review.setScore_total(info.getScore_total());
                            review.setCourse_name(listBean.getTitle());
                            review.setScore(info.getScore());
                            review.setSummary(info.getSummary());
                            // Each point entry is copied into a review item; with no points,
                            // review_items is still set, to an empty list.
                            List<CNLiveReview.CNLiveReviewItem> datas = new ArrayList<>();
                            // point_list is read again through getInfo(), the same object already
                            // checked for null above.
                            List<NewStudyReview.InfoBean.PointListBean> point_list = newStudyReview.getInfo().getPoint_list();
                            if (!ListUtils4.isEmpty(point_list)) {
                                for (NewStudyReview.InfoBean.PointListBean ite : point_list) {
                                    CNLiveReview.CNLiveReviewItem item = new CNLiveReview.CNLiveReviewItem();
                                    item.setItem_type(ite.getItem_type());
                                    item.setItem_name(ite.getItem_name());
                                    item.setPoint_list(ite.getPoint_list());
                                    item.setExplaination(ite.getExplaination());
                                    datas.add(item);
                                }
                            }
                            review.setReview_items(datas);
                        }
                        return review;
                    }
                })
                .subscribeWith(new BaseSubscriber<CNLiveReview>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code -1001 is shown as an empty state instead of an API error.
                        if (e.getCode() == -1001) {
                            getView().showEmpty();
                        } else {
                            getView().showApiError(e);
                        }
                    }

                    @Override
                    public void onNext(CNLiveReview reviews) {
                        super.onNext(reviews);
                        // hideLoading is called though this method shows no loading indicator
                        // itself.
                        getView().showReview(reviews);
                        getView().hideLoading();
                    }
                }));
    }
}
