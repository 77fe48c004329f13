/*
 * Repository that forwards content calls to three remote sources and returns their Rx Singles
 * untouched. Searches, recommendations, column types and project pages go to the search API. Like
 * and follow actions first build a small JSON body from their arguments, then send it through the
 * like or attention source. No call is made until a caller subscribes to the returned Single, and
 * no data is cached here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ColumnTypeEntity;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ContentRepository {

    @NotNull
    public final SearchVideoApi remote;

    @NotNull
    public final LikeRemoteSource likeRemote;

    @NotNull
    public final AttentionApi attentionRemote;

    /**
     * All three sources are required; a null argument fails at once through the Kotlin null check.
     */
    public ContentRepository(@NotNull SearchVideoApi remote, @NotNull LikeRemoteSource likeRemote, @NotNull AttentionApi attentionRemote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(likeRemote, "likeRemote");
        Intrinsics.checkNotNullParameter(attentionRemote, "attentionRemote");
        this.remote = remote;
        this.likeRemote = likeRemote;
        this.attentionRemote = attentionRemote;
    }

    @UmengEvent("btn_search")
    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> searchVideos(@NotNull String name, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.remote.searchVideos(name, page, pageSize);
    }

    /**
     * The recommendation count is fixed at 10 here; callers cannot change it.
     */
    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getRecommendVideos() {
        return this.remote.getRecommendVideos(10);
    }

    @NotNull
    public final Single<BaseJson<List<ColumnTypeEntity>>> getColumnTypes() {
        return this.remote.getColumnTypes();
    }

    /**
     * The body carries videoId and isLike, so the same call both likes and unlikes.
     */
    @UmengEvent("btn_like")
    @NotNull
    public final Single<BaseJson<Object>> likeVideo(int videoId, boolean isLike) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoId", videoId);
            jsonObject.put("isLike", isLike);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeRemoteSource likeRemoteSource = this.likeRemote;
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return likeRemoteSource.like(RequestBodies.fromJson(json));
    }

    @NotNull
    public final Single<BaseJson<List<Project>>> getProjects(int page) {
        return this.remote.getProjects(page);
    }

    @UmengEvent("btn_like")
    @NotNull
    public final Single<BaseJson<Object>> followProject(int projectId, boolean followed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", projectId);
            jsonObject.put("followed", followed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AttentionApi attentionApi = this.attentionRemote;
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return attentionApi.follow(RequestBodies.fromJson(json));
    }
}
