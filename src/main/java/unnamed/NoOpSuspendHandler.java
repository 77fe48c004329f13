/*
 * Implements SuspendHandler with a shared INSTANCE whose collect ignores both arguments and
 * returns wo5.a at once.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpSuspendHandler implements SuspendHandler {
   public static final NoOpSuspendHandler INSTANCE = new NoOpSuspendHandler();

   @Nullable
   @Override
   public Object collect(@NotNull FlowOwner<?> flowOwner, @NotNull ct5<? super wo5> continuation) {
      return wo5.a;
   }
}
