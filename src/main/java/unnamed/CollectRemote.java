package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.VideoEntity;
import io.reactivex.Single;
import java.util.List;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Favourites: collect or uncollect a video (body {"videoId", "remark", "type"}), the collected videos
 * before a time (-1 for the first page) and the collect state of one video.
 */
public interface CollectRemote {
    @GET("app/short/collect/list")
    Single<BaseJson<List<VideoEntity>>> getCollectedVideos(@Query("remarkTime") long remarkTime, @Query("size") int size, @Query("type") int type);

    @POST("app/short/collect/collect")
    Single<BaseJson<String>> collectVideo(@Body RequestBody body);

    @POST("app/short/collect/cancel")
    Single<BaseJson<Object>> cancelCollect(@Query("videoId") int videoId);

    @GET("app/short/collect/status")
    Single<BaseJson<String>> queryCollectStatus(@Query("videoId") int videoId);

    @POST("app/short/collect/delete")
    Single<BaseJson<Object>> deleteCollect(@Query("videoId") int videoId);
}
