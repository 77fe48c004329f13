/*
 * Loads attend-video pages through remote and posts like changes through likeRemote, forwarding
 * each call to one of these two sources.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.aop.annotation.UmengEvent;
import com.pelvavex.mini.model.data.AttendVideoEntity;
import com.pelvavex.mini.model.data.BaseJson;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 点赞模块
 **/
public final class VideoLikeRepository {

    @NotNull
    public final AttentionApi remote;
    @NotNull
    public final LikeRemoteSource likeRemote;

    /**
     * Both sources are required; a null argument fails the Kotlin null check immediately.
     */
    public VideoLikeRepository(@NotNull AttentionApi remote, @NotNull LikeRemoteSource likeRemote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        Intrinsics.checkNotNullParameter(likeRemote, "likeRemote");
        this.remote = remote;
        this.likeRemote = likeRemote;
    }

    @NotNull
    public final Single<BaseJson<AttendVideoEntity>> fetchAttendVideo(long index, int count) {
        // index and count pass through unchanged, and the remote defines what they mean.
        return this.remote.fetchAttendVideo(index, count);
    }


    /**
     * 点赞或取消点赞视频
     **/
    @UmengEvent("btn_like")
    @NotNull
    public final Single<BaseJson<Object>> likeVideo(int videoId, boolean isLike) {
        // Builds a body such as {"videoId":7,"isLike":true}. If a put throws, the trace is printed
        // and the request still goes out with the fields set so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoId", videoId);
            jsonObject.put("isLike", isLike);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LikeRemoteSource likeRemote = this.likeRemote;
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
        return likeRemote.like(RequestBodies.fromJson(json));
    }
}
