/*
 * Value class holding a list of Integer course ids. The equals, hashCode, toString and copy
 * methods all work from that one list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventCreateOrderSuccess {
   @NotNull
   public final List<Integer> courseIds;

   @NotNull
   public final List<Integer> getCourseIds() {
      return this.courseIds;
   }

   /**
    * If bit 0 of mask is set, the courseIds argument is ignored and a new empty ArrayList is used
    * instead.
    */
   public EventCreateOrderSuccess(List courseIds, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ArrayList() : courseIds);
   }

   public EventCreateOrderSuccess() {
      // Passes mask 1, so the no-argument form always gets its own empty list.
      this(null, 1, null);
   }

   @NotNull
   public final List<Integer> component1() {
      return this.courseIds;
   }

   @NotNull
   public final EventCreateOrderSuccess copy(@NotNull List<Integer> courseIds) {
      return new EventCreateOrderSuccess(courseIds);
   }

   /**
    * Bit 0 of mask reuses the original's list, so the copy shares the same list object.
    */
   public static EventCreateOrderSuccess copy$default(EventCreateOrderSuccess original, List courseIds, int mask, Object unused) {
      if ((mask & 1) != 0) {
         courseIds = original.courseIds;
      }

      return original.copy(courseIds);
   }

   @NotNull
   public String toString() {
      return "EventCreateOrderSuccess(courseIds=" + this.courseIds + ")";
   }

   public int hashCode() {
      return this.courseIds.hashCode();
   }

   public boolean equals(@Nullable Object other) {
      // Two events are equal when their lists compare equal through Intrinsics.areEqual, so
      // element order matters.
      return this == other || other instanceof EventCreateOrderSuccess && Intrinsics.areEqual(this.courseIds, ((EventCreateOrderSuccess)other).courseIds);
   }

   public EventCreateOrderSuccess(@NotNull List<Integer> courseIds) {
      this.courseIds = courseIds;
   }
}
