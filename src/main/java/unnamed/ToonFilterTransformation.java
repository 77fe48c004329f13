/*
 * Applies a GPU cartoon filter as an image transformation, set by a threshold and a number of
 * quantization levels. Instances with equal parameters compare equal, hash alike and write the
 * same disk-cache key, so cached results are shared between them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class ToonFilterTransformation extends GpuImageFilterTransformation {

    public static final int VERSION = 1;
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION;

    public final float threshold;
    public final float quantizationLevels;

    public ToonFilterTransformation() {
        // Defaults: threshold 0.2 and 10 quantization levels.
        this(0.2f, 10f);
    }

    /**
     * Creates a toon filter transformation
     *
     * @param threshold the threshold, the default is 0.2
     * @param quantizationLevels The levels to quantize to, the default is 10.0
     */
    public ToonFilterTransformation(float threshold, float quantizationLevels) {
        super(new GPUImageToonFilter());
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;

        // The cast holds because this constructor passed a GPUImageToonFilter to super.
        GPUImageToonFilter filter = (GPUImageToonFilter) getFilter();
        filter.setThreshold(this.threshold);
        filter.setQuantizationLevels(this.quantizationLevels);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ToonFilterTransformation) {
            ToonFilterTransformation other = (ToonFilterTransformation) o;
            // Both floats must match exactly; a value differing only in a late digit counts as a
            // different transformation.
            return other.threshold == threshold && other.quantizationLevels == quantizationLevels;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With the defaults this adds (int)(0.2f*1000)=200 and (int)(10f*10)=100, so 300, to the
        // ID hash.
        return ID.hashCode() + (int) (threshold * 1000) + (int) (quantizationLevels * 10);
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation(threshold=" + threshold + ",quantizationLevels="
                + quantizationLevels + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID followed directly by both values as text, e.g. ID + "0.2" + "10.0".
        messageDigest.update((ID + threshold + quantizationLevels).getBytes(Key.CHARSET));
    }
}
