package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * A throwable that can create a copy of itself.
 */
@w76
public interface CopyableThrowable<T extends Throwable & CopyableThrowable<T>> {

  /** Returns a copy of this throwable, or null. */
  @Nullable
  T createCopy();
}
