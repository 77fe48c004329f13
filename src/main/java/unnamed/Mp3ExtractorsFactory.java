package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * An {@link ExtractorsFactory} that provides an array of extractors for the following formats:
 *
 * <ul>
 * <li>MP3 ({@link com.google.android.exoplayer2.extractor.mp3}).
 * </ul>
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  /**
   * A single shared instance, since the constructor is private. It supplies extractors for MP3
   * only.
   */
  public static final Mp3ExtractorsFactory INSTANCE = new Mp3ExtractorsFactory();

  private Mp3ExtractorsFactory() {}

  @Override
  public Extractor[] createExtractors() {
    return Mp3Extractor.a();
  }
}
