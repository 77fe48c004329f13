/*
 * Builds RxJava requests for video play info. A Retrofit service posts the form body, and both
 * helpers subscribe on the IO scheduler and deliver on the main thread.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.video.bean.M3u8BeanData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fetches the play info (playlist URL, key and lines) of a video or of a course lesson.
 */
public class PlayInfoApi {

    public interface Service {
        @POST("/app_lesson_v1/video_get_info/")
        Observable<BaseResponse<M3u8BeanData>> getVideoInfo(@Body FormBody body);
    }

    /**
     * Builds the form from params at call time, and nothing is sent until the returned Observable
     * is subscribed.
     */
    public static Observable<BaseResponse<M3u8BeanData>> requestPlayInfo(Context context, FormBody.Builder params) {
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .getVideoInfo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<M3u8BeanData>> requestLessonPlayInfo(Context context, FormBody.Builder params) {
        // The lesson variant goes through CourseRequests and only adds the same threading.
        return CourseRequests.getLessonInfo(context, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
