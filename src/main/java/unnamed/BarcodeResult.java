/*
 * Holds one decoded barcode: its text, its raw bytes with a count of valid bits, its located
 * points, its format, optional metadata and a creation timestamp. The constructors chain inward.
 * The shortest one stamps the current time, and the middle one derives the bit count from the byte
 * length. Points and metadata stay mutable after construction: addResultPoints appends arrays,
 * while putMetadata and addMetadata create or merge the metadata map lazily, so it stays null
 * until one of them supplies entries.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeResult {

    public final String text;
    public final byte[] rawBytes;
    public final int numBits;
    public CallbackResult[] resultPoints;
    public final BarcodeFormat format;
    public Map<ResultMetadataType, Object> metadata;
    public final long timestamp;

    public BarcodeResult(String text,
                             byte[] rawBytes,
                             CallbackResult[] resultPoints,
                             BarcodeFormat format) {
        // The timestamp comes from the wall clock at the moment of construction.
        this(text, rawBytes, resultPoints, format, System.currentTimeMillis());
    }

    public BarcodeResult(String text,
                             byte[] rawBytes,
                             CallbackResult[] resultPoints,
                             BarcodeFormat format,
                             long timestamp) {
        // Eight bits per raw byte, so 3 bytes give 24 valid bits; null raw bytes give 0.
        this(text, rawBytes, rawBytes == null ? 0 : 8 * rawBytes.length, resultPoints, format, timestamp);
    }

    public BarcodeResult(String text,
                             byte[] rawBytes,
                             int numBits,
                             CallbackResult[] resultPoints,
                             BarcodeFormat format,
                             long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.numBits = numBits;
        this.resultPoints = resultPoints;
        this.format = format;
        // Metadata starts absent, and getResultMetadata returns null until putMetadata or
        // addMetadata supplies a map.
        this.metadata = null;
        this.timestamp = timestamp;
    }


    /**
     * @return raw text of the result
     */
    public String getText() {
        return text;
    }

    /**
     * @return raw bytes representation of result, or {@code null}
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }

    /**
     * @return how many bits of {@link #getRawBytes()} are valid; typically 8 times its length
     */
    public int getNumBits() {
        return numBits;
    }

    /**
     * @return points related to the barcode
     */
    public CallbackResult[] getResultPoints() {
        return resultPoints;
    }

    /**
     * @return {@link BarcodeFormat} representing the format of the barcode that was decoded
     */
    public BarcodeFormat getFormat() {
        return format;
    }

    /**
     * @return {@link Map} mapping {@link ResultMetadataType} keys to values. May be
     *   {@code null}.
     */
    public Map<ResultMetadataType,Object> getResultMetadata() {
        return metadata;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        if (metadata == null) {
            // The EnumMap is created only on the first put, keyed by ResultMetadataType.
            metadata = new EnumMap<>(ResultMetadataType.class);
        }
        metadata.put(type, value);
    }

    /**
     * If no points are held yet, newPoints is adopted as given, even when null or empty. Otherwise
     * a non-empty newPoints is appended to the existing points, and a null or empty one leaves
     * them untouched.
     */
    public void addResultPoints(CallbackResult[] newPoints) {
        CallbackResult[] oldPoints = resultPoints;
        if (oldPoints == null) {
            resultPoints = newPoints;
        } else if (newPoints != null && newPoints.length > 0) {
            // A fresh array holds the old points first, then the new ones; 3 old and 2 new points
            // give 5.
            CallbackResult[] allPoints =  new CallbackResult[oldPoints.length + newPoints.length];
            System.arraycopy(oldPoints, 0, allPoints, 0, oldPoints.length);
            System.arraycopy(newPoints, 0, allPoints, oldPoints.length, newPoints.length);
            resultPoints = allPoints;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Only the decoded text is returned, so this is null when text is null.
        return text;
    }

    /**
     * A null argument is ignored.
     */
    public void addMetadata(Map<ResultMetadataType, Object> metadata) {
        if (metadata != null) {
            if (this.metadata == null) {
                // The caller's map itself is stored, not a copy, so later putMetadata calls write
                // into that same map.
                this.metadata = metadata;
            } else {
                // Incoming entries replace existing values for the same keys.
                this.metadata.putAll(metadata);
            }
        }
    }
}
