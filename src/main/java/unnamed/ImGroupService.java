package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.GroupCourse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * IM 群相关接口
 */
public interface ImGroupService {
    /**
     * 获取群课程
     *
     * @param groupId 群id
     */
    @NotNull
    @GET("app/short/im/getImCourse")
    Single<BaseJson<GroupCourse>> getImCourse(@Query("groupId") @NotNull String groupId);

    /**
     * 更新群
     *
     * @param groupId 群id
     */
    @NotNull
    @PUT("app/short/im/updateGroup")
    Single<BaseJson<Object>> updateGroup(@Query("groupId") @NotNull String groupId);

}
