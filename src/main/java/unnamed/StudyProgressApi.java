/*
 * Builds a form body with course, lesson, whole seconds watched and a 0/1 end flag, and posts it
 * through a Retrofit Service obtained from the app's repository manager.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reports how far a course lesson has been watched (seconds) and whether it was finished.
 */
public class StudyProgressApi {

    public interface Service {
        @POST("/app_learning/record_learning_time/")
        Observable<BaseResponse<Object>> recordLearningTime(@Body FormBody body);
    }

    public static Observable<BaseResponse<Object>> uploadProgress(Context context, boolean complete, String courseId, String lessonId, long offsetMs) {
        // Null ids are sent as empty strings; offsetMs is integer-divided, so 12999 ms is sent as
        // time 12.
        FormBody.Builder params = new FormBody.Builder()
                .add("course_id", courseId == null ? "" : courseId)
                .add("lesson_id", lessonId == null ? "" : lessonId)
                .add("time", String.valueOf(offsetMs / 1000))
                .add("is_end", complete ? "1" : "0");
        // Only subscribeOn is set, so the caller picks the observing thread and must subscribe for
        // the request to be sent.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .recordLearningTime(params.build()).subscribeOn(Schedulers.io());
    }
}
