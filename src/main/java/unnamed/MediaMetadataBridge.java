/*
 * Exposes the platform MediaMetadata and its Builder through untyped Object parameters, so callers
 * can hold them without naming these API 21 classes. Each method casts its argument and forwards
 * it to the matching platform call. createBuilder, the put methods and build2 produce metadata,
 * the get methods read it, and the parcel methods write it and recreate it. Passing any other
 * object type makes the cast throw ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.Rating;
import android.os.Parcel;

import androidx.annotation.RequiresApi;

import java.util.Set;

@RequiresApi(21)
public class MediaMetadataBridge {
    public static class MetadataBuilder {
        /**
         * Returns a fresh builder typed as Object; pass it back to the put methods, then to
         * build2.
         */
        public static Object createBuilder() {
            return new MediaMetadata.Builder();
        }

        public static void putBitmap2(Object builderObj, String key, Bitmap value) {
            ((MediaMetadata.Builder)builderObj).putBitmap(key, value);
        }

        public static void putLong2(Object builderObj, String key, long value) {
            ((MediaMetadata.Builder)builderObj).putLong(key, value);
        }

        /**
         * ratingObj must be a platform Rating instance, or the cast fails.
         */
        public static void putRating2(Object builderObj, String key, Object ratingObj) {
            ((MediaMetadata.Builder)builderObj).putRating(key, (Rating)ratingObj);
        }

        public static void putText2(Object builderObj, String key, CharSequence text) {
            ((MediaMetadata.Builder)builderObj).putText(key, text);
        }

        public static void putString2(Object builderObj, String key, String value) {
            ((MediaMetadata.Builder)builderObj).putString(key, value);
        }

        public static Object build2(Object builderObj) {
            return ((MediaMetadata.Builder)builderObj).build();
        }
    }

    public static long getLong2(Object metadataObj, String key) {
        return ((MediaMetadata)metadataObj).getLong(key);
    }

    public static Object getRating2(Object metadataObj, String key) {
        return ((MediaMetadata)metadataObj).getRating(key);
    }

    public static CharSequence getText2(Object metadataObj, String key) {
        return ((MediaMetadata)metadataObj).getText(key);
    }

    public static Bitmap getBitmap2(Object metadataObj, String key) {
        return ((MediaMetadata)metadataObj).getBitmap(key);
    }

    public static Set<String> getKeys(Object metadataObj) {
        return ((MediaMetadata)metadataObj).keySet();
    }

    public static void writeMetadataToParcel(Object metadataObj, Parcel parcel, int flags) {
        ((MediaMetadata)metadataObj).writeToParcel(parcel, flags);
    }

    /**
     * Reads metadata from the parcel's current position, as the counterpart of
     * writeMetadataToParcel.
     */
    public static Object createMetadataFromParcel(Parcel in) {
        return MediaMetadata.CREATOR.createFromParcel(in);
    }
}
