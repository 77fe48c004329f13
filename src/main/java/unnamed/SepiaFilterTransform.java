/*
 * A Glide transformation that tints images through GPUImage's sepia tone filter at a given
 * intensity, which defaults to 1.0. Equality, hash and disk cache key all come from the intensity,
 * so each intensity is cached separately.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

public class SepiaFilterTransform extends GpuFilterTransformation {

  public static final int VERSION = 1;
  public static final String ID =
      "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation." + VERSION;

  public final float intensity;

  public SepiaFilterTransform() {
    this(1.0f);
  }

  public SepiaFilterTransform(float intensity) {
    super(new GPUImageSepiaToneFilter());
    this.intensity = intensity;
    ((GPUImageSepiaToneFilter) getFilter()).setIntensity(this.intensity);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SepiaFilterTransform
        && ((SepiaFilterTransform) o).intensity == intensity;
  }

  @Override
  public int hashCode() {
    // The intensity is scaled by ten and truncated, so 0.55 adds 5; values that differ by less
    // than a tenth can share a hash while equals still tells them apart.
    return ID.hashCode() + (int) (intensity * 10);
  }

  @Override
  public String toString() {
    return "SepiaFilterTransformation(intensity=" + intensity + ")";
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The key joins ID with the intensity's text, for example ID + "0.5", so a new VERSION or
    // intensity gives a new cache entry.
    messageDigest.update((ID + intensity).getBytes(Key.CHARSET));
  }
}
