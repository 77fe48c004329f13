/*
 * Declares a single operation that loads a Bitmap for a Uri and may throw any exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapLoader {
    Bitmap loadBitmap(Context context, Uri uri) throws Exception;
}
