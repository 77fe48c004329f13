/*
 * Immutable event holding one optional Integer tag, with value semantics: two events are equal
 * exactly when their tags are equal, null included. The no-argument constructor makes an event
 * with a null tag, and copy builds a new event rather than changing this one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventRegisterPush {
    @Nullable
    public final Integer tag;

    public EventRegisterPush(@Nullable Integer tag) {
        this.tag = tag;
    }

    @Nullable
    public final Integer getTagValue() {
        return tag;
    }

    public EventRegisterPush() {
        this(null);
    }

    @Nullable
    public final Integer component1() {
        return tag;
    }

    @NotNull
    public final EventRegisterPush copy(@Nullable Integer tag) {
        return new EventRegisterPush(tag);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventRegisterPush)) {
            return false;
        }
        EventRegisterPush other = (EventRegisterPush) o;
        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer tag = this.tag;
        // A null tag hashes to 0, consistent with equals treating two null tags as equal.
        return tag == null ? 0 : tag.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "EventRegisterPush(tag=" + tag + ")";
    }
}
