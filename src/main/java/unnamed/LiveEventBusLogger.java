/*
 * Forwards java.util.logging levels to Android Log under the "[LiveEventBus]" tag. SEVERE maps to
 * error, WARNING to warn, INFO to info and CONFIG to debug. OFF is dropped, and every other level,
 * such as FINE, FINEST or ALL, goes to verbose. Both overloads use the same mapping, and the
 * second also passes the throwable.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public class LiveEventBusLogger implements LogSink {
   public static final String TAG = "[LiveEventBus]";

   @Override
   public void log(Level level, String message) {
      // Levels are compared by reference, so a Level object that is not one of these constants
      // falls through to verbose.
      if (level == Level.SEVERE) {
         Log.e("[LiveEventBus]", message);
      } else if (level == Level.WARNING) {
         Log.w("[LiveEventBus]", message);
      } else if (level == Level.INFO) {
         Log.i("[LiveEventBus]", message);
      } else if (level == Level.CONFIG) {
         Log.d("[LiveEventBus]", message);
      } else if (level != Level.OFF) {
         Log.v("[LiveEventBus]", message);
      }
   }

   @Override
   public void log(Level level, String message, Throwable throwable) {
      if (level == Level.SEVERE) {
         Log.e("[LiveEventBus]", message, throwable);
      } else if (level == Level.WARNING) {
         Log.w("[LiveEventBus]", message, throwable);
      } else if (level == Level.INFO) {
         Log.i("[LiveEventBus]", message, throwable);
      } else if (level == Level.CONFIG) {
         Log.d("[LiveEventBus]", message, throwable);
      } else if (level != Level.OFF) {
         Log.v("[LiveEventBus]", message, throwable);
      }
   }
}
