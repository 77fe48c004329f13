/*
 * Contract for a decoder that is set up from a Context and Uri, decodes Rect regions to Bitmaps,
 * reports readiness and can be recycled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect rect, int i);

    boolean isReady();

    void recycle();
}
