/*
 * Immutable holder for one non-null VideoEntity, with equality, hash code and string form all
 * taken from that entity.
 */
package unnamed;

import com.pelvavex.mini.model.data.VideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EventLike {
    @NotNull
    public final VideoEntity entity;

    public EventLike(@NotNull VideoEntity entity) {
        // A null entity is rejected here with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.entity = entity;
    }

    @NotNull
    public final VideoEntity component1() {
        return this.entity;
    }

    /**
     * When bit 0 of mask is set, the current entity is used instead of the argument; the last
     * parameter is never read.
     */
    public static EventLike copy$default(EventLike eventLike, VideoEntity entity, int mask, Object unused) {
        return eventLike.copy((mask & 1) != 0 ? eventLike.entity : entity);
    }

    @NotNull
    public final VideoEntity getEntity() {
        return entity;
    }

    @NotNull
    public final EventLike copy(@NotNull VideoEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new EventLike(entity);
    }

    @NotNull
    public String toString() {
        return "EventLike(entity=" + this.entity + ")";
    }

    public int hashCode() {
        // Agrees with equals, which compares only the entity, so events that are equal get the
        // same hash.
        return this.entity.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventLike)) {
            return false;
        } else {
            EventLike that = (EventLike) other;
            // areEqual treats two nulls as equal and otherwise uses the entity's equals.
            return Intrinsics.areEqual(this.entity, that.entity);
        }
    }
}
