/*
 * Wraps a single int cid as an immutable value whose equality, hash and text form depend on cid
 * alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveBackgroundEvent {
    public final int cid;

    public LiveBackgroundEvent(int cid) {
        this.cid = cid;
    }

    public final int getCidValue() {
        return cid;
    }

    /**
     * Bit 0 of position decides which cid is used. When it is set, the passed cid is replaced by
     * the event's own, so position 1 returns an equal copy and position 0 uses the argument. The
     * Object argument is never read.
     */
    public static LiveBackgroundEvent copy(LiveBackgroundEvent event, int cid, int position, Object o) {

        if ((position & 1) != 0) {
            cid = event.cid;
        }

        return event.copy(cid);
    }

    public final int getCid() {
        return this.cid;
    }

    @NotNull
    public final LiveBackgroundEvent copy(int cid) {

        return new LiveBackgroundEvent(cid);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof LiveBackgroundEvent) {
                LiveBackgroundEvent event = (LiveBackgroundEvent) other;
                if (this.cid == event.cid) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns cid itself, which matches equals comparing cid.
        return Integer.hashCode(this.cid);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventLiveBackGround(cid=" + this.cid + ")";
    }
}
