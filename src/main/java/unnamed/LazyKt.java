/*
 * Builds Kotlin Lazy values around a ResultSupplier and picks the Lazy implementation from the
 * requested thread-safety mode.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.SafePublicationLazyImpl;
import kotlin.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public class LazyKt {
   @NotNull
   public static final <T> Lazy<T> lazy(@NotNull ResultSupplier<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      // Same as SYNCHRONIZED mode; with a null lock the Lazy locks on itself.
      return new SynchronizedLazyImpl<>(initializer, null);
   }

   @NotNull
   public static final <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull ResultSupplier<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      Lazy result;
      switch (mode) {
      case SYNCHRONIZED:
         result = new SynchronizedLazyImpl<>(initializer, null);
         break;
      case PUBLICATION:
         // Concurrent callers may each run the initializer, but only the first value stored is
         // kept.
         result = new SafePublicationLazyImpl<>(initializer);
         break;
      case NONE:
         // No locking at all, so it suits use from a single thread only.
         result = new UnsafeLazyImpl<>(initializer);
         break;
      default:
         // Reached only for an enum value not listed above.
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   @NotNull
   public static final <T> Lazy<T> lazy(@Nullable Object lock, @NotNull ResultSupplier<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      // Synchronizes on the caller's lock object when one is given.
      return new SynchronizedLazyImpl<>(initializer, lock);
   }
}
