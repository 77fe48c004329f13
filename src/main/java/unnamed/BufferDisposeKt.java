/*
 * Disposes a buffer only when it is a DisposableBuffer and does nothing for any other Buffer,
 * after passing the receiver to iy5.e.
 */
package unnamed;

import java.nio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class BufferDisposeKt {
   public static final void disposeBuffer(@NotNull Buffer $this$dispose) {
      iy5.e($this$dispose, "$this$dispose");
      if ($this$dispose instanceof DisposableBuffer) {
         ((DisposableBuffer)$this$dispose).dispose();
      }
   }
}
