// Stand-in for uCrop 2.2.x (com.yalantis.ucrop), not served at that version (Central has 2.2.0 only, support-library based, other callback signature): only the members this app calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
