/*
 * Receives a crop outcome: either the result Uri with its width, height and offsets, or the
 * Throwable that stopped it.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface CropCallback {
    public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight, int offsetX, int offsetY);

    public void onCropFailure(@NonNull Throwable t);
}
