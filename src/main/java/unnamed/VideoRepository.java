/*
 * Forwards video, user, follow and like calls to four remote sources and returns each response as
 * an RxJava Single. Paging and history calls pass their arguments straight through. like, follow
 * and getUserInfo first build a small JSON object, turn it into a request body with
 * RequestBodies.create, and send that body.
 */
package unnamed;

import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.model.data.VideoEntity;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class VideoRepository {

    @NotNull
    public final VideoApi remote;

    @NotNull
    public final UserApi userRemote;

    @NotNull
    public final AttentionApi attentionRemote;

    @NotNull
    public final LikeRemoteSource likeRemote;

    public VideoRepository(@NotNull VideoApi remote, @NotNull UserApi userRemote, @NotNull AttentionApi attentionRemote, @NotNull LikeRemoteSource likeRemote) {
        this.remote = remote;
        this.userRemote = userRemote;
        this.attentionRemote = attentionRemote;
        this.likeRemote = likeRemote;
    }

    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getVideos(int page) {
        // Pass-through call; nothing is cached or transformed here.
        return this.remote.fetchVideos(page);
    }

    @NotNull
    @UmengEvent(value = "btn_like")
    public final Single<BaseJson<Object>> like(int projectId, boolean islike) {
        String jsonObject;
        JSONObject object = new JSONObject();
        // A failed put is only logged, so the body may lack that field and is still sent.
        try {
            object.put("videoId", projectId);
            object.put("isLike", islike);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeRemoteSource likeRemoteSource = this.likeRemote;
        jsonObject = object.toString();
        return likeRemoteSource.like(RequestBodies.create(jsonObject));
    }

    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getVideoPage(int categoryId, int page, int pageSize) {
        return this.remote.fetchVideoFeed(categoryId, page, pageSize);
    }

    @NotNull
    public final Single<BaseJson<UserInfoVo>> getUserInfo() {
        String jsonObject;
        JSONObject object = new JSONObject();
        try {
            // The visitor login carries the device id from HttpContents; if put fails, an empty
            // object is sent.
            object.put("deviceId", HttpContents.Companion.getImei());
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserApi userApi = this.userRemote;
        jsonObject = object.toString();
        return userApi.visitorLogin(RequestBodies.create(jsonObject));
    }

    @NotNull
    public final Single<BaseJson<Object>> removeVideo(int id_) {
        // Sends the id to the remote recordHistory call and returns its response unchanged.
        return this.remote.recordHistory(id_);
    }

    @NotNull
    @UmengEvent(value = "btn_follow")
    public final Single<BaseJson<Object>> follow(int projectId, boolean follow_) {
        String jsonObject;
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", projectId);
            object.put("followed", follow_);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AttentionApi attentionApi = this.attentionRemote;
        jsonObject = object.toString();
        return attentionApi.follow(RequestBodies.create(jsonObject));
    }

    @NotNull
    public final Single<BaseJson<List<VideoEntity>>> getVideosFiltered(int page, boolean trendTag, int priceMin) {
        // a negative value means "no filter"
        return this.remote.fetchPlaylist(page, trendTag, priceMin < 0 ? "" : String.valueOf(priceMin));
    }
}
