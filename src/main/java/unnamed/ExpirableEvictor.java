package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.internal.Record;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Removes expirable cache records once the count nears maxCacheSize, emitting each removed key.
 */
@Singleton
public final class ExpirableEvictor extends BaseCloner {
    /**
     * Example: with maxCacheSize 100, eviction starts at a size of 95 and stops once size minus
     * freed megabytes is at most 70.
     */
    public static final float EVICT_HIGH_RATIO = 0.95f;
    public static final float EVICT_LOW_RATIO = 0.70f;
    public final Observable<String> evictionStream;
    public final Integer maxCacheSize;
    public final String cacheKey;
    public boolean evictable;
    public boolean canEvict;

    @Inject
    public ExpirableEvictor(CacheStore cacheStore, ChatRepository repository, Integer maxCacheSize, String cacheKey) {
        super(cacheStore,repository);
        this.maxCacheSize = maxCacheSize;
        this.cacheKey = cacheKey;
        this.evictable = true;
        this.evictionStream = createEvictionStream();
    }

    /**
     * canEvict is read by the next run of the stream, and subscribing here starts that run. The
     * returned stream is shared, so concurrent subscribers join one run.
     */
    public Observable<String> startEviction(boolean canEvict) {
        this.canEvict = canEvict;
        evictionStream.subscribe(new Consumer<String>() {
            @Override
            public void accept(String key) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Already logged by doOnError in the stream.
            }
        });
        return this.evictionStream;
    }

    private Observable<String> createEvictionStream() {
        return Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> e) throws Exception {

                        // After a run that could not reach the low threshold, later runs only emit
                        // this notice and complete.
                        if (!evictable) {
                            e.onNext("Records can not be evicted because no one is expirable");
                            e.onComplete();
                            return;
                        }

                        //Fetch the current size of the cache
                        final int cacheSize = repository.getCount();

                        //Don't fetch keys if the cache is not close to full.
                        if (!isAboveHighThreshold(cacheSize)) {
                            e.onComplete();
                            return;
                        }

                        //Fetch all keys.
                        final List<String> allKeys = repository.getKeys();

                        float totalFreeMb = 0f;

                        //Try to fetch only expirable keys
                        for (final String key : allKeys) {

                            //Break out of loop if cache size came down to target size
                            if (isBelowLowThreshold(cacheSize, totalFreeMb)) {
                                break;
                            }

                            // Null or non-expirable records are skipped and left in place.
                            Record expirableRecord = repository.getRecord(key,canEvict,cacheKey);

                            if (expirableRecord != null && expirableRecord.getExpirable()) {
                                //propagate delete operation to the storage
                                repository.removeRecord(key);
                                //notify consumer/callback about the removed record
                                e.onNext(key);
                                // The record's size counts only after it has been removed and its
                                // key emitted.
                                totalFreeMb += expirableRecord.getSizeOnMb();
                            }
                        }

                        //Eviction stays enabled only if enough expirable records could be removed.
                        evictable = isBelowLowThreshold(cacheSize, totalFreeMb);

                        e.onComplete();

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged here; they still reach subscribers.
                        throwable.printStackTrace();
                    }
                })
                .share();
    }

    /**
     * Size threshold to trigger eviction.
     *
     * @param cacheSize cache size
     * @return if the number of record is above the size that triggers the deletion
     */
    private boolean isAboveHighThreshold(int cacheSize) {
        return cacheSize >= (int) (maxCacheSize * EVICT_HIGH_RATIO);
    }

    /**
     * Threshold where eviction should stop.
     *
     * @param cacheSize  cache size
     * @param freedMbAcc quantity of megabytes freed
     * @return if the cache size is now below the size where the deletion should stop
     */
    private boolean isBelowLowThreshold(int cacheSize, float freedMbAcc) {
        // The comparison is done in float, so fractions of a freed megabyte count.
        return cacheSize - freedMbAcc <= maxCacheSize * EVICT_LOW_RATIO;
    }
}
