/*
 * Thin repository passing both group queries to ImGroupService and returning its Singles
 * unchanged, with no caching or scheduler choice, so subscribers pick threads.
 */
package unnamed;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.GroupCourse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class GroupCourseRepository {
    @NotNull
    public final ImGroupService remote;

    public GroupCourseRepository(@NotNull ImGroupService remote) {
        super();

        this.remote = remote;
    }

    @NotNull
    public final Single<BaseJson<GroupCourse>> getCourse(@NotNull String groupId) {
        return remote.getImCourse(groupId);
    }

    @NotNull
    public final Single<BaseJson<Object>> getGroupData(@NotNull String groupId) {
        // Despite the getter name, this maps to updateGroup on the service.
        return remote.updateGroup(groupId);
    }
}
