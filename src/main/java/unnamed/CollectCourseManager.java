/*
 * Talks to three study-server endpoints: collection status, add and cancel. Each is a JSON POST
 * carrying the SSO token header, and each response is parsed into CollectResult. Results of the
 * status, add and lesson-delete calls go to the single collectListener field, which is checked for
 * null at each callback. cancelCollect instead reports to the listener passed with it, and
 * deleteCollectVideoCourse uses cancelCollect with a listener that forwards to collectListener.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 收藏课程: queries, adds and cancels the collection of a video lesson on the study server. The
 * player's results go to the one CollectListener set last; a cancel from the collect list reports
 * to the listener passed with it. A collect id of 0 means not collected.
 */
public class CollectCourseManager {

    public static final String COLLECT_STATUS = "/api/v2/collect/status";
    public static final String COLLECT_ADD = "/api/v2/collect/add";
    public static final String COLLECT_CANCEL = "/api/v2/collect/cancel";

    /**
     * Lets callers reach the singleton as CollectCourseManager.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    private static final CollectCourseManager INSTANCE = new CollectCourseManager();

    /**
     * One listener shared by every call; a new setCollectListener replaces it, and results of
     * requests still in flight go to the replacement.
     */
    public CollectListener collectListener;

    public static final class Companion {
        public CollectCourseManager getInstance() {
            return INSTANCE;
        }
    }

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Asks whether the lesson is collected; the answer comes as onCheckResult(collectId).
     */
    public void addCollectVideoCourse(Lesson lesson) {
        // Calls the status endpoint, not the add endpoint; the collect id comes back through
        // onCheckResult.
        post(COLLECT_STATUS, lessonParams(lesson)).subscribe(new BaseSubscriber<CollectResult>() {
            @Override
            public void onNext(CollectResult result) {
                super.onNext(result);
                if (collectListener != null) {
                    collectListener.onCheckResult(result.collect_id);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Collects the lesson with its video length; answered by onAddSuccess(collectId) or
     * onAddFailure().
     */
    public void addCollectVideoCourseWithLength(Lesson lesson, String length) {
        RequestParams.Builder builder = lessonParams(lesson);
        // The add request is the lesson's parameters plus video_length.
        builder.add("video_length", length);
        post(COLLECT_ADD, builder).subscribe(new BaseSubscriber<CollectResult>() {
            @Override
            public void onNext(CollectResult result) {
                super.onNext(result);
                if (collectListener != null) {
                    collectListener.onAddSuccess(result.collect_id);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (collectListener != null) {
                    collectListener.onAddFailure();
                }
            }
        });
    }

    /**
     * Cancels the lesson's collection; answered by onDeleteSuccess(collectId) or onDeleteFailure().
     */
    public void deleteCollectVideoCourse(final Lesson lesson) {
        // Cancels by the collect id stored on the lesson, for the current SSO user.
        cancelCollect(lesson.getCollectId(), UserSession.getSsoUserId(), new DeleteCollectListener() {
            @Override
            public void onSuccess(int collectId) {
                if (collectListener != null) {
                    collectListener.onDeleteSuccess(collectId);
                }
            }

            @Override
            public void onFailure() {
                if (collectListener != null) {
                    collectListener.onDeleteFailure();
                }
            }
        });
    }

    /**
     * The listener must be non-null: it is called without a check.
     */
    public void cancelCollect(final int collectId, String ssoId, final DeleteCollectListener listener) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("collect_id", String.valueOf(collectId));
        builder.add("sso_id", ssoId);
        post(COLLECT_CANCEL, builder).subscribe(new BaseSubscriber<CollectResult>() {
            @Override
            public void onNext(CollectResult result) {
                super.onNext(result);
                // Reports the collectId that was asked for, not the id in the response.
                listener.onSuccess(collectId);
            }

            @Override
            public void onError(ApiException e) {
                listener.onFailure();
            }
        });
    }

    /**
     * Shared parameters for status and add: the user's SSO id plus the lesson's course, lesson,
     * name and media ids.
     */
    private RequestParams.Builder lessonParams(Lesson lesson) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sso_id", UserSession.getSsoUserId());
        builder.add("course_id", lesson.getCourse_id());
        builder.add("lesson_id", lesson.getLesson_id());
        builder.add("lesson_name", lesson.getLesson_name());
        builder.add("media_id", lesson.getMedia_id());
        return builder;
    }

    private Observable<CollectResult> post(String path, RequestParams.Builder builder) {
        Map<String, Object> params = builder.build().getParams();
        // Sends the parameters as a JSON body to the study base URL, with the session token in the
        // gateway header.
        PostRequest request = SmartHttp.post(ApiPaths.studyBaseUrl + path)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(params));
        return request.execute(CollectResult.class);
    }

    public static class CollectResult {
        /**
         * Zero means not collected, as the checks in onCheckResult rely on.
         */
        public int collect_id;
    }

    public interface CollectListener {
        void onCheckResult(int collectId);

        void onAddSuccess(int collectId);

        void onAddFailure();

        void onDeleteSuccess(int collectId);

        void onDeleteFailure();
    }

    public interface DeleteCollectListener {
        void onSuccess(int collectId);

        void onFailure();
    }
}
