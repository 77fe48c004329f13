/*
 * Stateless singleton, created in a static initializer and reached through INSTANCE. isNull tests
 * any object. isNullOrEmpty is true for null and "", but false for whitespace such as " ".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullChecks {
   @NotNull
   public static final NullChecks INSTANCE;

   public final boolean isNull(@Nullable Object value) {
      boolean result;
      if (value == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isNullOrEmpty(@Nullable String value) {
      boolean result = false;
      if (value == null) {
         result = true;
      } else if (value.length() == 0) {
         result = true;
      }

      return result;
   }

   static {
      NullChecks instance = new NullChecks();
      INSTANCE = instance;
   }
}
