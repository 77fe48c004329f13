/*
 * Wraps a single non-null VideoEntity as an immutable value in the shape of a Kotlin data class.
 * Equality, the hash and the string form all come from the entity alone. copy builds a new wrapper
 * around a given entity, and copy$default lets callers leave that argument out by setting a bit
 * mask.
 */
package unnamed;

import com.pelvavex.mini.model.data.VideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EventCollect {
    @NotNull
    public final VideoEntity entity;

    public EventCollect(@NotNull VideoEntity entity) {
        // Throws if entity is null, so every instance holds a non-null entity and hashCode never
        // dereferences null.
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        this.entity = entity;
    }

    @NotNull
    public final VideoEntity getEntityRef() {
        return this.entity;
    }

    /**
     * Bit 0 of i marks the entity argument as omitted: with i = 1 the passed entity is ignored and
     * rt.entity is reused, giving an equal copy; with i = 0 the passed entity is used as is. o is
     * not read.
     */
    public static EventCollect copy$default(EventCollect rt, VideoEntity entity, int i, Object o) {
        if ((i & 1) != 0) {
            entity = rt.entity;
        }

        return rt.copy(entity);
    }

    @NotNull
    public final VideoEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final EventCollect copy(@NotNull VideoEntity entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        return new EventCollect(entity);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof EventCollect) {
                EventCollect rt = (EventCollect) o;
                // areEqual handles null and otherwise delegates to VideoEntity.equals, so two
                // wrappers are equal whenever their entities are.
                if (Intrinsics.areEqual(this.entity, rt.entity)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.entity.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "EventCollect(entity=" + this.entity + ")";
    }
}
