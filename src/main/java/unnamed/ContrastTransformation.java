/*
 * Glide image transformation that runs a GPUImage contrast filter at a fixed level. equals,
 * hashCode and the disk cache key all combine the class ID with the contrast, so instances tuned
 * differently are cached apart.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * Applies a GPUImage contrast filter to an image.
 */
public class ContrastTransformation extends BaseGpuFilterTransformation {

    public static final int VERSION = 1;
    public static final String ID =
            "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation." + VERSION;

    public final float contrast;

    public ContrastTransformation() {
        // The default contrast is 1.0.
        this(1.0f);
    }

    public ContrastTransformation(float contrast) {
        super(new GPUImageContrastFilter());
        this.contrast = contrast;
        ((GPUImageContrastFilter) getFilter()).setContrast(this.contrast);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContrastTransformation
                && ((ContrastTransformation) o).contrast == contrast;
    }

    @Override
    public int hashCode() {
        // The contrast is multiplied by 10 before the int cast, so one decimal place reaches the
        // hash: 1.5 adds 15. Because 1.51 also adds 15, equal hashes can still differ under
        // equals.
        return ID.hashCode() + (int) (contrast * 10);
    }

    @Override
    public String toString() {
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID with the float's text appended; for example, contrast 1.5 appends
        // "1.5".
        String sting = ID + contrast;
        byte[] bytes = sting.getBytes(Key.CHARSET);
        messageDigest.update(bytes);
    }
}
