/*
 * Callback with a single method that receives a new crop aspect ratio as a float.
 */
package unnamed;

public interface CropListener {
    void onCropAspectRatioChanged(float f);
}
