/*
 * Retrofit endpoints for following a column and for loading the videos of followed columns; each
 * call is a single RxJava result wrapped in BaseJson.
 */
package unnamed;

import com.pelvavex.mini.model.data.AttendVideoEntity;
import com.pelvavex.mini.model.data.BaseJson;
import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Following columns (teachers) and the videos of the followed ones.
 */
public interface AttentionApi {
    @POST("app/short/userProject/follow")
    Single<BaseJson<Object>> follow(@Body RequestBody body);

    /**
     * Pages by index and count; index is a long, so it can carry a position or timestamp larger
     * than an int.
     */
    @GET("app/short/userProject/videos")
    Single<BaseJson<AttendVideoEntity>> fetchAttendVideo(@Query("index") long index, @Query("count") int count);
}
