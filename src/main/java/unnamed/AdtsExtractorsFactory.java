/*
 * Exposes one shared ExtractorsFactory whose no-argument method returns the array from a static
 * method on AdtsExtractor; the overload taking a URI and response headers passes itself to
 * ExtractorsFactoryDefaults and returns that helper's result.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

import java.util.List;
import java.util.Map;

public final class AdtsExtractorsFactory implements ExtractorsFactory {
    public static final AdtsExtractorsFactory INSTANCE;

    static {
        INSTANCE = new AdtsExtractorsFactory();
    }

    /**
     * Private, so INSTANCE is the only object this class creates.
     */
    private AdtsExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return AdtsExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, final Map<String, List<String>> map) {
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
