/*
 * A single shared ExtractorsFactory whose createExtractors returns the array from
 * Mp4Extractor.a(). The private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

/** Extractors factory backed by {@link Mp4Extractor}. */
public final class Mp4ExtractorFactory implements ExtractorsFactory {

    public static final Mp4ExtractorFactory INSTANCE = new Mp4ExtractorFactory();
    private Mp4ExtractorFactory() {}

    @Override
    public final Extractor[] createExtractors() {
        return Mp4Extractor.a();
    }
}
