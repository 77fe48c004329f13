/*
 * Retrofit declaration of the like call; the caller builds the JSON body and subscribes to the
 * returned Single.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Liking a video: body {"videoId", "isLike"}.
 */
public interface LikeRemoteSource {
    @POST("app/short/video/like")
    Single<BaseJson<Object>> like(@Body RequestBody body);
}
