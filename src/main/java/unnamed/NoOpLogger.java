/*
 * A Logger3 implementation that discards every message: each level method returns 0 and does
 * nothing else.
 */
package unnamed;

public class NoOpLogger implements Logger3 {
   public NoOpLogger() {
   }

   @Override
   public int v(String tag, String msg) {
      return 0;
   }

   @Override
   public int d(String tag, String msg) {
      return 0;
   }

   @Override
   public int i(String tag, String msg) {
      return 0;
   }

   @Override
   public int w(String tag, String msg) {
      return 0;
   }

   @Override
   public int e(String tag, String msg) {
      return 0;
   }
}
