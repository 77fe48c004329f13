package com.pelvavex.mini.model.remote;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CommentEntity;

import java.util.List;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The comments of a short video: the list (top comments with their replies, page by page),
 * writing a comment or reply (body {"videoId","content","parentId","toUser"}) and liking one
 * (body {"commentId","isLike"}).
 */
public interface CommentApi {
    @GET("app/short/comment/list")
    Single<BaseJson<List<CommentEntity>>> fetchComments(@Query("videoId") int videoId, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("app/short/comment/add")
    Single<BaseJson<CommentEntity>> addComment(@Body RequestBody body);

    @POST("app/short/comment/like")
    Single<BaseJson<Object>> likeComment(@Body RequestBody body);
}
