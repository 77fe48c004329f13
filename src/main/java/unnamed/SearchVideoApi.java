/*
 * Retrofit endpoints. Each call returns an RxJava Single that emits the server's BaseJson wrapper
 * around a list.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnTypeEntity;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.VideoEntity;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search of videos by name, the recommended videos, the column types and the column list.
 */
public interface SearchVideoApi {
    /**
     * Paging is up to the caller: name, page and pageSize go into the query string unchanged, e.g.
     * ?name=x&page=1&pageSize=20.
     */
    @GET("app/short/search/video")
    Single<BaseJson<List<VideoEntity>>> searchVideos(@Query("name") String name, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * size is passed to the server as given.
     */
    @GET("app/short/search/recommend")
    Single<BaseJson<List<VideoEntity>>> getRecommendVideos(@Query("size") int size);

    @GET("app/short/classification/types")
    Single<BaseJson<List<ColumnTypeEntity>>> getColumnTypes();

    /**
     * classId goes as the only query parameter.
     */
    @GET("app/short/search/projects")
    Single<BaseJson<List<Project>>> getProjects(@Query("classId") int classId);
}
