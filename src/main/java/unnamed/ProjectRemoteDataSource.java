/*
 * Retrofit service for short-course projects. Each call returns a single RxJava response in the
 * BaseJson wrapper: a page of projects, one project's column info, or a project's interest list.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnInfo;
import com.pelvavex.mini.model.data.Project;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A page of columns and one column's details.
 */
public interface ProjectRemoteDataSource {
    @GET("app/short/project/list")
    Single<BaseJson<List<Project>>> getProjectList(@Query("page") int page, @Query("size") int size);

    @GET("app/short/project/info")
    Single<BaseJson<ColumnInfo>> getColumnInfo(@Query("projectId") int projectId);

    @GET("app/short/project/interest")
    Single<BaseJson<List<Project>>> getInterestList(@Query("projectId") int projectId);
}
