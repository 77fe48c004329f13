/*
 * Provider that asks an HttpModule for its HttpCache on every get call. The static helpers take
 * the module directly and may return null, because the module's result is passed through
 * unchecked.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class CacheFactory implements ProviderFactory<HttpCache> {
    public final HttpModule module;

    public CacheFactory(HttpModule module) {
        this.module = module;
    }

    public static CacheFactory create(HttpModule module) {
        return new CacheFactory(module);
    }

    @Nullable
    public static HttpCache provideCacheInstance(HttpModule module) {
        return provideCache(module);
    }

    @Nullable
    public static HttpCache provideCache(HttpModule module) {
        return module.provideHttpCache();
    }

    @Override
    @Nullable
    public HttpCache get() {
        return provideCacheInstance(this.module);
    }
}
