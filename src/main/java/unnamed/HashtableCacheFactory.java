/*
 * Supplies Sparta caches: each create call returns a new Sparta.HashtableCache.
 */
package unnamed;

import com.hp.hpl.sparta.Sparta;

public class HashtableCacheFactory implements Sparta.CacheFactory {
    public HashtableCacheFactory() {
    }

    @Override
    public Sparta.Cache create() {
        return new Sparta.HashtableCache();
    }
}
