/*
 * Static fallbacks for Metadata.Entry that report no wrapped metadata: both the byte array and the
 * Format lookup return null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryDefaults {
    @Nullable
    public static byte[] getWrappedMetadataBytes(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format getWrappedMetadataFormat(Metadata.Entry entry) {
        return null;
    }
}
