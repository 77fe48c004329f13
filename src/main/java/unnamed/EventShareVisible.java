/*
 * Kotlin-style data class holding one nullable tag string, with value-based equals, hashCode,
 * toString and copy helpers. The synthetic constructor and copy$default use bit 0 of an int mask
 * to pick a default in place of the passed argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventShareVisible {
    @Nullable
    public final String tag;

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    public EventShareVisible(@Nullable String tag) {
        this.tag = tag;
    }

    /**
     * Returns the same field as getTag.
     */
    @Nullable
    public final String getTagText() {
        return this.tag;
    }

    /**
     * Bit 0 of mask set means the tag argument is ignored and "" is used; for example, mask 1 with
     * tag "x" still stores "".
     */
    public EventShareVisible(String tag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : tag);
    }



    /**
     * Goes through the mask constructor with bit 0 set, so a no-argument instance has tag ""
     * rather than null.
     */
    public EventShareVisible() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }

    /**
     * With bit 0 set, the passed tag is replaced by the source's tag, so copy$default(e, "y", 1,
     * null) yields a copy equal to e.
     */
    public static EventShareVisible copy$default(EventShareVisible source, String tag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            tag = source.tag;
        }

        return source.copy(tag);
    }

    @NotNull
    public final EventShareVisible copy(@Nullable String tag) {
        return new EventShareVisible(tag);
    }

    @NotNull
    public String toString() {
        return "EventShareVisible(tag=" + this.tag + ")";
    }

    /**
     * A null tag hashes to 0, which matches equals treating two null tags as equal.
     */
    public int hashCode() {
        String tag = this.tag;
        return tag != null ? tag.hashCode() : 0;
    }

    /**
     * Equal when it is the same reference, or another EventShareVisible whose tag matches by a
     * null-safe comparison.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof EventShareVisible) {
                EventShareVisible other = (EventShareVisible)o;
                if (
                !Intrinsics.areEqual((Object)this.tag, (Object)other.tag)
                ) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
