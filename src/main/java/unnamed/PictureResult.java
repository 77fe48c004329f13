package unnamed;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.File;

/**
 * Result of a picture capture, with helpers to decode or save its bytes.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PictureResult {

    public final byte[] data;
    public final Location location;
    public final int rotation;
    public final Size size;
    public final Facing facing;
    public final PictureFormat format;
    public final boolean snapshot;

    /**
     * Creates a new result.
     */
    public PictureResult(@NonNull Builder builder) {
        // Every field is copied once from the builder, so later changes to it don't reach this
        // result. The data array is shared by reference, not copied.
        this.snapshot = builder.snapshot;
        this.location = builder.location;
        this.rotation = builder.rotation;
        this.size = builder.size;
        this.facing = builder.facing;
        this.data = builder.data;
        this.format = builder.format;
    }

    /**
     * Returns the undecoded byte result.
     * @return the byte array
     */
    @NonNull
    public byte[] getData() {
        return data;
    }

    /**
     * Returns the facing at the moment this picture was taken.
     * @return the facing
     */
    @NonNull
    public Facing getFacing() {
        return facing;
    }

    /**
     * Returns the format this picture was taken in.
     * @return format
     */
    @NonNull
    public PictureFormat getFormat() {
        return format;
    }

    /**
     * Returns the location the picture was taken in.
     *
     * @return the location
     */
    @Nullable
    public Location getLocation() {
        return location;
    }

    /**
     * Returns the rotation of the taken picture.
     *
     * @return the rotation
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Returns the size of the taken picture.
     *
     * @return the size
     */
    @NonNull
    public Size getSize() {
        return size;
    }

    /**
     * Returns whether this picture result was a snapshot or full picture.
     * @return true if snapshot
     */
    public boolean isSnapshot() {
        return snapshot;
    }

    // Only JPEG, and DNG from API 24 up, reach the decoder, and both branches pass identical
    // arguments. Any other format, including DNG on older devices, throws instead of invoking the
    // callback.
    public void toBitmap(int maxWidth, int maxHeight, @NonNull final BitmapCallback callback) {
        if (format == PictureFormat.JPEG) {
            PictureUtils.decodeBitmap(getData(), maxWidth, maxHeight, new BitmapFactory.Options(), rotation, callback);
        } else if (format == PictureFormat.DNG && Build.VERSION.SDK_INT >= 24) {
            PictureUtils.decodeBitmap(getData(), maxWidth, maxHeight, new BitmapFactory.Options(), rotation, callback);
        } else {
            throw new UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + this.format);
        }
    }

    public void toBitmap(@NonNull final BitmapCallback callback) {
        // The -1 bounds are passed straight to PictureUtils.decodeBitmap, which decides what they
        // mean.
        toBitmap(-1, -1, callback);
    }

    public void saveToFile(@NonNull final File target, @NonNull final FileCallback callback) {
        // Writes the stored bytes as they are. Rotation is not passed, so it cannot be applied by
        // this call.
        PictureUtils.writeToFile(getData(), target, callback);
    }

    // Plain mutable holder with no checks. Unset fields reach the result with their defaults:
    // null, 0 or false.
    public static class Builder {

        public byte[] data;
        public Facing facing;
        public Location location;
        public int rotation;
        public Size size;
        public PictureFormat format;
        public boolean snapshot;
    }
}
