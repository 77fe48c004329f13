/*
 * Requests the IM account through a Retrofit service taken from the app's repository manager,
 * posting the given form and emitting the raw response body.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fetches the user's IM account (accid, token) for the living room chat.
 */
public class ImTokenApi {

    public interface Service {
        @POST("/app_im/get_im_token/")
        Observable<ResponseBody> getImToken(@Body FormBody body);
    }

    public static Observable<ResponseBody> requestImToken(Context context, FormBody.Builder params) {
        // subscribeOn(io) runs the request off the calling thread; the caller still chooses the
        // thread where results are observed.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .getImToken(params.build()).subscribeOn(Schedulers.io());
    }
}
