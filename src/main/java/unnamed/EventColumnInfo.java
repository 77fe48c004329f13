/*
 * Immutable value holding five integer counts for one project, with Kotlin data-class style copy,
 * componentN accessors, field-by-field equality and a 31-based hash. The masked constructor and
 * copy$default fill in defaults by bit mask, and the no-arg constructor uses that path to zero
 * every field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventColumnInfo {

    public final int projectId;

    public final int likesNum;

    public final int followNum;

    public final int shareNum;

    public final int videoNum;

    /**
     * Bit k of mask keeps the current field instead of the argument: 1 projectId, 2 likesNum, 4
     * followNum, 8 shareNum, 16 videoNum. For example, mask = 2 keeps likesNum. obj is ignored.
     */
    public static EventColumnInfo copy$default(EventColumnInfo eventColumnInfo, int projectId, int likesNum, int followNum, int shareNum, int videoNum, int mask, Object obj) {
        return eventColumnInfo.copy((mask & 1) != 0 ? eventColumnInfo.projectId : projectId, (mask & 2) != 0 ? eventColumnInfo.likesNum : likesNum, (mask & 4) != 0 ? eventColumnInfo.followNum : followNum, (mask & 8) != 0 ? eventColumnInfo.shareNum : shareNum, (mask & 16) != 0 ? eventColumnInfo.videoNum : videoNum);
    }

    @NotNull
    public final EventColumnInfo copy(int projectId, int likesNum, int followNum, int shareNum, int videoNum) {
        return new EventColumnInfo(projectId, likesNum, followNum, shareNum, videoNum);
    }

    /**
     * component1 to component5 return the fields in constructor order, which is the order Kotlin
     * destructuring uses.
     */
    public final int component1() {
        return this.projectId;
    }

    public final int component2() {
        return this.likesNum;
    }

    public final int component3() {
        return this.followNum;
    }

    public final int component4() {
        return this.shareNum;
    }

    public final int component5() {
        return this.videoNum;
    }

    public final int getFollowNum() {
        return this.followNum;
    }

    public final int getLikesNum() {
        return this.likesNum;
    }

    public final int getProjectId() {
        return this.projectId;
    }

    public final int getShareNum() {
        return this.shareNum;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once; otherwise every one of the five fields must match,
        // and null or any other type is unequal.
        if (this != obj) {
            if (!(obj instanceof EventColumnInfo)) {
                return false;
            }
            EventColumnInfo eventColumnInfo = (EventColumnInfo) obj;
            if (this.projectId != eventColumnInfo.projectId) {
                return false;
            }
            if (this.likesNum != eventColumnInfo.likesNum) {
                return false;
            }
            if (this.followNum != eventColumnInfo.followNum) {
                return false;
            }
            if (this.shareNum != eventColumnInfo.shareNum) {
                return false;
            }
            if (this.videoNum != eventColumnInfo.videoNum) {
                return false;
            }
        }
        return true;
    }

    public final int getVideoNum() {
        return this.videoNum;
    }

    @Override
    public int hashCode() {
        // Folds the fields as (((p*31+l)*31+f)*31+s)*31+v with int overflow wrapping; for example
        // all fields set to 1 give 923521+29791+961+31+1 = 954305.
        return (((((((Integer.hashCode(this.projectId) * 31) + Integer.hashCode(this.likesNum)) * 31) + Integer.hashCode(this.followNum)) * 31) + Integer.hashCode(this.shareNum)) * 31) + Integer.hashCode(this.videoNum);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventColumnInfo(projectId=" + this.projectId + ", likesNum=" + this.likesNum + ", followNum=" + this.followNum + ", shareNum=" + this.shareNum + ", videoNum=" + this.videoNum + ")";
    }

    public EventColumnInfo(int projectId, int likesNum, int followNum, int shareNum, int videoNum) {
        this.projectId = projectId;
        this.likesNum = likesNum;
        this.followNum = followNum;
        this.shareNum = shareNum;
        this.videoNum = videoNum;
    }

    /**
     * Each set bit of mask replaces the matching argument with 0. The marker is unused.
     */
    public EventColumnInfo(int projectId, int likesNum, int followNum, int shareNum, int videoNum, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow the same order as in copy$default, so mask 3 zeroes projectId and likesNum
        // and keeps the other three arguments.
        this((mask & 1) != 0 ? 0 : projectId, (mask & 2) != 0 ? 0 : likesNum, (mask & 4) != 0 ? 0 : followNum, (mask & 8) != 0 ? 0 : shareNum, (mask & 16) != 0 ? 0 : videoNum);
    }

    public EventColumnInfo() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every field becomes 0.
        this(0, 0, 0, 0, 0, 31, null);
    }
}
