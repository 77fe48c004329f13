/*
 * Requests a lesson video's media data from the study service. It hands the result to the attached
 * LessonMediaView together with the lesson it was asked for.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.bean.MediaDataBean;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.google.gson.Gson;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * Fetches the play address of a lesson video for online play.
 */
public class PlayVideoPresenter extends BasePresenter4<LessonMediaView> {

    public PlayVideoPresenter(LessonMediaView view) {
        super(view);
    }

    public void requestMediaUrl(String mediaId, final Lesson lesson) {
        // The body is the JSON of media_id and the current SSO user id. The gateway token goes in
        // a header.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("media_id", mediaId);
        builder.add("sso_id", UserSession.getSsoUserId());
        PostRequest request = SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.COURSE_MEDIA)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(builder.build().getParams()));
        // The subscription is added to the presenter's subscriptions.
        addSubscription(request
                .execute(MediaDataBean.class)
                .subscribeWith(new BaseSubscriber<MediaDataBean>() {
                    @Override
                    public void onNext(MediaDataBean bean) {
                        super.onNext(bean);
                        // The result is dropped when the view has gone, so a late response does
                        // not touch a closed screen.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onMediaUrlLoaded(bean, lesson);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On error the message is shown first, and then the exception itself is
                        // passed on for any further handling.
                        getView().showError(e.getMessage());
                        getView().onApiError(e);
                    }
                }));
    }
}
