/*
 * Event value carrying one required order-number string. Its equality, hash and copy behavior
 * depend only on that string, and each constructor or copy path rejects a null value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventMakeGroupSuccess {
    @NotNull
    public final String orderNum;

    @NotNull
    public final String getOrderNum() {
        return this.orderNum;
    }

    public EventMakeGroupSuccess(@NotNull String orderNum) {
        // Fails at once, naming the parameter, if orderNum is null, so the field is never null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderNum, "orderNum");
        this.orderNum = orderNum;
    }

    @NotNull
    public final String component1() {
        return this.orderNum;
    }

    @NotNull
    public final EventMakeGroupSuccess copy(@NotNull String orderNum) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderNum, "orderNum");
        return new EventMakeGroupSuccess(orderNum);
    }

    /**
     * Bit 1 of mask keeps the instance's orderNum in place of the argument; no other bit is read.
     */
    public static EventMakeGroupSuccess copy(EventMakeGroupSuccess entityInstance, String orderNum, int mask, Object copyState) {
        if ((mask & 1) != 0) {
            orderNum = entityInstance.orderNum;
        }

        return entityInstance.copy(orderNum);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventMakeGroupSuccess(orderNum=" + orderNum + ")";
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only orderNum, so equal events share a hash.
        return this.orderNum.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A different object is equal only when it is an EventMakeGroupSuccess whose orderNum
        // matches.
        if (this != other) {
            if (other instanceof EventMakeGroupSuccess) {
                EventMakeGroupSuccess event = (EventMakeGroupSuccess) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderNum, (Object) event.orderNum)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
