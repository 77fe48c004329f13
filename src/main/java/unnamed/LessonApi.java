/*
 * Uploads a lesson's watching progress from a form the caller fills, returning the service's
 * Observable set to run on the io scheduler and deliver on the main thread.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

/**
 * Sends a lesson's watching progress (form built by the caller).
 */
public class LessonApi {

    public static Observable<BaseResponse<Object>> uploadProgress(Context context, FormBody.Builder body) {
        // The form is built at this call, so fields added to the builder afterwards are not sent.
        return AppComponents.get(context).repositoryManager().obtainService(StudyProgressApi.Service.class)
                .recordLearningTime(body.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
