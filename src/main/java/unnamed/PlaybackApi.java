/*
 * Declares the Retrofit endpoints for live replay info, one for a video and one for a course
 * lesson. Each is wrapped in an Observable that runs on the IO scheduler and delivers on the main
 * thread.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.module_playback.bean.PlayBackRootBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fetches a live replay's info (playlist, key, command and chat files, lines) of a video or of a
 * course lesson.
 */
public class PlaybackApi {

    public interface Service {
        /**
         * Both endpoints take a form body and return the same PlayBackRootBean.DataBean wrapped in
         * a BaseResponse.
         */
        @POST("/app_lesson_v1/video_get_playback/")
        Observable<BaseResponse<PlayBackRootBean.DataBean>> getReplayInfo(@Body FormBody body);

        @POST("/app_lesson_v1/lesson_get_playback/")
        Observable<BaseResponse<PlayBackRootBean.DataBean>> getCourseReplayInfo(@Body FormBody body);
    }

    /**
     * The form is built when this is called, and the request is only sent once the Observable is
     * subscribed. Each new subscription sends it again.
     */
    public static Observable<BaseResponse<PlayBackRootBean.DataBean>> getReplayInfo(Context context, FormBody.Builder params) {
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .getReplayInfo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<PlayBackRootBean.DataBean>> getCourseReplayInfo(Context context, FormBody.Builder params) {
        // Same flow as getReplayInfo, but against the lesson endpoint.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .getCourseReplayInfo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
