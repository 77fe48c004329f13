package unnamed;

import com.google.gson.JsonObject;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.VideoEntity;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's watch history on the server: upload of the plays kept on the device ({"items": [{videoId, playTime, duration}]}), the history
 * page by page (newest first, before playTime; -1 for the first page) and its deletion.
 */
public interface HistoryApi {
    @POST("app/short/history/upload")
    Single<BaseJson<Object>> upload(@Body JsonObject body);

    @GET("app/short/history/list")
    Single<BaseJson<List<VideoEntity>>> list(@Query("playTime") long playTime, @Query("size") int size);

    @POST("app/short/history/delete")
    Single<BaseJson<Object>> delete(@Body JsonObject body);
}
