/*
 * A single-method contract for anything that can hand back a Bitmap when asked.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
  Bitmap getBitmap();
}
