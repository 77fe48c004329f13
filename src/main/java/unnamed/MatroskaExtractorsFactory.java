/*
 * Singleton ExtractorsFactory that, on each request, gives the player the extractor array returned
 * by MatroskaExtractor.a().
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

/** Matroska {@link Extractor} factory */
public final class MatroskaExtractorsFactory implements ExtractorsFactory {

  public static final MatroskaExtractorsFactory INSTANCE = new MatroskaExtractorsFactory();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private MatroskaExtractorsFactory() {}

  @Override
  public final Extractor[] createExtractors() {
    return MatroskaExtractor.a();
  }
}
