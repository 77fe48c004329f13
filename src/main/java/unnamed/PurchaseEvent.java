/*
 * Immutable event carrying a list of course ids and a purchase state, shaped like a Kotlin data
 * class. Construction and copy reject a null list, and equality and hash use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseEvent {

    /**
     * 课程id
     */
    @NotNull
    public final List<Integer> courseIds;

    /**
     * 购买状态
     */
    public final int isBuy;

    public PurchaseEvent(@NotNull List<Integer> courseIds, int isBuy) {
        // Throws if courseIds is null; the list reference is stored as given, so later changes to
        // that list show through this event.
        Intrinsics.checkNotNullParameter(courseIds, "courseIds");
        this.courseIds = courseIds;
        this.isBuy = isBuy;
    }


    @NotNull
    public final List<Integer> getCourseIdList() {
        return this.courseIds;
    }

    public final int getBuyValue() {
        return this.isBuy;
    }

    /**
     * Default-argument constructor: bit 2 of the mask sets isBuy to 1, so mask 2 with i 0 gives 1;
     * the list is always passed through.
     */
    public PurchaseEvent(List list, int i, int i2, DefaultConstructorMarker marker) {
        this(list, (i2 & 2) != 0 ? 1 : i);
    }

    public static /* synthetic */ PurchaseEvent copy$default(PurchaseEvent purchaseEvent, List list, int i, int i2, Object obj) {
        // Each set mask bit, 1 for the list and 2 for isBuy, keeps the source event's value.
        if ((i2 & 1) != 0) {
            list = purchaseEvent.courseIds;
        }
        if ((i2 & 2) != 0) {
            i = purchaseEvent.isBuy;
        }
        return purchaseEvent.copy(list, i);
    }

    @NotNull
    public final List<Integer> getCourseIds() {
        return this.courseIds;
    }

    @NotNull
    public final PurchaseEvent copy(@NotNull List<Integer> courseIds, int isBuy) {
        Intrinsics.checkNotNullParameter(courseIds, "courseIds");
        return new PurchaseEvent(courseIds, isBuy);
    }

    public final int getBuy() {
        return this.isBuy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseEvent)) {
            return false;
        }
        PurchaseEvent purchaseEvent = (PurchaseEvent) obj;
        return Intrinsics.areEqual(this.courseIds, purchaseEvent.courseIds) &&
                this.isBuy == purchaseEvent.isBuy;
    }

    @Override
    public int hashCode() {
        // For example, a list [1] hashes to 32, so with isBuy 1 the result is 32 * 31 + 1 = 993.
        return (this.courseIds.hashCode() * 31) + Integer.hashCode(this.isBuy);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventPurchase(courseIds=" + this.courseIds + ", isBuy=" + this.isBuy + ")";
    }
}
