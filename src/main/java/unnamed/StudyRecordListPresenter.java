/*
 * Posts a page request for the signed-in user's records, with the caller's cache mode and the
 * session token as header, and turns the reply into one row list for the view. Header rows are
 * built with the (true, day) constructor and record rows with the single-record one. Both
 * callbacks return early once the view is detached, and errors reach the view as a message and
 * then as the exception.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * The browsing history, a page at a time: days with their records, flattened into day headers
 * followed by that day's records. The query key sent with the next page is the last day of this one
 * (its header is then not repeated).
 */
public class StudyRecordListPresenter extends BasePresenter4<StudyRecordView> {

    public StudyRecordListPresenter(StudyRecordView view) {
        super(view);
    }

    /**
     * page is sent as given; a null or empty queryKey leaves query_key out of the request.
     */
    public void loadPage(int page, CacheMode cacheMode, final String queryKey) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("page", String.valueOf(page));
        // Page size is fixed at 20; the user id and the token are read from UserSession at call
        // time.
        builder.add("page_size", "20");
        builder.add("sso_id", UserSession.getSsoUserId());
        if (!TextUtils.isEmpty(queryKey)) {
            builder.add("query_key", queryKey);
        }
        PostRequest request = SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.COURSE_RECORD)
                .cacheMode(cacheMode)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()));
        addSubscription(request.execute(StudyBean.class)
                .subscribeWith(new BaseSubscriber<StudyBean>() {
                    @Override
                    public void onNext(StudyBean studyBean) {
                        super.onNext(studyBean);
                        if (!isViewAttached()) {
                            return;
                        }
                        List<StudyRecordListItemHeader> rows = new ArrayList<>();
                        // Seeding lastDay with queryKey stops a repeated header: if the previous
                        // page ended on day D and this page opens with D, D's records follow the
                        // header already shown.
                        String lastDay = queryKey;
                        if (studyBean.getList() != null) {
                            for (StudyBean.StudyRecordList day : studyBean.getList()) {
                                // Days with no label or no records add no rows and leave lastDay
                                // unchanged.
                                if (TextUtils.isEmpty(day.getDay()) || ListUtils4.isEmpty(day.getList())) {
                                    continue;
                                }
                                // The same check also merges consecutive groups for one day under
                                // a single header.
                                if (!TextUtils.equals(lastDay, day.getDay())) {
                                    rows.add(new StudyRecordListItemHeader(true, day.getDay()));
                                }
                                for (StudyBean.StudyRecordList.StudyRecordListItem record : day.getList()) {
                                    rows.add(new StudyRecordListItemHeader(record));
                                }
                                lastDay = day.getDay();
                            }
                        }
                        // lastDay is the day of the last group that added rows, or queryKey when
                        // none did, so an empty page hands back the old key with an empty list.
                        getView().showStudyRecordList(rows, lastDay);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(e.getMessage());
                        getView().onApiError(e);
                    }
                }));
    }
}
