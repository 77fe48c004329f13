/*
 * Callbacks for a photo prompt: one when it is cancelled, one when the user goes on to take a
 * photo.
 */
package unnamed;

public interface PhotoListener {
    void onPhotoCancel();

    void toTakePhoto();
}
