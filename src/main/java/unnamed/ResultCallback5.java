/*
 * Single callback carrying a nullable result and a nullable error.
 */
package unnamed;

import javax.annotation.Nullable;

public interface ResultCallback5<T> {
   void onResult(@Nullable T result, @Nullable Throwable error);
}
