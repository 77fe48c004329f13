/*
 * Declares Retrofit endpoints, each returning an RxJava Single around a BaseJson body, for paging
 * video lists, fetching a project playlist and posting watch history.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.MainVideoBean;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {
    /**
     * The page size is fixed at 10 in the path, and only pageNum varies per call.
     */
    @GET("app/short/video/?pageSize=10")
    @NotNull
    Single<BaseJson<List<VideoEntity>>> fetchVideos(@Query("pageNum") int pageNum);


    // 短视频播放列表
    @GET("app/short/classification/projects/playlist/?size=10")
    @NotNull
    Single<BaseJson<List<VideoEntity>>> fetchPlaylist(@Query("projectId") int projectId, @Query("up") boolean ppnum, @Query("videoId") @NotNull String tagIndex);

    // 增加历史
    // 参数值 videoId：视频id
    @POST("app/short/section/history")
    @NotNull
    Single<BaseJson<Object>> recordHistory(@Query("videoId") int videoId);

    /**
     * videoId, direction and pageSize are all sent as query parameters, with no page size fixed in
     * the path.
     */
    @GET("app/short/books/getFPageVideo")
    @NotNull
    Single<BaseJson<List<VideoEntity>>> fetchVideoFeed(@Query("videoId") int videoId, @Query("direction") int direction, @Query("pageSize") int pageSize);


    /**
     * The requested page is passed as the page query parameter.
     */
    @GET("foruser/sendValidateCode2")
    @NotNull
    Single<BaseJson<List<MainVideoBean>>> fetchMainVideos(@Query("page") int page);
}
