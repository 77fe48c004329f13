/*
 * An immutable event carrying one non-null DownloadInfoEntity, shaped like a Kotlin data class.
 * component1 and getItem both return the item, and copy builds a new event. equals, hashCode and
 * toString all derive from the item alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.pelvavex.mini.model.data.DownloadInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventReloadDownloadFinish {
    @NotNull
    public final DownloadInfoEntity item;

    public EventReloadDownloadFinish(@NotNull DownloadInfoEntity item) {
        // Null is rejected at construction, which lets hashCode call item.hashCode without a null
        // check.
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
    }

    @NotNull
    public final DownloadInfoEntity component1() {
        return this.item;
    }

    public static EventReloadDownloadFinish copy(
            final EventReloadDownloadFinish event,
            DownloadInfoEntity item,
            final int mask,
            final Object marker) {
        // Bit 0 of mask chooses the event's own item over the argument. Mask 1 keeps the original
        // item; mask 0 uses the passed one, which the instance copy then checks for null.
        if ((mask & 1) != 0) {
            item = event.item;
        }

        return event.copy(item);
    }

    @NotNull
    public final DownloadInfoEntity getItem() {
        return this.item;
    }

    @NotNull
    public final EventReloadDownloadFinish copy(@NotNull DownloadInfoEntity item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return new EventReloadDownloadFinish(item);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventReloadDownloadFinish)) {
            return false;
        } else {
            EventReloadDownloadFinish event = (EventReloadDownloadFinish) other;
            // Intrinsics.areEqual is a null-safe equals, so two events are equal exactly when
            // their items are equal.
            return !Intrinsics.areEqual(this.item, event.item) ? false : true;
        }
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    @NotNull
    public String toString() {
        return "EventReloadDownloadFinish(item=" + this.item + ')';
    }
}
