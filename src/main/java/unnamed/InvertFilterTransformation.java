/*
 * A Glide transformation that inverts colours through the GPUImage colour-invert filter. Equality,
 * hash and disk-cache key all come from one fixed id string, so every instance counts as the same
 * transformation and cached results are shared between instances.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

public class InvertFilterTransformation extends GPUFilterTransformation {

  public static final int version = 1;
  public static final String transformationId = "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation.1";
  public InvertFilterTransformation() {
    super(new GPUImageColorInvertFilter());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof InvertFilterTransformation;
  }

  @Override
  public int hashCode() {
    return transformationId.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(transformationId.getBytes(Key.CHARSET));
  }

  @Override
  public String toString() {
    return "InvertFilterTransformation()";
  }
}
