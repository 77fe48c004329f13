/*
 * Loads one page of collected study records over HTTP and hands the view a flat list in which each
 * day's header is followed by that day's records. loadPage sends the paging parameters as a JSON
 * body with the session token header. The map step flattens the response, and the subscriber
 * delivers the list together with the lastDay field so the caller can pass it back with the next
 * page.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

public class StudyRecordPresenter extends BasePresenter4<CollectRecordView> {

    /**
     * Day of the last group in the most recent response; written inside the map step and read in
     * onNext.
     */
    public String lastDay;

    public StudyRecordPresenter(CollectRecordView view) {
        super(view);
    }

    /**
     * 加载更多
     */
    public void loadPage(final int page,final String lastDay) {
        final RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("pelvavex-dateTime", DateUtils2.now());
        builder.add("Content-Type", "application/json; charset=utf-8");
        builder.add("page",String.valueOf(page));
        // Page size is fixed at 20; only the page number varies between calls.
        builder.add("page_size","20");
        builder.add("sso_id", UserSession.getSsoUserId());

        PostRequest upJson = SmartHttp.post(ApiPaths.studyBaseUrl+"/api/v2/collect/list")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()));
        addSubscription(upJson
                .execute(StudyBean.class)
                .map(new Function<StudyBean, List<StudyRecordListItemHeader>>() {
                    @Override
                    public List<StudyRecordListItemHeader> apply(StudyBean studyBean) throws Exception {
                        List<StudyRecordListItemHeader> studyRecordList = new ArrayList<>();
                        ArrayList<StudyBean.StudyRecordList> list = (ArrayList<StudyBean.StudyRecordList>) studyBean.getList();
                        if (ListUtils4.isEmpty(list)){
                            return studyRecordList;
                        }
                        int listSize = list.size();
                        for (int index = 0; index < listSize; index ++ ){
                            StudyBean.StudyRecordList item = list.get(index);
                            // The field is set from the final group before the empty checks, so it
                            // takes that group's day even when the group is skipped or its day is
                            // empty.
                            if(index == listSize - 1){
                                StudyRecordPresenter.this.lastDay = item.getDay();
                            }
                            if (TextUtils.isEmpty(item.getDay())){
                                continue;
                            }
                            if (ListUtils4.isEmpty(item.getList())){
                                continue;
                            }
                            // Skip the day header if it continues the day shown last on the previous page
                            if (TextUtils.isEmpty(lastDay) || !TextUtils.equals(lastDay,item.getDay())){
                                // Here lastDay is the method parameter, which hides the field, so
                                // headers are compared against the caller's value and not the one
                                // just written. With lastDay "D1" and groups D1 then D2, D1's
                                // records follow without a header and D2 gets one.
                                studyRecordList.add(new StudyRecordListItemHeader(true,item.getDay()));
                            }
                            ArrayList<StudyBean.StudyRecordList.StudyRecordListItem> recordList = (ArrayList<StudyBean.StudyRecordList.StudyRecordListItem>) item.getList();
                            for (StudyBean.StudyRecordList.StudyRecordListItem record: recordList) {
                                StudyRecordListItemHeader listItemHeader = new StudyRecordListItemHeader(record);
                                studyRecordList.add(listItemHeader);
                            }
                        }
                        return studyRecordList;
                    }
                })
                .subscribeWith(new BaseSubscriber<List<StudyRecordListItemHeader>>() {
                    @Override
                    public void onNext(List<StudyRecordListItemHeader> studyRecordList) {
                        super.onNext(studyRecordList);
                        // The response can arrive after the view detaches, and the result is then
                        // dropped, though lastDay has already been updated.
                        if (!isViewAttached()){
                            return;
                        }
                        getView().showCollectList(studyRecordList,StudyRecordPresenter.this.lastDay);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()){
                            return;
                        }
                        // The message is shown first, and then the whole exception is passed to
                        // onApiError.
                        getView().showError(e.getMessage());
                        getView().onApiError(e);
                    }
                }));
    }

}
