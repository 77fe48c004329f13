/*
 * Immutable event carrying one refresh flag, written in the Kotlin data-class pattern, with
 * component1, copy, equals, hashCode and toString all built on that flag. The mask-taking
 * constructor and copy$default supply omitted arguments. The no-argument constructor goes through
 * the mask path, so its default is true, not false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述: 学习刷新通知
 */
public final class StudyRefreshEvent {

    public final boolean isRefresh;

    public final boolean isRefreshed() {
        return isRefresh;
    }

    public StudyRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    // Bit 1 of mask selects the default value true
    public StudyRefreshEvent(boolean isRefresh, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 gives true whatever isRefresh was passed; mask 0 keeps the passed value.
        this((mask & 1) != 0 ? true : isRefresh);
    }

    public final boolean component1() {
        return this.isRefresh;
    }

    @NotNull
    public final StudyRefreshEvent copy(boolean isRefresh) {
        return new StudyRefreshEvent(isRefresh);
    }

    // Bit 1 of mask takes the value from the given event
    public static StudyRefreshEvent copy$default(StudyRefreshEvent event, boolean isRefresh, int mask, Object marker) {
        // Example: copy$default(e, false, 1, null) returns a new event with e's flag; with mask 0
        // the result's flag is false.
        return event.copy((mask & 1) != 0 ? event.isRefresh : isRefresh);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof StudyRefreshEvent) {
                StudyRefreshEvent eventStudyRefresh = (StudyRefreshEvent) obj;
                if (isRefresh != eventStudyRefresh.isRefresh) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal events always hash alike.
        return isRefresh ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "EventStudyRefresh(isRefresh=" + isRefresh + ")";
    }

    public StudyRefreshEvent() {
        // The false here is discarded because mask 1 selects the default, so new
        // StudyRefreshEvent() has isRefresh true.
        this(false, 1, null);
    }
}
