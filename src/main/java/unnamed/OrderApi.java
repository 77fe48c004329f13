/*
 * Retrofit service for the handout application, plus a static wrapper that builds the form and
 * sets its threads.
 */
package unnamed;

import android.content.Context;

import com.pelvavex.itc_wx.core.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Applies for the printed handout of a bought course: where it is to be sent.
 */
public class OrderApi {

    public interface Service {
        @POST("/app_order_v1/apply_handout/")
        Observable<BaseResponse<Object>> applyHandout(@Body FormBody body);
    }

    public static Observable<BaseResponse<Object>> applyHandout(Context context, FormBody.Builder params) {
        // The request is only sent on subscribe; it runs on the io scheduler and delivers on the
        // main thread.
        return AppComponents.get(context).repositoryManager().obtainService(Service.class)
                .applyHandout(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
