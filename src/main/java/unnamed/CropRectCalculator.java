/*
 * Computes the largest centred rectangle of the target aspect ratio that fits inside the given
 * dimensions. When the ratios already match within 0.0005, it returns the full frame.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class CropRectCalculator {
  @NonNull
  public static Rect calculateCropRect(@NonNull Dimensions dimensions, @NonNull AspectRatioParser aspectRatio) {
    int dimensionX = dimensions.getWidth();
    int dimensionY = dimensions.getHeight();
    if (aspectRatio.matches(dimensions, 0.0005F)) {
      return new Rect(0, 0, dimensionX, dimensionY);
    }

    int cropY;
    int cropX;
    int offsetX;
    int offsetY;
    // A wider source has its width trimmed. For example, 1920x1080 cropped to 4:3 gives cropX
    // round(1080*1.3333)=1440 and offsetX 240, so the rect is (240,0,1680,1080). Otherwise the
    // height is trimmed in the same way.
    if (AspectRatioParser.of(dimensionX, dimensionY).toFloat() > aspectRatio.toFloat()) {
      cropX = Math.round(dimensionY * aspectRatio.toFloat());
      cropY = dimensionY;
      offsetX = Math.round((dimensionX - cropX) / 2f);
      offsetY = 0;
    } else {
      cropX = dimensionX;
      cropY = Math.round(dimensionX / aspectRatio.toFloat());
      offsetX = 0;
      offsetY = Math.round((dimensionY - cropY) / 2f);
    }

    return new Rect(offsetX, offsetY, offsetX + cropX, offsetY + cropY);
  }
}
