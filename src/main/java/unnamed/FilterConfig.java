/*
 * Bindable state for a filter entry: an ObservableField holding its display name and an
 * ObservableBoolean for whether its arrow is open. equals, hashCode, toString and copy work on the
 * two holder objects themselves. A copy made through copy$default with bits set therefore shares
 * the same observables, so a change made through one is visible through the other. Whether two
 * configs compare equal depends on how the observable types define equals.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterConfig {
   @NotNull
   public ObservableField<String> name;
   @NotNull
   public ObservableBoolean arrowIsOpen;

   public FilterConfig() {
      // Mask 3 defaults both fields to fresh holders, an ObservableField holding "" and an
      // ObservableBoolean set to false, so each no-argument instance gets its own observables.
      this(null, null, 3, null);
   }

   public FilterConfig(@NotNull ObservableField<String> name, @NotNull ObservableBoolean arrowIsOpen) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(arrowIsOpen, "arrowIsOpen");
      this.name = name;
      this.arrowIsOpen = arrowIsOpen;
   }

   @NotNull
   public final ObservableField<String> getName() {
      return this.name;
   }

   public final void setName(@NotNull ObservableField<String> name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   @NotNull
   public final ObservableBoolean getArrowIsOpen() {
      return this.arrowIsOpen;
   }

   public final void setArrowIsOpen(@NotNull ObservableBoolean arrowIsOpen) {
      Intrinsics.checkNotNullParameter(arrowIsOpen, "<set-?>");
      this.arrowIsOpen = arrowIsOpen;
   }

   @NotNull
   public final ObservableField<String> component1() {
      return this.name;
   }

   @NotNull
   public final ObservableBoolean component2() {
      return this.arrowIsOpen;
   }

   @NotNull
   public final FilterConfig copy(@NotNull ObservableField<String> name, @NotNull ObservableBoolean arrowIsOpen) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(arrowIsOpen, "arrowIsOpen");
      return new FilterConfig(name, arrowIsOpen);
   }

   /**
    * Bit 1 keeps name and bit 2 keeps arrowIsOpen from config. Kept values are the same holder
    * references, not new holders.
    */
   public static FilterConfig copy$default(FilterConfig config, ObservableField name, ObservableBoolean arrowIsOpen, int mask, Object unused) {
      if ((mask & 1) != 0) {
         name = config.name;
      }

      if ((mask & 2) != 0) {
         arrowIsOpen = config.arrowIsOpen;
      }

      return config.copy(name, arrowIsOpen);
   }

   @Override
   @NotNull
   public String toString() {
      return "FilterConfig(name=" + this.name + ", arrowIsOpen=" + this.arrowIsOpen + ")";
   }

   @Override
   public int hashCode() {
      ObservableField<String> name = this.name;
      int nameHash;
      if (name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      ObservableBoolean arrowIsOpen = this.arrowIsOpen;
      int arrowHash;
      if (arrowIsOpen != null) {
         arrowHash = arrowIsOpen.hashCode();
      } else {
         arrowHash = 0;
      }

      // The result is nameHash*31 + arrowHash. For example, hashes 4 and 7 give 131.
      return nameHash * 31 + arrowHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof FilterConfig) {
            FilterConfig config = (FilterConfig)other;
            if (Intrinsics.areEqual(this.name, config.name) && Intrinsics.areEqual(this.arrowIsOpen, config.arrowIsOpen)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Unlike copy$default, a set bit here creates a new default holder instead of reusing an
    * existing one.
    */
   public FilterConfig(ObservableField name, ObservableBoolean arrowIsOpen, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ObservableField("") : name,
            (mask & 2) != 0 ? new ObservableBoolean(false) : arrowIsOpen);
   }
}
