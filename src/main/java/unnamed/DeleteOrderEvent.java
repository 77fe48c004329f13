/*
 * Immutable event describing a deleted order: one course id, a list of course ids and an order
 * number. It follows the Kotlin data-class pattern, so two events are equal when all three fields
 * are equal, and componentN and copy expose and reuse the fields. The mask-taking constructor and
 * copy$default fill in values for omitted arguments. Every path ends in the primary constructor,
 * which rejects a null list or order number.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @comment
 * 作用：删除通知
 */
public final class DeleteOrderEvent {

    /**
     * Is 0 when the event is built through the default constructors.
     */
    public final int courseId;

    /**
     * Held by reference exactly as passed in, so later changes to the caller's list show up here
     * and alter equals and hashCode.
     */
    @NotNull
    public final List<Integer> courseIds;

    @NotNull
    public final String orderNum;

    public final int getCourseId() {
        return courseId;
    }

    @NotNull
    public final List<Integer> getCourseIds() {
        return courseIds;
    }

    @NotNull
    public final String getOrderNum() {
        return orderNum;
    }

    /**
     * Both reference arguments are null-checked before any field is assigned, so a null throws
     * instead of producing a half-built event.
     */
    public DeleteOrderEvent(int courseId, @NotNull List<Integer> courseIds, @NotNull String orderNum) {
        Intrinsics.checkParameterIsNotNull(courseIds, "courseIds");
        Intrinsics.checkParameterIsNotNull(orderNum, "orderNum");
        this.courseId = courseId;
        this.courseIds = courseIds;
        this.orderNum = orderNum;
    }

    // Bits of mask select which arguments fall back to their defaults
    public DeleteOrderEvent(int courseId, List courseIds, String orderNum, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) yields courseId 0 and the default order number while
        // keeping the passed list. A defaulted list is a new ArrayList on each call, so defaulted
        // events never share one list.
        this((mask & 1) != 0 ? 0 : courseId, (mask & 2) != 0 ? new ArrayList() : courseIds, (mask & 4) != 0 ? "" : orderNum);
    }

    public final int component1() {
        return this.courseId;
    }

    @NotNull
    public final List<Integer> component2() {
        return this.courseIds;
    }

    @NotNull
    public final String component3() {
        return this.orderNum;
    }

    @NotNull
    public final DeleteOrderEvent copy(int courseId, @NotNull List<Integer> courseIds, @NotNull String orderNum) {
        Intrinsics.checkParameterIsNotNull(courseIds, "courseIds");
        Intrinsics.checkParameterIsNotNull(orderNum, "orderNum");
        return new DeleteOrderEvent(courseId, courseIds, orderNum);
    }

    // Bits of mask select which arguments are taken from the given event
    public static DeleteOrderEvent copy$default(DeleteOrderEvent event, int courseId, List courseIds, String orderNum, int mask, Object marker) {
        // Example: mask 2 keeps event's list but takes the new courseId and orderNum; with mask 0
        // all three values come from the arguments.
        return event.copy((mask & 1) != 0 ? event.courseId : courseId, (mask & 2) != 0 ? event.courseIds : courseIds, (mask & 4) != 0 ? event.orderNum : orderNum);
    }

    public boolean equals(@Nullable Object obj) {
        // The same instance is equal at once; otherwise the other object must be a
        // DeleteOrderEvent whose three fields all match, with the list compared by its own equals.
        if (this != obj) {
            if (obj instanceof DeleteOrderEvent) {
                DeleteOrderEvent eventDeleteOrder = (DeleteOrderEvent) obj;
                if (courseId != eventDeleteOrder.courseId || !Intrinsics.areEqual(courseIds, eventDeleteOrder.courseIds) || !Intrinsics.areEqual((Object) orderNum, (Object) eventDeleteOrder.orderNum)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as (courseId * 31 + listHash) * 31 + orderHash, wrapping on int
        // overflow; e.g. courseId 1, list hash 2 and order hash 3 give (31 + 2) * 31 + 3 = 1026.
        // Equal fields give equal parts, so this agrees with equals.
        return (courseId * 31 + courseIds.hashCode()) * 31 + orderNum.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "EventDeleteOrder(courseId=" + courseId + ", courseIds=" + courseIds + ", orderNum=" + orderNum + ")";
    }

    public DeleteOrderEvent() {
        // Mask 7 sets all three bits, so the nulls passed here are never used; the event gets
        // courseId 0, a fresh empty list and the default order number.
        this(0, null, null, 7, null);
    }
}
