/*
 * Asks the Android media scanner to index one file and reports when it is done. Either constructor
 * connects at once. onMediaScannerConnected then scans the path, and onScanCompleted, called back
 * by the scanner or called directly for an empty path, disconnects and calls the optional
 * listener.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
   public final MediaScannerConnection scanner;
   public final String filePath;
   public MediaScanHelper.ScanListener listener;

   public MediaScanHelper(Context context, String filePath) {
      this.filePath = filePath;
      // Using the application context keeps the connection from holding on to the caller's
      // context.
      this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
      this.scanner.connect();
   }

   public MediaScanHelper(Context context, String filePath, MediaScanHelper.ScanListener listener) {
      this.listener = listener;
      this.filePath = filePath;
      this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
      this.scanner.connect();
   }

   @Override
   public void onMediaScannerConnected() {
      // With a null or empty path nothing is scanned, so the connection is closed and the listener
      // notified directly.
      if (!TextUtils.isEmpty(this.filePath)) {
         this.scanner.scanFile(this.filePath, null);
      } else {
         this.onScanCompleted(this.filePath, null);
      }

   }

   @Override
   public void onScanCompleted(String s, Uri uri) {
      // Disconnecting here closes the connection on both the scanned route and the empty-path
      // route.
      this.scanner.disconnect();
      if (this.listener != null) {
         this.listener.onFinished();
      }

   }

   public interface ScanListener {
      void onFinished();
   }
}
