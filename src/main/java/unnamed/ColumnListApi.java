/*
 * Declares the Retrofit GET endpoints for columns and the projects under them. Each method returns
 * a Single that, once subscribed, emits the server's BaseJson wrapper around the result.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnListEntity;
import com.pelvavex.mini.model.data.Project;
import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Columns (专栏): by range, by category, paged, searched, and the list of column groups.
 */
public interface ColumnListApi {
    /**
     * Offset paging: start and rows go into the query string as given, unlike getProjectsPaged,
     * which takes a page number instead of an offset.
     */
    @GET("app/short/classification/projects/range")
    Single<BaseJson<List<Project>>> getProjectsRange(@Query("start") int start, @Query("rows") int rows);

    @GET("app/short/classification/projects")
    Single<BaseJson<List<Project>>> getProjects(@Query("classificationId") int id);

    @GET("app/short/classification/projects/page")
    Single<BaseJson<List<Project>>> getProjectsPaged(@Query("rows") int rows, @Query("page") int page, @Query("classificationId") int id);

    /**
     * Retrofit URL-encodes the keyword into the query string.
     */
    @GET("app/short/classification/projects/search")
    Single<BaseJson<List<Project>>> searchProjects(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    @GET("app/short/classification/columns")
    Single<BaseJson<List<ColumnListEntity>>> getColumnList();
}
