/*
 * Retrofit calls, each returning an RxJava Single: one checks for a newer app version, one
 * registers the device for push.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.CheckUpdateEntity;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's version check and push registration.
 */
public interface UpdateApi {
    /**
     * The platform goes in the query string, for example platform=android.
     */
    @GET("app/short/version/check")
    Single<CheckUpdateEntity> checkUpdate(@Query("platform") String platform);

    /**
     * The registration fields are sent as a JSON body.
     */
    @POST("app/short/push/register")
    Single<BaseData> registerPush(@Body JsonObject jsonObject);
}
