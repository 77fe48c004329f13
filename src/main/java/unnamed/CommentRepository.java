/*
 * Wraps CommentApi for short-video comments. Reads pass their arguments straight through. Writes
 * first build a JSONObject and hand its text to RequestBodies.fromJson as the request body. The
 * Retrofit instance comes from Koin when the repository is created, so Koin must already be
 * started by then.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CommentEntity;
import com.pelvavex.mini.model.remote.CommentApi;

import java.util.List;

import io.reactivex.Single;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;
import retrofit2.Retrofit;

/**
 * The comments of short videos, over CommentApi on the app's Retrofit.
 */
public final class CommentRepository {
    /**
     * Resolved once per repository instance, so each CommentRepository creates its own CommentApi
     * proxy.
     */
    private final CommentApi remote = KoinJavaComponent.get(Retrofit.class).create(CommentApi.class);

    public Single<BaseJson<List<CommentEntity>>> getComments(int videoId, int page, int pageSize) {
        return remote.fetchComments(videoId, page, pageSize);
    }

    /** parentId 0 writes a top comment; otherwise a reply to toUser under comment parentId. */
    public Single<BaseJson<CommentEntity>> addComment(int videoId, String content, int parentId, int toUser) {
        // If content is null, org.json's put removes that key instead of storing null, so the body
        // is sent without "content".
        JSONObject body = new JSONObject();
        try {
            body.put("videoId", videoId);
            body.put("content", content);
            body.put("parentId", parentId);
            body.put("toUser", toUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remote.addComment(RequestBodies.fromJson(body.toString()));
    }

    public Single<BaseJson<Object>> likeComment(int commentId, boolean isLike) {
        JSONObject body = new JSONObject();
        try {
            body.put("commentId", commentId);
            // Sent as a JSON boolean (true or false), not as 0 or 1.
            body.put("isLike", isLike);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remote.likeComment(RequestBodies.fromJson(body.toString()));
    }
}
