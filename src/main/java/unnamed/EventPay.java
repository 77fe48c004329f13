/*
 * Pairs a non-null prepayId string with an int status as an immutable value; equality requires
 * both to match and the hash mixes both. The second constructor and copyDefaults take a bitmask
 * that picks defaults per argument: bit 1 for prepayId, bit 2 for status.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventPay {
   @NotNull
   public final String prepayId;
   public final int status;

   public EventPay(@NotNull String prepayId, int status) {
      Intrinsics.checkParameterIsNotNull(prepayId, "prepayId");
      this.prepayId = prepayId;
      this.status = status;
   }

   @NotNull
   public final String component1() {
      return this.prepayId;
   }

   public final int component2() {
      return this.status;
   }

   @Override
   @NotNull
   public String toString() {
      return "EventPay(prepayId=" + this.prepayId + ", status=" + this.status + ")";
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier mix: for a prepayId whose hashCode is 10 and a status of 2, the
      // result is 10*31+2 = 312; int overflow simply wraps.
      return this.prepayId.hashCode() * 31 + Integer.hashCode(this.status);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof EventPay) {
            EventPay event = (EventPay)other;
            if(Intrinsics.areEqual((Object)this.prepayId, (Object)event.prepayId)) {
               if(this.status == event.status) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   // Uses status 0 when bit 2 of mask is set.
   public EventPay(String prepayId, int status, int mask, DefaultConstructorMarker marker) {
      // With mask 2 and status 5 the instance gets status 0; with mask 0 it keeps 5.
      this(prepayId, (mask & 2) != 0 ? 0 : status);
   }

   @NotNull
   public final EventPay copy(@NotNull String prepayId, int status) {
      Intrinsics.checkParameterIsNotNull(prepayId, "prepayId");
      return new EventPay(prepayId, status);
   }

   public final int getStatus() {
      return this.status;
   }

   // Takes the current value for every argument whose bit is set in mask.
   public static EventPay copyDefaults(EventPay event, String prepayId, int status, int mask, Object marker) {
      if((mask & 1) != 0) {
         prepayId = event.prepayId;
      }

      // With mask 3 both fields come from event, so the result equals event; the copy call still
      // rejects a null prepayId when bit 1 is clear.
      if((mask & 2) != 0) {
         status = event.status;
      }

      return event.copy(prepayId, status);
   }

   @NotNull
   public final String getPrepayId() {
      return this.prepayId;
   }
}
