// Stand-in for RxCache 2 (io.rx_cache2), not served by Maven Central: only the members this app calls.
package io.rx_cache2.internal;

import java.io.File;

import io.victoralbertos.jolyglot.JolyglotGenerics;

public class RxCache {

    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;

    private RxCache(File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }
}
