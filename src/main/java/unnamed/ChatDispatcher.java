/*
 * Invalidates chat entries by removing each key from both the cacheStore and the repository
 * inherited from BaseCloner, keeping the two in step. Keys come from the inherited keysFor,
 * buildKey and keysForPair helpers.
 */
package unnamed;

import javax.inject.Inject;

public final class ChatDispatcher extends BaseCloner {
    @Inject
    public ChatDispatcher(CacheStore cs, ChatRepository repo) {
        super(cs, repo);
    }

    public void dispatch(String pattern) {
        for (String k : keysFor(pattern)) {
            cacheStore.remove(k);
            repository.remove(k);
        }
    }

    public void clear() {
        cacheStore.clear();
        repository.clear();
    }

    public void dispatchBuilt(String first, String second, String third) {
        String k = buildKey(first, second, third);
        cacheStore.remove(k);
        repository.remove(k);
    }

    public void dispatchPair(String first, String second) {
        for (String k : keysForPair(first, second)) {
            cacheStore.remove(k);
            repository.remove(k);
        }
    }

    /**
     * Unlike clear, empties only cacheStore and leaves repository entries in place.
     */
    public void flush() {
        cacheStore.clear();
    }
}
