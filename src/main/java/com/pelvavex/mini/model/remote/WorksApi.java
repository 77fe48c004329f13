package com.pelvavex.mini.model.remote;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.WorksEntity;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The works (videos) of a column, page by page.
 */
public interface WorksApi {
    @GET("app/short/project/works")
    Single<BaseJson<WorksEntity>> fetchWorks(@Query("projectId") int projectId, @Query("page") int page, @Query("pageSize") int pageSize);
}
